/*
 * Base activity that applies the saved language and theme, sends the user back to the splash
 * screen when no web service end point is set, and hands activity results and shared callbacks to
 * CommonOperation. The theme observer is registered in onCreate and removed in onDestroy, and it
 * recreates the activity when the shared theme changes; ThemeActivity skips both steps. Runtime
 * permission requests store a Runnable under their request id, and onRequestPermissionsResult runs
 * it once every permission in that request is granted. USSD callbacks that carry text forward to
 * no-argument hooks that subclasses override.
 */
package org.welnetra.genesis.common.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;
import org.welnetra.genesis.common.services.models.CommonInteraction;
import org.welnetra.genesis.common.services.models.TransactionQRCode;
import org.welnetra.genesis.common.services.models.UssdRunnable;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ObservableTheme;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;

public class CommonActivity
    extends
        AppCompatActivity
    implements
        CommonInteraction,
        UssdRunnable {

    /**
     * Set per instance from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG;
    /**
     * Maps a request id to the action to run after a grant. It is created lazily and set back to
     * null once it is emptied.
     */
    protected HashMap<Integer, Runnable> runnablePermissionHashMap;
    private Observer themeObserver;

    public CommonActivity() {
        super();
        this.TAG = this.getClass().getSimpleName();
        // Kept in a field so the same instance can be removed again in onDestroy.
        // java.util.Observable calls update when it notifies, and recreate rebuilds the activity
        // so it picks up the new theme.
        themeObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                CommonActivity.this.recreate();
            }
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale language;

        // The locale is wrapped into the base context before any resources load. French is chosen
        // when the language service says so, and English otherwise.
        if(LanguageService.isFrenchLang(newBase)){
            language = new Locale("fr");
        } else{
            language = new Locale("en");
        }

        super.attachBaseContext(ContextUtils.updateLocale(newBase, language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the theme from the shared ObservableTheme each time the activity is created, which
        // is what lets recreate pick up a changed theme.
        setTheme(currentTheme().value());

        // ThemeActivity is neither registered here nor unregistered in onDestroy, so it is not
        // recreated when the theme changes.
        if(!(this instanceof ThemeActivity)){
            ObservableTheme.getCurrent(this).addObserver(themeObserver);
        }

        // Before Android N, the locale set in attachBaseContext is backed up by changing the JVM
        // default locale and the resources configuration directly.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Locale locale;
            Configuration configuration;
            Resources resources;

            // The French branch applies a new, empty Configuration to the base context's
            // resources. The English branch edits the activity's own current configuration in
            // place.
            if (LanguageService.isFrenchLang(CommonActivity.this)) {
                locale = new Locale("fr", "FR");
                configuration = new Configuration();

                configuration.locale = locale;
                resources = getBaseContext().getResources();
            } else {
                locale = new Locale("en", "US");
                resources = this.getResources();
                configuration = resources.getConfiguration();
                configuration.setLocale(locale);
            }

            Locale.setDefault(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        // An empty end point sends every screen except splash and transaction details to the
        // splash screen, and this screen is finished.
        if(TextUtils.isEmpty(CommonWebService.baseUrlEndPoint())
                && !this.getClass().equals(SplashActivity.class)
                && !this.getClass().equals(TransactionDetailsActivity.class)){
            this.restartFirstActivity();
        }
    }

    /**
     * Finishing right after starting keeps this screen off the back stack.
     */
    protected void restartFirstActivity(){
        startActivity(new Intent(this, SplashActivity.class));
        this.finish();
    }

    protected Theme currentTheme(){
        return ObservableTheme.getCurrentTheme(this);
    }

    protected int primaryColorCurrentTheme(){
        return currentTheme().primaryColor(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The framework handler runs first; then QR scan and contact picker results are dispatched
        // to this activity's callbacks.
        CommonOperation.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A request id with no stored action, or an empty grant array, is ignored.
        if (runnablePermissionHashMap != null
                && runnablePermissionHashMap.containsKey(requestCode)
                && grantResults.length > 0) {
            boolean permissionAccepted = true;
            // A single denial blocks the action. For example, grants of {granted, denied} leave
            // permissionAccepted false, and the Runnable stays stored under its id.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionAccepted = false;
                }
            }

            if (permissionAccepted) {
                runnablePermissionHashMap.get(requestCode).run();
                // The action is removed only after it has run. A denied request therefore keeps
                // its entry until the same id is requested again and overwritten.
                runnablePermissionHashMap.remove(requestCode);
                if (runnablePermissionHashMap.isEmpty()) {
                    runnablePermissionHashMap = null;
                }
            }
        }
    }

    public void requestPermissions(int requestId, String[] permissions, String preventMessage, Runnable onPermissionsGranted) {
        if (runnablePermissionHashMap == null) {
            runnablePermissionHashMap = new HashMap<>();
        }
        // The action is registered before asking, so the result callback can find it; reusing an
        // id replaces the earlier action.
        runnablePermissionHashMap.put(requestId, onPermissionsGranted);

        // The prompt is posted to the UI thread, so this method can be called from a background
        // task such as one started by runOnCommonThread.
        this.runOnUiThread(
                () -> PermissionRequiredException.askPermissions(this, permissions, requestId, preventMessage)
        );
    }

    /**
     * Finishes and relaunches the same intent, giving a fresh instance with the original extras.
     */
    public void refreshActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    public void runOnCommonThread(Runnable runnable) {
        CommonAsyncTask.execute(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Like onCreate, this check exempts the splash and transaction details screens.
        if(TextUtils.isEmpty(CommonWebService.baseUrlEndPoint())
                && !this.getClass().equals(SplashActivity.class)
                && !this.getClass().equals(TransactionDetailsActivity.class)){
            // The toast names the resumed screen before the redirect to splash.
            NotificationService.toast(this, this.getClass().getSimpleName() + " resumed with empty end point");
            startActivity(new Intent(this, SplashActivity.class));
            this.finish();
        }
    }

    @Override
    public void onScanQrCodeText(String result) {
        CommonOperation.notifyTextScanned(this, result);
    }

    @Override
    public void onScanTransactionQrCode(String username, List<TransactionQRCode> transactionQRCodes) {}

    @Override
    public void onUssdFormShown(String ussdText) {
        return;
    }

    @Override
    public void onUssdTransactionDone(String ussdText) {
        // Callbacks that carry USSD text drop the text and call the matching no-argument hook, so
        // subclasses override only the hooks they need.
        this.onUssdTransactionDone();
    }

    public void onUssdTransactionDone() {}

    @Override
    public void onUssdExecutionFail(String ussdText) {
        this.onUssdExecutionFail();
    }

    public void onUssdExecutionFail() {}

    @Override
    public void onUssdExecutionWaitUserInteraction(String ussdText) {
        this.onUssdExecutionWaitUserInteraction();
    }

    public void onUssdExecutionWaitUserInteraction() {}

    @Override
    public void onUssdExecutionStepIgnored(String ussdText) {
        this.onUssdExecutionStepIgnored();
    }

    public void onUssdExecutionStepIgnored() {}

    @Override
    public boolean isAccessibilitySettingsOn() {
        return CommonOperation.isAccessibilitySettingsOn(
                this.getApplicationContext()
        );
    }

    @Override
    public void openAccessibilitySettings(int requestCode) {
        CommonOperation.openAccessibilitySettings(this, requestCode);
    }

    @Override public void onScanWalletQrCode(String providerId, List<Wallet> wallets) {
        return;
    }

    @Override
    public void onContactChoose(String phoneContact) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!(this instanceof ThemeActivity)){
            // Pairs with the registration in onCreate, so the shared observable stops notifying
            // this activity once it is destroyed.
            ObservableTheme.getCurrent(this).deleteObserver(themeObserver);
        }
    }
}
