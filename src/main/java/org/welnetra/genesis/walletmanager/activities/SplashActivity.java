/*
 * Runs the startup sequence and picks the first real screen. onCreate waits for the mobile ads SDK
 * callback, then init either performs first-time configuration (database, production endpoints,
 * production ads, delay timer) when no base endpoint URL is set, or routes immediately. After the
 * delay, the timer sends the user to theme selection if no theme is stored, otherwise to
 * openSuitableNextActivity. That method resumes a saved OTP verification screen when one exists.
 * Otherwise it uses the last successful connection time to choose between
 * LoginActivity.nextActivity and the login screen.
 */
package org.welnetra.genesis.walletmanager.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.Date;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.walletkioskmanager.activities.config.OtpVerificationActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.services.NotificationManagerService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class SplashActivity extends CommonActivity {
    /**
     * Request code used when asking for the permission that endpoint setup reports as missing.
     */
    private static final int INTERNET_PERMISSION_CODE = 300;
    /**
     * In seconds; initTimer multiplies by 1000, so 1f sleeps for 1000 ms.
     */
    private static final float DISPLAY_DELAY = 1f;

    /**
     * On first launch, creates the notification channel and enables USSD code display before any
     * routing. Both branches then give a saved OTP screen priority. Only an initialized app can
     * skip the login screen through a recent connection.
     */
    public static void openSuitableNextActivity(CommonActivity activity){

        if (! SettingsService.isAppInitialized(activity)) {

            //init notification settings
            NotificationManagerService.createNotificationChannel(activity);

            // init ussd display Value
            SettingsService.saveDisplayUssdCodeValue(activity, true);

            // Returning here skips the login intent and finish; the OTP intent's CLEAR_TASK flag
            // clears the existing task instead.
            if(isOtpVerificationActivityStateSaved(activity)) return;

        }else{
            if(isOtpVerificationActivityStateSaved(activity)) return;

            // get last success connections information
            Date lastCon = SettingsService.getLastSuccessConnection(activity);

            if(lastCon != null){
                Calendar yesterday = Calendar.getInstance();
                // Calendar is lenient by default, so subtracting a day on the 1st rolls back into
                // the previous month. For example, at 10:00 on the 5th, the threshold becomes
                // 10:00 on the 4th.
                yesterday.set(Calendar.DATE, yesterday.get(Calendar.DATE)-1);

                // if the last connection is less than a day old, skip the login screen
                if (lastCon.getTime() > yesterday.getTime().getTime()) {
                    // A connection newer than the threshold lets LoginActivity.nextActivity decide
                    // the destination; this path does not call finish on the splash itself.
                    LoginActivity.nextActivity(activity);

                    return;
                }
            }
        }

        // open login activity
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing removes the splash so Back from the login screen does not return to it.
        activity.finish();
    }

    /**
     * Non-null saved extras mean an OTP verification was in progress. The screen is restarted with
     * those extras in a fresh task, and true tells the caller to stop routing.
     */
    public static boolean isOtpVerificationActivityStateSaved(CommonActivity activity) {
        Bundle extras = SettingsService.getExtrasOtpActivityOpenedValue(activity);
        if(extras != null) {
            Intent i = new Intent(activity, OtpVerificationActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtras(extras);
            activity.startActivity(i);
            return true;
        }

        return false;
    }

    /**
     * Starts the delay timer only after the database, endpoints and ads are set up, so routing
     * never happens before configuration finishes.
     */
    public void initializeConfig(Context context){
        try {
            // init sqlite database
            Utils.initDatabase(context);

            // init base endpoints
            CommonWebService.initProductionEnvironment(context);

            //init google ads
            AdsService.initProductionAds();

            // open next activity after the splash delay
            initTimer();
        } catch (PermissionRequiredException e) {
            // The retry after the permission grant reruns the endpoint setup, ads initialization
            // and timer, not the database initialization.
            e.askRequiredPermissions(this,
                    INTERNET_PERMISSION_CODE,
                    getResources().getString(R.string.internet_permission_request),
                    () -> {
                        try {
                            CommonWebService.initProductionEnvironment(context);

                            //init google ads
                            AdsService.initProductionAds();

                            // open next activity after the splash delay
                            initTimer();
                        } catch (PermissionRequiredException ex) {
                            ex.printStackTrace();
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // init runs inside the SDK's completion callback, so no configuration or routing starts
        // until ads initialization reports back.
        MobileAds.initialize(this, initializationStatus -> {
            init();
        });

    }

    public void init(){
        // An empty base endpoint means configuration has not run in this process yet; otherwise
        // the delay and theme check are skipped and routing happens at once.
        if(TextUtils.isEmpty(CommonWebService.baseUrlEndPoint()) ) {
            initializeConfig(this);
        }else{
            openSuitableNextActivity(this);
        }
    }

    /**
     * The navigation sits inside the positive-delay check, so it runs only when DISPLAY_DELAY is
     * greater than zero.
     */
    public void initTimer() {
        runOnCommonThread(() -> {
            if (DISPLAY_DELAY > 0) {
                try {
                    Thread.sleep((long) (DISPLAY_DELAY * 1000));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Without a stored theme, theme selection is shown before login routing, and the
                // splash finishes.
                if (SettingsService.getTheme(SplashActivity.this) == null){
                    startActivity(new Intent(SplashActivity.this, ThemeActivity.class));
                    finish();
                }else{
                    openSuitableNextActivity(SplashActivity.this);
                }
            }
        });
    }
}
