/*
 * Login screen for the wallet manager: it authenticates a user either against locally stored users
 * or against the server, then routes to the main screen, to kiosk selection or to OTP flows.
 * onCreate loads the stored users asynchronously and sets firstLogin, and btnConnectClicked picks
 * a server login when no user is stored or the launching intent asked for one, otherwise a local
 * DAO login. A server login chains AccountWebService.login, then fetchUserGlobalInfo with the
 * returned bearer token, then either hands the user back to the caller or opens
 * KioskSelectorActivity. The static nextActivity helpers save the user, set the success result and
 * replace the caller with MainActivity. Password reset and account activation run through
 * OtpVerificationActivity and come back into the login through onActivityResult.
 */
package org.welnetra.genesis.walletmanager.activities.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.activities.config.EmailAccountVerificationActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.GoogleRobotActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.KioskSelectorActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.OtpVerificationActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.config.FingerScannerActivity;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

/**
 * Extends FingerScannerActivity so that a fingerprint match can replace the password when exactly
 * one user is stored locally; the finger callbacks below are ignored when a server login was
 * requested.
 */
public class LoginActivity extends FingerScannerActivity {

    /**
     * Request codes keep the two OtpVerificationActivity flows apart in onActivityResult.
     */
    private static final int ACCOUNT_ACTIVATION_REQUEST_CODE = 345;
    /**
     * When this extra holds LOGIN_TYPE_SERVER, the local login and the fingerprint shortcut are
     * bypassed.
     */
    public static final String LOGIN_TYPE_EXTRAS_KEY = "LOGIN_TYPE_EXTRAS_KEY";
    public static final String LOGIN_TYPE_LOCAL = "LOGIN_TYPE_LOCAL";
    public static final String LOGIN_TYPE_SERVER = "LOGIN_TYPE_SERVER";
    /**
     * Carries a username on the way in (startLoginOnServerActivity) but the user as JSON in the
     * result set by nextActivity.
     */
    public static final String LOGIN_USER_EXTRAS_KEY = "LOGIN_USER_EXTRAS_KEY";
    private static final int PASSWORD_FORGOT_REQUEST_CODE = 342;
    /**
     * Result code that callers check to detect a successful login, set both by nextActivity and by
     * the server-mode branch of fetchUserGlobalInfo.
     */
    public static final int SUCCESS_LOGIN_RESULT_CODE = 346;
    private static final String WEBSITE_LINK="https://www.wallet-vendor.example";
    /***********************************************************************************************
     * ATTRIBUTES
     **********************************************************************************************/
    private Button btnContinue;
    private Button btnCreateAccount;
    private Button btnNeedHelp;
    private TextInputEditText editPassword;
    private TextInputEditText editUsername;
    /**
     * True when the stored-user lookup in onCreate finds no user, which forces a server login; it
     * stays false until that asynchronous callback has run.
     */
    private boolean firstLogin;
    private LoadingDialog loadingDialog;
    /**
     * Read once from the launching intent in onCreate.
     */
    private boolean loginToServerRequired;
    /**
     * Replaced by the DAO result; the single-user case drives the username prefill, the
     * fingerprint shortcut and the recording of lastSuccessConnectionNow.
     */
    private List<User> users = new ArrayList<>();


    /**
     * Resumes a session with the saved wallet user and does nothing if no user is saved.
     */
    public static void nextActivity(CommonActivity currentActivity) {
        User user = SettingsService.getWalletUser(currentActivity);
        if (user != null) {
            nextActivity(currentActivity, user, null);
        }
    }

    public static void nextActivity(CommonActivity currentActivity, User user) {
        nextActivity(currentActivity, user, null);
    }

    /**
     * Order matters here: the result is set before finish so a caller started for result sees
     * SUCCESS_LOGIN_RESULT_CODE with the user JSON, the user is saved before the floating button
     * reads the kiosk, and the optional runnable runs after MainActivity is started but before
     * this activity finishes.
     */
    public static void nextActivity(
        CommonActivity currentActivity,
        User user,
        Runnable runnable
    ) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(LOGIN_USER_EXTRAS_KEY, UtilService.objectToJson(user));
        currentActivity.setResult(SUCCESS_LOGIN_RESULT_CODE, resultIntent);

