package com.elnetix.driver.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide values kept in their own preferences file, so they survive the clearing of the
 * default preferences at login and logout (for example "device_type").
 */
public class TokenPreferences {

    private static final String PREFS_NAME = "token_preferences";

    private static SharedPreferences preferences;

    /**
     * Called from Application.onCreate.
     */
    public static void init(Context context) {
        // Must run before saveValue or getString. Using the application context keeps the static
        // field from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or an empty string when there is none.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }
}
