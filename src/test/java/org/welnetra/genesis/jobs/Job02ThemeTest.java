/*
 * Checks that picking a theme on ThemeActivity saves it and restyles a screen already open. A
 * LoginActivity is first built under the saved DARK_PINK theme, and its colorPrimary is compared
 * with R.color.colorPrimary. The theme list is then laid out by hand and its BLUE row clicked and
 * saved. After the main looper runs, the same still-open login screen must resolve colorPrimary to
 * the blue theme colour.
 */
package org.welnetra.genesis.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ObservableTheme;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

/**
 * Job 2: the theme screen (as settings opens it, a theme already saved), a new theme picked and
 * saved; the screen left open follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job02ThemeTest {

    @Test
    public void job02_chooseAThemeAndOpenScreensFollowIt() throws Exception {
        Application app = TestApp.prepare();
        Utils.initDatabase(app);
        SettingsService.saveTheme(app, Theme.DARK_PINK);
        // Both the stored setting and ObservableTheme's current theme are set, so the open screen
        // and the saved preference start from the same theme.
        ObservableTheme.setCurrentTheme(app, Theme.DARK_PINK);
        // The controller is kept, so open.get() below still reaches this screen after the theme
        // change recreates it.
        ActivityController<LoginActivity> open = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(app.getColor(R.color.colorPrimary), colorPrimary(open.get()));

        ThemeActivity themes = TestApp.launch(ThemeActivity.class, null);
        RecyclerView list = themes.findViewById(R.id.recyclerTheme);
        // The list is measured and laid out at 1000 by 3000 pixels so that its rows exist as
        // children; the row is picked by Theme.BLUE.ordinal(), so the rows must follow the enum
        // order.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(Theme.BLUE.ordinal()).performClick();
        // The save handler is called directly with a null view, the same way the button would call
        // it.
        themes.btnSaveClicked(null);
        // The open screen is recreated, as the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Theme.BLUE, SettingsService.getTheme(app));
        assertEquals(app.getColor(R.color.blueThemeColorPrimary), colorPrimary(open.get()));
    }

    /**
     * Resolves colorPrimary through the activity's own theme rather than reading a colour
     * resource, so it reflects whichever theme the screen applies at the time; passing true
     * follows references down to the final colour value.
     */
    private static int colorPrimary(Activity screen) {
        TypedValue value = new TypedValue();
        screen.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }
}
