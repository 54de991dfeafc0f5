/*
 * Drives AddWalletProviderActivity under Robolectric. The setup stores a wallet user "awa" with
 * empty infos and a selected kiosk in SettingsService before the screen is built. The test then
 * waits for the country checkboxes to fill, checks the Cameroon entry and two of the three
 * providers, and presses continue. It checks that AddWalletActivity was started, that "CM" was
 * saved as the user's first country, that both provider ids are in the database and that the
 * screen is finishing. The lists fill asynchronously, so waitUntil idles the main looper between
 * checks.
 */
package org.welnetra.genesis.walletmanager.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.stubs.backend.BackendStandIn;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

/**
 * The provider choice of the account creation, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddWalletProviderActivityTest {

    private Application context;

    @Before
    public void aNewUserAndKioskInSettings() throws Exception {
        context = TestApp.prepare();
        CommonWebService.initProductionEnvironment(context);
        Utils.initDatabase(context);

        User user = new User();
        user.setUsername("awa");
        user.setUserInfos(new UserInfos());
        // The user and the kiosk must be in the settings before the activity is built, since the
        // screen is created only inside the test.
        SettingsService.saveWalletUser(context, user);
        Kiosk kiosk = new Kiosk();
        kiosk.setDesignation("Kiosque du marché");
        kiosk.buildId();
        SettingsService.setSelectedKiosk(context, kiosk);
    }

    @Test
    public void aCountryAndTwoProvidersAreStoredAndOpenTheWalletsScreen() throws Exception {
        AddWalletProviderActivity activity = Robolectric.buildActivity(AddWalletProviderActivity.class).setup().get();
        LinearLayout countries = activity.findViewById(R.id.topContainer);
        LinearLayout providers = activity.findViewById(R.id.middleContainer);
        // Two country checkboxes are expected before any can be checked.
        waitUntil(() -> countries.getChildCount() == 2);

        // The box is matched by the label the app itself builds for "CM", not by a hard-coded
        // name.
        check(countries, Utils.formatCountry(context, "CM"));
        // Checking the country loads its providers; the test waits for all three boxes and then
        // checks two of them.
        waitUntil(() -> providers.getChildCount() == 3);
        check(providers, "Sahel Money");
        check(providers, "Baobab Cash");
        activity.findViewById(R.id.btnContinue).performClick();
        // The start of the next screen happens after asynchronous work. peekNextStartedActivity
        // leaves the intent in place, so getNextStartedActivity can still read it below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddWalletActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CM", SettingsService.getWalletUser(context).getUserInfos().getCountries().get(0).getCode());
        // AddWalletActivity, opened without the user extra, offers a wallet for each stored provider.
        List<String> stored = new ArrayList<>();
        // The DAO query runs on a separate thread, and get() blocks until its list is returned.
        for (WalletProvider p : Executors.newSingleThreadExecutor().submit(() -> WalletProviderDaoService.findAll()).get())
            stored.add(p.getId());
        // Comparing TreeSets ignores the order in which the providers were stored.
        assertEquals(new TreeSet<>(Arrays.asList("baobab-cash-cm", "sahel-money-cm")), new TreeSet<>(stored));

        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks every child whose text equals the given text exactly. A click toggles the box, so
     * calling this twice unchecks it. No match does nothing. A child that is not a CheckBox throws
     * ClassCastException.
     */
    private static void check(ViewGroup boxes, String text) {
        for (int i = 0; i < boxes.getChildCount(); i++) {
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            if (text.contentEquals(box.getText())) box.performClick();
        }
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 10 ms between checks. A condition
     * already true returns at once. On timeout it returns silently, and the next assertion fails
     * instead.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
