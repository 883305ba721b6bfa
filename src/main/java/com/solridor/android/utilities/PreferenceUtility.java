/*
 * Reads and writes strings in the app's default SharedPreferences; putString uses apply, so
 * getString sees the value at once while the disk write finishes in the background.
 */
package com.solridor.android.utilities;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceUtility {

    private PreferenceUtility() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
