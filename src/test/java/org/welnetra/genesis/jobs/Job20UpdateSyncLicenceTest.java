/*
 * Runs three end-to-end jobs under Robolectric for a kiosk owner whose logged-in state the @Before
 * writes directly. It calls the web services for the token and profile, stores country, providers,
 * user and kiosk through the DAOs on a worker, and records the selections in SettingsService. Each
 * test then restarts the app through startApp from SplashActivity. Job 20 covers the data update
 * after a version change, a donation through the USSD form and the settings data update. Jobs 25
 * and 26 read two SMS into transactions, synchronise them until the expired-licence dialog, and
 * follow it into licence purchase. TestApp.next() must hand back activities in the order they were
 * started.
 */
package org.welnetra.genesis.jobs;

import static org.welnetra.genesis.TestApp.call;
import static org.welnetra.genesis.TestApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.dao.CompanyDaoService;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.DataExtractionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.FeeDaoService;
import org.welnetra.genesis.common.domain.dao.KioskDaoService;
import org.welnetra.genesis.common.domain.dao.MessageRecognitionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.domain.webservices.GenericWebService;
import org.welnetra.genesis.common.domain.webservices.models.AppConfigurationModel;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.services.UserPreferenceService;
import org.welnetra.genesis.common.services.UssdService;
import org.welnetra.genesis.stubs.backend.BackendStandIn;
import org.welnetra.genesis.walletkioskmanager.activities.LicencePurchaseActivity;
import org.welnetra.genesis.walletkioskmanager.activities.TransactionSynchronizationActivity;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;
import org.welnetra.genesis.walletmanager.fragments.AccountFragment;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.AmountPicker;

