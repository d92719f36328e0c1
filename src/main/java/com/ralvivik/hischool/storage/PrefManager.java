/*
 * Holds the app's private SharedPreferences file and hands it out through one process-wide
 * instance.
 */
package com.ralvivik.hischool.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static SharedPreferences prefs;
    private static PrefManager instance;

    private PrefManager(Context context) {
        // The file name is fixed, so every caller shares the same preferences.
        prefs = context.getSharedPreferences("com.zj.hischool.prefs", Context.MODE_PRIVATE);
    }

    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefManager.class) {
                // Only the first call's context is used, and later contexts are ignored.
                instance = new PrefManager(context);
            }
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
