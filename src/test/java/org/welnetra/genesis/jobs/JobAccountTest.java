/*
 * Runs the login screen's account jobs under Robolectric, each from a first-run LoginActivity with
 * a fresh database, production web environment and an empty provider list in the floating button
 * fragment. Accounts are registered on BackendStandIn, which also hands out the one-time codes the
 * screens ask for. Each test clicks through the screens in order and takes every started activity
 * from TestApp.next(). Results between screens are passed by hand with receiveResult. USSD steps
 * go through ussdReply, which runs UssdFormActivity and UssdService up to a scripted provider
 * reply.
 */
package org.welnetra.genesis.jobs;

import static org.welnetra.genesis.TestApp.call;
import static org.welnetra.genesis.TestApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletDaoService;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.services.UssdService;
import org.welnetra.genesis.stubs.backend.BackendStandIn;
import org.welnetra.genesis.walletkioskmanager.activities.config.BalanceInitializationActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.GoogleRobotActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.KioskSelectorActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.activities.account.CreateAccountActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.AddWalletActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;

import java.util.ArrayList;

/**
 * The account jobs from the login screen, against the back-end stand-in: log in on the server (3),
 * create an account (5), reset a forgotten password (6), activate a disabled account (7) and the
 * review account screen (28).
 */
@RunWith(RobolectricTestRunner.class)
public class JobAccountTest {

    private static final String PASSWORD = "s3cret";
    private Application app;

    @Before
    public void aFirstLoginScreen() throws Exception {
        app = TestApp.prepare();
        // The theme is saved before the first screen is launched, so the screen opens with it.
        SettingsService.saveTheme(app, Theme.getDefault());
        Utils.initDatabase(app);
        CommonWebService.initProductionEnvironment(app);
        // The floating provider button fragment starts with an empty provider list in every test.
        FloatingWalletProviderButtonFragment.init(new ArrayList<>());
    }

    @Test
    public void job03_logInOnTheServer() throws Exception {
        String username = "awa" + TestApp.unique();
        // A verified e-mail makes the account active, so the login goes straight to kiosk
        // selection.
        register(username, true);
        LoginActivity login = typeCredentials(username, PASSWORD);
        login.findViewById(R.id.btnContinue).performClick();

        KioskSelectorActivity selector = (KioskSelectorActivity) TestApp.next();
        RecyclerView kiosks = selector.findViewById(R.id.recyclerProprietaryKiosks);
        // Without a measure and layout the recycler has no children to click.
        kiosks.measure(0, 0);
        kiosks.layout(0, 0, 1000, 1000);
        kiosks.getChildAt(0).performClick();
        // The confirmation dialog of the chosen kiosk is accepted, which opens wallet setup.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AddWalletActivity addWallet = (AddWalletActivity) TestApp.next();
        addWallet.btnContinueClicked(null);

        assertEquals(MainActivity.class, TestApp.next().getClass());
        assertNotNull(SettingsService.getBearerToken(app, username));
        // The local user, the wallet's number and the provider's balance USSD row all come from
        // the login.
        User local = onWorker(() -> UserDaoService.findAll().get(0));
        assertEquals(username, local.getUsername());
        assertEquals("677001122", onWorker(WalletDaoService::findAll).get(0).getPhoneNumber());
        assertTrue(onWorker(UssdDaoService::findAll).stream().anyMatch(u -> "ussd-sahel-balance".equals(u.getId())));
    }

