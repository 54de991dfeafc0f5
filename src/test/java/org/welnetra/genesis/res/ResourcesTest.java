/*
 * Checks the app's resources under Robolectric. One test inflates every layout and menu XML file
 * found under src/main/res under each Theme value. The other switches LanguageService to French
 * and checks that a newly built login screen reads the French text for R.string.login, then puts
 * English back.
 */
package org.welnetra.genesis.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutAndMenuOfTheAppInflatesUnderEveryTheme() {
        Application app = RuntimeEnvironment.getApplication();
        for (Theme theme : Theme.values()) {
            ContextThemeWrapper context = new ContextThemeWrapper(app, theme.value());
            // File.list() resolves this path against the working directory and returns null when
            // it is not a directory, so the loop then fails with a NullPointerException.
            for (String file : new File("src/main/res/layout").list()) {
                // "activity_login.xml" becomes "activity_login"; getIdentifier gives 0 when no
                // layout has that name.
                int id = app.getResources().getIdentifier(file.replace(".xml", ""), "layout", app.getPackageName());
                // The file name is the failure message, so a failure shows which layout has no
                // resource id.
                assertNotEquals(file, 0, id);
                // The parent is given only so the root's layout parameters resolve; with
                // attachToRoot false the inflated view is not added to it.
                LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            }
            for (String file : new File("src/main/res/menu").list()) {
                int id = app.getResources().getIdentifier(file.replace(".xml", ""), "menu", app.getPackageName());
                // The PopupMenu only supplies an empty Menu to inflate into.
                new MenuInflater(context).inflate(id, new PopupMenu(context, null).getMenu());
            }
        }
    }

    @Test
    public void switchingToFrenchShowsFrenchText() throws Exception {
        TestApp.prepare();
        Activity login = TestApp.launch(LoginActivity.class, null);
        assertEquals("Login", login.getString(R.string.login));
        // The language is read from a LoginActivity built after this call, not from the one
        // already created above.
        LanguageService.setLang(login, LanguageService.Lang.FR);
        Activity relaunched = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Connexion", relaunched.getString(R.string.login));
        // English is restored because the test changed the app language through LanguageService.
        LanguageService.setLang(relaunched, LanguageService.Lang.EN);
    }
}
