package org.welnetra.genesis.walletmanager.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.fragments.UssdFormFragment;
import org.welnetra.genesis.walletkioskmanager.views.SecretCodePickerDialog;
import org.welnetra.genesis.walletmanager.activities.config.FingerScannerActivity;

/** Activity contained the ussd form
 * Extend FingerScannerActivity which allow to use our finger recognition component
 */
public class UssdFormActivity extends FingerScannerActivity {

    public static final String FINAL_USSD_TEXT_RESULT_KEY = "finalUssdText";
    public static final String OPERATION_EXTRAS_KEY = "operationType";
    public static final String USSD_EXTRAS_KEY = "ussd"; // an ussd from store wallet database
    public static final String TITLE_EXTRAS_KEY = "title"; // the UI header title
    public static final String QR_CODE_EXTRAS_KEY = "qrCode";
    public static final String QR_CODE_VALUE_EXTRAS_KEY = "qrCodeValue";

    private UssdFormFragment ussdFormFragment;
    private SecretCodePickerDialog secretCodePickerDialog;
    private Integer fingerPrintExecutionAttempt = 0; // number of consecutive failed fingerprint attempts since the scanner was last initialized
    private static final int MAX_ATTEMPT_FINGER_PRINT_EXECUTION = 4; // max number of consecutive failed fingerprint attempts, after which the secret code is asked

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras the form cannot be built, so the activity closes.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_ussd_form);

        setSupportActionBar(findViewById(R.id.toolbarUssdForm));

        // A null result means finish() was already called. Returning skips the fragment and
        // scanner setup, and the finished activity does not reach onResume.
        if ((this.ussdFormFragment = formFragment()) == null)
            return;

        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentMgr.beginTransaction();
        fragmentTransaction.replace(R.id.ussdFormFrame, ussdFormFragment);
        fragmentTransaction.commit();

        initScanner();
    }

    /**
     * At least one of the ussd, operation or QR code extras is required. The title may be null.
     */
    protected UssdFormFragment formFragment() {

        if(getIntent() == null || getIntent().getExtras() == null){
            finish();
            return null;
        }

        // read the form parameters from the intent extras
        String qrCode = getIntent().getExtras().getString(QR_CODE_EXTRAS_KEY);
        String title = getIntent().getExtras().getString(TITLE_EXTRAS_KEY);
        Ussd ussd;
        // we get ussd param when executing an ussd code stored into our database
        if(getIntent().getExtras().getString(USSD_EXTRAS_KEY)!=null)
            ussd = UtilService.jsonToObject(getIntent().getExtras().getString(USSD_EXTRAS_KEY), Ussd.class);
        else ussd = null;

        OperationType operation;
        if(getIntent().getExtras().getString(OPERATION_EXTRAS_KEY)!=null){
            try{
                // An unknown operation name makes valueOf throw. That case is treated the same as
                // a missing operation.
                operation = OperationType.valueOf(getIntent().getExtras().getString(OPERATION_EXTRAS_KEY));
            }catch (Exception ex){
                ex.printStackTrace();
                operation = null;
            }
        }else operation = null;

        // Without a ussd, an operation or a QR code there is nothing to build a form from.
        if (ussd == null && operation == null && qrCode == null) {
            finish();
            return null;
        }

        return new UssdFormFragment(operation, ussd, title, qrCode);
    }

    @Override
    public void onFingerAuthenticationFailed() {

        // Callbacks are ignored while the fragment is not attached.
        if(this.ussdFormFragment.getContext()==null)
            return;

        this.fingerPrintExecutionAttempt++;

        // With a maximum of 4, failures 1 to 3 show a toast and 4 opens the secret code dialog.
        // Failures 5 and later do nothing until initScanner resets the count.
        if(this.fingerPrintExecutionAttempt < MAX_ATTEMPT_FINGER_PRINT_EXECUTION) {
            super.onFingerAuthenticationFailed();
            NotificationService.toast(this, getString(R.string.txt_finger_print_failed));

        }else if(this.fingerPrintExecutionAttempt == MAX_ATTEMPT_FINGER_PRINT_EXECUTION){
            this.secretCodePickerDialog = new SecretCodePickerDialog(this, new SecretCodePickerDialog.OnAction() {
                @Override
                public void onAbort() {
                    // Aborting goes through onResume, which re-initialises the scanner and resets
                    // the attempt count.
                    onResume();
                }
                @Override
                public void onSubmit(String secretCode) {
                    UssdFormActivity.this.ussdFormFragment.submitFormWithSecretCode(secretCode);
                }
            });
            secretCodePickerDialog.show();
        }
    }


    /** Manage to execute Ussd operation using fingerprint
     * Submits the form of the ussd fragment without asking the secret code
     */
    @Override
    public void onFingerAuthenticationSucceeded() {

        if(this.ussdFormFragment.getContext()==null)
            return;

        // When user could execute an operation using finger print we hide modal for enter his secretCode
        if(this.fingerPrintExecutionAttempt >= MAX_ATTEMPT_FINGER_PRINT_EXECUTION && this.secretCodePickerDialog != null)
            this.secretCodePickerDialog.dismiss();

        // Execute operation with fingerPrint
        super.onFingerAuthenticationSucceeded();
        // The form is submitted without asking the secret code, then the scanner is reset for the
        // next operation.
        ussdFormFragment.submitFormWithSecretCode();
        NotificationService.toast(this, getString(R.string.txt_execution_with_fingerprint));
        initScanner();
    }

    @Override
    public void initScanner(){
        super.initScanner();
        // Resetting the count and dropping the dialog reference keeps each scanner session
        // independent.
        this.fingerPrintExecutionAttempt = 0;
        this.secretCodePickerDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.ussdFormFragment.onResume();
        // Every resume restarts the scanner, so the failure count starts from zero again.
        initScanner();
    }

    @Override
    public void onBackPressed() {
        // Back closes the form directly, without calling super.
        finish();
    }
}
