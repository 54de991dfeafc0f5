/*
 * Shows one stored transaction, passed in as JSON through an intent extra, on a details screen:
 * status, provider, amounts, the two parties and the provider message, with each row hidden when
 * it has no value. onCreate parses the transaction into a field and renders it. initReceiver and
 * initTransmitter turn phone numbers into contact names; when the contacts permission is missing
 * they show formatted numbers instead and pass themselves as the permission callback. The delete
 * button removes the transaction and then its provider message. The bug button collects notes and
 * posts a report to the web service, with showLoader and hideLoader sharing the loadingDialog
 * field and a retry dialog on failure.
 */
package org.welnetra.genesis.walletmanager.activities;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.DatabaseManager;
import org.welnetra.genesis.common.domain.dao.ProviderMessageDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.GenericWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.ContactService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.models.dto.ReportedTransaction;
import org.welnetra.genesis.walletkioskmanager.views.ReportedTransactionNotePickerDialog;
import org.welnetra.genesis.walletmanager.services.NotificationManagerService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

/**
 * Class which allow to see all transaction details
 */
public class TransactionDetailsActivity extends CommonActivity{

    /**
     * Both contact lookups pass this same request code to askRequiredPermissions.
     */
    private static final int CONTACT_PERMISSION_REQUEST_CODE = 500;
    /**
     * The extra's value must be a Transaction serialized as JSON; without it onCreate closes the
     * screen before any layout is inflated.
     */
    public static final String TRANSACTION_EXTRAS_KEY = "history";
    private LoadingDialog loadingDialog;
    /**
     * Set once in onCreate and then read by the lookups, the delete handler and the report
     * handler, none of which check it for null, so they rely on onCreate having gone past both
     * early returns.
     */
    private Transaction transaction;
    /**
     * Kept as fields rather than locals because initReceiver and initTransmitter write to them,
     * also when run again from the permission callback.
     */
    private TextView txtReceiver;
    private TextView txtTransmitter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey(TRANSACTION_EXTRAS_KEY)) {
            finish();
            return;
        }

        // The database must be ready before the DAO calls further down, the provider message
        // lookup and the delete.
        Utils.initDatabase(this);
        setContentView(R.layout.activity_transaction_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        TextView txtStatusIcon = findViewById(R.id.txtStatusIcon);
        TextView txtStatusText = findViewById(R.id.txtStatusText);
        TextView txtDate = findViewById(R.id.txtDate);
        TextView txtProvider = findViewById(R.id.txtProvider);
        TextView txtOperationType = findViewById(R.id.txtOperationType);
        TextView txtReference = findViewById(R.id.txtReference);
        TextView txtAmount = findViewById(R.id.txtAmount);
        txtTransmitter = findViewById(R.id.txtTransmitter);
        txtReceiver = findViewById(R.id.txtReceiver);
        TextView txtFees = findViewById(R.id.txtFees);
        TextView txtCommission = findViewById(R.id.txtFlux);
        TextView txtNewBalance = findViewById(R.id.txtNewBalance);
        TextView txtMessage = findViewById(R.id.txtMessage);
        TextView txtExecutorName = findViewById(R.id.txtExecutorName);
        ImageButton btnDelete = findViewById(R.id.btnDelete);

        // The delete button is offered only when the application type is something other than
        // UNDEFINED.
        if(ApplicationType.UNDEFINED.equals(DatabaseManager.getApplicationType()))
            btnDelete.setVisibility(View.GONE);

        // The assignment inside the condition stores the parsed object in the field; if
        // jsonToObject yields null, the screen closes instead of rendering.
        if ((transaction = UtilService.jsonToObject(getIntent().getExtras().getString(TRANSACTION_EXTRAS_KEY), Transaction.class)) == null) {
            finish();
            return;
        }

        Drawable drawableStatus;
        // Three statuses get their own icon and label; every other status falls to the generic
        // undefined icon and text.
        switch (transaction.getStatus()) {
            case SUCCESS:
                drawableStatus = getResources().getDrawable(R.drawable.check_icon);
                txtStatusText.setText(R.string.txt_successful_transaction);
                break;
            case FAILURE:
                drawableStatus = getResources().getDrawable(R.drawable.cross_icon);
                txtStatusText.setText(R.string.txt_failed_transaction);
                break;
            case WAIT_MESSAGE:
                drawableStatus = getResources().getDrawable(R.drawable.history_icon);
                txtStatusText.setText(R.string.txt_waiting_transaction);
                break;
            default:
                drawableStatus = getResources().getDrawable(R.drawable.undefine_icon);
                txtStatusText.setText(R.string.txt_undefined_transaction);
                break;
        }
        txtStatusIcon.setBackground(drawableStatus);

        // Default currency label, kept when no wallet provider or provider country is found below.
        String currency = "F CFA";
        txtOperationType.setText(transaction.getWalletOperation().getDesignation(this));

        // Bill payments name the subscription as receiver and resolve only the transmitter. Other
        // types go through initReceiver, which calls initTransmitter on success and fills the
        // transmitter itself in its catch, so the transmitter is filled in on every path.
        if(transaction.getType().equals(OperationType.BILL_PAYMENT)){
            // in case of bill payment, the receiver is the subscription
            txtReceiver.setText(transaction.getSubscriptionDesignation());
            initTransmitter();
        }else{
            // init receiver phone number and display the contact corresponding
            initReceiver();
        }

        // The receiver's provider takes priority over the transmitter's; if both parties are null
        // the provider row is hidden and all amounts keep the default currency.
        WalletProvider walletProvider = null;
        if(transaction.getReceiver()!=null)
            walletProvider = transaction.getReceiver().getWalletProvider();
        else if(transaction.getTransmitter()!=null)
            walletProvider = transaction.getTransmitter().getWalletProvider();

        if(walletProvider!=null){
            if(walletProvider.getCountry()!=null)
                currency = walletProvider.getCountry().getCurrency();

            txtProvider.setBackgroundColor(Color.parseColor(walletProvider.getBgColor()));
            txtProvider.setTextColor(Color.parseColor(walletProvider.getTextBgColor()));
            txtProvider.setText(walletProvider.getDesignation());
        }else findViewById(R.id.linearProvider).setVisibility(View.GONE);
        txtDate.setText(Utils.formatDate(transaction.getDate()));

        // References starting with "AWM" are hidden just like empty ones.
        if(TextUtils.isEmpty(transaction.getReference()) || transaction.getReference().startsWith("AWM"))
            findViewById(R.id.linearReference).setVisibility(View.GONE);
        else txtReference.setText(transaction.getReference());

        // The text is the currency, a space, then the Utils.formatNumber output; with no provider
        // this begins with "F CFA ".
        if(transaction.getAmount()!=null)
            txtAmount.setText(String.format("%s %s", currency, Utils.formatNumber(this, transaction.getAmount())));
        else findViewById(R.id.linearAmount).setVisibility(View.GONE);

        // Null and zero are treated alike, so a fee of exactly 0 hides the row rather than showing
        // a zero amount; the commission and new balance rows below follow the same rule.
        if(transaction.getFees()==null || transaction.getFees().floatValue() == 0.0F)
            findViewById(R.id.linearFees).setVisibility(View.GONE);
        else txtFees.setText(String.format("%s %s", currency, Utils.formatNumber(this, transaction.getFees())));

        if(transaction.getCommission()==null || transaction.getCommission().floatValue() == 0.0F)
            findViewById(R.id.linearCommission).setVisibility(View.GONE);
        else txtCommission.setText(String.format("%s %s", currency, Utils.formatNumber(this, transaction.getCommission())));

        if(transaction.getNewBalance()==null || transaction.getNewBalance().floatValue() == 0.0F)
            findViewById(R.id.linearNewBalance).setVisibility(View.GONE);
        else txtNewBalance.setText(String.format("%s %s", currency, Utils.formatNumber(this, transaction.getNewBalance())));

        // When the JSON carries no message object, it is loaded by providerMessageId and stored
        // back on the transaction, so the delete callback later removes that same message. A
        // message already present is shown only when the status is not WAIT_MESSAGE and its
        // content is not empty.
        if(transaction.getProviderMessage()==null){
            transaction.setProviderMessage(ProviderMessageDaoService.findById(transaction.getProviderMessageId()));

            if(transaction.getProviderMessage()!=null && !TextUtils.isEmpty(transaction.getProviderMessage().getContent()))
                txtMessage.setText(transaction.getProviderMessage().getContent());
            else findViewById(R.id.linearMessageProvider).setVisibility(View.GONE);

        }else if(TransactionStatus.WAIT_MESSAGE.equals(transaction.getStatus()) || TextUtils.isEmpty(transaction.getProviderMessage().getContent()))
                findViewById(R.id.linearMessageProvider).setVisibility(View.GONE);
        else txtMessage.setText(transaction.getProviderMessage().getContent());

        // The executor is read without a null check, so every transaction passed in must carry
        // one.
        txtExecutorName.setText(transaction.getExecutor().getName());

        NotificationManagerService.closeNotification(this);
    }

    /**
     * A found name is shown with the number in brackets: name "Shop" and number "699" give
     * "Shop(699)". If the lookup returns the number itself, only the number is shown, and an empty
     * result hides the receiver row.
     */
    public void initReceiver(){
        try {

            String name = ContactService.findContactNameByPhoneNumber(getApplicationContext(), transaction.getReceiverNumber());
            if (!TextUtils.isEmpty(name)) {
                if (name.equals(transaction.getReceiverNumber()))
                    txtReceiver.setText(transaction.getReceiverNumber());
                else txtReceiver.setText(String.format("%s(%s)", name, transaction.getReceiverNumber()));
                findViewById(R.id.linearReceiver).setVisibility(View.VISIBLE);
            } else findViewById(R.id.linearReceiver).setVisibility(View.GONE);
            // Reached only when the receiver lookup did not throw; otherwise the catch below fills
            // the transmitter text directly.
            initTransmitter();

        }catch (PermissionRequiredException ex){
            // Without contact permission, both numbers are shown formatted by country. A missing
            // receiver or transmitter shows its raw number; a present one needs a wallet provider.
            txtReceiver.setText(transaction.getReceiver() != null ? Utils.formatPhoneNumberByCountry(this, transaction.getReceiver().getWalletProvider().getCountryCode(), transaction.getReceiverNumber()) : transaction.getReceiverNumber());
            txtTransmitter.setText(transaction.getTransmitter() != null ? Utils.formatPhoneNumberByCountry(this, transaction.getTransmitter().getWalletProvider().getCountryCode(), transaction.getTransmitterNumber()) : transaction.getTransmitterNumber());
            // Passing this::initReceiver means a later run repeats both lookups, since
            // initReceiver ends by calling initTransmitter.
            ex.askRequiredPermissions(this, CONTACT_PERMISSION_REQUEST_CODE, getString(R.string.contacts_permission_request), this::initReceiver);
        }
    }

    /**
     * Same display rule as initReceiver, applied to the transmitter number and the transmitter
     * row.
     */
    public void initTransmitter(){
        try {

            String name = ContactService.findContactNameByPhoneNumber(getApplicationContext(), transaction.getTransmitterNumber());
            if (!TextUtils.isEmpty(name)) {
                if (name.equals(transaction.getTransmitterNumber()))
                    txtTransmitter.setText(transaction.getTransmitterNumber());
                else txtTransmitter.setText(String.format("%s(%s)", name, transaction.getTransmitterNumber()));
                findViewById(R.id.linearTransmitter).setVisibility(View.VISIBLE);
            } else findViewById(R.id.linearTransmitter).setVisibility(View.GONE);

        }catch (PermissionRequiredException ex){
            // Without contact permission, the number is shown, formatted if there is a transmitter,
            // and the lookup is retried through initTransmitter once the permission is granted.
            txtTransmitter.setText(transaction.getTransmitter() != null ? Utils.formatPhoneNumberByCountry(this, transaction.getTransmitter().getWalletProvider().getCountryCode(), transaction.getTransmitterNumber()) : transaction.getTransmitterNumber());
            ex.askRequiredPermissions(this, CONTACT_PERMISSION_REQUEST_CODE, getString(R.string.contacts_permission_request), this::initTransmitter);
        }
    }

    /**
     * Handler for the close button; it only finishes the activity.
     */
    public void btnCloseClicked(View view) {
        finish();
    }

    /**
     * Nothing is deleted unless the positive button of the confirmation dialog is pressed;
     * cancelling or pressing the negative button only dismisses it.
     */
    public void btnDeleteClicked(View view) {
        new AlertDialog.Builder(this).setCancelable(true)
                .setTitle(R.string.txt_confirmation)
                .setMessage(R.string.txt_delete_transaction_confirmation)
                .setPositiveButton(R.string.txt_remove, (di, i) -> {
                    di.dismiss();
                    // The provider message is deleted in the callback given to the transaction
                    // delete. finish is called right after, without waiting for that callback.
                    TransactionDaoService.delete(transaction, ()-> ProviderMessageDaoService.delete(transaction.getProviderMessage()));
                    finish();
                })
                .setNegativeButton(R.string.no_thanks, (di, i) -> di.dismiss())
                .create().show();

    }

    /**
     * A new LoadingDialog is made on each tap, and showLoader reuses it instead of building
     * another.
     */
    public void btnBugClicked(View view) {
        loadingDialog = new LoadingDialog(this);

        new ReportedTransactionNotePickerDialog(this, new ReportedTransactionNotePickerDialog.OnAction() {
            @Override
            public void onSubmit(String notes) {
                // The reporter's details come from the stored wallet user, and the whole
                // transaction goes along as JSON together with the notes typed in the dialog.
                User user = SettingsService.getWalletUser(TransactionDetailsActivity.this);
                ReportedTransaction report = new ReportedTransaction();
                report.setJsonTransaction(UtilService.objectToJson(transaction));
                report.setReporterName(user.getUserInfos().getName());
                report.setReporterEmail(user.getUserInfos().getEmail());
                report.setReporterLang(user.getUserInfos().getLang());
                // Only the first of the user's countries is sent, so that list must hold at least
                // one entry.
                report.setReporterCountry(user.getUserInfos().getCountries().get(0));
                report.setReporterNotes(notes);

                publishReportTransaction(report);
            }

            @Override
            public void onAbort() {

            }
        }).show();
    }

    /**
     * The loader stays up until one of the two callbacks hides it. A retry calls this method again
     * with the same report object, so its notes and transaction JSON are sent unchanged. Aborting
     * the retry dialog closes the whole screen.
     */
    private void publishReportTransaction(final ReportedTransaction reportedTransaction){
        showLoader();
        GenericWebService.reportTransaction(reportedTransaction, new CommonCallBack<ReportedTransaction>() {
            @Override
            public void onFailure(CommonResponse<ReportedTransaction> data) {
                hideLoader();
                // HTTP 429 (Too Many Requests) shows only an error alert, with no retry dialog and
                // no closing of the screen.
                if(data.getStatus() == 429){
                    NotificationService.alertError(TransactionDetailsActivity.this, R.string.error_too_many_report);
                    return;
                }

                new HttpRequestFailedDialog(TransactionDetailsActivity.this, data.getStatus(), new HttpRequestFailedDialog.OnAction() {
                    @Override
                    public void onAbort() {
                        finish();
                    }
                    @Override
                    public void onRestart() {
                        publishReportTransaction(reportedTransaction);
                    }
                }).show();
            }

            @Override
            public void onSuccess(CommonResponse<ReportedTransaction> data) {
                // On success a long toast confirms the report and the screen stays open.
                NotificationService.toastLong(TransactionDetailsActivity.this, R.string.txt_report_transaction_successful);
                hideLoader();
            }
        });
    }

    private void showLoader() {
        // Wrapped in runOnUiThread so the dialog is always touched on the main thread. Any
        // exception from show is printed and swallowed, so a failed loader never stops the report
        // from being sent.
        runOnUiThread(() -> {
            if(loadingDialog == null)
                loadingDialog = new LoadingDialog(this);
            try {
                loadingDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void hideLoader() {
        // The null check covers calls made before any dialog was created, and dismiss exceptions
        // are printed and ignored, just as in showLoader.
        runOnUiThread(() -> {
            try {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
