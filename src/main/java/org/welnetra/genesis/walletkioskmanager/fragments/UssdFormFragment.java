/*
 * Runs one wallet operation as a USSD code and keeps a Transaction record for it. onCreateView
 * calls buildView, which takes one of three routes: it shows a UssdView form when the USSD has
 * marks, sends a mark-less code straight to executeUssdRequest, or starts a QR scan when there is
 * no USSD. A submitted form fills the shared transaction, may warn that the balance would go
 * negative, and then goes through executeUssdRequest, executeUssd and runUssd, which starts
 * UssdRunnerService and saves the record. Runner callbacks and onResume move transactionState and
 * hide the progress bar. onDestroy then updates the record as done or deletes it as aborted. An
 * observer registered in onCreateView and removed in onDestroy refreshes the loaded balance when
 * balance-check transactions arrive.
 */
package org.welnetra.genesis.walletkioskmanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.UssdExecutionProcessDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdMark;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.exceptions.QRCodeException;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.QRCodeService;
import org.welnetra.genesis.common.services.UssdRunnerService;
import org.welnetra.genesis.common.services.UssdService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.common.services.models.TransactionQRCode;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.activities.SmartWorkSpaceActivity;
import org.welnetra.genesis.walletkioskmanager.activities.UssdPaymentFormActivity;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletmanager.activities.config.FingerScannerActivity;
import org.welnetra.genesis.walletmanager.activities.config.SettingsActivity;
import org.welnetra.genesis.walletmanager.fragments.AccountFragment;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.services.MessageReaderWM;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.AmountPicker;
import org.welnetra.genesis.walletmanager.views.CustomEditText;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;
import org.welnetra.genesis.walletmanager.views.UssdView;
import org.welnetra.genesis.walletmanager.views.WalletSelectionDialog;

/**
 * Builds and runs a USSD form for one wallet operation, records it as a Transaction, and closes
 * the host activity when done unless that activity is UssdPaymentFormActivity or the workspace.
 */
public class UssdFormFragment extends CommonFragment {

    /**
     * Request code that onActivityResult matches; a result with it reruns the stored ussdCode when
     * isAccessibilitySettingsOn reports true.
     */
    protected static final int ACCESSIBILITY_REQUEST_CODE = 1254;

    /**
     * Request code that runUssd passes when UssdRunnerService needs the call-phone permission.
     */
    protected static final int CALL_PHONE_PERMISSION_CODE = 600;

    /**
     * Request code that scanQrCodeRequest passes when the QR scanner needs the camera permission.
     */
    public static final int CAMERA_PERMISSION_CODE = 81;

    /**
     * Starting state of transactionState; onResume returns to it after a run that waited for user
     * input.
     */
    protected static final int TRANSACTION_REQUEST = 0;

    /**
     * Set by executeUssd and dialUssd once the code has been handed to the runner or the dialer.
     */
    protected static final int TRANSACTION_SUBMITTED = 1;

    /**
     * Set when the runner waits for user input; the next onResume hides the progress bar and may
     * close the host.
     */
    protected static final int TRANSACTION_RUNNING = 2;

    /**
     * Set only by the three-argument constructor. runUssd falls back to the USSD's own type when
     * it is null, and onDestroy compares it to choose a toast and whether to count an abort.
     */
    protected OperationType operationType;

    protected String title;

    /**
     * Compared with "qrCodeValue" to decide whether buildView scans when there is no USSD and
     * whether a scanned transaction QR is applied to the form.
     */
    protected String qrCodeExtrasKeyValue;

    /**
     * Selected wallet, loaded by buildView only for USSDs with marks; onSubmitForm uses it as the
     * sender or the receiver.
     */
    protected Wallet wallet;

    protected Ussd ussd;

    /**
     * Passed to UssdView and replaced by the username from a scanned transaction QR code.
     */
    protected String username;

    protected String notes;

    protected UssdView ussdView;

    /**
     * Recreated on each onCreateView. It is filled by onSubmitForm, saved by runUssd, and then
     * updated, deleted or propagated by the callbacks and onDestroy.
     */
    protected Transaction transaction;

    /**
     * Remains null until the BalanceDaoService callback in buildView sets it; while it is null,
     * onSubmitForm computes no new balance and the observer skips its update.
     */
    protected Balance balance;

    protected LinearLayout ussdFormView;

    protected ProgressBar progressBar;

    /**
     * Last code given to executeUssdRequest, reused by checkAccessibility, the "no thanks" dial
     * and the accessibility settings result.
     */
    protected String ussdCode;

    /**
     * runUssd passes a secret code to the runner only while this flag is true; onResume clears it
     * after a submitted run.
     */
    protected Boolean executeUssdWithSecretCode = false;

