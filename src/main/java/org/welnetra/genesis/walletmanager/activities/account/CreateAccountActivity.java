/*
 * Collects sign-up details for a new user and kiosk, checks them against the account web service,
 * then saves the user and kiosk in settings and opens the wallet-provider screen. A click on
 * continue runs local field checks and shows the loader. It then checks the sponsor code, but only
 * when one was entered, and then checks the username. A 404 from the username check leads to
 * submitForm. Other failures open a retry dialog: restart repeats the same step and abort closes
 * the activity. The shared user object is seeded from intent extras, given the sponsor code after
 * that check passes, and completed at submit.
 */
package org.welnetra.genesis.walletmanager.activities.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletmanager.activities.config.AddWalletProviderActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class CreateAccountActivity extends CommonActivity {
    private EditText editName, editEmail,
            editKioskDesignation, editKioskDescription,
            editKioskSponsor,editUsername, editPassword,
            editConfirmPassword;
    private Button btnContinue;
    /**
     * Built up across the steps: email and OTP in onCreate, sponsor code after a successful
     * sponsor check, and the remaining fields in submitForm.
     */
    private User user;
    /**
     * Holds the one loading dialog currently shown, so that showLoader and hideLoader can dismiss
     * it.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editName = findViewById(R.id.editName);
        editEmail = findViewById(R.id.editEmail);
        editKioskDesignation = findViewById(R.id.editKioskDesignation);
        editKioskDescription = findViewById(R.id.editKioskDescription);
        editKioskSponsor = findViewById(R.id.editKioskSponsor);
        editUsername = findViewById(R.id.editUsername);
        editPassword = findViewById(R.id.editPassword);
        editConfirmPassword = findViewById(R.id.editConfirmPassword);
        btnContinue = findViewById(R.id.btnContinue);
        // Passes null to saveWalletUser before a new User is built; a user is only saved again at
        // the end of submitForm.
        SettingsService.saveWalletUser(this, null);
        user = new User();
        user.setUserInfos(new UserInfos());

        // Expects the launching intent to carry an extras bundle; email_key and otp_key are each
        // optional within it.
        if(getIntent().getExtras().containsKey("email_key"))
            user.getUserInfos().setEmail(getIntent().getExtras().getString("email_key"));

        if(getIntent().getExtras().containsKey("otp_key"))
            user.setOtpCode(getIntent().getExtras().getString("otp_key"));

        editEmail.setText(user.getUserInfos().getEmail());
        btnContinue.setOnClickListener(view -> btnContinueClicked());
    }

    /**
     * Checks run in a fixed order, and only the first empty field gets a message and focus before
     * returning. The sponsor field is optional and is not checked here.
     */
    public void btnContinueClicked() {
        if (editName.getText().toString().isEmpty()) {
            NotificationService.alertError(this, getString(R.string.error_name_required));
            editName.requestFocus();
            return;
        }

        if (editEmail.getText().toString().isEmpty()) {
            NotificationService.alertInfo(this, getString(R.string.error_email_required));
            editEmail.requestFocus();
            return;
        }

        if (editKioskDesignation.getText().toString().isEmpty()) {
            NotificationService.alertInfo(this, getString(R.string.error_kiosk_designation_required));
            editKioskDesignation.requestFocus();
            return;
        }

        if (editKioskDescription.getText().toString().isEmpty()) {
            NotificationService.alertInfo(this, getString(R.string.error_kiosk_description_required));
            editKioskDescription.requestFocus();
            return;
        }

        if (editUsername.getText().toString().isEmpty()) {
            NotificationService.alertInfo(this, getString(R.string.error_username_required));
            editUsername.requestFocus();
            return;
        }

        if (editPassword.getText().toString().isEmpty()) {
            NotificationService.alertInfo(this, getString(R.string.error_password_required));
            editPassword.requestFocus();
            return;
        }

        // The password is already known to be non-empty here, so the first part is always true and
        // only equality decides. For example, password "abc" with confirmation "" fails equality
        // and shows the mismatch error.
        if (!(editPassword.getText().toString().isEmpty() &&
                editConfirmPassword.getText().toString().isEmpty())
                && !editPassword.getText().toString().equals(editConfirmPassword.getText().toString())) {
            NotificationService.alertError(this, getString(R.string.error_passwords_different));
            return;
        }

        // The loader stays up across the chained web calls, and every outcome path below must hide
        // it.
        showLoader();

        // With no sponsor code the sponsor check is skipped; otherwise the username check only
        // runs after the sponsor check succeeds.
        if (editKioskSponsor.getText().toString().isEmpty()) {
            checkIfUsernameUsed(editUsername.getText().toString().trim());
        } else {
            checkIfSponsorCode(editKioskSponsor.getText().toString().trim());
        }
    }

    public void checkIfSponsorCode(final String sponsorCode) {
        AccountWebService.checkSponsorCode(sponsorCode, new CommonCallBack<String>() {
            @Override
            public void onFailure(CommonResponse<String> response) {
                hideLoader();
                // A 400 or 404 status means the code is not accepted, so the user stays on the
                // form to correct it rather than being offered a retry.
                if (response.getStatus() == 400 || response.getStatus() == 404) {
                    NotificationService.alertError(CreateAccountActivity.this, getString(R.string.error_sponsor_code_not_exist));
                    editKioskSponsor.requestFocus();
                    hideLoader();
                    return;
                }

                // Any other failure status is treated as a request problem and offered as a retry
                // or an abort.
                HttpRequestFailedDialog.OnAction onAction = new HttpRequestFailedDialog.OnAction() {
                    @Override
                    public void onAbort() {
                        finish();
                    }

                    @Override
                    public void onRestart() {
                        // The loader was hidden on failure, so it is shown again before repeating
                        // the check with the same code.
                        showLoader();
                        checkIfSponsorCode(sponsorCode);
                    }
                };
                new HttpRequestFailedDialog(CreateAccountActivity.this, response.getStatus(), onAction)
                        .show();
            }

            @Override
            public void onSuccess(CommonResponse<String> response) {
                // Reads the field again rather than using the parameter, so the stored code is the
                // field's current trimmed text.
                user.setSponsorCode(editKioskSponsor.getText().toString().trim());
                checkIfUsernameUsed(editUsername.getText().toString().trim());
            }
        });
    }

    /**
     * A success response means the username already exists, and a 404 means it is free, so the
     * outcome is the reverse of the usual success meaning.
     */
    public void checkIfUsernameUsed(final String username) {
        AccountWebService.checkUsernameExist(username, new CommonCallBack<String>() {
            @Override
            public void onFailure(CommonResponse<String> response) {
                // 404 means the username is not taken yet
                if (response.getStatus() == 404) {
                    // The loader is left showing here; submitForm hides it once the user is saved.
                    submitForm();
                } else {
                    hideLoader();
                    HttpRequestFailedDialog.OnAction onAction = new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            finish();
                        }

                        @Override
                        public void onRestart() {
                            showLoader();
                            checkIfUsernameUsed(username);
                        }
                    };

                    new HttpRequestFailedDialog(CreateAccountActivity.this, response.getStatus(), onAction)
                            .show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<String> response) {
                NotificationService.alertError(CreateAccountActivity.this, getString(R.string.error_username_used));
                editUsername.requestFocus();
                hideLoader();
            }
        });
    }

    /**
     * All text fields except the password are trimmed, so the password is stored exactly as typed.
     * The account is marked not activated.
     */
    private void submitForm() {
        user.getUserInfos().setName(editName.getText().toString().trim());
        user.setUsername(editUsername.getText().toString().trim());
        user.setPassword(editPassword.getText().toString());
        user.getUserInfos().setEmail(editEmail.getText().toString().trim());
        user.setAccountActivate(false);

        Kiosk kiosk = new Kiosk();
        kiosk.setDesignation(editKioskDesignation.getText().toString().trim());
        kiosk.setDescription(editKioskDescription.getText().toString().trim());
        kiosk.buildId();

        SettingsService.setSelectedKiosk(this, kiosk);
        // Stores the current app language in lowercase on the user's info before saving.
        user.getUserInfos().setLang(LanguageService.getLang(this).value().toLowerCase());
        SettingsService.saveWalletUser(this, user);
        // Finishing after starting the next screen removes this form from the back stack.
        startActivity(new Intent(this, AddWalletProviderActivity.class));
        hideLoader();
        finish();
    }

    /**
     * Runs on the UI thread so it can be called from web service callbacks. Any previous dialog is
     * dismissed first, so retries do not stack dialogs. A failure to show the dialog is printed,
     * not thrown.
     */
    private void showLoader() {
        runOnUiThread(() -> {
            if(loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(this);
            try { loadingDialog.show(); } catch(Exception e) { e.printStackTrace(); }
        });
    }

    /**
     * Leaves the reference in place; a dismiss failure is printed rather than thrown, so a
     * repeated call does not crash.
     */
    private void hideLoader() {
        runOnUiThread(() -> {
            try {
                if(loadingDialog != null)  loadingDialog.dismiss();
            } catch(Exception e) { e.printStackTrace(); }
        });
    }

    /**
     * Takes a View so it can serve as a click handler, and shows a message explaining what a
     * sponsor code is.
     */
    public void btnInfoSponsorCodeClicked(View view) {
        NotificationService.alertInfo(this, R.string.txt_info_sponsor_code_means);
    }
}