        SettingsService.saveWalletUser(currentActivity, user);
        // getSelectedKiosk is dereferenced directly, so a kiosk must already be selected and saved
        // before this helper is called.
        FloatingWalletProviderButtonFragment.init(
            SettingsService.getSelectedKiosk(currentActivity).getWallets()
        );
        Intent intent = new Intent(currentActivity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and removes the
        // activities above it instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Forwards this activity's launch extras so MainActivity receives the same extras.
        if (currentActivity.getIntent() != null && currentActivity.getIntent().getExtras() != null) {
            intent.putExtras(currentActivity.getIntent().getExtras());
        }
        currentActivity.startActivity(intent);
        if (runnable != null) {
            runnable.run();
        }
        currentActivity.finish();
    }

    /**
     * Asks the user to sign in again against the server: it shows a toast, then launches this
     * activity in server mode with the saved username, and the caller gets the outcome in
     * onActivityResult under requestCode. A saved wallet user is required.
     */
    public static void startLoginOnServerActivity(CommonActivity currentActivity, int requestCode) {
        NotificationService.toastLong(currentActivity, R.string.error_relogin_request);
        Intent intent = new Intent(currentActivity, LoginActivity.class);
        intent.putExtra(LOGIN_TYPE_EXTRAS_KEY, LOGIN_TYPE_SERVER);
        intent.putExtra(LOGIN_USER_EXTRAS_KEY, SettingsService.getWalletUser(currentActivity).getUsername());
        currentActivity.startActivityForResult(
            intent,
            requestCode
        );
    }


