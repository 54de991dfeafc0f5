/*
 * Exercises the transaction history on MainActivity's account tab. Transactions are stored either
 * from SMS broadcasts built by Job12SmsCaptureTest.smsReceived or saved directly; then the
 * Transactions histories entry is tapped, and the list is searched, opened and deleted from.
 * historyWithTwoTransactions, rows and click are shared helpers that set up the history and read
 * it back, and the export tests call them too. Results are awaited with TestApp.waitUntil because
 * storage and list loading finish asynchronously. One case checks that the history entry comes
 * back after the process ends and the account tab is restored from saved state.
 */
package org.welnetra.genesis.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.welnetra.genesis.TestApp.onWorker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;


/**
 * Job 13: the history of the main screen, searched; the transaction found opens its details,
 * where it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class Job13HistoryTest {

    /** Two Sahel Money SMS received, then the main screen's history; returns the withdrawal's reference. */
    static String historyWithTwoTransactions(MainActivity[] main) throws Exception {
        // main is a one-element array so the caller receives the launched activity, while the
        // return value carries the withdrawal's reference.
        KioskOwner.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        new MessageReaderWKM().addSendersToListen(app, "SahelMoney");
        String ref = "SM" + TestApp.unique();
        app.sendBroadcast(Job12SmsCaptureTest.smsReceived("SahelMoney",
                "Depot effectue: 10000 FCFA vers 677001122. Frais: 0 FCFA. Nouveau solde: 240500 FCFA. Ref: SM" + TestApp.unique()));
        // Waiting for the first store before the second broadcast fixes the order, so the deposit
        // is older than the withdrawal.
        assertTrue(TestApp.waitUntil(() -> onWorker(TransactionDaoService::count) == 1));
        app.sendBroadcast(Job12SmsCaptureTest.smsReceived("SahelMoney",
                "Retrait de 25,000 FCFA par 699112233 confirme. Frais: 250 FCFA. Nouveau solde: 265,500 FCFA. Ref: " + ref));
        assertTrue(TestApp.waitUntil(() -> onWorker(TransactionDaoService::count) == 2));

        main[0] = TestApp.launch(MainActivity.class, null);
        // Not asserted: if the screen never comes up, the history click below waits again and the
        // rows check fails.
        TestApp.waitUntil(() -> main[0].findViewById(R.id.mainFrame) != null);
        ((BottomNavigationView) main[0].findViewById(R.id.navFrame)).setSelectedItemId(R.id.navAccount);
        // click returns false until the entry is shown and has a click listener, so waitUntil
        // keeps retrying it until the tab has drawn it.
        TestApp.waitUntil(() -> click(main[0].findViewById(R.id.mainFrame), "Transactions histories"));
        assertTrue(TestApp.waitUntil(() -> rows(main[0]) == 2));
        return ref;
    }

    @Test
    public void job13_historySearchThenDetailsThenDelete() throws Exception {
        MainActivity[] main = new MainActivity[1];
        String ref = historyWithTwoTransactions(main);

        SearchView search = main[0].findViewById(R.id.searchView);
        // The search icon, as the user taps it.
        View icon = search.findViewById(Resources.getSystem().getIdentifier("search_button", "id", "android"));
        assertTrue(icon.isShown());
        icon.performClick();
        // ref is SM followed by digits, so substring(4) drops SM and two digits and searches on
        // part of the reference: SM123456 gives 3456. Passing true submits the query.
        search.setQuery(ref.substring(4), true);
        assertTrue(TestApp.waitUntil(() -> rows(main[0]) == 1));
        // The counter shows the matches out of the whole history.
        assertEquals("1 of 2 transactions found", ((TextView) main[0].findViewById(R.id.txtSearch)).getText().toString());

        RecyclerView list = main[0].findViewById(R.id.listViewTransaction);
        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out; the
        // single match sits at position 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = TestApp.next();
        assertEquals(TransactionDetailsActivity.class, details.getClass());
        assertEquals(ref, ((TextView) details.findViewById(R.id.txtReference)).getText().toString());

        ((TransactionDetailsActivity) details).btnDeleteClicked(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.waitUntil(() -> onWorker(TransactionDaoService::count) == 1));
        assertNull(onWorker(() -> TransactionDaoService.findByReference(ref, "sahel-money-cm")));
        // After the confirmed delete, the details screen finishes itself.
        assertTrue(details.isFinishing());
    }

    @Test
    public void job13_donationInTheHistoryAndItsDetailsWithoutContactsPermission() throws Exception {
        KioskOwner owner = KioskOwner.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        // With contacts permission denied, the history and the details screen below must still
        // open and fill their fields.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        // A donation as the USSD form stores it: its code names no phone number, so no receiver.
        Ussd donation = onWorker(() -> UssdDaoService.findOneByProviderOperation(OperationType.DONATION, "sahel-money-cm"));
        Transaction transaction = new Transaction();
        transaction.setDate(new Date());
        transaction.setFlux(donation.getFlux());
        transaction.setWalletOperation(donation.getWalletOperation());
        transaction.setStatus(TransactionStatus.WAIT_MESSAGE);
        transaction.setExecutor(SettingsService.getWalletUser(app).getUserInfos());
        // The reference is LWM- plus the date in epoch milliseconds, and no receiver number is
        // set.
        transaction.setReference("LWM-" + transaction.getDate().getTime());
        transaction.setTransmitter(owner.wallet);
        transaction.setAmount(1000f);
        onWorker(() -> TransactionDaoService.save(transaction));

        MainActivity main = TestApp.launch(MainActivity.class, null);
        TestApp.waitUntil(() -> main.findViewById(R.id.mainFrame) != null);
        ((BottomNavigationView) main.findViewById(R.id.navFrame)).setSelectedItemId(R.id.navAccount);
        TestApp.waitUntil(() -> click(main.findViewById(R.id.mainFrame), "Transactions histories"));
        // Waiting for one row and a hidden progress bar means the list has finished loading.
        assertTrue(TestApp.waitUntil(() -> rows(main) == 1 && !main.findViewById(R.id.infiniteProgressbar).isShown()));

        Intent tapped = new Intent(app, TransactionDetailsActivity.class);
        // The details screen receives the transaction as JSON under TRANSACTION_EXTRAS_KEY;
        // findAll().get(0) is the only transaction stored.
        tapped.putExtra(TransactionDetailsActivity.TRANSACTION_EXTRAS_KEY, UtilService.objectToJson(onWorker(TransactionDaoService::findAll).get(0)));
        Activity details = TestApp.launch(TransactionDetailsActivity.class, tapped);
        // The receiver field is empty, since the transaction has no receiver number and contacts
        // are denied.
        assertEquals("", ((TextView) details.findViewById(R.id.txtReceiver)).getText().toString());
    }

    @Test
    public void job13_historyEntryAfterTheSystemRestoresTheAccountTab() throws Exception {
        KioskOwner.loggedIn();
        // setup() runs create, start and resume, and makes the activity visible.
        ActivityController<MainActivity> killed = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) killed.get().findViewById(R.id.navFrame)).setSelectedItemId(R.id.navAccount);
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(killed.get().getWindow().getDecorView()).contains("Transactions histories")));
        Bundle state = new Bundle();
        // The state is saved into the Bundle between pause and stop.
        killed.pause().saveInstanceState(state).stop();
        // The system ends the process (the wallet button's statics go with it), then restores the screen.
        TestApp.endProcess();
        // setup(state) recreates the activity from the saved Bundle, so the account tab returns
        // without being selected again, and its entry must still appear.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(restored.getWindow().getDecorView()).contains("Transactions histories")));
    }

    static int rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.listViewTransaction);
        // -1 marks a list or adapter that is not there yet, as distinct from an empty list's 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Clicks the clickable view that holds the text, as a finger on it would; false if not shown. */
    static boolean click(View view, String text) {
        // contentEquals compares against any CharSequence, styled text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            // Climbs to the first clickable ancestor, as a touch on the text would; if no ancestor
            // is clickable, it stops at the root.
            while (!target.isClickable() && target.getParent() instanceof View)
                target = (View) target.getParent();
            // The result is performClick's own, which is true only when a click listener ran.
            return target.performClick();
        }
        // The search goes depth-first in child order, and the first match it clicks ends the
        // search.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
