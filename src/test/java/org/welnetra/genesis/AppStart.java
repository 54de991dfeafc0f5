package org.welnetra.genesis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the back-end stand-in, then the launcher activity under Robolectric (the host),
 * followed screen by screen as it routes. On a first run the theme screen comes first and the
 * user saves the default theme, as the app asks. Prints each screen reached with its texts and
 * saves a screenshot of the last one as target/screenshot.png.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void firstRunReachesTheLoginScreen() throws Exception {
        TestApp.prepare();
        Activity screen = TestApp.launch(SplashActivity.class, null);
        show(screen);
        screen = TestApp.next();
        show(screen);
        if (screen instanceof ThemeActivity) {
            ((ThemeActivity) screen).btnSaveClicked(null);
            screen = TestApp.next();
            show(screen);
        }
        screenshot(screen);
        assertEquals(LoginActivity.class, screen.getClass());
        // The finished splash no longer follows the theme, so no second screen starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static void show(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + TestApp.texts(screen.getWindow().getDecorView()));
    }

    private static void screenshot(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
