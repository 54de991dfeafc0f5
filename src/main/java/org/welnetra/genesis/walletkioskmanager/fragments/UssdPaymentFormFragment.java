/*
 * Runs a USSD payment form whose inputs are prefilled from a UssdPayment and locked, and records
 * proof of each USSD screen. On Lollipop and later, submission first needs a screen-capture
 * consent. The form is submitted to the parent only when onActivityResult gets RESULT_OK for that
 * consent. Each screen that waits for input, and the final screen, adds a UssdPaymentProof holding
 * its text, then a screenshot fills in the image. The waiting screens are compared with the first
 * one to set regularPayment. A caller can read the proofs and the regularPayment flag, and can
 * register a listener that runs after the transaction is done.
 */
package org.welnetra.genesis.walletkioskmanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.activities.UssdPaymentFormActivity;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPayment;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPaymentMark;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPaymentProof;
import org.welnetra.genesis.walletkioskmanager.services.ScreenCaptureService;
import org.welnetra.genesis.walletkioskmanager.services.ScreenRecorderService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.AmountPicker;
import org.welnetra.genesis.walletmanager.views.CustomEditText;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;

public class UssdPaymentFormFragment extends UssdFormFragment {

    protected static final int EXTERNAL_STORAGE_REQUEST_CODE = 40003; // any integer
    /**
     * Matched in onActivityResult to recognise the result of the screen-capture consent dialog.
     */
    protected static final int SCREENSHOT_REQUEST_CODE = 6375;
    /**
     * Milliseconds that newPaymentProof waits before it records text and takes a screenshot.
     */
    protected static final int DELAY_BEFORE_SCREEN_SHOOT = 1_000;

    protected UssdPayment ussdPayment;
    protected ScreenCaptureService screenCaptureService;
    /**
     * Text of the first screen that waited for user input, used as the baseline for later screens.
     */
    protected String ussdFormSleptText;
    protected boolean regularPayment = true;
    /**
     * Filled from background tasks and screenshot callbacks, one entry per recorded screen, in the
     * order they were added.
     */
    protected List<UssdPaymentProof> proofScreenShoots = new ArrayList<>();
    protected UssdPaymentFormActivity.Flag flag;

    /**
     * Kept from onSubmitForm so the submission can be repeated after the consent result arrives.
     */
    private Ussd ussd;
    private List<String> markValues;
    private String finalUssd;
    private Runnable onTransactionDoneListener;

    public UssdPaymentFormFragment() {
    }

    public UssdPaymentFormFragment(OperationType operationType, UssdPayment ussdPayment, String title, String qrCodeExtrasKeyValue) {
        super(operationType, ussdPayment.getUssd(), title, qrCodeExtrasKeyValue);
        this.ussdPayment = ussdPayment;
        // The notes come from the payment rather than from the Ussd passed to the parent.
        this.notes = ussdPayment.getNotes();
    }

    public UssdPaymentFormFragment(OperationType operationType, UssdPayment ussdPayment, String title, String qrCodeExtrasKeyValue, UssdPaymentFormActivity.Flag flag) {
        this(operationType, ussdPayment, title, qrCodeExtrasKeyValue);
        this.flag = flag;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_ussd_payment_form;
    }