    @Test
    public void job05_createAnAccount() throws Exception {
        String username = "kofi" + TestApp.unique();
        String email = username + "@example.org";
        // The login screen starts with empty fields and leaves through create account.
        LoginActivity login = typeCredentials("", "");
        login.btnCreateAccountClicked(null);

        Activity emailCheck = TestApp.next();
        type(emailCheck, R.id.editEmail, email);
        emailCheck.findViewById(R.id.btnAction).performClick();
        Activity otp = TestApp.next();
        // The harmless mistake: a wrong code is refused and the screen stays.
        type(otp, R.id.editCode, "000000");
        otp.findViewById(R.id.btnAction).performClick();
        assertTrue(alertShown(otp.getString(R.string.error_bad_otp)));
        // BackendStandIn.lastOtp gives the code last sent to that e-mail.
        type(otp, R.id.editCode, BackendStandIn.lastOtp(email));
        otp.findViewById(R.id.btnAction).performClick();

        Activity form = TestApp.next();
        assertEquals(CreateAccountActivity.class, form.getClass());
        type(form, R.id.editName, "Kofi");
        type(form, R.id.editKioskDesignation, "Kiosque de la gare");
        type(form, R.id.editKioskDescription, "Gare routière");
        type(form, R.id.editUsername, username);
        type(form, R.id.editPassword, PASSWORD);
        type(form, R.id.editConfirmPassword, PASSWORD);
        form.findViewById(R.id.btnContinue).performClick();

        Activity providers = TestApp.next();
        LinearLayout countries = providers.findViewById(R.id.topContainer);
        // The containers fill in later, so each waits for its first checkbox, which is then
        // ticked.
        TestApp.waitUntil(() -> countries.getChildCount() > 0);
        ((CheckBox) countries.getChildAt(0)).setChecked(true);
        LinearLayout choices = providers.findViewById(R.id.middleContainer);
        TestApp.waitUntil(() -> choices.getChildCount() > 0);
        ((CheckBox) choices.getChildAt(0)).setChecked(true);
        providers.findViewById(R.id.btnContinue).performClick();

        AddWalletActivity wallets = (AddWalletActivity) TestApp.next();
        // Continue without a number, then Retry: the number is read from the SIM with Sahel
        // Money's MSISDN USSD, into the rebuilt picker (picker ids count on from 1).
        TestApp.waitUntil(() -> wallets.findViewById(1) instanceof PhoneNumberPicker);
        // Continuing with no number shows the at-least-one-wallet alert, whose positive button
        // retries.
        wallets.btnContinueClicked(null);
        assertTrue(alertShown(wallets.getString(R.string.error_least_one_wallet)));
        Job10To24ServicesWorkspaceTest.answer(DialogInterface.BUTTON_POSITIVE); // retry
        assertTrue(alertShown(wallets.getString(R.string.txt_warning_auto_fill_phone_number, "Sahel Money")));
        Job10To24ServicesWorkspaceTest.answer(DialogInterface.BUTTON_POSITIVE); // read the number
        ussdReply(wallets, "Votre numero Sahel Money est le 677001133.");
        assertTrue(TestApp.waitUntil(() -> "677001133".equals(((PhoneNumberPicker) wallets.findViewById(2)).getNumber())));
        wallets.btnContinueClicked(null);

        // An auto-filled number asks the balance before the account is created.
        Activity balances = TestApp.next();
        assertEquals(BalanceInitializationActivity.class, balances.getClass());
        Job10To24ServicesWorkspaceTest.answer(DialogInterface.BUTTON_POSITIVE); // read the balance
        ussdReply(balances, "Votre solde Sahel Money est de 240500 FCFA.");
        // A reply of 240500 must show as "XAF 240,500".
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(balances.getWindow().getDecorView()).contains("XAF 240,500")));
        ((BalanceInitializationActivity) balances).btnFinishClicked(null);
        // The balance screen's result is passed back to wallet setup, which then opens the main
        // screen.
        shadowOf(wallets).receiveResult(balances.getIntent(), shadowOf(balances).getResultCode(), shadowOf(balances).getResultIntent());

        assertEquals(MainActivity.class, TestApp.next().getClass());
        // A status of 200 from a fresh login proves the account exists on the back end.
        assertEquals(200, call((CommonCallBack<String> cb) -> AccountWebService.login(username, PASSWORD, cb)).getStatus());
        User local = onWorker(() -> UserDaoService.findByUsername(username));
        assertNotNull(local.getId());
        // The selected wallet carries the number read from the SIM, not one typed in.
        assertEquals("677001133", SettingsService.getSelectedWallet(app).getPhoneNumber());
    }

    @Test
    public void job06_resetAForgottenPasswordThenLogIn() throws Exception {
        String username = "yao" + TestApp.unique();
        register(username, true);
        LoginActivity login = typeCredentials(username, "");
        // Any View suffices as the click argument; the username typed is the one whose reset code
        // is sent.
        login.btnForgotPasswordClicked(new View(login));

        Activity reset = TestApp.next();
        reset.findViewById(R.id.btnAction).performClick();
        // The code field appears only after the first action sends the code.
        TestApp.waitUntil(() -> reset.findViewById(R.id.layoutEditCode).getVisibility() == View.VISIBLE);
        type(reset, R.id.editCode, BackendStandIn.lastOtp(username + "@example.org"));
        type(reset, R.id.editNewPassword, "n3w-pass");
        type(reset, R.id.editConfirmNewPassword, "n3w-pass");
        reset.findViewById(R.id.btnAction).performClick();
        TestApp.waitUntil(reset::isFinishing);
        // The reset screen's result goes back to the login screen, which logs in and opens kiosk
        // selection.
        shadowOf(login).receiveResult(reset.getIntent(), shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());

        assertEquals(KioskSelectorActivity.class, TestApp.next().getClass());
        // The new password logs in.
        assertEquals(200, call((CommonCallBack<String> cb) -> AccountWebService.login(username, "n3w-pass", cb)).getStatus());
    }

    @Test
    public void job07_activateADisabledAccount() throws Exception {
        String username = "ama" + TestApp.unique();
        // An unverified e-mail leaves the account disabled, so login shows the disabled alert.
        register(username, false);
        LoginActivity login = typeCredentials(username, PASSWORD);
        login.findViewById(R.id.btnContinue).performClick();
        assertTrue(alertShown(login.getString(R.string.login_account_disabled)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The login screen starts the code screen for a result, as Android records it: the login screen is its caller.
        assertTrue(TestApp.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null));
        Activity otp = TestApp.next();
        // The calling activity is set, as Android does for a for-result start, so the code screen
        // can answer the login screen.
        shadowOf(otp).setCallingActivity(login.getComponentName());
        type(otp, R.id.editCode, BackendStandIn.lastOtp(username + "@example.org"));
        otp.findViewById(R.id.btnAction).performClick();

        // The verified code activates the account; the login screen gets the result and logs in.
        TestApp.waitUntil(otp::isFinishing);
        shadowOf(login).receiveResult(otp.getIntent(), shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertEquals(KioskSelectorActivity.class, TestApp.next().getClass());
    }

    @Test
    public void job28_theReviewAccountScreen() throws Exception {
        // The credentials "google"/"google" open the review account screen instead of a server
        // login.
        LoginActivity login = typeCredentials("google", "google");
        login.findViewById(R.id.btnContinue).performClick();

        Activity robot = TestApp.next();
        assertEquals(GoogleRobotActivity.class, robot.getClass());
        assertTrue(TestApp.texts(robot.getWindow().getDecorView()).contains(robot.getString(R.string.the_most_of_lola)));
    }

    /** The login screen of a first run (no local user), with the credentials typed in. */
    private LoginActivity typeCredentials(String username, String password) {
        // awaitFirstRunLogin waits until the first-run login screen is ready before the fields are
        // typed.
        LoginActivity login = TestApp.launch(LoginActivity.class, null);
        TestApp.awaitFirstRunLogin(login);
        ((EditText) login.findViewById(R.id.editUsername)).setText(username);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        return login;
    }

    /** The USSD form the screen started for a result, run by the accessibility service up to the provider's reply, which goes back to the screen. */
    private static void ussdReply(Activity screen, String reply) throws Exception {
        // Checks that the screen opened the form, accepts showing the code, and expects a call
        // intent. It then builds the started UssdService, feeds it the reply, and passes the
        // form's result back to the screen.
        Activity form = TestApp.next();
        assertEquals(UssdFormActivity.class, form.getClass());
        Job10To24ServicesWorkspaceTest.answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
        UssdService service = Robolectric.buildService(UssdService.class, shadowOf(app).getNextStartedService()).create().get();
        TestApp.ussdDialog(service, reply, false, "OK");
        assertTrue(TestApp.waitUntil(form::isFinishing));
        shadowOf(screen).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static boolean alertShown(String message) {
        // Polls until the latest alert's message equals the text; false if the wait runs out.
        return TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A kiosk owner with one Sahel Money wallet, registered on the stand-in; active when its e-mail was verified. */
    private void register(String username, boolean emailVerified) {
        // The wallet is always the provider's, with number 677001122; only the verified e-mail
        // changes between tests.
        TestApp.register(username, PASSWORD, emailVerified, TestApp.wallet("sahel-money-cm", "677001122", null));
    }

}
