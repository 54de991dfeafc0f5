/*
 * Runs a USSD payment form and confirms the payment against incoming transaction messages.
 * onCreate registers an observer on MessageReaderWKM's incoming-transaction observable and resets
 * the static UssdPaymentTransaction, which getLastUssdPaymentTransaction still exposes after the
 * activity ends. formFragment builds the form from intent extras. When the fragment reports its
 * transaction done, the activity either shows a waiting dialog until a matching transaction
 * arrives or finishes. onIncomingTransaction accepts a transaction only when every payment mark
 * matches; it then stores the transaction and finishes, and finish sets the regular or irregular
 * result code.
 */
package org.welnetra.genesis.walletkioskmanager.activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.Observer;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.fragments.UssdFormFragment;
import org.welnetra.genesis.walletkioskmanager.fragments.UssdPaymentFormFragment;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPayment;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPaymentMark;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPaymentTransaction;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletkioskmanager.services.ScreenRecorderService;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class UssdPaymentFormActivity extends UssdFormActivity {
    public static final String USSD_PAYMENT_EXTRAS_KEY = "ussd_payment";
    public static final String FLAG_EXTRAS_KEY = "flag";
    public static final int PAYMENT_DONE_RESULT_CODE = 900;
    public static final int PAYMENT_IRREGULAR_DONE_RESULT_CODE = 901;

    /**
     * Static so that the caller can read the result after this activity is gone. It is replaced in
     * each onCreate, so only the latest form's data is kept.
     */
    private static UssdPaymentTransaction ussdPaymentTransaction;

    private UssdPaymentFormFragment ussdPaymentFormFragment;
    private LoadingDialog waitingIncomingTransactionDialog;
    /**
     * The first back press only sets this flag and shows a hint; the second one exits.
     */
    private boolean isBackPress = false;
    private UssdPayment ussdPayment = null;
    /**
     * Stays HUMAN when the flag extra is absent or is not a Flag name.
     */
    private Flag flag = Flag.HUMAN;

    /**
     * The notified argument is cast to Transaction. The handler posts its UI work with
     * runOnUiThread.
     */
    protected Observer observerIncomingTransaction = (o, arg) -> onIncomingTransaction((Transaction) arg);

    public enum Flag {HUMAN, ROBOT}

    public static UssdPaymentTransaction getLastUssdPaymentTransaction(){ return ussdPaymentTransaction; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitingIncomingTransactionDialog = new LoadingDialog(this, R.string.txt_waiting_payment_confirmation);
        ussdPaymentTransaction = new UssdPaymentTransaction();

        // This observer is removed in finish() and in onDestroy().
        MessageReaderWKM.getObservableIncomingTransaction().addObserver(observerIncomingTransaction);
    }

    @Override
    protected UssdFormFragment formFragment() {
        // Without extras the form cannot be built, so the activity finishes and returns no
        // fragment.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return null;
        }

        String qrCode = getIntent().getExtras().getString("qrCode");
        String title = getIntent().getExtras().getString("title");
        OperationType operationType = null;

        if (getIntent().getExtras().getString(USSD_PAYMENT_EXTRAS_KEY) != null)
            ussdPayment = UtilService.jsonToObject(getIntent().getExtras().getString(USSD_PAYMENT_EXTRAS_KEY), UssdPayment.class);

        // valueOf throws for an unknown name; the exception is caught and operationType stays
        // null.
        if (getIntent().getExtras().containsKey("operationType"))
            try{
                operationType = OperationType.valueOf(getIntent().getExtras().getString("operationType"));
            }catch (Exception e){ e.printStackTrace(); }

        if (getIntent().getExtras().getString(FLAG_EXTRAS_KEY) != null)
            try{
                flag = Flag.valueOf(getIntent().getExtras().getString(FLAG_EXTRAS_KEY));
            }catch (Exception e){ e.printStackTrace(); }

        ussdPaymentFormFragment = new UssdPaymentFormFragment(operationType, ussdPayment, title, qrCode, flag);
        ussdPaymentFormFragment.setOnTransactionDoneListener(onTransactionDone());

        return ussdPaymentFormFragment;

    }

    private Runnable onTransactionDone() {
        return () -> {
            // Acts only once the fragment is done. If no matching transaction has arrived yet, the
            // waiting dialog is shown; if one already matched, the activity finishes.
            if (ussdPaymentFormFragment.isTransactionDone()) {
                if (ussdPaymentTransaction.getTransaction() == null)
                    runOnUiThread(() -> waitingIncomingTransactionDialog.show());
                else finish();
            }
        };
    }

    private void onIncomingTransaction(Transaction transaction) {
        // Ignored when there is no payment description, the transaction did not succeed, or its
        // wallet operation differs from the USSD's.
        if (ussdPayment == null || !transaction.isSucceeded() ||
                !ussdPayment.getUssd().getWalletOperation().equals(transaction.getWalletOperation())) return;

        // Counts the marks that match, and all of them must match. For example, with a phone mark
        // and an amount mark, score 2 accepts, while score 1 (amount only) shows the no-match
        // toast and keeps waiting. Marks of other types never add to the score.
        int score = 0;

        for (UssdPaymentMark ussdPaymentMark: ussdPayment.getUssdPaymentMarks()) {
            switch (ussdPaymentMark.getMarkType()) {
                case PHONE_NUMBER:
                    if (transaction.getReceiver() != null && transaction.getReceiver().getPhoneNumber().equals(ussdPaymentMark.getMarkValue())) score++;
                    break;

                case AMOUNT:
                    // Float.equals compares exact values, so the mark must parse to the same float
                    // as the transaction amount; a non-numeric mark value throws
                    // NumberFormatException.
                    Float amount = Float.valueOf(ussdPaymentMark.getMarkValue());
                    if (transaction.getAmount() != null && transaction.getAmount().equals(amount)) score++;
                    break;
            }
        }

        if (score < ussdPayment.getUssdPaymentMarks().size())
            runOnUiThread(() -> NotificationService.toastLong(UssdPaymentFormActivity.this, R.string.error_ussd_payment_message_no_matching));

        else  {
            // Stored before finish, because finish's regular-payment branch reads this transaction
            // to set its kiosk.
            ussdPaymentTransaction.setTransaction(transaction);
            ussdPaymentFormFragment.markTransactionDone();

            runOnUiThread(() -> {
                if (waitingIncomingTransactionDialog.isShowing()) waitingIncomingTransactionDialog.dismiss();
            });
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        MessageReaderWKM.getObservableIncomingTransaction().deleteObserver(observerIncomingTransaction);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Removing the observer here stops matching as soon as the form closes; removing it again
        // in onDestroy has no further effect.
        MessageReaderWKM.getObservableIncomingTransaction().deleteObserver(observerIncomingTransaction);
        // The screen-capture service started for the payment's proofs ends with the form.
        stopService(new Intent(this, ScreenRecorderService.class));

        // Result codes are set only when the fragment reports the transaction done; otherwise the
        // default result is returned.
        if (ussdPaymentFormFragment != null && ussdPaymentFormFragment.isTransactionDone()) {
            if (ussdPaymentFormFragment.isRegularPayment()) {
                ussdPaymentTransaction.getTransaction().setKiosk(SettingsService.getSelectedKiosk(this));
                ussdPaymentTransaction.setProofs(ussdPaymentFormFragment.getProofScreenShoots());
                setResult(PAYMENT_DONE_RESULT_CODE);
            } else setResult(PAYMENT_IRREGULAR_DONE_RESULT_CODE);
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // On the second press the default back handling runs and finish is called, so the result
        // code is still set.
        if (isBackPress) {
            super.onBackPressed();
            finish();
        } else {
            isBackPress = true;
            NotificationService.toast(this, getString(R.string.press_to_exit));
        }
    }
}
