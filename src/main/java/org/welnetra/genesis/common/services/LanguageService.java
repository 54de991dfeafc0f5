package org.welnetra.genesis.common.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.Locale;

public class LanguageService {

    protected static String TAG = "LanguageService";

    protected static final String LANG_PREFERENCE_KEY = "LANG";

    /**
     * value is what gets stored as the preference. It is mapped back with toUpperCase and valueOf,
     * so it must equal the constant name ignoring case ("Fr" to FR).
     */
    public static enum Lang {
        FR("Fr"),
        EN("En");

        private String value;

        Lang(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }
    }

    /**
     * Choose the language (fr, en...)
     *
     * @param activity
     */
    public static void chooseLanguage(final Activity activity) {
        chooseLanguage(activity, null);
    }

    /**
     * Choose the language (fr, en...)
     *
     * @param activity
     * @param onLanguageChanged run when the language has been changed
     */
    public static void chooseLanguage(final Activity activity, final Runnable onLanguageChanged) {

        final String[] values = new String[Lang.values().length];
        String preferenceLang = getLangPreference(activity);

        // -1 preselects nothing when the preference is unset or matches no Lang.
        int selected = -1;
        for (int i = 0; i < Lang.values().length; i++) {
            values[i] = Lang.values()[i].value;
            if (Lang.values()[i].value.equalsIgnoreCase(preferenceLang)) {
                selected = i;
            }
        }


        // The dialog cannot be dismissed without a choice until a language has been stored.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("Choose a language / Choisissez une langue")
                .setCancelable(preferenceLang != null)
                .setSingleChoiceItems(values, selected, (dialog, which) -> {
                    // Picking the current language only closes the dialog. There is no save, no
                    // recreate and no callback.
                    if (!values[which].equalsIgnoreCase(preferenceLang)) {
                        // setLang calls recreate before onLanguageChanged runs.
                        setLang(activity, values[which]);
                        if (onLanguageChanged != null) {
                            onLanguageChanged.run();
                        }
                    }
                    dialog.dismiss();
                }).create();

        alertDialog.show();
    }

    /**
     * Simulate activity re-creation for loading the new lang
     *
     * @param activity
     * @param lang
     */
    public static void setLang(final Activity activity, Lang lang) {

        // save the new lang
        UserPreferenceService.save(activity, LANG_PREFERENCE_KEY, lang.value());

        activity.recreate();
    }

    public static void setLang(final Activity activity, String lang) {
        // A string that names no Lang makes valueOf throw IllegalArgumentException.
        setLang(activity, Lang.valueOf(lang.toUpperCase()));
    }

    /**
     * Get the current language (choosen by user or by language user phone if not choosen)
     * @param activity
     * @return
     */
    public static Lang getLang(final Context activity) {

        String preferenceLang = getLangPreference(activity);
        if (preferenceLang != null) {
            // The stored value must match a Lang name ignoring case, or valueOf throws.
            return Lang.valueOf(preferenceLang.toUpperCase());
        } else {

            Locale locale = activity.getResources().getConfiguration().locale;
            String langkey = locale.getLanguage();

            String langugageString = locale.getLanguage();
            String language = langugageString.toLowerCase();
            // With no preference, any system language code containing "fr" gives FR. Every other
            // language gives EN.
            boolean containsFr = language.contains("fr");
            Lang lang;

            lang = containsFr?Lang.FR:Lang.EN;

            return lang;
        }
    }

    /**
     * If french language is selected, return true, otherwise false (other languages e.g. 'ja' considers false aswell, as it is not french)
     *
     * @param activity
     * @return
     */
    public static boolean isFrenchLang(final Context activity) {
        final Lang currentLang = getLang(activity);
        return Lang.FR.equals(currentLang);
    }

    /**
     * User's language preference
     * @param activity
     * @return
     */
    public static String getLangPreference(final Context activity) {
        return UserPreferenceService.getAsString(activity, LANG_PREFERENCE_KEY);
    }
}
