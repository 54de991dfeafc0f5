/*
 * Drives a one-time-code screen in one of two modes, chosen by an intent extra: confirming an
 * email address with a code, or a two-step password reset that asks first for a username and then
 * for the code and a new password. onCreate reads the extras, sets up the views for that mode and
 * records the extras through SettingsService; the overridden finish removes that record. The
 * action button starts one of three AccountWebService calls. Each call shows a loader first and
 * hides it in its callback, where failures map status codes to messages or a retry dialog. A
 * background loop counts down before the resend button is enabled again, and successful flows end
 * by returning a result or starting account creation, then finishing.
 */
package org.welnetra.genesis.walletkioskmanager.activities.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletmanager.activities.account.CreateAccountActivity;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class OtpVerificationActivity extends CommonActivity {

    /**
     * Extra keys shared with callers: the same keys are read from the starting intent and written
     * into the result intents and the intent that starts account creation.
     */
    public static final String ACTION_EXTRAS_KEY = "action_key";
    public static final String ACTION_ACTIVATE_ACCOUNT = "action_activate_account";
    public static final String ACTION_RESET_PASSWORD = "action_reset_password";
    public static final String USERNAME_EXTRAS_KEY = "username_key";
    public static final String EMAIL_EXTRAS_KEY = "email_key";
    public static final String NEW_PASSWORD__EXTRAS_KEY = "password_key";
    public static final String OTP_EXTRAS_KEY = "otp_key";
    public static final String USER_EXTRAS_KEY = "user_key";
    /**
     * Length of the resend lockout, in seconds; the countdown loop compares it against elapsed
     * milliseconds after multiplying by 1000.
     */
    public static final int COUNT_DOWN_DELAY = 90; //seconds
    /**
     * Result codes passed to setResult on success; callers tell the two outcomes apart by these
     * values.
     */
    public static final int ACCOUNT_ACTIVATE_RESULT_CODE = 123;
    public static final int PASSWORD_RESET_RESULT_CODE = 4567;


    /**
     * Becomes true after the first back press, so that a later press exits.
     */
    private Boolean isBackPress;
    private LoadingDialog loadingDialog;
    /**
     * Mode of the screen, read from ACTION_EXTRAS_KEY; it stays null when that extra is absent,
     * and then the action button does nothing.
     */
    private String action;
    private String username;
    /**
     * Address the activation code is checked against and resent to; it comes from the extras or
     * from the serialized user.
     */
    private String email;
    private User user;
    private TextView txtTitle;
    private TextView txtSubject;
    private TextInputLayout layoutEditUsername;
    private TextInputEditText editUsername;
    private TextInputLayout layoutEditCode;
    private TextInputEditText editCode;
    private TextInputLayout layoutEditNewPassword;
    private TextInputEditText editNewPassword;
    private TextInputLayout layoutEditConfirmNewPassword;
    private TextInputEditText editConfirmNewPassword;
    private Button btnResendOtp;
    private Button btnAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        setSupportActionBar(findViewById(R.id.toolbar));

        txtTitle = findViewById(R.id.txtTitle);
        txtSubject = findViewById(R.id.txtSubject);
        layoutEditUsername = findViewById(R.id.layoutEditUsername);
        editUsername = findViewById(R.id.editUsername);
        layoutEditCode = findViewById(R.id.layoutEditCode);
        editCode = findViewById(R.id.editCode);
        layoutEditNewPassword = findViewById(R.id.layoutEditNewPassword);
        editNewPassword = findViewById(R.id.editNewPassword);
        layoutEditConfirmNewPassword = findViewById(R.id.layoutEditConfirmNewPassword);
        editConfirmNewPassword = findViewById(R.id.editConfirmNewPassword);
        btnResendOtp = findViewById(R.id.btnResendOtp);
        btnAction = findViewById(R.id.btnAction);

        ViewGroup hostView = findViewById(R.id.linearBanner);
        AdsService.addBannerAds(hostView);
        isBackPress = false;

        // Collects only the extras that are actually present, so the map saved at the end mirrors
        // what this launch received.
        HashMap<String, String> intentData = new HashMap<>();
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(USERNAME_EXTRAS_KEY)) {
                username = getIntent().getExtras().getString(USERNAME_EXTRAS_KEY);
                intentData.put(USERNAME_EXTRAS_KEY, username);
            }
            if (getIntent().getExtras().containsKey(EMAIL_EXTRAS_KEY)) {
                email = getIntent().getExtras().getString(EMAIL_EXTRAS_KEY);
                intentData.put(EMAIL_EXTRAS_KEY, email);
            }
            // Checked after the plain username and email extras, so a serialized user overrides
            // both values with its own username and email.
            if (getIntent().getExtras().containsKey(USER_EXTRAS_KEY)) {
                String json = getIntent().getExtras().getString(USER_EXTRAS_KEY);
                user = UtilService.jsonToObject(json, User.class);
                email = user.getUserInfos().getEmail();
                username = user.getUsername();
                intentData.put(USER_EXTRAS_KEY, json);
            }
            if (getIntent().getExtras().containsKey(ACTION_EXTRAS_KEY)) {
                action = getIntent().getExtras().getString(ACTION_EXTRAS_KEY);
                // Activation mode shows only the code field and starts the resend lockout at once,
                // because a code is taken to have been sent already.
                if (ACTION_ACTIVATE_ACCOUNT.equals(action)) {
                    txtTitle.setText(R.string.email_verification);
                    txtSubject.setText(getResources().getString(R.string.txt_code_sent_request, email));
                    layoutEditCode.setVisibility(View.VISIBLE);
                    editCode.requestFocus();
                    btnAction.setText(R.string.txt_verify);
                    btnResendOtp.setVisibility(View.VISIBLE);
                    startCountDownResendOtp();
                } else if (ACTION_RESET_PASSWORD.equals(action)) {
                    txtTitle.setText(R.string.forgot_your_password);
                    txtSubject.setText(R.string.enter_your_email_or_username);
                    layoutEditUsername.setVisibility(View.VISIBLE);
                    editUsername.setText(username);
                    editUsername.requestFocus();
                    btnAction.setText(R.string.txt_continue);
                }
                intentData.put(ACTION_EXTRAS_KEY, action);
            }
        }
        // Runs even when there are no extras, saving an empty map; finish clears the saved value
        // again.
        SettingsService.saveOtpActivityHasOpenedValue(OtpVerificationActivity.this, intentData);
    }

    /**
     * Replaces five distinct character positions with '*', never index 0, and keeps the length
     * unchanged because each replacement swaps one character for one. For example, "abcdefgh" with
     * positions {2,5,1,7,3} becomes "a***e*g*".
     */
    private String obfuscateEmail(String email) {
        //We obfuscate 5 random chars of the mail, never the first one
        Random random = new Random();
        String obfuscatedEmail = "" + email;
        int emailLength = email.length();
        //we choose distinct char positions, except the first one
        List<Integer> positions = new ArrayList<>();
        // Draws random indices until five distinct non-zero ones are collected; repeats and index
        // 0 are just drawn again.
        while (positions.size() < 5) {
            int position = random.nextInt(emailLength);
            if (position != 0 && !positions.contains(position)) {
                positions.add(position);
            }
        }
        //we replace the char with *
        for (int pos : positions) {
            // Rebuilds the string around one position at a time; since the length never changes,
            // later positions still point at the same characters.
            obfuscatedEmail = obfuscatedEmail.substring(0, pos) + "*" + obfuscatedEmail.substring(pos + 1);
        }
        return obfuscatedEmail;
    }

    /**
     * Disables resend and, on the common background thread, updates the label about once per
     * second until 90 seconds have passed, then enables the button again on the UI thread.
     */
    public void startCountDownResendOtp() {
        btnResendOtp.setEnabled(false);
        runOnCommonThread(() -> {
            long timeInMilli = System.currentTimeMillis();
            long elapsedSeconds = 0;
            long elapsedTime = 0;
            // The label is shown before each sleep: the first pass shows 90, a pass after about 1
            // s shows 89, and the last pass before the 90000 ms mark shows about 1. Sleep drift
            // can skip a number, because seconds are recomputed from the clock rather than
            // counted.
            do {
                displayResendRemainingTime(elapsedSeconds);
                try {
                    Thread.sleep(1000);
                    elapsedTime = (System.currentTimeMillis() - timeInMilli);
                    elapsedSeconds = elapsedTime / 1000;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (elapsedTime < COUNT_DOWN_DELAY * 1000);
            //When countdown is finished
            runOnUiThread(() -> {
                btnResendOtp.setEnabled(true);
                btnResendOtp.setText(R.string.txt_resend_otp_invitation);
            });
        });
    }

    /**
     * Posts to the UI thread because the countdown loop calls this from a background thread; the
     * remaining seconds are COUNT_DOWN_DELAY minus the elapsed seconds, for example 90 - 30 = 60.
     */
    public void displayResendRemainingTime(final long timeElapsedInSecond) {
        runOnUiThread(() -> {
            String remain = "" + (COUNT_DOWN_DELAY - timeElapsedInSecond);
            btnResendOtp.setText(getResources().getString(R.string.txt_resend_countdown_text, remain));
        });
    }

    /**
     * Dispatches on the mode; in reset mode the button label decides the step: txt_continue
     * requests a code, and any other label submits the code and new password.
     */
    public void btnActionClicked(View view) {
        //Action activate account
        if (ACTION_ACTIVATE_ACCOUNT.equals(action)) {
            if (editCode.getText().toString().isEmpty()) {
                NotificationService.alertError(this, getString(R.string.error_code_required));
                return;
            }
            // The button is disabled and the loader shown before the asynchronous request; the
            // loader is hidden in the callback.
            view.setEnabled(false);
            showLoader();
            verifyEmailAccount(email, editCode.getText().toString());
        }
        //Action reset password
        else if (ACTION_RESET_PASSWORD.equals(action)) {
            // Works as step state: sendResetPasswordCode's success handler relabels the button
            // txt_finish, which moves later clicks to the else branch.
            if (btnAction.getText().equals(getResources().getString(R.string.txt_continue))) {
                if (editUsername.getText().toString().isEmpty()) {
                    NotificationService.alertInfo(this, getString(R.string.error_username_required));
                    editUsername.requestFocus();
                    return;
                }
                view.setEnabled(false);
                showLoader();
                sendResetPasswordCode(editUsername.getText().toString());
            } else {
                if (editCode.getText().toString().isEmpty()) {
                    NotificationService.alertInfo(this, getString(R.string.error_code_required));
                    editCode.requestFocus();
                    return;
                }
                if (editNewPassword.getText().toString().isEmpty()) {
                    NotificationService.alertInfo(this, getString(R.string.error_password_required));
                    editNewPassword.requestFocus();
                    return;
                }
                // Checked only after both the code and the password are non-empty; an empty
                // confirmation fails here unless the password is also empty, which the earlier
                // check already rejects.
                if (!editNewPassword.getText().toString().equals(editConfirmNewPassword.getText().toString())) {
                    NotificationService.alertInfo(this, getString(R.string.error_passwords_different));
                    return;
                }
                view.setEnabled(false);
                showLoader();
                resetPasswordUser(editUsername.getText().toString(), editCode.getText().toString(), editNewPassword.getText().toString());
            }

        }
        // Reached on every path that did not return early, right after the request was started, so
        // the button is enabled again while the call is still pending.
        view.setEnabled(true);
    }


    private void sendResetPasswordCode(final String username) {
        // The language code is lowercased before being sent with the request.
        AccountWebService.sendOtpResetPassword(username, LanguageService.getLang(this).value().toLowerCase(), new CommonCallBack<UserInfos>() { //onFailure, the app will handle error or display message
            @Override
            public void onFailure(CommonResponse<UserInfos> result) {
                hideLoader();
                // Status 404 and 429 get specific messages. Any other failure opens a dialog whose
                // retry shows the loader and resends for the same username, and whose abort closes
                // the screen.
                switch (result.getStatus()) {
                    case 404:
                        NotificationService.alertError(OtpVerificationActivity.this, getString(R.string.error_user_account_not_found));
                        break;
                    case 429:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_too_many_request_otp));
                        break;
                    default: {
                        new HttpRequestFailedDialog(OtpVerificationActivity.this, result.getStatus(), new HttpRequestFailedDialog.OnAction() {
                            @Override
                            public void onAbort() {
                                OtpVerificationActivity.this.finish();
                            }

                            @Override
                            public void onRestart() {
                                showLoader();
                                sendResetPasswordCode(username);
                            }
                        }).show();
                    }
                    break;
                }
            }

            @Override
            public void onSuccess(CommonResponse<UserInfos> result) {
                hideLoader();
                // The subject shows the address from the server response with characters masked by
                // the helper above, not the address passed in the extras.
                txtSubject.setText(getResources().getString(R.string.txt_code_sent_request, obfuscateEmail(result.get().getEmail())));
                // Moves the form to step two: the username field is hidden, and the code and both
                // password fields are shown.
                layoutEditUsername.setVisibility(View.GONE);
                layoutEditCode.setVisibility(View.VISIBLE);
                layoutEditNewPassword.setVisibility(View.VISIBLE);
                layoutEditConfirmNewPassword.setVisibility(View.VISIBLE);
                editCode.requestFocus();
                btnResendOtp.setVisibility(View.VISIBLE);
                // Starts the resend lockout only now that a code has actually been sent.
                startCountDownResendOtp();
                btnAction.setText(R.string.txt_finish);
            }
        });
    }

    private void resetPasswordUser(final String username, final String otp, final String newPassword) {
        // Failure codes 400, 429, 403, 404, 409 and 470 each show their own message and refocus
        // the code field so the user can correct it; any other status opens the retry dialog.
        AccountWebService.resetPassword(username, otp, newPassword, new CommonCallBack<String>() { //onFailure, the app will handle error or display message
            @Override
            public void onFailure(CommonResponse<String> result) {
                hideLoader();
                switch (result.getStatus()) {
                    case 400:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_bad_otp));
                        editCode.requestFocus();
                        break;
                    case 429:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_too_many_failure));
                        editCode.requestFocus();
                        break;
                    case 403:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_otp_expired));
                        editCode.requestFocus();
                        break;
                    case 404:
                        NotificationService.alertError(OtpVerificationActivity.this, getString(R.string.error_user_account_not_found));
                        editCode.requestFocus();
                        break;
                    case 409:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_otp_used));
                        editCode.requestFocus();
                        break;
                    case 470:
                        NotificationService.alertError(OtpVerificationActivity.this, getString(R.string.error_otp_not_found));
                        editCode.requestFocus();
                        break;
                    default: {
                        new HttpRequestFailedDialog(OtpVerificationActivity.this, result.getStatus(), new HttpRequestFailedDialog.OnAction() {
                            @Override
                            public void onAbort() {
                                OtpVerificationActivity.this.finish();
                            }

                            @Override
                            public void onRestart() {
                                showLoader();
                                // A retry repeats the call with the same username, code and
                                // password that were captured when it was first made.
                                resetPasswordUser(username, otp, newPassword);
                            }
                        }).show();
                    }
                    break;
                }
            }

            @Override
            public void onSuccess(CommonResponse<String> result) {
                //We update local database
                UserDaoService.findByUsername(username, user -> {
                    if (user != null) {
                        user.setPassword(newPassword);
                        UserDaoService.update(OtpVerificationActivity.this, user);
                    }
                    hideLoader();
                    Intent intent = new Intent();
                    intent.putExtra(USERNAME_EXTRAS_KEY, username);
                    intent.putExtra(NEW_PASSWORD__EXTRAS_KEY, newPassword);
                    // Hands the username and the new password back to the caller under
                    // PASSWORD_RESET_RESULT_CODE.
                    setResult(PASSWORD_RESET_RESULT_CODE, intent);
                    OtpVerificationActivity.this.finish();
                });
            }
        });
    }

    private void verifyEmailAccount(final String email, final String otp) {
        // Same status handling as the reset call, except that 404 is grouped with 470 under the
        // code-not-found message instead of the account-not-found one.
        AccountWebService.verifyOtp(email, otp, new CommonCallBack<String>() { //onFailure, the app will handle error or display message
            @Override
            public void onFailure(CommonResponse<String> result) {
                hideLoader();
                switch (result.getStatus()) {
                    case 400:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_bad_otp));
                        editCode.requestFocus();
                        break;
                    case 429:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_too_many_failure));
                        editCode.requestFocus();
                        break;
                    case 403:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_otp_expired));
                        editCode.requestFocus();
                        break;
                    case 404:
                    case 470:
                        NotificationService.alertError(OtpVerificationActivity.this, getString(R.string.error_otp_not_found));
                        editCode.requestFocus();
                        break;
                    case 409:
                        NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_otp_used));
                        editCode.requestFocus();
                        break;
                    default: {
                        new HttpRequestFailedDialog(OtpVerificationActivity.this, result.getStatus(), new HttpRequestFailedDialog.OnAction() {
                            @Override
                            public void onAbort() {
                                OtpVerificationActivity.this.finish();
                            }

                            @Override
                            public void onRestart() {
                                showLoader();
                                verifyEmailAccount(email, otp);
                            }
                        }).show();
                    }
                    break;
                }
            }

            @Override
            public void onSuccess(CommonResponse<String> result) {
                // The account creation starts this screen plainly; the login screen, for a result.
                if (ACTION_ACTIVATE_ACCOUNT.equals(action) && getCallingActivity() == null) {
                    Intent intent = new Intent(OtpVerificationActivity.this, CreateAccountActivity.class);
                    intent.putExtra(EMAIL_EXTRAS_KEY, email);
                    intent.putExtra(OTP_EXTRAS_KEY, otp);
                    // The email and the verified code are passed on so account creation can
                    // continue; the screen then finishes below.
                    OtpVerificationActivity.this.startActivity(intent);
                } else {
                    //We return the verified email to the calling activity
                    Intent intent = new Intent();
                    intent.putExtra(EMAIL_EXTRAS_KEY, email);
                    // Hands the verified email back to the caller under
                    // ACCOUNT_ACTIVATE_RESULT_CODE before finishing.
                    setResult(ACCOUNT_ACTIVATE_RESULT_CODE, intent);
                    hideLoader();
                }
                OtpVerificationActivity.this.finish();
            }
        });
    }

    /**
     * Resends to the email field in the current language, lowercased; the button is enabled again
     * right after the asynchronous call starts, though startCountDownResendOtp disables it on
     * success.
     */
    public void btnResendOtpClicked(View view) {
        view.setEnabled(false);
        showLoader();
        resendOtp(email, LanguageService.getLang(this).value().toLowerCase());
        view.setEnabled(true);
    }

    public void resendOtp(final String email, final String lang) {
        AccountWebService.sendOtp(email, lang, new CommonCallBack<String>() { //onFailure, the app will handle error or display message
            @Override
            public void onFailure(CommonResponse<String> result) {
                hideLoader();
                // A 429 hides the resend button entirely instead of only disabling it, so it
                // cannot be pressed again on this screen.
                if (result.getStatus() == 429) {
                    NotificationService.alertInfo(OtpVerificationActivity.this, getString(R.string.error_too_many_request_otp));
                    btnResendOtp.setVisibility(View.GONE);
                } else {
                    new HttpRequestFailedDialog(OtpVerificationActivity.this, result.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            OtpVerificationActivity.this.finish();
                        }

                        @Override
                        public void onRestart() {
                            showLoader();
                            resendOtp(email, lang);
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<String> response) {
                hideLoader();
                // Restarts the 90-second lockout after each successful resend.
                startCountDownResendOtp();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast and sets the flag; the flag is never cleared, so any
        // later press leaves the screen.
        if (isBackPress) {
            super.onBackPressed();
            this.finish();
        } else {
            isBackPress = true;
            NotificationService.toast(this, getString(R.string.press_to_exit));
        }
    }

    /**
     * Every exit path in this class goes through finish, so the opened-screen record saved in
     * onCreate is removed before the activity closes.
     */
    @Override
    public void finish() {
        SettingsService.removeOtpActivityHasOpenedValue(this);
        super.finish();
    }

    /**
     * Dismisses any existing loader before making a new one, so repeated calls, such as a retry
     * from the failure dialog, do not leave an earlier dialog on screen; exceptions from show are
     * only printed.
     */
    private void showLoader() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(this);
            try {
                loadingDialog.setMessage(R.string.txt_verifying);
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posted to the UI thread because the web-service callbacks call this method; a null dialog is
     * skipped, and dismiss failures are only printed.
     */
    private void hideLoader() {
        runOnUiThread(() -> {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
