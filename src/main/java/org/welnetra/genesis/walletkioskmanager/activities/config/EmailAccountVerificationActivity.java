/*
 * Checks that an entered email is not already registered, then asks the server to send a one-time
 * code to it and opens OtpVerificationActivity to activate the account. The two web service calls
 * are chained through callbacks. A 404 from checkEmailExist means the email is free and triggers
 * sendOtp with the current language in lower case, while a success means the email is taken. Other
 * failures open HttpRequestFailedDialog, whose restart repeats the same call and whose abort
 * closes the screen. A loading dialog covers the chain and is hidden when it ends.
 */
package org.welnetra.genesis.walletkioskmanager.activities.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class EmailAccountVerificationActivity extends CommonActivity {
    private TextInputEditText editEmail;
    private LoadingDialog     loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_email_account_verification);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        editEmail = findViewById(R.id.editEmail);

        loadingDialog = new LoadingDialog(this);

        // Adds banner ads into the linearBanner container.
        AdsService.addBannerAds(findViewById(R.id.linearBanner));

        editEmail.requestFocus();
    }

    public void btnActionClicked(View actionButton) {
        // An empty field is rejected locally with an error alert, and no request is sent.
        if (editEmail.getText().toString().isEmpty()) {
            NotificationService.alertError(this, getString(R.string.error_email_required));
        } else {
            actionButton.setEnabled(false);
            // The loader is shown before the asynchronous check starts. The text is sent as typed,
            // without trimming.
            showLoader();
            checkIfEmailUsed(editEmail.getText().toString());
            actionButton.setEnabled(true);
        }
    }

    public void checkIfEmailUsed(String email) {
        AccountWebService.checkEmailExist(email, new CommonCallBack<String>() {
            @Override
            public void onFailure(CommonResponse<String> response) {
                // A 404 status is read as the email not existing. It is the only failure that goes
                // on to sending the code, and the loader stays up for that second request.
                if (response.getStatus() == 404) {
                    sendOtp(email, LanguageService.getLang(EmailAccountVerificationActivity.this).value().toLowerCase());
                } else {
                    hideLoader();
                    new HttpRequestFailedDialog(EmailAccountVerificationActivity.this, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            finish();
                        }

                        @Override
                        public void onRestart() {
                            // The loader was hidden above, so a retry shows it again before
                            // repeating the check.
                            showLoader();
                            checkIfEmailUsed(email);
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<String> response) {
                // A successful lookup means the email is already registered, so the user is sent
                // back to the field.
                NotificationService.alertError(EmailAccountVerificationActivity.this, getString(R.string.error_email_used));
                editEmail.requestFocus();
                hideLoader();
            }
        });
    }


    public void sendOtp(String email, String lang) {
        AccountWebService.sendOtp(email, lang, new CommonCallBack<String>() {
            @Override
            public void onFailure(CommonResponse<String> response) {
                hideLoader();
                // A 429 status gets an info alert about too many code requests, with no retry
                // offered.
                if (response.getStatus() == 429) {
                    NotificationService.alertInfo(EmailAccountVerificationActivity.this, getString(R.string.error_too_many_request_otp));
                } else {
                    new HttpRequestFailedDialog(EmailAccountVerificationActivity.this, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            finish();
                        }

                        @Override
                        public void onRestart() {
                            showLoader();
                            sendOtp(email, lang);
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<String> response) {
                hideLoader();

                Intent otpActivity = new Intent(EmailAccountVerificationActivity.this, OtpVerificationActivity.class);
                // The action and the email travel as the action_key and email_key extras. finish
                // removes this screen from the back stack.
                otpActivity.putExtra("action_key", "action_activate_account");
                otpActivity.putExtra("email_key", email);
                startActivity(otpActivity);
                finish();
            }
        });
    }

    private void showLoader() {
        runOnUiThread(() -> {
            // Any loader still showing is dismissed and replaced by a new one with the
            // sending-email message, so repeated retries do not stack dialogs.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(this);
            try {
                loadingDialog.setMessage(R.string.sending_email);
                loadingDialog.show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    private void hideLoader() {
        runOnUiThread(() -> {
            try {
                // Errors from dismiss are printed rather than thrown.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }
}
