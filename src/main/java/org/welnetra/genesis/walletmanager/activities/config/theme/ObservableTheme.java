/*
 * Holds one process-wide copy of the active Theme and notifies observers when it changes. The copy
 * is created on first access from the stored setting, or from the default when none is stored.
 * setCurrentTheme replaces it and passes the new Theme to each observer.
 */
package org.welnetra.genesis.walletmanager.activities.config.theme;

import android.content.Context;

import java.io.Serializable;
import java.util.Observable;

import org.welnetra.genesis.walletmanager.services.SettingsService;

public class ObservableTheme extends Observable implements Serializable {

    private static ObservableTheme current;
    private Theme theme;

    private ObservableTheme(Theme theme) {
        this.theme = theme;
    }

    public static ObservableTheme getCurrent(Context context) {
        if (current == null) {
            Theme theme = SettingsService.getTheme(context);
            current = theme == null ? new ObservableTheme(Theme.getDefault()) : new ObservableTheme(theme);
        }

        return current;
    }

    public static Theme getCurrentTheme(Context context) {
        return getCurrent(context).get();
    }

    public static void setCurrentTheme(Context context, Theme theme) {
        getCurrent(context).set(theme);
    }

    // setters and getters
    // --------------------------------------------------

    private Theme get() {
        return theme;
    }

    private void set(Theme theme) {
        this.theme = theme;
        // java.util.Observable ignores notifyObservers unless setChanged was called first, so
        // removing this line would silence every observer.
        setChanged();
        notifyObservers(theme);
    }
}