    /***********************************************************************************************
     * EVENTS
     **********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar(findViewById(R.id.toolbar));
        editUsername = findViewById(R.id.editUsername);
        editPassword = findViewById(R.id.editPassword);
        btnContinue = findViewById(R.id.btnContinue);

        // Server mode is on only when the extra equals LOGIN_TYPE_SERVER; a missing intent or
        // missing extras leave it false.
        loginToServerRequired=getIntent()!=null&&getIntent().getExtras()!=null
            &&LOGIN_TYPE_SERVER.equals(getIntent().getExtras().getString(LOGIN_TYPE_EXTRAS_KEY));
        // The user list arrives in a callback, so view changes inside it are posted with
        // runOnUiThread.
        UserDaoService.findAll(users -> {
            this.users = users;
             if(users.isEmpty()
            ){
                firstLogin = true;
                btnNeedHelp = findViewById(R.id.btnNeedHelp);
                btnCreateAccount = findViewById(R.id.btnCreateAccount);
                runOnUiThread(() -> {
                    btnCreateAccount.setVisibility(View.VISIBLE);
                    btnNeedHelp.setVisibility(View.VISIBLE);
                    editUsername.requestFocus();
                });
                // On a first launch, a saved wallet user whose first kiosk has wallets but whose
                // account is not activated is sent straight to OTP activation.
                User user = SettingsService.getWalletUser(this);
                if (user != null
                    && !user.getUserInfos().getKiosks().isEmpty()
                    && !user.getUserInfos().getKiosks().get(0).getWallets().isEmpty()
                    && !user.isAccountActivate()
                ) {
                    Intent intent = new Intent(this, OtpVerificationActivity.class);
                    intent.putExtra("action_key", "action_activate_account");
                    intent.putExtra("user_key", UtilService.objectToJson(user));
                    startActivity(intent);
                }
            } else if (this.users.size() == 1) {
                runOnUiThread(() -> {
                    editUsername.setText(users.get(0).getUsername());
                    editPassword.requestFocus();
                });
                firstLogin = false;
            }else{
                firstLogin = false;
            }
        });

        btnContinue.setOnClickListener(view -> {
            if (editUsername.getText().toString().equals("google") &&
                    editPassword.getText().toString().equals("google")){
                Intent intent = new Intent(getApplicationContext(), GoogleRobotActivity.class);
                startActivity(intent);
            }else{
                btnConnectClicked();
            }
        });

    }

    /**
     * Validates both fields, then shows the loader and disables the button before choosing a
     * server or local login. onActivityResult also calls it after a password reset, with the
     * fields filled in by code.
     */
    public void btnConnectClicked() {
        // Param check
        if (editUsername.getText().toString().isEmpty()) {
            NotificationService.alertError(this, getString(R.string.error_username_required));
            return;
        }
        if (editPassword.getText().toString().isEmpty()) {
            NotificationService.alertError(this, getString(R.string.error_password_required));
            return;
        }

        // User interaction
        showLoader();
        btnContinue.setEnabled(false);

        // User retrieve
        String username = editUsername.getText().toString().trim();
        String password = editPassword.getText().toString();
        if (this.firstLogin || loginToServerRequired) {
            loginToServer(username, password);
        } else {
            // The local DAO login runs through runOnCommonThread, and each UI update inside it is
            // posted with runOnUiThread.
            runOnCommonThread(() -> {
                try {
                    User user = UserDaoService.login(this, username, password);
                    runOnUiThread(() -> {
                        if (SettingsService.licenceValid(this, username)) {
                            NotificationService.toast(this,R.string.txt_valid_licence);
                        } else {
                            NotificationService.toast(this,R.string.txt_un_valid_licence);
                        }
                    });
                    nextActivity(this, user);
                    // The connection time is recorded only when exactly one user is stored.
                    if (this.users.size() == 1) {
                        SettingsService.lastSuccessConnectionNow(this);
                    }
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        hideLoader();
                        // Bad credentials are recognized by the exception message containing
                        // IllegalArgumentException; any other failure is logged and shows a
                        // generic error.
                        if (e.getMessage().contains("IllegalArgumentException")) {
                            NotificationService.alertError(this, getString(R.string.bad_credential));
                        } else {
                            e.printStackTrace();
                            NotificationService.alertError(this, getString(R.string.error_occurred));
                        }
                    });
                }
                // Re-enables the button on both the success and the failure path.
                runOnUiThread(() -> btnContinue.setEnabled(true));
            });
        }
    }

    /**
     * On success the bearer token is passed to fetchUserGlobalInfo, which hides the loader later,
     * and the token is also saved under the username; the button is re-enabled right away.
     * Failures are sorted by status and body text below.
     */
    public void loginToServer(final String username, final String password) {
        // Authenticate against the server
        AccountWebService.login(username, password, new CommonCallBack<String>() {
            @Override
            public void onFailure(CommonResponse<String> response) {
                hideLoader();
                btnContinue.setEnabled(true);
                // Bad credential
                if (response.getStatus() == 401
                    && response.getContent().toLowerCase().contains("disabled")) {
                    // A 401 whose body mentions disabled offers to send an activation code. The
                    // checks ignore case and run in order, so a body containing both disabled and
                    // locked is handled as disabled.
                    new AlertDialog.Builder(LoginActivity.this)
                        .setTitle(R.string.txt_information)
                        .setMessage(R.string.login_account_disabled)
                        .setPositiveButton(R.string.txt_activate_now, (di, i)->{
                            di.dismiss();
                            sendActivationCode(username);
                        })
                        .setNegativeButton(R.string.no_thanks, (di, i)->{
                            di.dismiss();
                        })
                        .create()
                        .show();

                } else if (response.getStatus() == 401
                    && response.getContent().toLowerCase().contains("locked")) {
                    NotificationService.alertInfo(
                        LoginActivity.this,
                        getString(R.string.login_account_blocked)
                    );

                } else if (response.getStatus() == 401
                    && response.getContent().toLowerCase().contains("bad")) {
                    NotificationService.alertInfo(
                        LoginActivity.this,
                        getString(R.string.bad_credential)
                    );

                } else {
                    // Any other failure, including every status other than 401, shows the retry
                    // dialog: retry repeats the same login and abort closes this activity.
                    new HttpRequestFailedDialog(LoginActivity.this, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            finish();
                        }

                        @Override
                        public void onRestart() {
                            loginToServer(username, password);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<String> response) {

                // Retrieve all user's wallet information and Kiosk list
                fetchUserGlobalInfo(response.getBearerToken());

                // Save user token
                SettingsService.saveBearerToken(LoginActivity.this, username, response.getBearerToken());
                btnContinue.setEnabled(true);
            }
        });
    }

    /**
     * Loads the user's profile, kiosks and managed kiosks with the token and saves the profile
     * before deciding where to go. In server mode the user JSON goes back to the caller and the
     * activity finishes; otherwise the typed password is attached to the user and
     * KioskSelectorActivity opens while this activity stays on the stack.
     */
    private void fetchUserGlobalInfo(final String tokenAuth) {
        // Retrieve all user's wallet information
        AccountWebService.fetchUserGlobalInfo(tokenAuth, new CommonCallBack<GlobalUserInfoModel>() {
            @Override
            public void onFailure(CommonResponse<GlobalUserInfoModel> response) {
                hideLoader();
                new HttpRequestFailedDialog(
                    LoginActivity.this,
                    response.getStatus(),
                    new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            finish();
                        }

                        @Override
                        public void onRestart() {
                            // Retry reuses the same token instead of logging in again.
                            fetchUserGlobalInfo(tokenAuth);
                            showLoader();
                        }
                    }
                ).show();
            }

            @Override
            public void onSuccess(CommonResponse<GlobalUserInfoModel> response) {
                GlobalUserInfoModel globalUserInfo = response.get();
                SettingsService.saveProfile(LoginActivity.this, globalUserInfo);

                User user = globalUserInfo.getUserInfo();
                if (loginToServerRequired) {
                    Intent intent = new Intent();
                    intent.putExtra("user_key", UtilService.objectToJson(user));
                    // This branch returns the user under user_key, not under LOGIN_USER_EXTRAS_KEY
                    // as nextActivity does.
                    setResult(SUCCESS_LOGIN_RESULT_CODE, intent);
                    finish();
                } else {
                    // Start flow
                    user.setPassword(editPassword.getText().toString());

                    // Check if there is kiosk attached to this user otherwise we do nothing and keep
                    // the login screen
                    if (globalUserInfo.isEmptyKiosk()) {
                        // When isEmptyKiosk is true, an error is shown and the login screen stays
                        // in place for another attempt.
                        NotificationService.alertError(
                            LoginActivity.this,
                            getString(R.string.login_kiosk_wallet_account_empty)
                        );
                    } else {
                        // Show kiosk page
                        user.setPassword(editPassword.getText().toString());
                        Intent intent = new Intent(
                            LoginActivity.this,
                            KioskSelectorActivity.class
                        );
                        intent.putExtra(
                            "USER_EXTRAS_KEY",
                            UtilService.objectToJson(user)
                        );
                        intent.putExtra(
                            "KIOSKS_PROPRIETARY_EXTRAS_KEY",
                            UtilService.objectToJson(globalUserInfo.getKiosks())
                        );
                        intent.putExtra(
                            "KIOSKS_MANAGED_EXTRAS_KEY",
                            UtilService.objectToJson(globalUserInfo.getManagedKiosks())
                        );
                        // The connection time is recorded before kiosk selection starts.
                        SettingsService.lastSuccessConnectionNow(LoginActivity.this);
                        startActivity(intent);
                    }
                }
                // The loader is hidden on every success branch, including after finish.
                hideLoader();
            }
        });
    }

    /**
     * Requests an activation OTP in the app language, lowercased. On success the response body is
     * used as the email address and passed with the username to OtpVerificationActivity, whose
     * result returns under ACCOUNT_ACTIVATION_REQUEST_CODE.
     */
    public void sendActivationCode(final String username) {
        showLoader();
        AccountWebService.sendActivationOtp(
            username,
            LanguageService.getLang(this).value().toLowerCase(),
            new CommonCallBack<String>() {
                @Override
                public void onFailure(CommonResponse<String> response) {
                    hideLoader();
                    // Statuses 404 and 429 get their own messages; any other status shows the
                    // retry dialog, whose abort does nothing here and leaves the activity open.
                    switch (response.getStatus()) {
                        // User not found
                        case 404:
                            NotificationService.alertError(
                                LoginActivity.this,
                                getString(R.string.error_user_account_not_found)
                            );
                            break;
                        // Too many request to get OTP code.
                        case 429:
                            NotificationService.alertInfo(
                                LoginActivity.this,
                                getString(R.string.error_too_many_request_otp)
                            );
                            break;
                        default:
                            new HttpRequestFailedDialog(
                                LoginActivity.this,
                                response.getStatus(),
                                new HttpRequestFailedDialog.OnAction() {
                                    @Override
                                    public void onAbort() {
                                    }

                                    @Override
                                    public void onRestart() {
                                        sendActivationCode(username);
                                    }
                                }
                            ).show();
                    }
                }

                @Override
                public void onSuccess(CommonResponse<String> response) {
                    hideLoader();
                    String email = response.get();
                    Intent intent = new Intent(
                        LoginActivity.this,
                        OtpVerificationActivity.class
                    );
                    intent.putExtra(
                        "action_key",
                        "action_activate_account"
                    );
                    intent.putExtra("username_key", username);
                    intent.putExtra("email_key", email);
                    startActivityForResult(intent, ACCOUNT_ACTIVATION_REQUEST_CODE);
                }
            }
        );
    }

    /**
     * Opens the OTP password reset with whatever username is typed, which may be empty; the button
     * is disabled only while this call runs.
     */
    public void btnForgotPasswordClicked(View view) {
        view.setEnabled(false);

        // Send code
        Intent intent = new Intent(LoginActivity.this, OtpVerificationActivity.class);
        intent.putExtra(
            "action_key",
            "action_reset_password"
        );
        intent.putExtra("username_key", editUsername.getText().toString());
        startActivityForResult(intent, PASSWORD_FORGOT_REQUEST_CODE);

        view.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case PASSWORD_FORGOT_REQUEST_CODE:
                // The password is changed = we can try to connect the user.
                if (resultCode == OtpVerificationActivity.PASSWORD_RESET_RESULT_CODE
                    && intent != null
                    && intent.getExtras() != null
                ) {
                    // We set the username and password
                    editUsername.setText(intent.getExtras().getString("username_key"));
                    // The reset flow returns the credentials in username_key and password_key, and
                    // passing them through btnConnectClicked runs the normal empty-field checks.
                    editPassword.setText(intent.getExtras().getString("password_key"));

                    // We continue the connection without checking fingers print.
                    btnConnectClicked();
                }
                break;

            case ACCOUNT_ACTIVATION_REQUEST_CODE:
                // The account is activate so we can try to connect the user.
                if (resultCode == OtpVerificationActivity.ACCOUNT_ACTIVATE_RESULT_CODE) {
                    // After activation, the credentials still in the fields go straight to the
                    // server and skip the empty-field checks.
                    showLoader();
                    // We connect the user
                    loginToServer(
                        editUsername.getText().toString(),
                        editPassword.getText().toString()
                    );
                }
                break;
        }
    }

    /**
     * Dismisses any previous dialog before creating a new one, so repeated calls don't stack
     * loaders; a failure to show the dialog is only logged.
     */
    private void showLoader() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(LoginActivity.this);
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The work is posted with runOnUiThread, so network callbacks can call this directly; a null
     * dialog is skipped.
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

    /**
     * In server mode finger results are ignored, so only a password sign-in can complete the
     * caller's request.
     */
    @Override
    public void onFingerAuthenticationFailed() {
        if(getIntent()!=null&&getIntent().getExtras()!=null
            &&LOGIN_TYPE_SERVER.equals(getIntent().getExtras().getString(LOGIN_TYPE_EXTRAS_KEY))
        ){
            return;
        }
        super.onFingerAuthenticationFailed();
        NotificationService.toast(LoginActivity.this, getString(R.string.txt_finger_print_failed));

    }

    @Override
    public void onFingerAuthenticationSucceeded() {
        if(getIntent()!=null&&getIntent().getExtras()!=null
            &&LOGIN_TYPE_SERVER.equals(getIntent().getExtras().getString(LOGIN_TYPE_EXTRAS_KEY))
        ){
            return;
        }
        super.onFingerAuthenticationSucceeded();
        // A fingerprint match logs in directly only when exactly one user is stored; in any other
        // case only the superclass handling runs.
        if(this.users.size()==1){
            showLoader();
            nextActivity(this,this.users.get(0));
            SettingsService.lastSuccessConnectionNow(this);
        }
    }

    /***********************************************************************************************
     * EVENTS
     **********************************************************************************************/
    public void btnCreateAccountClicked(View view) {
        // Opens the email-based account creation; onCreate makes the create-account button visible
        // only when no user is stored.
        Intent intent = new Intent(LoginActivity.this, EmailAccountVerificationActivity.class);
        startActivity(intent);
    }

    public void btnNeedHelpClicked(View view) {
        // Builds the email subject from the app name, a colon and the feedback string.
        Utils.sendEmail(
            this,
            getResources().getString(R.string.app_name)
                + ": "
                + getResources().getString(R.string.feedback)
        );
    }

    /********************************************************************************************
     * EVENTS
     *******************************************************************************************/
    @Override
    protected void onResume() {
        super.onResume();

        // Initializes the fingerprint scanner again each time the activity resumes.
        initScanner();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open loader before the activity is destroyed; errors are only logged.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void RedirectToWelnetraWebSite(View view){
        // Opens the website held in WEBSITE_LINK.
        Utils.openUrl(this,WEBSITE_LINK);
    }
}
