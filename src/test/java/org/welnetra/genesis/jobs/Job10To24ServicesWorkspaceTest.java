/*
 * End-to-end tests run from the main screen of a kiosk owner. The @Before step goes through
 * splash, theme, login, kiosk choice and wallet setup for a user registered through TestApp, and
 * leaves MainActivity in the field main. Each test then works the UI through helpers that wait for
 * a text or view to show before clicking it. It follows started activities and services through
 * Robolectric's queue of started intents and feeds USSD dialogs to a UssdService built from the
 * started service intent. It checks the code dialled, the screens shown and what was stored,
 * reading the database on a worker thread through onWorker. The helpers started and open take
 * intents off that shared queue, so the order of clicks and opens matters.
 */
package org.welnetra.genesis.jobs;

import static org.welnetra.genesis.TestApp.call;
import static org.welnetra.genesis.TestApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.consts.Flux;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.services.UssdService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.activities.SmartWorkSpaceActivity;
import org.welnetra.genesis.walletkioskmanager.activities.WalletOperationCategoryChooserActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.KioskSelectorActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.AddWalletActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;
import org.welnetra.genesis.walletmanager.fragments.HistoryFragment;
import org.welnetra.genesis.walletmanager.services.MessageReaderWM;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.views.AmountPicker;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Jobs 10, 11, 23 and 24 from the main screen of a kiosk owner logged in on the back-end stand-in
 * (login, kiosk choice, configuration download, wallets): services through the category chooser
 * and the USSD form, the code dialled and stepped through by the accessibility service; the
 * balance by USSD; the smart workspace behind the licence check, and its summary.
 */
@RunWith(RobolectricTestRunner.class)
public class Job10To24ServicesWorkspaceTest {

    private MainActivity main;

    @Before
    public void loggedInKiosk() throws Exception {
        TestApp.prepare();
        String username = "ussd" + TestApp.unique();
        TestApp.launch(SplashActivity.class, null);
        Activity screen = TestApp.next();
        // The splash leads either to the theme screen or straight to login; when the theme screen
        // comes first, saving it with a null view moves on to login.
        if (screen instanceof ThemeActivity)
            ((ThemeActivity) screen).btnSaveClicked(null);
        LoginActivity login = screen instanceof LoginActivity ? (LoginActivity) screen : open(LoginActivity.class);
        // The user is registered after login opens and before it is used, with two wallets:
        // sahel-money-cm on 677001122 with 150,000 and baobab-cash-cm on 699001122 with -1.
        register(username);
        TestApp.awaitFirstRunLogin(login);
        ((TextView) login.findViewById(R.id.editUsername)).setText(username);
        ((TextView) login.findViewById(R.id.editPassword)).setText("s3cret");
        login.findViewById(R.id.btnContinue).performClick();
        screen = open(KioskSelectorActivity.class);
        RecyclerView kiosks = screen.findViewById(R.id.recyclerProprietaryKiosks);
        // The kiosk list fills after the screen opens, so its first row is clicked only once a
        // child exists; the dialog that follows is confirmed with its positive button.
        TestApp.waitUntil(() -> kiosks.getChildCount() > 0);
        kiosks.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Wallet setup is accepted as shown; the MainActivity it starts is the screen every test
        // begins from.
        open(AddWalletActivity.class).btnContinueClicked(null);
        main = open(MainActivity.class);
    }