/**
 * Jobs 20, 25 and 26 from a kiosk owner logged in as the login code leaves one (token, profile,
 * selected kiosk and wallet, local user and kiosk, country and providers), started again from the
 * launcher, which routes to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Job20UpdateSyncLicenceTest {

    /**
     * Used both to register the account and to log in, so the two must stay equal.
     */
    private static final String PASSWORD = "s3cret";
    private Application app;
    private String username;
    private Kiosk kiosk;

    @Before
    public void loggedInKioskOwner() throws Exception {
        // The database and the production web environment are set up before any DAO or web call
        // below.
        app = TestApp.prepare();
        Utils.initDatabase(app);
        CommonWebService.initProductionEnvironment(app);
        // TestApp.unique() gives every test its own username, so a registration never meets one
        // from an earlier test.
        username = "kiosk" + TestApp.unique();
        register(username);

        // LoginActivity: token and profile.
        String token = call((CommonCallBack<String> cb) -> AccountWebService.login(username, PASSWORD, cb)).getBearerToken();
        SettingsService.saveBearerToken(app, username, token);
        GlobalUserInfoModel info = call((CommonCallBack<GlobalUserInfoModel> cb) -> AccountWebService.fetchUserGlobalInfo(token, cb)).get();
        SettingsService.saveProfile(app, info);
        User user = info.getUserInfo();
        // The password goes onto the profile's user before UserDaoService.save stores it on the
        // worker below.
        user.setPassword(PASSWORD);
        // register gives the account one kiosk with one wallet, so index 0 is the only entry at
        // each level.
        kiosk = info.getKiosks().get(0);
        WalletProvider provider = kiosk.getWallets().get(0).getWalletProvider();
        // KioskSelectorActivity: country and providers; AddWalletActivity.saveUserLocally: user,
        // kiosk, selection. The process then ends: the next start begins at the launcher.
        onWorker(() -> {
            CountryDaoService.saveAll(provider.getCountry());
            WalletProviderDaoService.saveAll(provider);
            User saved = UserDaoService.save(app, user);
            KioskDaoService.insertOrUpdateAll(kiosk);
            SettingsService.saveWalletUser(app, saved);
            return null;
        });
        // The selections, initialization flag and a connection stamped now let the splash in
        // startApp route straight to the main screen.
        SettingsService.setSelectedKiosk(app, kiosk);
        SettingsService.setSelectedWallet(app, kiosk.getWallets().get(0));
        SettingsService.saveInitializationState(app, true);
        SettingsService.lastSuccessConnectionNow(app);
        SettingsService.saveTheme(app, Theme.getDefault());
    }

    /** The launcher: a connection under a day old routes the splash to the main screen. */
    private MainActivity startApp() throws Exception {
        // Reflection writes CommonWebService's private static baseUrl before each launch, so every
        // start sees the same value.
        setStatic(CommonWebService.class, "baseUrl", "");
        TestApp.launch(SplashActivity.class, null);
        // The cast fails with a ClassCastException when the splash routes anywhere other than
        // MainActivity.
        return (MainActivity) TestApp.next();
    }

    /**
     * A saved version older than the running one ("1.3.3", later asserted as "1.3.4") makes the
     * start run the data update and show the appreciation dialog.
     */
    @Test
    public void job20DataUpdateOnNewVersionWithTheAppreciationDialog() throws Exception {
        // The data an older version left: no reference data beyond the country and providers.
        UserPreferenceService.save(app, "APP_VERSION", "1.3.3");
        // No USSD rows before the start, so rows found later can only come from the update.
        assertTrue(onWorker(UssdDaoService::findAll).isEmpty());

        MainActivity main = startApp();

        assertTrue(TestApp.waitUntil(() -> dialogTitled(app.getString(R.string.evaluation)) != null));
        AlertDialog appreciation = dialogTitled(app.getString(R.string.evaluation));
        // The positive button is the donate button used below.
        assertEquals(app.getString(R.string.txt_donate), appreciation.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("1.3.4", SettingsService.getAppVersionSaved(app));
        // The poll swallows worker exceptions and answers false, so a failed read only retries
        // until waitUntil gives up.
        assertTrue(TestApp.waitUntil(() -> {
            try {
                return !onWorker(UssdDaoService::findAll).isEmpty() && !onWorker(MessageRecognitionMethodDaoService::findAll).isEmpty();
            } catch (Exception e) {
                return false;
            }
        }));

        // Donate, the wallet's balance known from its SMS: the donation form of the wallet's
        // provider, its code run through the USSD accessibility service, then the thanks once the
        // form has closed.
        assertNotNull(onWorker(() -> new MessageReaderWKM().analyse(main, "SahelMoney", "Votre solde Sahel Money est de 240500 FCFA.", new Date(), false)));
        // The SMS read just above gives the wallet a known balance before donate opens the
        // provider's donation form.
        appreciation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity form = TestApp.next();
        assertEquals(UssdFormActivity.class, form.getClass());
        // An amount of 1000 typed into the picker shows up in the dialled URI below, where # is
        // URL-encoded as %23.
        Job10To24ServicesWorkspaceTest.find(form.getWindow().getDecorView(), AmountPicker.class).setValue(1000f);
        Job10To24ServicesWorkspaceTest.click(form.getWindow().getDecorView(), app.getString(R.string.txt_continue));
        Job10To24ServicesWorkspaceTest.answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes
        assertEquals("tel:*126*7*1000%23", shadowOf(app).getNextStartedActivity().getData().toString());
        // The service is built from the intent the form started, then fed the provider's reply
        // through TestApp.ussdDialog, which ends the form.
        UssdService service = Robolectric.buildService(UssdService.class, shadowOf(app).getNextStartedService()).create().get();
        TestApp.ussdDialog(service, "Don de 1000 FCFA effectue. Merci!", false, "OK");
        assertTrue(TestApp.waitUntil(form::isFinishing));
        // The finished form is closed before reading the toast, so the thanks comes from the
        // screen shown after it.
        TestApp.closeFinished();
        assertEquals(app.getString(R.string.thanks_for_donation), ShadowToast.getTextOfLatestToast());
        // The donation is stored as exactly one transaction.
        assertTrue(TestApp.waitUntil(() -> onWorker(TransactionDaoService::count) == 1));

        // The data update of the settings (job 19) tells its end once per run: a second run,
        // started after the first told it, ends with its loader closed and one more message.
        shadowOf(main).clickMenuItem(R.id.itemSettings);
        Activity settings = TestApp.next();
        settings.findViewById(R.id.btnUpdateData).performClick();
        // The first run is awaited until its end message appears, so the second click starts a
        // separate run.
        assertTrue(TestApp.waitUntil(() -> updateEndsTold() > 0));
        settings.findViewById(R.id.btnUpdateData).performClick();
        // Taken right after the second click, the latest dialog is that run's loader; once it
        // closes, exactly one more end message must have been shown, for two in all.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.waitUntil(() -> !loader.isShowing()));
        assertEquals(2, updateEndsTold());
    }

    /**
     * Counts every AlertDialog Robolectric recorded whose message is either the up-to-date text or
     * the update-done text, whether or not it is still showing. String.valueOf turns a null
     * message into "null", which never matches.
     */
    private int updateEndsTold() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && Arrays.asList(app.getString(R.string.txt_data_up_to_date), app.getString(R.string.txt_update_done))
                    .contains(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
                count++;
        return count;
    }

    /**
     * The expired dialog offers purchase on its positive button and export on its negative one.
     */
    @Test
    public void job25SynchroniseTransactionsMeetsTheExpiredLicence() throws Exception {
        AlertDialog expired = synchronizeUntilTheExpiredLicenceDialog();

        assertEquals(app.getString(R.string.txt_purchase_licence), expired.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.txt_export_data), expired.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Uploaded: both transactions reached the stand-in, which holds them; kept: still to upload here.
        List<String> held = new ArrayList<>();
        // BackendStandIn.heldTransactions lists what the kiosk uploaded; the asserted order puts
        // the later SMS first.
        BackendStandIn.heldTransactions(kiosk.getId()).forEach(t -> held.add(t.get("reference").getAsString()));
        assertEquals(Arrays.asList("SM230512.1102.B67890", "SM230512.1045.A12345"), held);
        assertTrue(TestApp.waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.txt_synchronization_balance_successful))));
        String phone = kiosk.getWallets().get(0).getPhoneNumber();
        // Both transactions still count as unsynchronised locally, so the refused synchronisation
        // keeps them for a later upload.
        assertEquals(2, onWorker(() -> TransactionDaoService.findUnSynchronized(phone, 300, 0)).size());
    }

    /**
     * The purchase screen opens for a result; the Starter rate with a period of 3 must show a
     * total of 9000.
     */
    @Test
    public void job26BuyALicenceIsRefusedAndTheLicenceStaysExpired() throws Exception {
        AlertDialog expired = synchronizeUntilTheExpiredLicenceDialog();
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity purchase = TestApp.next();
        assertEquals(LicencePurchaseActivity.class, purchase.getClass());

        View starter = flatRate(purchase, "Starter");
        starter.findViewById(R.id.btnPurchase).performClick();
        AlertDialog period = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) period.findViewById(R.id.periodInput)).setText("3");
        assertEquals(app.getString(R.string.txt_total_to_pay) + " : " + Utils.formatNumber(purchase, 9000f),
                ((TextView) period.findViewById(R.id.txtTotal)).getText().toString());
        // After the payment is refused, the licence stays invalid and the purchase screen's result
        // is RESULT_CANCELED.
        period.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(TestApp.waitUntil(() -> dialogWithMessage(app.getString(R.string.error_payment_can_be_done)) != null));
        assertFalse(SettingsService.licenceValid(app, username));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
    }

    /**
     * An empty period is refused with the fields-required toast before any request.
     */
    @Test
    public void job26AnEmptyPeriodAsksForTheFieldAndSendsNothing() throws Exception {
        AlertDialog expired = synchronizeUntilTheExpiredLicenceDialog();
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity purchase = TestApp.next();

        flatRate(purchase, "Business").findViewById(R.id.btnPurchase).performClick();
        AlertDialog period = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) period.findViewById(R.id.periodInput)).setText("");
        period.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, including the toast.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.error_fields_required), ShadowToast.getTextOfLatestToast());
        // No payment lookup: its loader would be the latest dialog.
        assertSame(period, ShadowDialog.getLatestDialog());
        assertFalse(period.isShowing());
    }

    /**
     * The configuration download of the login (AppUpdater.initAppData's rows), the main screen, two
     * Sahel Money SMS read into transactions, then the synchronisation screen and its button.
     */
    private AlertDialog synchronizeUntilTheExpiredLicenceDialog() throws Exception {
        // The configuration is asked for the single provider of the kiosk's only wallet.
        List<WalletProvider> providers = Arrays.asList(kiosk.getWallets().get(0).getWalletProvider());
        AppConfigurationModel config = call((CommonCallBack<AppConfigurationModel> cb) -> GenericWebService.getAppConfiguration(providers, cb)).get();
        // Writes the configuration rows the way the login's download does, so the main screen
        // finds recognition methods, fees and USSDs.
        onWorker(() -> {
            MessageRecognitionMethodDaoService.insertOrUpdateAll(config.getMessageRecognitionMethods());
            DataExtractionMethodDaoService.insertOrUpdateAll(config.getDataExtractionMethods());
            FeeDaoService.insertOrUpdateAll(config.getFees());
            CompanyDaoService.insertOrUpdateAll(config.getCompanies());
            UssdDaoService.insertOrUpdateAll(config.getUssds());
            return null;
        });
        // The current version is saved before the start, so it does not run job 20's new-version
        // update.
        SettingsService.setAppVersionSaved(app);
        MainActivity main = startApp();
        // Two Sahel Money SMS read while the main screen is up, as its inbox scan reads them.
        MessageReaderWKM reader = new MessageReaderWKM();
        // The first SMS is dated 3,600,000 ms, one hour, before now, so the two transactions get
        // distinct, ordered times.
        assertNotNull(onWorker(() -> reader.analyse(main, "SahelMoney", "Depot effectue: 10000 FCFA vers 677001122. Frais: 0 FCFA. "
                + "Nouveau solde: 240500 FCFA. Ref: SM230512.1045.A12345", new Date(System.currentTimeMillis() - 3_600_000), false)));
        // The second SMS writes its amounts with comma grouping, unlike the first.
        assertNotNull(onWorker(() -> reader.analyse(main, "SahelMoney", "Retrait de 25,000 FCFA par 699112233 confirme. Frais: 250 FCFA. "
                + "Nouveau solde: 265,500 FCFA. Ref: SM230512.1102.B67890", new Date(), false)));

        // Once the wallets are in, the account tab lists the synchronisation after the history.
        assertTrue(TestApp.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) != null));
        ((BottomNavigationView) main.findViewById(R.id.navFrame)).setSelectedItemId(R.id.navAccount);
        assertTrue(TestApp.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof AccountFragment));
        RecyclerView operations = main.getSupportFragmentManager().findFragmentById(R.id.mainFrame).getView().findViewById(R.id.recyclerWalletOperation);
        // At least two rows must exist, because row 1 is the one clicked.
        assertTrue(TestApp.waitUntil(() -> operations.getAdapter() != null && operations.getAdapter().getItemCount() > 1));
        // layOut gives the list its children; without it getChildAt returns null.
        layOut(operations).getChildAt(1).performClick();
        Activity sync = TestApp.next();
        assertEquals(TransactionSynchronizationActivity.class, sync.getClass());
        // The buttons become visible only once the screen has loaded, so the sync button is
        // pressed only after that.
        assertTrue(TestApp.waitUntil(() -> sync.findViewById(R.id.linearBtn).getVisibility() == View.VISIBLE));
        sync.findViewById(R.id.btnSyncTransaction).performClick();
        assertTrue(TestApp.waitUntil(() -> dialogWithMessage(app.getString(R.string.txt_licence_owner_expired)) != null));
        return dialogWithMessage(app.getString(R.string.txt_licence_owner_expired));
    }

    /**
     * Waits for exactly two rates, lays the list out, and returns the first row whose texts
     * contain the designation. Otherwise it fails with every text shown.
     */
    private static View flatRate(Activity purchase, String designation) {
        RecyclerView rates = purchase.findViewById(R.id.recyclerFlatRate);
        assertTrue(TestApp.waitUntil(() -> rates.getAdapter() != null && rates.getAdapter().getItemCount() == 2));
        layOut(rates);
        for (int i = 0; i < rates.getChildCount(); i++)
            if (TestApp.texts(rates.getChildAt(i)).contains(designation))
                return rates.getChildAt(i);
        throw new AssertionError(designation + " not shown: " + TestApp.texts(rates));
    }

    /**
     * measure(0, 0) passes unspecified specs, and a 1080 by 4000 layout leaves room to bind the
     * few rows used, so getChildAt can reach them.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Returns the first still-showing AlertDialog with that title, in the order the dialogs were
     * shown, or null.
     */
    private static AlertDialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && dialog.isShowing() && title.equals(shadowOf((AlertDialog) dialog).getTitle().toString()))
                return (AlertDialog) dialog;
        return null;
    }

    /**
     * Same search by message; String.valueOf makes a null message compare as "null".
     */
    private static AlertDialog dialogWithMessage(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && dialog.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
                return (AlertDialog) dialog;
        return null;
    }

    /**
     * field.set(null, ...) only works for a static field; a missing name throws
     * NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A kiosk owner with one Sahel Money wallet, registered on the stand-in with a verified e-mail. */
    private static void register(String username) {
        // The e-mail counts as verified, so the account is active at login.
        TestApp.register(username, PASSWORD, true, TestApp.wallet("sahel-money-cm", "677001122", -1F));
    }

}
