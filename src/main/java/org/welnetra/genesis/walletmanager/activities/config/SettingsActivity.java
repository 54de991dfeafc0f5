/*
 * Runs the settings screen: each entry in the layout is wired to one public handler here. On
 * creation, two stored display preferences are read into switches, and each switch's handler
 * writes its state back. The other handlers open screens, a dialog or a link, or hand off to
 * shared services. Adding a wallet is launched with a request code so that onActivityResult can
 * refresh the main screen's wallet button, with a lazily created loading dialog shown meanwhile.
 * Logging out clears the stored session and starts the login screen in a fresh task.
 */
package org.welnetra.genesis.walletmanager.activities.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletkioskmanager.activities.LicencePurchaseActivity;
import org.welnetra.genesis.walletkioskmanager.activities.TransactionSynchronizationActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.MyAccountActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.models.AppUpdater;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;
import org.welnetra.genesis.walletmanager.views.ScanningMessageDialog;

/**
 * Settings screen: each entry of the layout calls its handler below (android:onClick).
 */
public class SettingsActivity extends CommonActivity {

    /**
     * Ties the AddWalletActivity launch to the refresh in onActivityResult; results under any
     * other request code are ignored there.
     */
    private static final int ADD_WALLET_REQUEST_CODE = 310;

    /**
     * Kept as fields because the click handlers read their checked state after a tap.
     */
    private SwitchCompat btnDisplayUssdToExecute;
    private SwitchCompat btnDisplayUssdToExecuteStepByStep;
    /**
     * Created by the first showLoader call and reused by every later show and hide.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbarSettings));

        // Paints the header band with the colour returned by primaryColorCurrentTheme from
        // CommonActivity.
        findViewById(R.id.bgCurrentThemeView).setBackgroundColor(primaryColorCurrentTheme());

        btnDisplayUssdToExecute = findViewById(R.id.btnDisplayUssdToExecute);
        btnDisplayUssdToExecuteStepByStep = findViewById(R.id.btnDisplayUssdToExecuteStepByStep);

        // A null setting counts as "display", as in UssdFormFragment.
        Boolean displayUssdCode = SettingsService.getDisplayUssdCodeValue(this);
        // Only a stored false leaves the switch off; for example, null gives checked, true gives
        // checked and false gives unchecked.
        btnDisplayUssdToExecute.setChecked(displayUssdCode == null || displayUssdCode);
        Boolean displayStepByStepAdvise = SettingsService.getDisplayStepByStepAdviseValue(this);
        btnDisplayUssdToExecuteStepByStep.setChecked(displayStepByStepAdvise == null || displayStepByStepAdvise);
    }

    /**
     * The settings screen is recreated at once in the new language; the main screen offers to
     * refresh when it resumes.
     */
    public void btnChangeLangClicked(View view) {
        // The callback only raises the static flag on MainActivity; nothing is refreshed here.
        LanguageService.chooseLanguage(this, () -> MainActivity.langChanged = true);
    }

    /**
     * A saved theme recreates the open screens, this one included.
     */
    public void btnChangeThemeClicked(View view) {
        startActivity(new Intent(this, ThemeActivity.class));
    }

    public void btnDisplayUssdToExecuteClicked(View view) {
        // CompoundButton toggles before it calls the onClick handler, so isChecked already holds
        // the new state, and that state is saved as is.
        SettingsService.saveDisplayUssdCodeValue(this, btnDisplayUssdToExecute.isChecked());
    }

    public void btnDisplayUssdToExecuteStepByStepClicked(View view) {
        SettingsService.saveDisplayStepByStepAdviseValue(this, btnDisplayUssdToExecuteStepByStep.isChecked());
    }

    /**
     * The wallets are reloaded when AddWalletActivity closes.
     */
    public void btnRegisterWalletClicked(View view) {
        // The result code is not checked, so the wallet refresh runs both after a wallet is added
        // and after the user backs out.
        startActivityForResult(new Intent(this, AddWalletActivity.class), ADD_WALLET_REQUEST_CODE);
    }

    public void btnRescanMessagingClicked(View view) {
        // A new dialog is built on every tap; none is kept on this screen.
        new ScanningMessageDialog(this).show();
    }

    public void btnSyncTransactionClicked(View view) {
        startActivity(new Intent(this, TransactionSynchronizationActivity.class));
    }

    /**
     * The updater shows its own loader and errors; at the end it tells whether any record was
     * received.
     */
    public void btnUpdateDataClicked(View view) {
        // The completion is wrapped in runOnUiThread so the alert is shown on the main thread,
        // whatever thread the updater calls back on.
        new AppUpdater(this, appUpdater -> runOnUiThread(() -> {
            // A count of 0 shows the up-to-date message; any positive count, for example 3, shows
            // the update-done message.
            if (appUpdater.getDataUpdatedCount() > 0) {
                NotificationService.alertInfo(this, R.string.txt_update_done);
            } else {
                NotificationService.alertInfo(this, R.string.txt_data_up_to_date);
            }
        })).updateAppData();
    }

    public void btnShareAppClicked(View view) {
        // Shares the list held by the wallet button fragment's static getter at the moment of the
        // tap.
        MainActivity.shareApp(this, FloatingWalletProviderButtonFragment.getWallets());
    }

    public void btnMyAccountClicked(View view) {
        startActivity(new Intent(this, MyAccountActivity.class));
    }

    public void btnPurchaseLicenceClicked(View view) {
        startActivity(new Intent(this, LicencePurchaseActivity.class));
    }

    public void btnOnlinePlatformClicked(View view) {
        // The platform address is looked up from CommonWebService on each tap, not cached here.
        Utils.openUrl(this, CommonWebService.getOnlinePlatformUrl(this));
    }

    public void btnJoinUsOnEmailClicked(View view) {
        AboutActivity.sendEmail(this);
    }

    public void btnJoinUsOnFacebookClicked(View view) {
        AboutActivity.openFacebookUrl(this);
    }

    public void btnJoinUsOnWhatsAppClicked(View view) {
        AboutActivity.openWhatAppUrl(this);
    }

    public void btnAboutClicked(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * The login screen replaces the whole task, so Back does not return to the main screen.
     */
    public void btnLogOutClicked(View view) {
        // The session is cleared before the login screen starts, so the login screen finds no
        // logged-in user.
        SettingsService.logOut(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wallet button of the main screen exists only once the main screen has been opened.
        if (requestCode == ADD_WALLET_REQUEST_CODE && FloatingWalletProviderButtonFragment.getInstance() != null) {
            // The loader is shown first; hideLoader is passed as the completion, so the dialog
            // stays up until refreshWallets calls back.
            showLoader();
            FloatingWalletProviderButtonFragment.getInstance().refreshWallets(this::hideLoader);
        }
    }

    private void showLoader() {
        // Posting to the UI thread lets show and hide be called from any thread; on the main
        // thread the block runs at once.
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(SettingsActivity.this);
            }
            loadingDialog.show();
        });
    }

    private void hideLoader() {
        runOnUiThread(() -> {
            // A hide that comes before any show finds no dialog and does nothing.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }
}
