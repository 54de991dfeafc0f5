/*
 * Stores and reads values in the private settings SharedPreferences file. Strings are stored as
 * given, and every other object is stored as JSON from UtilService.objectToJson. The get and
 * getAsList methods read that string back and parse it with UtilService into one object or a list.
 */
package org.welnetra.genesis.common.services;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public abstract class UserPreferenceService {

    protected static String TAG = "UserPreferenceService";

    public static String getAsString(final Context activity, String key) {
        // Returns null when the key has never been saved.
        return newSharedPreferences(activity).getString(key, null);
    }

    public static <T> T get(final Context activity, String key, Class<T> resultClass) {
        return UtilService.jsonToObject(getAsString(activity, key), resultClass);
    }

    public static <T> List<T> getAsList(final Context activity, String key, Class<T> resultClassByItem) {
        return UtilService.jsonToList(getAsString(activity, key), resultClassByItem);
    }

    public static void save(final Context activity, String key, Object value) {

        SharedPreferences.Editor preferencesEditor = newSharedPreferences(activity).edit();

        if (value instanceof String) {
            preferencesEditor.putString(key, value.toString());
        } else {
            preferencesEditor.putString(key, UtilService.objectToJson(value));
        }

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a read right after save already sees the new value.
        preferencesEditor.apply();

    }

    protected static SharedPreferences newSharedPreferences(final Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

}