    @Override
    protected void buildView() {
        super.buildView();
        // Each mark fills the first input of the matching widget class and disables it, so the
        // user cannot edit payment details. A mark with no matching input is skipped.
        for (UssdPaymentMark ussdPaymentMark : ussdPayment.getUssdPaymentMarks()) {
            switch (ussdPaymentMark.getMarkType()) {
                case PHONE_NUMBER:
                    PhoneNumberPicker phoneNumberPicker = ussdView.getInput(PhoneNumberPicker.class);
                    if (phoneNumberPicker != null) {
                        phoneNumberPicker.setNumber(ussdPaymentMark.getMarkValue());
                        phoneNumberPicker.setEnabled(false);
                    }
                    break;
                case AMOUNT:
                    AmountPicker amountPicker = ussdView.getInput(AmountPicker.class);
                    if (amountPicker != null) {
                        // The mark value is stored as text, so an amount of "1500" becomes
                        // 1500.0f.
                        amountPicker.setValue(Float.parseFloat(ussdPaymentMark.getMarkValue()));
                        amountPicker.setEnabled(false);
                    }
                    break;
                case NUMBER:
                // NUMBER and TEXT marks both go to a CustomEditText.
                case TEXT:
                    CustomEditText customEditText = ussdView.getInput(CustomEditText.class);
                    if (customEditText != null) {
                        customEditText.setText(ussdPaymentMark.getMarkValue());
                        customEditText.setEnabled(false);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onSubmitForm(Ussd ussd, List<String> markValues, String finalUssd) {
        this.ussd = ussd;
        this.markValues = markValues;
        this.finalUssd = finalUssd;

        try {
            // The constructor throws PermissionRequiredException when storage permission is
            // missing. In that case the permission is requested and the same two steps are retried
            // in the callback.
            screenCaptureService = new ScreenCaptureService(getActivity());
            submitUssdForm();
        } catch (PermissionRequiredException e) {
            e.askRequiredPermissions((CommonActivity) getActivity(), EXTERNAL_STORAGE_REQUEST_CODE,
                    getResources().getString(R.string.ussd_payment_write_external_storage_permission_request),
                    () -> {
                        try {
                            UssdPaymentFormFragment.this.screenCaptureService = new ScreenCaptureService(getActivity());
                            submitUssdForm();
                        } catch (PermissionRequiredException e1) {
                            // A second permission failure is only printed, and the form is not
                            // submitted.
                            e1.printStackTrace();
                        }
                    });
        }
    }

    public void submitUssdForm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Submission waits for the consent result. If the user refuses, onActivityResult gets
            // no RESULT_OK and nothing is submitted.
            startProjection();
        } else {
            super.onSubmitForm(ussd, markValues, finalUssd);
        }
    }

    @Override
    public void executeUssdRequest(final String finalUssd) {
        Boolean displayUssdPaymentFraudWarningValue = SettingsService.getDisplayUssdPaymentFraudWarningValue(getActivity());
        // A null setting counts as never answered, so the warning shows.
        if (displayUssdPaymentFraudWarningValue == null || displayUssdPaymentFraudWarningValue) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.txt_warning)
                    .setCancelable(false)
                    .setMessage(R.string.txt_ussd_payment_fraud_warning)
                    .setNeutralButton(R.string.txt_dont_display_again, (d, which) -> {
                        d.dismiss();
                        SettingsService.saveDisplayUssdPaymentFraudWarningValue(getActivity(), false);
                        super.executeUssdRequest(finalUssd);
                    })
                    .setPositiveButton("Ok", (d, which) -> {
                        d.dismiss();
                        super.executeUssdRequest(finalUssd);
                    })
                    .create().show();
        } else {
            super.executeUssdRequest(finalUssd);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCREENSHOT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Capture starts with the granted data before the parent submits, so screens shown
                // during the USSD session can be recorded.
                this.screenCaptureService.startProjection(resultCode, data);
                super.onSubmitForm(ussd, markValues, finalUssd);
            }
        }
    }

    public void setFlag(UssdPaymentFormActivity.Flag flag) {
        // A null flag falls back to HUMAN.
        if (flag == null)
            this.flag = UssdPaymentFormActivity.Flag.HUMAN;
        else
            this.flag = flag;
    }

    protected void startProjection() {
        // The projection runs inside the foreground service, started before the consent arrives.
        getActivity().startService(new Intent(getActivity(), ScreenRecorderService.class));
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(permissionIntent, SCREENSHOT_REQUEST_CODE);
    }

    @Override
    public void onUssdExecutionWaitUserInteraction(String ussdText) {
        Log.d(TAG, "onUssdExecutionWaitUserInteraction, ussdText : " + ussdText);
        // Every waiting screen gets a proof, even one that is identical to the baseline.
        newPaymentProof(ussdText);
        this.transactionState = 2;
        // The first waiting screen becomes the baseline. A later screen that differs from it but
        // shares its first six characters is flagged and clears regularPayment. Any other later
        // screen sets regularPayment back to true.
        if (TextUtils.isEmpty(ussdFormSleptText)) { //first
            ussdFormSleptText = ussdText;
        } else if (!ussdFormSleptText.equals(ussdText)) {
            // For example, with a baseline "Confirm pay 500", the screen "Confirm pay 5000" starts
            // with "Confir" and is flagged.
            if (ussdText.startsWith(ussdFormSleptText.substring(0, 6))) {
                NotificationService.toastLong(getContext(), R.string.error_fraud_detected);
                regularPayment = false;
            } else {
                regularPayment = true;
            }
        } else {
            regularPayment = true;
        }
    }

    @Override
    public void onUssdTransactionDone(String ussdText) {
        newPaymentProof(ussdText);
        super.onUssdTransactionDone(ussdText);
        if (onTransactionDoneListener != null)
            Executors.newSingleThreadExecutor().execute(onTransactionDoneListener);
    }

    public boolean isTransactionDone() {
        return transactionDone;
    }

    public void markTransactionDone() {
        // Sets the field inherited from the parent, the same one that isTransactionDone reads.
        this.transactionDone = true;
    }

    public boolean isRegularPayment() {
        return regularPayment;
    }

    /**
     * Returns the live list, so a screenshot may still be filling an entry after it is read.
     */
    public List<UssdPaymentProof> getProofScreenShoots() {
        return proofScreenShoots;
    }

    private void newPaymentProof(final String screenText) {
        CommonAsyncTask.execute(() -> {
            // Waiting some time least the screen get refreshed by uss response.
            try {
                // An interrupt is only printed, and the proof is still recorded.
                Thread.sleep(DELAY_BEFORE_SCREEN_SHOOT);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // save screen shoot text. the screenshot below fills in the image afterwards.
            UssdPaymentProof ussdPaymentProof = new UssdPaymentProof();
            ussdPaymentProof.setDate(new Date());
            ussdPaymentProof.setScreenShootText(screenText);
            // The text proof is added before the screenshot, so a proof exists even when capture
            // is not available or fails.
            proofScreenShoots.add(ussdPaymentProof);

            // taking screen shoot png snapshot.
            if (this.screenCaptureService != null) {
                try {
                    // The list size after the add is passed as the page. The callback reads entry
                    // page - 1, so page 3 updates the third proof, at index 2.
                    this.screenCaptureService.takeScreenshot(proofScreenShoots.size(), (page, file) ->
                    {
                        UssdPaymentProof proofScreenShoot = this.proofScreenShoots.get(page - 1);
                        // The date is replaced with the file's modification time.
                        proofScreenShoot.setDate(new Date(file.lastModified()));
                        proofScreenShoot.setScreenShootEncodedFile(Utils.convertToBase64(file));
                        // Takes the part after the first dot, so "proof_3.png" gives "png".
                        proofScreenShoot.setScreenShootFileExtension(file.getName().split("\\.")[1]);
                        // Skips the toast when the fragment is no longer attached to an activity.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> NotificationService.toastLong(getContext(), R.string.txt_screen_shoot_saved));
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void setOnTransactionDoneListener(Runnable onTransactionDoneListener) {
        this.onTransactionDoneListener = onTransactionDoneListener;
    }
}
