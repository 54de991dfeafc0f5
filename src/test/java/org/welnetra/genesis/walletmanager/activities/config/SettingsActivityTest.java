/*
 * Tests SettingsActivity under Robolectric. The setup grants INTERNET, initialises the production
 * web environment and builds the screen. One test clicks each entry and checks the screen it
 * starts or the link intent it sends, then flips the two USSD display settings off. Another picks
 * the first language in the dialog and expects the screen recreated in French, with MainActivity
 * flagged. The last logs out and expects the last connection cleared and the login screen started
 * with a cleared task. assertStarts and opened click one entry and consume the next started
 * intent, so the entries must be checked one at a time.
 */
package org.welnetra.genesis.walletmanager.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.walletkioskmanager.activities.LicencePurchaseActivity;
import org.welnetra.genesis.walletkioskmanager.activities.TransactionSynchronizationActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.MyAccountActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application context;
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;

    @Before
    public void openTheSettings() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The permission is granted on the shadow application before the activity is built.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
        CommonWebService.initProductionEnvironment(context);
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void eachEntryOpensItsScreenOrLink() {
        // The theme entry reacts on the view containing the label, so the label's parent is
        // clicked.
        assertStarts(ThemeActivity.class, (View) activity.findViewById(R.id.txtChangeTheme).getParent());
        assertStarts(AddWalletActivity.class, activity.findViewById(R.id.btnRegisterWallet));
        assertStarts(TransactionSynchronizationActivity.class, activity.findViewById(R.id.btnSyncTransaction));
        assertStarts(MyAccountActivity.class, activity.findViewById(R.id.btnMyAccount));
        assertStarts(LicencePurchaseActivity.class, activity.findViewById(R.id.btnPurchaseLicence));
        assertStarts(AboutActivity.class, activity.findViewById(R.id.btnAbout));

        assertEquals(CommonWebService.getOnlinePlatformUrl(context), opened(R.id.btnOnlinePlatform).getDataString());
        assertTrue(opened(R.id.btnJoinUsOnFacebook).getDataString().contains("facebook.com"));
        assertTrue(opened(R.id.btnJoinUsOnWhatsApp).getDataString().startsWith("https://wa.me/"));
        assertTrue(opened(R.id.btnJoinUsOnEmail).getDataString().startsWith("mailto:"));
        // Sharing goes through a chooser, so only the intent's action is checked.
        assertEquals(Intent.ACTION_CHOOSER, opened(R.id.btnShareApp).getAction());

        activity.findViewById(R.id.btnDisplayUssdToExecute).performClick();
        activity.findViewById(R.id.btnDisplayUssdToExecuteStepByStep).performClick();
        // One click on each USSD entry leaves both settings reading false.
        assertFalse(SettingsService.getDisplayUssdCodeValue(context));
        assertFalse(SettingsService.getDisplayStepByStepAdviseValue(context));
    }

    @Test
    public void choosingFrenchRecreatesTheScreenInFrench() {
        activity.findViewById(R.id.btnChangeLang).performClick();
        // The first item of the language dialog is expected to be French.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Idling runs the recreation posted to the main looper, after which the controller holds a
        // new activity.
        shadowOf(Looper.getMainLooper()).idle();

        SettingsActivity recreated = controller.get();
        assertTrue(recreated != activity);
        assertEquals("Paramètres", ((Toolbar) recreated.findViewById(R.id.toolbarSettings)).getTitle());
        assertTrue(MainActivity.langChanged);
    }

    @Test
    public void logOutClearsTheConnectionAndReturnsToLogin() {
        // A last connection is recorded first, so the null read after logout shows that logout
        // cleared it.
        SettingsService.lastSuccessConnectionNow(context);

        activity.findViewById(R.id.btnLogOut).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested as one bit among the intent's flags.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SettingsService.getLastSuccessConnection(context));
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks the entry and consumes the started intent, so each call sees only its own start. A
     * click that starts nothing gives null and throws NullPointerException.
     */
    private void assertStarts(Class<?> screen, View entry) {
        entry.performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the intent the entry started and removes it from the queue; it is null when the
     * click started nothing.
     */
    private Intent opened(int entryId) {
        activity.findViewById(entryId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