    protected String secretCode;

    /**
     * Set by onUssdTransactionDone and cleared by buildView; onDestroy reads it to decide between
     * marking the record done and treating the run as aborted.
     */
    protected boolean transactionDone = false;

    protected int transactionState = TRANSACTION_REQUEST;

    /**
     * Dialog shown for a mark-less USSD on a device with a finger scanner;
     * submitFormWithSecretCode dismisses it after starting the run.
     */
    protected AlertDialog alertExecuteFingerPrint;

    /**
     * Runnable to execute when the view is created.
     */
    protected Runnable onViewCreated;


    public UssdFormFragment() {
        // Required empty public constructor
    }

    /**
     * setUssd also derives the title from the operation's designation; a null ussd leaves both the
     * USSD and the title unset.
     */
    public UssdFormFragment(Context context, Ussd ussd) {
        setUssd(context, ussd);
    }

    /**
     * Stores the title as given, whereas setUssd derives it from the operation.
     */
    public UssdFormFragment(OperationType operationType, Ussd ussd, String title,
                            String qrCodeExtrasKeyValue) {
        this.operationType = operationType;
        this.ussd = ussd;
        this.title = title;
        this.qrCodeExtrasKeyValue = qrCodeExtrasKeyValue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from getViewLayout, so it must contain the ussdFormView and progressBar
        // ids looked up below.
        View view = inflater.inflate(getViewLayout(), container, false);
        ussdFormView = view.findViewById(R.id.ussdFormView);
        progressBar = view.findViewById(R.id.progressBar);

        // Load the provider's country when it is missing.
        if (ussd != null && ussd.getWalletProvider() != null && ussd.getWalletProvider().getCountry() == null) {
            // executeUssd returns without running anything when the provider has no country, so
            // the country is loaded here from its code.
            ussd.getWalletProvider().setCountry(CountryDaoService.findById(ussd.getWalletProvider().getCountryCode()));
        }

        // Created before buildView, since a mark-less USSD runs, and saves it, from there.
        transaction = new Transaction();
        buildView();

        // Runs after buildView, so the runnable sees the form, the wallet and the fresh
        // transaction.
        if (onViewCreated != null) {
            onViewCreated.run();
        }

        // The matching deleteObserver call is in onDestroy.
        MessageReaderWKM.getObservableIncomingTransaction().addObserver(observerIncomingTransaction);

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // QR code scan request.
            case QRCodeService.QR_CODE_REQUEST_CODE:
                // Back to home if QRCode not scanned.
                if (!(getActivity() instanceof SmartWorkSpaceActivity) && !QRCodeService.isQRCodeScanned(resultCode)) {
                    getActivity().finish();
                }
                break;

            case ACCESSIBILITY_REQUEST_CODE:
                // Returning from accessibility settings: the stored code runs if the settings are
                // now on. Otherwise the progress bar is hidden, and the host closes when there is
                // no form to stay on.
                if (isAccessibilitySettingsOn()) {
                    executeUssd(ussdCode);
                } else {
                    if ((ussd == null || ussd.getUssdMarks().isEmpty())
                            && !(getActivity() instanceof UssdPaymentFormActivity)) {
                        getActivity().finish();
                    }
                    progressBar.setVisibility(View.GONE);
                }
            default:
                break;
        }
    }


    /**
     * Step between the confirmation dialog and executeUssd; here it runs the stored ussdCode
     * directly, and subclasses can override it.
     */
    protected void checkAccessibility() {
        executeUssd(ussdCode);
    }

    /**
     * Only changes the in-memory balance; nothing here saves it. The toast is posted with
     * runOnUiThread because notifications can come from the background analysis in
     * onUssdTransactionDone(String).
     */
    protected Observer observerIncomingTransaction = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            Transaction transaction = (Transaction) data;

            // Example: an incoming BALANCE_CHECKING transaction with new balance 1200 sets balance
            // to 1200 and the check time to the transaction date; other operation types are
            // ignored.
            if (transaction.walletOperationEquals(OperationType.BALANCE_CHECKING) && balance != null) {
                balance.setValue(transaction.getNewBalance());
                balance.setLastTimeChecked(transaction.getDate());

                getActivity().runOnUiThread(() -> {
                    NotificationService.toast(getContext(), getContext().getResources()
                            .getString(R.string.txt_balance_refresh,
                                    Utils.formatNumber(getContext(), balance.getValue())));
                });
            }
        }
    };

    /**
     * Called again from refresh, from the camera-permission retry and after a scanned transaction,
     * so it has to cope with a form that has already been built.
     */
    protected void buildView() {
        if (ussd != null) {
            if (ussd.getUssdMarks() != null && !ussd.getUssdMarks().isEmpty()) {
                // The wallet and balance are loaded only on the form route, because only
                // onSubmitForm uses them.
                wallet = SettingsService.getSelectedWallet(getActivity());
                BalanceDaoService.findById(wallet.getBalanceId(), balance -> this.balance = balance);
                ussdView = new UssdView(getContext(), this, title, ussd, username, notes);
                ussdView.setOnFormSubmitted(onBtnExecutionClicked());

                // Clean ussd before add new ussd view.
                if (ussdFormView.getChildCount() > 1) {
                    for (int i = 1; i < ussdFormView.getChildCount(); i++) {
                        ussdFormView.removeViewAt(i);
                    }
                }
                ussdFormView.addView(ussdView);
            } else {
                // The "no thanks" button runs the code without a secret code. MSISDN operations
                // skip this dialog.
                if (FingerScannerActivity.hasFingerScanner(getActivity())
                        && !ussd.getWalletOperation().equalsOperationType(OperationType.MSISDN)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setCancelable(false)
                            .setTitle(R.string.txt_information)
                            .setMessage(getResources().getString(R.string.execute_with_finger_invitation))
                            .setPositiveButton(R.string.no_thanks, (DialogInterface dialog, int which) -> {
                                dialog.dismiss();
                                executeUssdRequest(ussd.getFormat());
                            });

                    // The cancel button closes the host, so it is left out when the host is
                    // UssdPaymentFormActivity; the dialog is not cancelable either way.
                    if (!(getActivity() instanceof UssdPaymentFormActivity)) {
                        alertExecuteFingerPrint = builder.setNegativeButton(R.string.txt_cancel, (DialogInterface dialog, int which) -> {
                                    dialog.dismiss();
                                    getActivity().finish();
                                })
                                .create();
                    } else {
                        alertExecuteFingerPrint = builder.create();
                    }
                    alertExecuteFingerPrint.show();
                } else {
                    executeUssdRequest(ussd.getFormat());
                }
            }
            // Reset on each build so a completed earlier run does not make onDestroy mark a new
            // record as done.
            transactionDone = false;
        } else if (operationType == OperationType.TRANSFER
                || "qrCodeValue".equals(qrCodeExtrasKeyValue)) {
            // With no USSD, a transfer or a QR code value form starts by scanning; the scan
            // callbacks may load the USSD later.
            scanQrCodeRequest();
        } else if (!(getActivity() instanceof SmartWorkSpaceActivity)) {
            // Home if is not the workspace.
            getActivity().finish();
        }
    }

    /**
     * A null ussd is ignored and the current USSD and title stay.
     */
    public void setUssd(Context context, Ussd ussd) {
        if (ussd != null) {
            this.ussd = ussd;
            this.title = ussd.getWalletOperation().getDesignation(context);
        }
    }

    /**
     * Uses the fragment's current context for the designation.
     */
    public void setUssd(Ussd ussd) {
        setUssd(getContext(), ussd);
    }

    /**
     * Replaces the USSD and rebuilds the form or runs the code at once, following the same rules
     * as on creation.
     */
    public void refresh(Ussd ussd) {
        setUssd(ussd);
        buildView();
    }

    public LinearLayout getUssdFormView() {
        return ussdFormView;
    }

    public void submitFormWithSecretCode(String secretCode) {
        this.secretCode = secretCode;
        submitFormWithSecretCode();
    }

    /**
     * Does nothing without a USSD or an attached context. A mark-less USSD runs its format
     * directly. With marks, the form's last child must be a Button; clicking it takes the same
     * submit path as a user tap, with the secret-code flag now set.
     */
    public void submitFormWithSecretCode() {
        if (ussd != null && getContext() != null) {
            executeUssdWithSecretCode = true;
            if (ussd.getUssdMarks().size() == 0) {
                executeUssdRequest(ussd.getFormat());
                if (alertExecuteFingerPrint != null) {
                    alertExecuteFingerPrint.dismiss();
                }
            } else {
                Button button = (Button) ussdView.getForm().getChildAt(ussdView.getForm().getChildCount() - 1);
                button.callOnClick();
            }
        }
    }

    public void clearView() {
        this.ussdFormView.removeAllViews();
    }

    /**
     * Takes effect only if set before onCreateView runs.
     */
    public void setOnViewCreated(Runnable runnable) {
        onViewCreated = runnable;
    }

    /**
     * When the camera permission is missing, it is requested and buildView runs again afterwards,
     * which scans again while there is still no USSD.
     */
    public void scanQrCodeRequest() {
        try {
            QRCodeService.startScan(this);
        } catch (QRCodeException e) {
            e.printStackTrace();
            if (!(getActivity() instanceof UssdPaymentFormActivity)) {
                getActivity().finish();
            }
        } catch (PermissionRequiredException e) {
            e.askRequiredPermissions((CommonActivity) getActivity(), CAMERA_PERMISSION_CODE,
                    getResources().getString(R.string.camera_permission_request), this::buildView);
        }
    }


    @Override
    public void onScanQrCodeText(final String text) {
        // Both copying and cancelling close the host unless it is UssdPaymentFormActivity; no
        // other button is set.
        new AlertDialog.Builder(getActivity()).setCancelable(true)
                .setTitle(R.string.txt_scan_result)
                .setMessage(text)
                .setPositiveButton(R.string.txt_copy, (dialog, which) -> {
                    UtilService.copyToClipboard(getActivity(), text);
                    NotificationService.toast(getActivity(), getResources().getString(R.string.txt_copied));
                    dialog.dismiss();
                    if (!(getActivity() instanceof UssdPaymentFormActivity)) {
                        getActivity().finish();
                    }
                })
                .setOnCancelListener(dialog -> {
                    dialog.dismiss();
                    if (!(getActivity() instanceof UssdPaymentFormActivity)) {
                        getActivity().finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onScanTransactionQrCode(String username, List<TransactionQRCode> transactions) {
        super.onScanTransactionQrCode(username, transactions);

        if (transactions == null || transactions.isEmpty()) {
            return;
        }
        TransactionQRCode transaction = transactions.get(0);
        Wallet wallet = new Wallet();
        wallet.setPhoneNumber(transaction.getPhoneNumber());
        wallet.setWalletProviderId(transaction.getWalletProviderId());

        // Only a money transfer request or a QR code value form takes the scanned transaction;
        // otherwise only the scanned wallet is used.
        if (getString(R.string.request_money_transfer).equalsIgnoreCase(title)
                || "qrCodeValue".equals(qrCodeExtrasKeyValue)) {
            Wallet currentWallet = SettingsService.getSelectedWallet(getActivity());

            // The demand types are looked up as their base operations, while the title below still
            // uses the scanned type.
            OperationType type = transaction.getType();
            if (OperationType.DEPOSIT_DEMAND.equals(type)) {
                // Deposit synonym.
                type = OperationType.DEPOSIT;
            } else if (OperationType.WITHDRAWAL_DEMAND.equals(type)) {
                // Withdrawal synonym.
                type = OperationType.WITHDRAWAL;
            }

            // The scanned provider must match the selected wallet's provider, because the USSD is
            // looked up for the selected provider.
            if (currentWallet.getWalletProviderId().equals(wallet.getWalletProviderId())) {
                // Ussd is initialized by query on database.
                UssdDaoService.findOneByProviderOperation(getActivity(),
                        type.name(), currentWallet.getWalletProviderId(), ussd -> {
                            // ussd, username and notes are assigned before the null check; the
                            // view is rebuilt and prefilled only when a USSD was found.
                            this.ussd = ussd;
                            this.username = username;
                            this.notes = transaction.getNotes();
                            if (this.ussd != null) {
                                title = Utils.formatOperationType(getActivity(), transaction.getType());

                                getActivity().runOnUiThread(() -> {
                                    buildView();
                                    initializeViewAfterScanTransaction(transaction);
                                });
                            }
                        });
            } else if (FloatingWalletProviderButtonFragment
                    .setWalletByProviderId(wallet.getWalletProviderId())) {
                // Retry with the wallet of the scanned provider now selected.
                onScanTransactionQrCode(username, transactions);
            } else {
                // The scanned provider is not available here; both buttons close the host unless
                // it is UssdPaymentFormActivity.
                getActivity().runOnUiThread(() -> new AlertDialog.Builder(getActivity()).setCancelable(false)
                        .setTitle(R.string.error)
                        .setMessage(R.string.txt_scan_transaction_target_error)
                        .setPositiveButton(R.string.add_provider, (dialog, which) -> {
                            startActivity(new Intent(getActivity(), SettingsActivity.class));
                            dialog.dismiss();
                            if (!(getActivity() instanceof UssdPaymentFormActivity)) {
                                getActivity().finish();
                            }
                        })
                        .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                            dialog.dismiss();
                            if (!(getActivity() instanceof UssdPaymentFormActivity)) {
                                getActivity().finish();
                            }
                        })
                        .create()
                        .show());
            }
        } else {
            onScanWalletQrCode(username, Collections.singletonList(wallet));
        }
    }


    /**
     * Needs ussdView, which buildView creates only for a USSD with marks. For the listed types,
     * the inputs found by class receive the number, the amount and the app name; other types leave
     * the form unchanged.
     */
    protected void initializeViewAfterScanTransaction(TransactionQRCode transaction) {
        switch (transaction.getType()) {
            case TRANSFER:
            case DEPOSIT_DEMAND:
            case WITHDRAWAL_DEMAND:
            case DEPOSIT:
            case WITHDRAWAL:
                PhoneNumberPicker phoneNumberPicker = ussdView.getInput(PhoneNumberPicker.class);
                if (phoneNumberPicker != null) {
                    phoneNumberPicker.setNumber(transaction.getPhoneNumber());
                }

                AmountPicker amountPicker = ussdView.getInput(AmountPicker.class);

                if (amountPicker != null) {
                    amountPicker.setValue(transaction.getAmount());
                }

                CustomEditText customEditText = ussdView.getInput(CustomEditText.class);

                if (customEditText != null) {
                    customEditText.setText(getResources().getString(R.string.app_name));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScanWalletQrCode(String username, final List<Wallet> wallets) {
        super.onScanWalletQrCode(username, wallets);

        if (wallets == null) {
            return;
        }

        if (wallets.size() == 1) {
            if (ussd != null) {
                setNumberPhoneView(wallets.get(0).getPhoneNumber());
            } else {
                // Without a USSD there is no form, so the number is shown in the scan-result
                // dialog.
                onScanQrCodeText(wallets.get(0).getPhoneNumber());
            }
        } else if (wallets.size() > 1) {
            // Provider lookups run off the UI thread; the dialog is then shown on the UI thread.
            runOnCommonThread(() -> {
                for (Wallet wallet : wallets) {
                    if (wallet.getWalletProvider() == null) {
                        wallet.setWalletProvider(
                                WalletProviderDaoService.findById(wallet.getWalletProviderId()));
                    }
                }

                getActivity().runOnUiThread(() -> {
                    WalletSelectionDialog dialog = new WalletSelectionDialog(getActivity(), wallets,
                            -1, selectedWallet -> {
                        if (ussd != null) {
                            setNumberPhoneView(selectedWallet.getPhoneNumber());
                        } else {
                            onScanQrCodeText(selectedWallet.getPhoneNumber());
                        }
                    }, true);

                    // Cancelling the choice closes the host only when it has no form to stay on
                    // and is not UssdPaymentFormActivity.
                    dialog.setOnCancelListener(currentDialog -> {
                        if ((ussd == null || ussd.getUssdMarks().isEmpty())
                                && !(getActivity() instanceof UssdPaymentFormActivity)) {
                            getActivity().finish();
                        }
                    });

                    dialog.show();
                });
            });
        }
    }

    @Override
    public void onContactChoose(String phoneNumber) {
        super.onContactChoose(phoneNumber);
        if (phoneNumber != null) {
            setNumberPhoneView(phoneNumber);
        }
    }

    /**
     * Ignored when no form has been built or the form has no phone number input.
     */
    protected void setNumberPhoneView(String phoneNumber) {
        if (ussdView == null) {
            return;
        }

        PhoneNumberPicker phoneNumberPicker = ussdView.getInput(PhoneNumberPicker.class);
        if (phoneNumberPicker != null) {
            phoneNumberPicker.setNumber(phoneNumber);
        }
    }

    /**
     * Factory for the submit callback that buildView attaches to the form; subclasses can return
     * another handler.
     */
    protected UssdView.OnFormSubmitted onBtnExecutionClicked() {
        return this::onSubmitForm;
    }

    /**
     * inputValues lines up with the USSD's marks by position: value i belongs to mark i. finalUssd
     * is the code with the inputs filled in and is what finally runs.
     */
    protected void onSubmitForm(Ussd ussd, List<String> inputValues, final String finalUssd) {
        progressBar.setVisibility(View.VISIBLE);

        // A mark-less USSD leaves the transaction empty, so it has no new balance and no warning
        // is shown.
        if (!ussd.getUssdMarks().isEmpty()) {
            transaction.setDate(new Date());
            transaction.setFlux(ussd.getFlux());
            transaction.setWalletOperation(ussd.getWalletOperation());
            transaction.setStatus(TransactionStatus.WAIT_MESSAGE);
            transaction.setExecutor(SettingsService.getWalletUser(getActivity()).getUserInfos());
            transaction.setKiosk(SettingsService.getSelectedKiosk(getActivity()));
            // The reference is the prefix followed by the date in milliseconds; for example, a
            // time of 123456 gives "LWM-123456".
            transaction.setReference("LWM-" + transaction.getDate().getTime());
            transaction.setDoneProperly(false);
            // The selected wallet runs the code: it is the sender unless a phone number mark below
            // names the parties, so forms without one (a donation, a bill) are stored too.
            transaction.setTransmitter(wallet);
            transaction.setTransmitterNumber(wallet.getPhoneNumber());

            // i is incremented for every mark, including types with no case here, so each value
            // stays aligned with its mark.
            int i = 0;
            for (UssdMark mark : ussd.getUssdMarks()) {

                switch (mark.getType()) {
                    case AMOUNT:
                        // Float.parseFloat throws NumberFormatException on text that is not a
                        // number. Example: a balance of 5000 with amount 600 gives 5600 for INPUT
                        // flux and 4400 for OUTPUT.
                        Float amount = Float.parseFloat(inputValues.get(i));
                        transaction.setAmount(amount);

                        if (balance != null) {
                            switch (ussd.getFlux()) {
                                case INPUT:
                                    transaction.setNewBalance(balance.getValue() + amount);
                                    break;
                                case OUTPUT:
                                    transaction.setNewBalance(balance.getValue() - amount);
                                    break;
                            }
                        }
                        break;
                    case PHONE_NUMBER:
                        // With INPUT flux the entered number is the sender and the selected wallet
                        // receives; with OUTPUT flux the selected wallet sends to the entered
                        // number. Both new wallets take the selected wallet's provider.
                        switch (ussd.getFlux()) {
                            case INPUT:
                                Wallet sender = new Wallet(inputValues.get(i), wallet.getWalletProvider());
                                transaction.setReceiver(wallet);
                                transaction.setReceiverNumber(wallet.getPhoneNumber());
                                transaction.setTransmitter(sender);
                                transaction.setTransmitterNumber(sender.getPhoneNumber());
                                break;
                            case OUTPUT:
                                Wallet receiver = new Wallet(inputValues.get(i), wallet.getWalletProvider());
                                transaction.setReceiver(receiver);
                                transaction.setReceiverNumber(receiver.getPhoneNumber());
                                transaction.setTransmitter(wallet);
                                transaction.setTransmitterNumber(wallet.getPhoneNumber());
                                break;
                        }
                        break;
                }
                i++;
            }
        }

        // Example: a balance of 500 and an OUTPUT amount of 800 give -300, so the warning appears;
        // with no loaded balance, the run goes ahead without one.
        if (transaction.getNewBalance() != null && transaction.getNewBalance() < 0f) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.txt_warning)
                    .setMessage(R.string.txt_warning_no_enough_money_in_account)
                    .setPositiveButton(R.string.txt_continue_anywhere, (dialog, which) -> {
                        dialog.dismiss();
                        executeUssdRequest(finalUssd);
                    })
                    .setNegativeButton(R.string.check_your_balance, (dialog, which) -> {
                        dialog.dismiss();
                        // Checking the balance does not run this code; only the continue button
                        // goes on to executeUssdRequest.
                        AccountFragment.checkBalance(getActivity(), wallet.getWalletProviderId());
                    })
                    .setOnCancelListener(dialog -> progressBar.setVisibility(View.GONE))
                    .create()
                    .show();
        } else {
            executeUssdRequest(finalUssd);
        }
    }

    public void executeUssdRequest(final String finalUssd) {
        // A null setting counts as "show the code", so the advice dialog appears until the user
        // chooses "yes, always".
        Boolean displayUssdCode = SettingsService.getDisplayUssdCodeValue(getActivity());
        ussdCode = finalUssd;

        if (displayUssdCode == null || displayUssdCode) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.txt_information)
                    .setCancelable(true)
                    .setMessage(getResources().getString(R.string.txt_ussd_code_execution_advise, finalUssd))
                    .setNeutralButton(R.string.txt_yes_always, (dialog, which) -> {
                        dialog.dismiss();
                        SettingsService.saveDisplayUssdCodeValue(getActivity(), false);
                        checkAccessibility();
                    })
                    .setPositiveButton(R.string.txt_yes, (dialog, which) -> {
                        dialog.dismiss();
                        checkAccessibility();
                    })
                    .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                        dialog.dismiss();
                        // The code goes to the phone dialer instead of the runner, so runUssd
                        // never runs and this record is not saved.
                        dialUssd(ussdCode);
                        progressBar.setVisibility(View.GONE);
                        if (!(getActivity() instanceof UssdPaymentFormActivity)) {
                            getActivity().finish();
                        }
                    })
                    .setOnCancelListener(dialog -> {
                        // Cancelling closes the host only for a mark-less USSD, because a form can
                        // still be edited and submitted again.
                        if ((ussd.getUssdMarks() == null || ussd.getUssdMarks().isEmpty())
                                && !(getActivity() instanceof UssdPaymentFormActivity)) {
                            getActivity().finish();
                        }
                        progressBar.setVisibility(View.GONE);
                    })
                    .create()
                    .show();
        } else {
            checkAccessibility();
        }
    }

    public void executeUssd(final String finalUssd) {
        // Set before the checks, so onResume treats the run as submitted even when the provider or
        // country is missing and nothing runs.
        transactionState = TRANSACTION_SUBMITTED;

        WalletProvider walletProvider = ussd.getWalletProvider();
        if (walletProvider != null) {
            Country country = walletProvider.getCountry();
            if (country != null) {
                // The execution process is loaded once and cached on the country object.
                if (country.getUssdExecutionProcess() == null) {
                    country.setUssdExecutionProcess(UssdExecutionProcessDaoService
                            .findById(country.getUssdExecutionProcessId()));
                }

                UssdRunnerService ussdRunnerService = new UssdRunnerService(ussd,
                        country.getUssdExecutionProcess());

                // Confirmation before execution of step by step ussd.
                Boolean displayStepByStepAdvise = SettingsService.getDisplayStepByStepAdviseValue(getActivity());
                // The advice is skipped only when the setting is explicitly false, or when the
                // USSD is not step by step.
                boolean dontShowStepByStepAdvise = displayStepByStepAdvise != null
                        && !displayStepByStepAdvise;
                if (dontShowStepByStepAdvise || !ussd.getStepByStepExecution()) {
                    runUssd(finalUssd, ussdRunnerService);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.txt_information)
                            .setCancelable(false)
                            .setMessage(getResources().getString(R.string.txt_step_by_step_advise))
                            .setNeutralButton(R.string.txt_dont_display_again, (dialog, which) -> {
                                dialog.dismiss();
                                SettingsService.saveDisplayStepByStepAdviseValue(getActivity(), false);
                                runUssd(finalUssd, ussdRunnerService);
                            })
                            .setPositiveButton("Ok", (dialog, which) -> {
                                dialog.dismiss();
                                runUssd(finalUssd, ussdRunnerService);
                            })
                            .create()
                            .show();
                }
            }
        }
    }

    protected void runUssd(final String finalUssd, final UssdRunnerService ussdRunnerService) {
        progressBar.setVisibility(View.VISIBLE);

        // An explicit secret code is kept; an empty one is taken from the selected wallet; without
        // the flag any earlier code is cleared.
        if (executeUssdWithSecretCode) {
            if (TextUtils.isEmpty(secretCode)) {
                secretCode = SettingsService.getSelectedWallet(getContext()).getSecretCode();
            }
        } else {
            secretCode = null;
        }

        try {
            ussdRunnerService.execute(this, finalUssd, !ussd.getStepByStepExecution(), secretCode);
        } catch (PermissionRequiredException e) {
            e.askRequiredPermissions((CommonActivity) getActivity(), CALL_PHONE_PERMISSION_CODE,
                    getResources().getString(R.string.call_phone_permission_request), () -> {
                        try {
                            ussdRunnerService.execute(this, finalUssd,
                                    !ussd.getStepByStepExecution(), secretCode);
                        } catch (PermissionRequiredException e1) {
                            e1.printStackTrace();
                        }
                    });
        }
        // The record is saved right after the run is started, before any permission retry
        // finishes; balance checks, password resets, MSISDN and UNDEFINED operations are never
        // stored. A USSD opened without an operation (as the category chooser opens one) goes by
        // its own type.
        OperationType type = operationType != null ? operationType : ussd.getOperationType();
        if (!OperationType.BALANCE_CHECKING.equals(type)
                && !OperationType.RESET_PASSWORD.equals(type)
                && !OperationType.MSISDN.equals(type)
                && !OperationType.UNDEFINED.equals(ussd.getOperationType())) {
            // Saved with a null callback. onDestroy later updates this same object, or deletes it
            // only if it has an id.
            TransactionDaoService.save(transaction, null);
        }
    }

    /**
     * Only hands the code to the dialer; no transaction is saved on this path.
     */
    protected void dialUssd(final String finalUssd) {
        UssdRunnerService.dialUssd((CommonActivity) getActivity(), finalUssd);
        transactionState = TRANSACTION_SUBMITTED;
    }

    @Override
    public void onUssdTransactionDone() {
        // Closing the host sets no activity result here; the overload with the reply text does
        // that.
        super.onUssdTransactionDone();

        transactionDone = true;
        if (!(getActivity() instanceof UssdPaymentFormActivity) && !(getActivity() instanceof SmartWorkSpaceActivity)) {
            getActivity().finish();
        }
        // Notifies the shared observable with this fragment's transaction after the activity is
        // asked to finish; a mark-less USSD never filled it, so there is nothing to notify.
        if (!ussd.getUssdMarks().isEmpty())
            MessageReaderWKM.propagateTransaction(transaction);
    }

    @Override
    public void onUssdTransactionDone(final String finalUssdText) {
        // The reply text goes into the activity result before any analysis, so the host's result
        // is set on both branches.
        Intent intent = new Intent();
        intent.putExtra("finalUssdText", finalUssdText);
        getActivity().setResult(Activity.RESULT_OK, intent);

        if (ussd.getCanAnalyseResultText()) {
            // The reply is analysed on a background thread, and the base handler runs only after
            // analysis. What it recognises reaches the kiosk observers, as an intercepted SMS does.
            runOnCommonThread(() -> {
                // The reply is analysed with the provider's message id and the current date, as an
                // incoming message would be.
                MessageReaderWKM.propagateTransaction(new MessageReaderWM().analyse(getContext(), ussd.getWalletProvider().getIdMessage(),
                        finalUssdText, new Date(), false));
                super.onUssdTransactionDone(finalUssdText);
            });
        } else {
            super.onUssdTransactionDone(finalUssdText);
        }
    }

    @Override
    public void onUssdExecutionFail() {
        // transactionState is left unchanged, so the next onResume acts on whatever state
        // executeUssd set.
        super.onUssdExecutionFail();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUssdExecutionWaitUserInteraction() {
        super.onUssdExecutionWaitUserInteraction();
        NotificationService.toast(getActivity(), getResources().getString(R.string.txt_enter_input));
        // Marks the run as waiting for the user so the next onResume hides the progress bar and
        // may close a mark-less host.
        transactionState = TRANSACTION_RUNNING;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Moves the state machine forward when the user comes back from the USSD screens.
        if (transactionState == TRANSACTION_RUNNING) {
            progressBar.setVisibility(View.GONE);
            transactionState = TRANSACTION_REQUEST;

            if (ussd != null && ussd.getUssdMarks().isEmpty()
                    && !(getActivity() instanceof UssdPaymentFormActivity)) {
                // A mark-less USSD has no form to return to, so the host is closed after a 300 ms
                // pause on a background thread; the getActivity check covers a fragment detached
                // during the pause.
                runOnCommonThread(() -> {
                    try {
                        // Short delay before closing the activity.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            }

            Log.d(TAG, "Resume TRANSACTION_RUNNING");
        } else if (transactionState == TRANSACTION_SUBMITTED) {
            // The state stays SUBMITTED, so every later resume clears the secret code and hides
            // the progress bar again.
            progressBar.setVisibility(View.GONE);
            executeUssdWithSecretCode = false;
            secretCode = null;
            Log.d(TAG, "Resume TRANSACTION_SUBMITTED");
        } else {
            Log.d(TAG, "Resume else");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A completed run shows a thanks toast for donations and a generic one otherwise (none for
        // MSISDN), then stores doneProperly as true on the saved record.
        if (transactionDone) {
            if (!OperationType.MSISDN.equals(operationType)) {
                if (OperationType.DONATION.equals(operationType)) {
                    NotificationService.toast(getActivity(), getResources().getString(R.string.thanks_for_donation));
                } else {
                    NotificationService.toast(getActivity(), getResources().getString(R.string.txt_transaction_initiated));
                }
            }
            transaction.setDoneProperly(true);
            TransactionDaoService.update(transaction, null);
        } else if (ussd != null
                && !OperationType.BALANCE_CHECKING.equals(operationType)
                && !OperationType.RESET_PASSWORD.equals(operationType)
                && !OperationType.UNDEFINED.name().equals(ussd.getWalletOperation().getCode())) {
            NotificationService.toast(getActivity(), getResources().getString(R.string.txt_transaction_aborted));
            if (transaction != null && !TextUtils.isEmpty(transaction.getId())) {
                TransactionDaoService.delete(transaction, null);
            }
        }

        // Clears the execution process shared through UssdService before the observer is removed.
        UssdService.executionProcess = null;
        MessageReaderWKM.getObservableIncomingTransaction().deleteObserver(observerIncomingTransaction);
    }

    /**
     * Subclasses can return another layout, as long as it keeps the ussdFormView and progressBar
     * ids.
     */
    protected int getViewLayout() {
        return R.layout.fragment_ussd_form;
    }

}
