/*
 * Lists the selectable app themes, each tying a style resource, a title string resource and a
 * primary color resource together. Declaration order matters, because the picker list maps row
 * positions to values() indexes.
 */
package org.welnetra.genesis.walletmanager.activities.config.theme;

import android.content.Context;

import org.welnetra.genesis.R;

public enum Theme {
    DARK_PINK(R.style.AppTheme, R.string.txt_dark_pink_theme, R.color.colorPrimary),
    BLUE(R.style.BlueTheme, R.string.txt_blue_theme, R.color.blueThemeColorPrimary),
    GREEN(R.style.GreenTheme, R.string.txt_green_theme, R.color.greenThemeColorPrimary),
    DARK(R.style.DarkTheme, R.string.txt_dark_theme, R.color.darkThemeColorPrimary),
    RED(R.style.RedTheme, R.string.txt_red_theme, R.color.redThemeColorPrimary),
    PURPLE(R.style.PurpleTheme, R.string.txt_purple_theme, R.color.purpleThemeColorPrimary),
    MAGENTA(R.style.MagentaTheme, R.string.txt_magenta_theme, R.color.magentaThemeColorPrimary),
    PINK(R.style.PinkTheme, R.string.txt_pink_theme, R.color.pinkThemeColorPrimary),
    ORANGE(R.style.OrangeTheme, R.string.txt_orange_theme, R.color.orangeThemeColorPrimary);

    /**
     * Style resource id that callers pass to Activity.setTheme.
     */
    private int value;
    private int title;
    private int primaryColor;

    Theme(int theme, int title, int primaryColor) {
        this.value = theme;
        this.title = title;
        this.primaryColor = primaryColor;
    }

    public static Theme getDefault() {
        return DARK_PINK;
    }

    public int value() {
        return value;
    }

    public int title() {
        return title;
    }

    /**
     * Unlike value() and title(), which return raw resource ids, this resolves the color through
     * the context's resources and returns the color value itself.
     */
    public int primaryColor(Context context) {
        return context.getResources().getColor(primaryColor);
    }
}
