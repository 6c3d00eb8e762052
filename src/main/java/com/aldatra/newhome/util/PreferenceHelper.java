package com.aldatra.newhome.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's update settings in the default SharedPreferences.
 */
public class PreferenceHelper {
    private static final String KEY_AUTO_UPDATE = "auto_update";
    private static final String KEY_LAST_UPDATE_TIME = "last_update_time";
    private static PreferenceHelper instance;
    private SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public boolean isAutoUpdate() {
        return prefs.getBoolean(KEY_AUTO_UPDATE, false);
    }

    public long getLastUpdateTime() {
        return prefs.getLong(KEY_LAST_UPDATE_TIME, 0);
    }

    public void setLastUpdateTime(long time) {
        prefs.edit().putLong(KEY_LAST_UPDATE_TIME, time).apply();
    }
}
