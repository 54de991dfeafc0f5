/*
 * Checks where SplashActivity sends a user on a later start of an app that ran before. The @Before
 * step saves a default theme and an initialised state and sets up the database and the production
 * web service. Each test then stores what a past session left, either a logged-in user with a
 * selected kiosk and wallet and a recent successful connection, or an open OTP screen. It launches
 * the splash and asserts which activity TestApp.next reports as started and what that activity
 * shows.
 */
package org.welnetra.genesis.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.walletkioskmanager.activities.config.OtpVerificationActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Job 1, the routing branches after the first run (AppStart follows the first run to login): a
 * connection under a day old opens the main screen, a saved OTP step reopens.
 */
@RunWith(RobolectricTestRunner.class)
public class Job01StartRoutingTest {

    private Application app;

    @Before
    public void anInitialisedApp() throws Exception {
        app = TestApp.prepare();
        SettingsService.saveTheme(app, Theme.getDefault());
        // Marking the app initialised, next to the saved theme, is what separates these runs from
        // a first start.
        SettingsService.saveInitializationState(app, true);
        // The app ran before: its configuration is set up (as the splash does).
        Utils.initDatabase(app);
        CommonWebService.initProductionEnvironment(app);
    }

    @Test
    public void job01_aConnectionUnderADayOldOpensTheMainScreen() throws Exception {
        // TestApp.unique() is appended so the username differs from run to run; the user is saved
        // with the password "s3cret".
        User user = new User(null, "kiosk" + TestApp.unique(), "s3cret", new UserInfos(), null);
        SettingsService.saveWalletUser(app, user);
        WalletProvider provider = new WalletProvider();
        provider.setId("sahel-money-cm");
        provider.setCountryCode("CM");
        Wallet wallet = new Wallet();
        wallet.setPhoneNumber("677001122");
        wallet.setWalletProvider(provider);
        wallet.setWalletProviderId(provider.getId());
        Kiosk kiosk = new Kiosk();
        // The kiosk holds exactly this one wallet, and the same wallet is then saved as the
        // selected one, so kiosk and wallet agree.
        kiosk.setWallets(new ArrayList<>(Collections.singletonList(wallet)));
        SettingsService.setSelectedKiosk(app, kiosk);
        SettingsService.setSelectedWallet(app, wallet);
        // The last successful connection is set 3,600,000 ms back, that is one hour, well inside a
        // day.
        SettingsService.saveLastSuccessConnection(app, new java.util.Date(System.currentTimeMillis() - 3_600_000));

        TestApp.launch(SplashActivity.class, null);

        assertEquals(MainActivity.class, TestApp.next().getClass());
    }

    @Test
    public void job01_aSavedOtpStepReopens() throws Exception {
        // The password reset was left on its OTP step when the app was closed.
        Intent step = new Intent(app, OtpVerificationActivity.class);
        // The extras mark the OTP screen as a password reset for the username "awa"; launching it
        // before the splash leaves it as the step that was open.
        step.putExtra(OtpVerificationActivity.ACTION_EXTRAS_KEY, OtpVerificationActivity.ACTION_RESET_PASSWORD);
        step.putExtra(OtpVerificationActivity.USERNAME_EXTRAS_KEY, "awa");
        TestApp.launch(OtpVerificationActivity.class, step);

        // The splash starts after the OTP screen, and the next started activity must be that OTP
        // screen again, not the login or the main screen.
        TestApp.launch(SplashActivity.class, null);

        Activity reopened = TestApp.next();
        assertEquals(OtpVerificationActivity.class, reopened.getClass());
        // The username field must be filled from the saved extra, which shows the step came back
        // with its data and not only its class.
        assertEquals("awa", ((EditText) reopened.findViewById(R.id.editUsername)).getText().toString());
    }
}
