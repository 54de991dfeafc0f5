/*
 * Lets the user buy a licence for a flat rate and pay for it through a USSD payment. Creation
 * loads the flat rates for the selected wallet's provider country into a list, and picking one
 * opens a period picker. Its answer, in months, drives a fetch of payment options: one option
 * opens the payment form at once, and several open a chooser first. When the form reports success,
 * the transaction is wrapped, the activity result is set and the transaction is saved on the
 * server. flatRateSelected and numberMonthFlatRateSelected must be set before the fetch and the
 * save, and both loader methods share one loadingDialog.
 */
package org.welnetra.genesis.walletkioskmanager.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.webservices.PaymentWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.models.adapters.FlatRateAdapter;
import org.welnetra.genesis.walletkioskmanager.models.dto.FlatRate;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPayment;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPaymentLicenceTransaction;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPaymentTransaction;
import org.welnetra.genesis.walletkioskmanager.views.LicencePurchasePeriodPickerDialog;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class LicencePurchaseActivity extends CommonActivity {

    /**
     * Checked means yearly pricing, because the listener passes the negated state to the adapter
     * as its monthly flag.
     */
    private Switch switchPeriod;
    private RecyclerView recyclerFlatRate;
    /**
     * Replaced as a whole by the server's list on each successful fetch.
     */
    private List<FlatRate> flatRates = new ArrayList<>();
    /**
     * Stays null until the first successful flat-rate fetch, which is why the switch listener
     * checks it before use.
     */
    private FlatRateAdapter flatRateAdapter;
    /**
     * Read from the floating provider fragment at creation, and swapped in
     * openUssdPaymentFormActivity when the chosen payment belongs to another provider.
     */
    private Wallet walletSelected;
    private FlatRate flatRateSelected;
    /**
     * Always a count of months: a yearly choice is multiplied by 12 before it is stored here.
     */
    private int numberMonthFlatRateSelected;

    /**
     * Set as the activity result as soon as the payment form reports success, before the server
     * save is attempted.
     */
    public final static int LICENCE_PURCHASED_RESULT_CODE = 400;
    public final static int USSD_PAYMENT_FORM_REQUEST_CODE = 401;
    private static final int LOGIN_ON_SERVER_REQUEST_CODE = 403;
    /**
     * Built in paymentDone and sent again as-is on every save retry.
     */
    private UssdPaymentLicenceTransaction ussdPaymentTransaction;
    private LoadingDialog loadingDialog;
    /**
     * String resource shown by showLoader; it switches to the saving message once saving starts
     * and is never switched back.
     */
    private int loadingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_licence_purchase);
        switchPeriod = findViewById(R.id.switchPeriod);
        recyclerFlatRate = findViewById(R.id.recyclerFlatRate);

        // fetchFlatRates dereferences this wallet's provider right away, so a selected wallet must
        // exist when this screen opens.
        walletSelected = FloatingWalletProviderButtonFragment.getSelectedWallet();

        switchPeriod.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
            // flat rates may not be loaded yet
            if (flatRateAdapter == null) {
                return;
            }
            // Example: turning the switch on passes false, so the adapter shows yearly prices.
            flatRateAdapter.setMonthlyPeriod(!aBoolean);
            // The refresh is posted to the RecyclerView rather than run inside the toggle
            // callback.
            recyclerFlatRate.post(() -> flatRateAdapter.notifyDataSetChanged());
        });

        // Must be set before fetchFlatRates, because showLoader reads it to label the dialog.
        loadingMessage = R.string.loading;
        fetchFlatRates();
    }

    private void fetchFlatRates() {
        showLoader();
        // Flat rates are requested for the country of the selected wallet's provider.
        PaymentWebService.getAllFlatRates(walletSelected.getWalletProvider().getCountryCode(),
                new CommonCallBack<FlatRate>(){
                    @Override
                    public void onSuccess(CommonResponse<FlatRate> response) {
                        hideLoader();
                        flatRates = response.getAsList();

                        // The adapter shows prices in the currency of the wallet provider's
                        // country and reports a tapped rate through the purchase listener.
                        flatRateAdapter = new FlatRateAdapter(
                                LicencePurchaseActivity.this,
                                flatRates,
                                walletSelected.getWalletProvider().getCountry().getCurrency(),
                                onFlatRatePurchaseRequestListener()
                        );

                        recyclerFlatRate.setLayoutManager(new LinearLayoutManager(LicencePurchaseActivity.this));
                        recyclerFlatRate.setAdapter(flatRateAdapter);
                    }

                    @Override
                    public void onFailure(CommonResponse<FlatRate> response) {
                        hideLoader();
                        // For this request a 403 means the app version is outdated, while the
                        // payment calls below use 423 for that and 403 for a refused payment.
                        if(response.getStatus() == 403){
                            updateAppVersionDialog();
                            return;
                        }

                        // Other errors go to the shared error handler: abort closes the screen,
                        // and restart repeats this fetch.
                        response.checkCommonErrorStatus(LicencePurchaseActivity.this, new HttpRequestFailedDialog.OnAction() {
                            @Override
                            public void onAbort() {
                                finish();
                            }

                            @Override
                            public void onRestart() {
                                fetchFlatRates();
                            }
                        });

                    }
                });
    }

    private FlatRateAdapter.OnItemSelectedListener onFlatRatePurchaseRequestListener() {
        // Keeps the tapped rate, then asks for a period in the unit the switch currently selects.
        return (selectedItem, dataSource) -> {
            flatRateSelected = dataSource;
            LicencePurchasePeriodPickerDialog dialog = new LicencePurchasePeriodPickerDialog(
                    LicencePurchaseActivity.this,
                    dataSource,
                    flatRateAdapter.isMonthlyPeriod(),
                    new LicencePurchasePeriodPickerDialog.OnAction() {
                @Override
                public void onSubmit(int selectedNumberOfMonth) {
                    // Example: in yearly mode, choosing 2 gives 24 months; in monthly mode,
                    // choosing 2 gives 2.
                    numberMonthFlatRateSelected = flatRateAdapter.isMonthlyPeriod() ?
                                selectedNumberOfMonth : selectedNumberOfMonth * 12;
                    fetchUssdPayment();
                }

                @Override
                public void onAbort() {
                }
            });
            dialog.show();
        };
    }

    private void fetchUssdPayment() {
        showLoader();
        // The request carries every wallet provider known to the floating fragment, plus the rate
        // and month count chosen above.
        PaymentWebService.fetchUssdPayment(
                this,
                FloatingWalletProviderButtonFragment.getWalletProviders(),
                flatRateSelected,
                numberMonthFlatRateSelected,
                new CommonCallBack<UssdPayment>(){

                    @Override
                    public void onSuccess(CommonResponse<UssdPayment> response) {
                        hideLoader();
                        List<UssdPayment> ussdPayments = response.getAsList();
                        // An empty answer only shows a notice, and the user stays on the flat-rate
                        // list.
                        if (ussdPayments.isEmpty()) {
                            NotificationService.alertInfo(LicencePurchaseActivity.this, R.string.error_ussd_payment_not_found);
                        } else if (ussdPayments.size() == 1) {
                            openUssdPaymentFormActivity(ussdPayments.get(0));
                        } else {
                            // Labels are built in the same order as ussdPayments, so the chooser's
                            // index maps straight back to a payment.
                            List<String> ussdPaymentDesignations = new ArrayList<>();
                            for (UssdPayment ussdPayment: ussdPayments) {
                                ussdPaymentDesignations.add(String.format("%s - %s", ussdPayment.getUssd().getWalletOperation().getDesignation(LicencePurchaseActivity.this), ussdPayment.getUssd().getWalletProvider().getDesignation()));
                            }
                            AlertDialog alertDialog = new AlertDialog.Builder(LicencePurchaseActivity.this)
                                    .setCancelable(false)
                                    .setTitle(R.string.txt_payment_mode)
                                    .setSingleChoiceItems(ussdPaymentDesignations.toArray(new String[]{}), -1, (dialog, which) -> {
                                        openUssdPaymentFormActivity(ussdPayments.get(which));
                                        dialog.dismiss();
                                    })
                                    .setNegativeButton(R.string.txt_cancel, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .create();
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(CommonResponse<UssdPayment> response) {
                        hideLoader();
                        // 403 means the payment is refused, 423 means the app version is outdated,
                        // and 401 sends the user to log in, after which onActivityResult retries
                        // this fetch.
                        switch (response.getStatus()){
                            case 403:
                                NotificationService.alertInfo(LicencePurchaseActivity.this, R.string.error_payment_can_be_done);
                            break;
                            case 423:
                                updateAppVersionDialog();
                            break;
                            case 401:
                                LoginActivity.startLoginOnServerActivity(LicencePurchaseActivity.this, LOGIN_ON_SERVER_REQUEST_CODE);
                                break;
                            default:
                                response.checkCommonErrorStatus(LicencePurchaseActivity.this, new HttpRequestFailedDialog.OnAction() {
                                    @Override
                                    public void onAbort() {
                                        finish();
                                    }

                                    @Override
                                    public void onRestart() {
                                        fetchUssdPayment();
                                    }
                                });
                            break;
                        }
                    }
                });
    }

    private void openUssdPaymentFormActivity(UssdPayment ussdPayment) {
        // When the chosen payment runs on another provider, the global selection is moved to that
        // provider so walletSelected matches the payment.
        if (!walletSelected.getWalletProvider().equals(ussdPayment.getUssd().getWalletProvider())) {
            FloatingWalletProviderButtonFragment.setWalletByProviderId(ussdPayment.getUssd().getWalletProvider().getId());
            walletSelected = FloatingWalletProviderButtonFragment.getSelectedWallet();
        }
        String designation = ussdPayment.getUssd().getDesignation(LicencePurchaseActivity.this);
        // An empty USSD designation falls back to the operation's designation for the form's
        // title.
        if (TextUtils.isEmpty(designation)) {
            designation = ussdPayment.getOperation().getDesignation(LicencePurchaseActivity.this);
        }
        Intent intent = new Intent(LicencePurchaseActivity.this, UssdPaymentFormActivity.class);
        intent.putExtra("title", designation);
        // The payment travels to the form as JSON, together with the operation type's enum name.
        intent.putExtra("ussd_payment", UtilService.objectToJson(ussdPayment));
        intent.putExtra("operationType", ussdPayment.getOperation().getAsOperationType().name());
        startActivityForResult(intent, USSD_PAYMENT_FORM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == USSD_PAYMENT_FORM_REQUEST_CODE) {
            // 901 is reported as an irregular payment with no save, while 900 reads the form's
            // last transaction from a static getter and saves it.
            switch (resultCode) {
                case 901:
                    NotificationService.alertInfo(LicencePurchaseActivity.this, R.string.txt_irregular_payment_done);
                    break;
                case 900:
                    UssdPaymentTransaction ussdPaymentTransaction = UssdPaymentFormActivity.getLastUssdPaymentTransaction();
                    paymentDone(ussdPaymentTransaction);
                    break;
            }
        }
        // Result code 346 from the login screen triggers a retry of the payment-option fetch that
        // had failed with 401.
        if (requestCode == LOGIN_ON_SERVER_REQUEST_CODE && resultCode == 346) {
            fetchUssdPayment();
        }
    }

    private void paymentDone(UssdPaymentTransaction ussdPaymentTransaction) {
        // The result is set before saving, so even if the save is aborted and the screen finishes,
        // the caller still receives LICENCE_PURCHASED_RESULT_CODE.
        this.ussdPaymentTransaction = new UssdPaymentLicenceTransaction(ussdPaymentTransaction);
        setResult(LICENCE_PURCHASED_RESULT_CODE);
        saveLicencePaymentTransaction();
    }

    private void saveLicencePaymentTransaction() {
        // Changes the loader text, and the text stays changed for any later loader on this screen.
        loadingMessage = R.string.txt_save_information;
        showLoader();
        PaymentWebService.saveUssdPaymentTransaction(
                this,
                ussdPaymentTransaction,
                flatRateSelected,
                numberMonthFlatRateSelected,
                new CommonCallBack<UssdPaymentLicenceTransaction>(){

                    @Override
                    public void onSuccess(CommonResponse<UssdPaymentLicenceTransaction> response) {
                        hideLoader();
                        UssdPaymentLicenceTransaction ussdPaymentLicenceTransaction = response.get();
                        // The returned licence is stored locally, and its rate designation and end
                        // date are then shown to the user.
                        SettingsService.saveLicencePaidOwner(LicencePurchaseActivity.this, ussdPaymentLicenceTransaction.getLicence());
                        new AlertDialog.Builder(LicencePurchaseActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.txt_thanks_for_purchase)
                                .setMessage(getResources().getString(R.string.txt_successful_purchase_license,
                                        ussdPaymentLicenceTransaction.getLicence().getFlatRate().getDesignation(),
                                        Utils.formatDateTime(ussdPaymentLicenceTransaction.getLicence().getEndDate())))
                                .setPositiveButton("Ok", (dialog, which) -> {
                                    dialog.dismiss();
                                    // Closing the dialog ends the screen, which returns the result
                                    // code set in paymentDone.
                                    finish();
                                })
                                .create()
                                .show();
                    }

                    @Override
                    public void onFailure(CommonResponse<UssdPaymentLicenceTransaction> response) {
                        hideLoader();
                        // Uses the same status mapping as the payment fetch except for 401, which
                        // here reaches the shared handler whose restart repeats the save.
                        switch (response.getStatus()) {
                            case 403:
                                NotificationService.alertInfo(LicencePurchaseActivity.this, R.string.error_payment_can_be_done);
                                break;
                            case 423:
                                updateAppVersionDialog();
                                break;
                            default:
                                response.checkCommonErrorStatus(LicencePurchaseActivity.this, new HttpRequestFailedDialog.OnAction() {
                                    @Override
                                    public void onAbort() {
                                        finish();
                                    }

                                    @Override
                                    public void onRestart() {
                                        saveLicencePaymentTransaction();
                                    }
                                });
                                break;
                        }
                    }

                }
        );
    }

    private void showLoader() {
        // Runs on the UI thread so network callbacks can call it, and it dismisses any open loader
        // first so dialogs never pile up.
        runOnUiThread(()->{
            if(loadingDialog != null)
                loadingDialog.dismiss();

            loadingDialog = new LoadingDialog(LicencePurchaseActivity.this);
            loadingDialog.setMessage(loadingMessage);

            // Errors thrown when the dialog is shown are printed and otherwise ignored.
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void hideLoader() {
        // Dismisses only the most recent loader, and errors during dismissal are printed and
        // ignored.
        runOnUiThread(()->{
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    private void updateAppVersionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.txt_warning)
                .setMessage(R.string.txt_using_old_app_version)
                .setPositiveButton(R.string.txt_update_app, (dialog, which) -> {
                    dialog.dismiss();
                    // Opens the store page for this app's own package through a market URI.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // If nothing can handle the market URI, the error is printed and the
                        // dialog has already closed.
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.txt_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }
}