    @Test
    public void job10_services() throws Exception {
        click(main.getWindow().getDecorView(), "Transfer");
        WalletOperationCategoryChooserActivity chooser = open(WalletOperationCategoryChooserActivity.class);
        assertTrue(TestApp.texts(chooser.getWindow().getDecorView()).containsAll(Arrays.asList("To the same network", "To another network")));
        // The chooser must list both the same-network and other-network tabs before the Sahel
        // Money transfer code is picked.
        click(chooser.getWindow().getDecorView(), "Sahel Money transfer");
        UssdFormActivity form = open(UssdFormActivity.class);
        // The number and the amount are set directly on the custom pickers instead of being typed.
        find(form.getWindow().getDecorView(), PhoneNumberPicker.class).setNumber("699112233");
        find(form.getWindow().getDecorView(), AmountPicker.class).setValue(5000f);
        click(form.getWindow().getDecorView(), "Continue");
        answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes
        answer(DialogInterface.BUTTON_POSITIVE); // step by step advice: ok

        // The dialler intent carries only the base code, "tel:*126%23", that is *126# with "#"
        // encoded as %23; the menu answers are then given through the dialogs below.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*126%23", call.getData().toString());
        // The service is built from the intent the form started, so the dialogs reach the same
        // service the app asked for.
        UssdService service = Robolectric.buildService(UssdService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
        TestApp.ussdDialog(service, "Please wait...", false);
        // Of the four dialogs with an input field, only the answers to the first menu ("2") and to
        // the amount ("5000") are checked below.
        AccessibilityNodeInfo[] menu = TestApp.ussdDialog(service, "1. Deposit\n2. Transfer\nSelect", true, "Cancel", "Send");
        TestApp.ussdDialog(service, "1. Sahel Money\n2. Other network\nSelect", true, "Cancel", "Send");
        TestApp.ussdDialog(service, "Enter the beneficiary number", true, "Cancel", "Send");
        AccessibilityNodeInfo[] amount = TestApp.ussdDialog(service, "Enter the amount", true, "Cancel", "Send");
        TestApp.ussdDialog(service, "Transfer of 5000 FCFA to 699112233 successful.", false, "OK");

        assertEquals("2", TestApp.entered(menu[1]));
        assertEquals("5000", TestApp.entered(amount[1]));
        // The form must finish once the final reply is reported.
        assertTrue(TestApp.waitUntil(form::isFinishing));
        // The form saves its record on a worker, which may still be writing it.
        AtomicReference<Transaction> stored = new AtomicReference<>();
        // Polls until a transaction of 5000 is found; comparing through
        // Float.valueOf(5000f).equals also copes with records whose amount is null.
        assertTrue(TestApp.waitUntil(() -> {
            stored.set(onWorker(() -> TransactionDaoService.findAll().stream()
                    .filter(t -> Float.valueOf(5000f).equals(t.getAmount())).findFirst().orElse(null)));
            return stored.get() != null;
        }));
        Transaction saved = stored.get();
        // The receiver is the number set on the picker, and the transmitter is the kiosk's Sahel
        // Money wallet 677001122 registered in setup.
        assertEquals("699112233", saved.getReceiverNumber());
        assertEquals("677001122", saved.getTransmitterNumber());
        assertEquals(TransactionStatus.WAIT_MESSAGE, saved.getStatus());
    }

    @Test
    public void job11_balanceByUssd() throws Exception {
        // The Baobab Cash wallet, chosen with the wallet button, on a phone in English.
        main.findViewById(R.id.layoutFloatingWalletProvider).performClick();
        // Item 1 of the wallet option list is the second wallet; the account tab is selected
        // afterwards, and its "Check balance" entry appears later, hence the wait.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listWalletOption)).performItemClick(1);
        ((BottomNavigationView) main.findViewById(R.id.navFrame)).setSelectedItemId(R.id.navAccount);
        TestApp.waitUntil(() -> findText(main.getWindow().getDecorView(), "Check balance") != null);
        click(main.getWindow().getDecorView(), "Check balance");
        UssdFormActivity form = open(UssdFormActivity.class);
        answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Decoded, "tel:%23150*7%23" is #150*7#, a different code from the Sahel Money codes used
        // in the other tests.
        assertEquals("tel:%23150*7%23", call.getData().toString());
        UssdService service = Robolectric.buildService(UssdService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
        // A balance check needs no inputs: only the progress dialog and the reply are shown.
        TestApp.ussdDialog(service, "USSD code running…", false);
        TestApp.ussdDialog(service, "Your Baobab Cash balance is 43,500 XAF.", false, "OK");

        // The reply is analysed before the form closes: the wallet's balance is the one the provider gave.
        assertTrue(TestApp.waitUntil(form::isFinishing));
        // The balance is read by the wallet's balanceId on a worker thread; the reply's "43,500"
        // must have been parsed to 43500, and the comparison allows no tolerance.
        String balanceId = SettingsService.getSelectedWallet(main).getBalanceId();
        assertEquals(43500f, onWorker(() -> BalanceDaoService.findById(balanceId)).getValue(), 0f);
    }

    @Test
    public void job10_aBalanceCodeOpenedWithoutItsOperationRunsAtOnceAndStoresNothing() throws Exception {
        // The code is not shown again, and the balance code (no marks, not step by step) is opened
        // as the category chooser opens a code: its provider set, no operation.
        SettingsService.saveDisplayUssdCodeValue(main, false);
        Wallet wallet = SettingsService.getSelectedWallet(main);
        // The Ussd is looked up by operation type and provider id on a worker thread, and reaches
        // the form as JSON under USSD_EXTRAS_KEY with its designation as the title.
        Ussd ussd = onWorker(() -> UssdDaoService.findOneByProviderOperation(OperationType.BALANCE_CHECKING, wallet.getWalletProviderId()));
        ussd.setWalletProvider(wallet.getWalletProvider());
        Intent intent = new Intent(main, UssdFormActivity.class);
        intent.putExtra(UssdFormActivity.TITLE_EXTRAS_KEY, ussd.getDesignation(main));
        intent.putExtra(UssdFormActivity.USSD_EXTRAS_KEY, UtilService.objectToJson(ussd));
        // The count before the launch lets the end of the test prove that no transaction row was
        // added.
        int before = onWorker(() -> TransactionDaoService.findAll().size());

        // The form runs the code as it opens, and the provider's answer ends the run.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // An exception on another thread would not fail the test by itself, so the default handler
        // is swapped for one that keeps only the first throwable, and the finally block puts the
        // old handler back for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure.compareAndSet(null, e));
        try {
            UssdFormActivity form = TestApp.launch(UssdFormActivity.class, intent);
            // The code dialled is *126*6#, started without any dialog being answered.
            assertEquals("tel:*126*6%23", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
            UssdService service = Robolectric.buildService(UssdService.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
            TestApp.ussdDialog(service, "Votre solde Sahel Money est de 240,500 FCFA.", false, "OK");
            assertTrue(TestApp.waitUntil(form::isFinishing));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // A balance check is never stored as a transaction, and nothing failed on the way.
        assertNull(String.valueOf(failure.get()), failure.get());
        assertEquals(before, (int) onWorker(() -> TransactionDaoService.findAll().size()));
    }

    @Test
    public void job10_theChooserKeepsItsCodesWhenRecreated() throws Exception {
        click(main.getWindow().getDecorView(), "Transfer");
        // Built here rather than through TestApp.launch, to keep its controller for the recreation.
        ActivityController<WalletOperationCategoryChooserActivity> controller = Robolectric.buildActivity(
                WalletOperationCategoryChooserActivity.class, started(WalletOperationCategoryChooserActivity.class)).setup();
        assertTrue(TestApp.waitUntil(() -> shownCodes(controller.get()) != null));
        // The front tab of a first open lists exactly one code.
        assertEquals(1, shownCodes(controller.get()).getAdapter().getItemCount());

        // Rotated: the system recreates the screen, and the fragment manager restores its tabs.
        WalletOperationCategoryChooserActivity chooser = controller.recreate().get();
        TestApp.waitUntil(() -> shownCodes(chooser) != null && shownCodes(chooser).getAdapter().getItemCount() > 0);
        assertEquals(1, shownCodes(chooser).getAdapter().getItemCount());
        click(chooser.getWindow().getDecorView(), "Sahel Money transfer");
        // The form's intent is only read from the queue, not launched; its Ussd JSON extra is
        // decoded to check that the restored tab still holds the same code.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UssdFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("ussd-sahel-transfer-same", UtilService.jsonToObject(form.getStringExtra(UssdFormActivity.USSD_EXTRAS_KEY), Ussd.class).getId());
    }

    /** The list of USSD codes of the tab in front. */
    private static RecyclerView shownCodes(WalletOperationCategoryChooserActivity chooser) {
        // A tab counts as in front when isMenuVisible is true and its view exists; while no tab
        // qualifies, null is returned, which the callers poll on.
        for (Fragment tab : chooser.getSupportFragmentManager().getFragments())
            if (tab.isMenuVisible() && tab.getView() != null)
                return tab.getView().findViewById(R.id.recyclerUssd);
        return null;
    }

    @Test
    public void job10_emptyAmountIsRefused() throws Exception {
        click(main.getWindow().getDecorView(), "Deposit");
        UssdFormActivity form = open(UssdFormActivity.class);
        find(form.getWindow().getDecorView(), PhoneNumberPicker.class).setNumber("699112233");
        // The amount is left unset on purpose.
        click(form.getWindow().getDecorView(), "Continue");

        assertEquals("Invalid amount", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No activity is queued after the refusal, which shows that nothing was dialled.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void job23_smartWorkspace() throws Exception {
        // A deposit of 10,000 with OUTPUT flux is stored for today before the workspace opens, so
        // the list, the amount and the flux all show it.
        storeToday("DEPOSIT", 10000f, Flux.OUTPUT);
        SmartWorkSpaceActivity workspace = openWorkspace();
        View screen = workspace.getWindow().getDecorView();

        RecyclerView today = workspace.findViewById(R.id.recyclerLastTransactions);
        assertTrue(TestApp.waitUntil(() -> today.getAdapter().getItemCount() == 1
                && findText(screen, "XAF 10,000") != null));
        // The kiosk wallet is the transmitter of an OUTPUT transaction, so the flux shows -10,000,
        // while the balance shows the 150,000 registered for the Sahel Money wallet.
        assertEquals("-10,000", ((TextView) workspace.findViewById(R.id.txtFlux)).getText().toString());
        assertTrue(TestApp.waitUntil(() -> "150,000".contentEquals(((TextView) workspace.findViewById(R.id.txtBalance)).getText())));

        // Services: the embedded USSD form of the chosen operation, run from the workspace, which stays open.
        click(screen, "Withdrawal");
        View frame = workspace.findViewById(R.id.workSpaceFrame);
        assertTrue(TestApp.waitUntil(() -> find(frame, AmountPicker.class) != null));
        find(frame, PhoneNumberPicker.class).setNumber("699112233");
        find(frame, AmountPicker.class).setValue(5000f);
        click(frame, "Continue");
        answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes
        // The withdrawal is dialled as one code, *126*1*2*699112233*5000#, with the number and
        // amount embedded, so the single dialog that follows is the provider's reply.
        assertEquals("tel:*126*1*2*699112233*5000%23", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        UssdService run = Robolectric.buildService(UssdService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
        // The reply states a new balance of 145,000, which the open workspace must show without
        // being reopened.
        TestApp.ussdDialog(run, "Retrait de 5,000 FCFA par 699112233 confirme. Frais: 50 FCFA. Nouveau solde: 145,000 FCFA. Ref: SM230512.1300.D22222", false, "OK");
        assertTrue(TestApp.waitUntil(() -> "145,000".contentEquals(((TextView) workspace.findViewById(R.id.txtBalance)).getText())));

        // Balance refresh: the balance USSD, whose reply reaches the workspace.
        workspace.findViewById(R.id.txtRefreshBalance).performClick();
        // The refresh first asks for confirmation, then opens the balance form, which asks whether
        // to show the code.
        answer(DialogInterface.BUTTON_POSITIVE); // check your balance
        UssdFormActivity form = open(UssdFormActivity.class);
        answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes
        UssdService service = Robolectric.buildService(UssdService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
        // This reply has no thousands separator, "240500", and the workspace must still display it
        // as "240,500".
        TestApp.ussdDialog(service, "Votre solde Sahel Money est de 240500 FCFA.", false, "OK");
        assertTrue(TestApp.waitUntil(form::isFinishing));
        assertTrue(TestApp.waitUntil(() -> "240,500".contentEquals(((TextView) workspace.findViewById(R.id.txtBalance)).getText())));

        // History.
        workspace.showHistory(null);
        assertTrue(TestApp.waitUntil(() -> workspace.getSupportFragmentManager().findFragmentById(R.id.workSpaceFrame) instanceof HistoryFragment));
        assertFalse(workspace.isFinishing());
    }

    @Test
    public void job24_summaryOfTransactions() throws Exception {
        storeToday("DEPOSIT", 10000f, Flux.OUTPUT);
        // Worked figures for the summary: 10,000 leaves the kiosk wallet and 25,000 comes into it.
        storeToday("WITHDRAWAL", 25000f, Flux.INPUT);
        // The float is used up.
        onWorker(() -> new MessageReaderWM().analyse(main, "SahelMoney", "Votre solde Sahel Money est de 0 FCFA.", new Date(), false));
        SmartWorkSpaceActivity workspace = openWorkspace();
        RecyclerView today = workspace.findViewById(R.id.recyclerLastTransactions);
        assertTrue(TestApp.waitUntil(() -> today.getAdapter().getItemCount() == 2));

        click(workspace.getWindow().getDecorView(), "Summary");
        AlertDialog summary = (AlertDialog) ShadowDialog.getLatestDialog();
        View view = summary.getWindow().getDecorView();
        // Traced figures: the largest record is the 25,000 withdrawal; the flux is 25,000 in minus
        // 10,000 out, giving 15,000; the volume is 10,000 + 25,000 = 35,000; the balance comes
        // from the 0 FCFA message.
        assertEquals("XAF 25,000", ((TextView) view.findViewById(R.id.txtRecordAmount)).getText().toString());
        assertEquals("Withdrawal", ((TextView) view.findViewById(R.id.txtRecordOperation)).getText().toString());
        assertEquals("XAF 15,000", ((TextView) view.findViewById(R.id.txtFlux)).getText().toString());
        assertEquals("XAF 35,000", ((TextView) view.findViewById(R.id.txtActivityVolume)).getText().toString());
        assertEquals("XAF 0", ((TextView) view.findViewById(R.id.txtBalance)).getText().toString());
        assertTrue(TestApp.texts(view).containsAll(Arrays.asList("Deposit(1)", "Withdrawal(1)")));
    }

    @Test
    public void job23_workspaceAfterTheSystemRestoresIt() throws Exception {
        SmartWorkSpaceActivity opened = openWorkspace();
        assertTrue(TestApp.waitUntil(() -> "150,000".contentEquals(((TextView) opened.findViewById(R.id.txtBalance)).getText())));
        // The workspace in front goes to the background: Android saves its state (TestApp launched it).
        Bundle state = new Bundle();
        // TestApp.front() gives the controller of the workspace TestApp launched; pause,
        // saveInstanceState and stop run in the order Android uses when a screen goes to the
        // background.
        TestApp.front().pause().saveInstanceState(state).stop();
        // The system ends the process, then restores the workspace alone.
        TestApp.endProcess();
        // The workspace is rebuilt from its original intent and the saved bundle, with no main
        // screen or login in front of it.
        SmartWorkSpaceActivity restored = Robolectric.buildActivity(SmartWorkSpaceActivity.class, opened.getIntent()).setup(state).get();

        // The saved wallet shows, as after a normal open.
        assertTrue(TestApp.waitUntil(() -> "150,000".contentEquals(((TextView) restored.findViewById(R.id.txtBalance)).getText())));
        assertEquals("Sahel Money", ((TextView) restored.findViewById(R.id.txtProvider)).getText().toString());
    }

    /** A transaction of today between the kiosk's wallet and a customer, stored as the app stores them. */
    private void storeToday(String operation, float amount, Flux flux) throws Exception {
        Wallet kiosk = SettingsService.getSelectedWallet(main);
        Wallet customer = new Wallet("699000000", kiosk.getWalletProvider());
        Transaction transaction = new Transaction();
        // The reference is made unique with TestApp.unique(), so repeated calls store separate
        // transactions.
        transaction.setReference("SM" + TestApp.unique());
        transaction.setDate(new Date());
        transaction.setAmount(amount);
        // The display name keeps only its first letter upper-case, so "DEPOSIT" becomes "Deposit",
        // which is the label the summary counts as "Deposit(1)".
        transaction.setWalletOperation(new WalletOperation(operation, operation, operation.charAt(0) + operation.substring(1).toLowerCase()));
        transaction.setFlux(flux);
        transaction.setStatus(TransactionStatus.SUCCESS);
        // For OUTPUT the kiosk wallet sends to the customer 699000000; for any other flux the
        // customer sends to the kiosk; both wallets share the kiosk wallet's provider.
        transaction.setTransmitter(flux == Flux.OUTPUT ? kiosk : customer);
        transaction.setReceiver(flux == Flux.OUTPUT ? customer : kiosk);
        onWorker(() -> TransactionDaoService.save(transaction));
    }

    /** The workspace from the main menu, behind the licence check: the expired-licence dialog, "no thanks", the reward ad (none loads). */
    private SmartWorkSpaceActivity openWorkspace() {
        // Opening the workspace shows the expired-licence dialog first, checked by its message
        // text; its negative button declines, after which the workspace must start.
        shadowOf(main).clickMenuItem(R.id.itemWorkspace);
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.txt_licence_owner_expired), shadowOf(licence).getMessage().toString());
        licence.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return open(SmartWorkSpaceActivity.class);
    }

    /** Presses a button of the alert dialog in front, once it shows, and waits until it closes. */
    static void answer(int button) {
        // The dialog instance is kept before the click, and the wait for it to close keeps the
        // next answer call from pressing this same dialog again.
        TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        TestApp.waitUntil(() -> !dialog.isShowing());
    }

    /** Clicks the view showing that text, once it shows (or the first ancestor that takes clicks). */
    static void click(View root, String text) {
        TestApp.waitUntil(() -> findText(root, text) != null);
        View view = findText(root, text);
        // If the text never shows, the failure message lists every text on the screen.
        assertNotNull(text + " not shown in " + TestApp.texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given one, or null; contentEquals compares characters only, so styled text still matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The same depth-first walk, matching by type instead of text; the root view itself can be the
     * match.
     */
    static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        return null;
    }

    /** Launches the next started activity of that class, as Android would (others started meanwhile are dropped). */
    private static <T extends Activity> T open(Class<T> cls) {
        // Launches the matching intent through TestApp, so the activity is tracked the way every
        // other screen is.
        return TestApp.launch(cls, started(cls));
    }

    /** The next started activity of that class, once started (others started meanwhile are dropped). */
    private static Intent started(Class<? extends Activity> cls) {
        AtomicReference<Intent> found = new AtomicReference<>();
        TestApp.waitUntil(() -> {
            Intent intent;
            // Each poll drains queued intents until one matches the class; the ones skipped are
            // gone from the queue for good, and draining stops at the match so later intents stay
            // queued.
            while (found.get() == null && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (cls.getName().equals(intent.getComponent().getClassName())) found.set(intent);
            return found.get() != null;
        });
        // If the wait gives up with no match, the failure names the class that never started.
        assertNotNull(cls.getSimpleName() + " not started", found.get());
        return found.get();
    }

    private static void register(String username) {
        // Registers the user with the password "s3cret" and two wallets: sahel-money-cm on
        // 677001122 with 150,000 and baobab-cash-cm on 699001122 with -1.
        TestApp.register(username, "s3cret", true, TestApp.wallet("sahel-money-cm", "677001122", 150000f),
                TestApp.wallet("baobab-cash-cm", "699001122", -1F));
    }

}
