package com.elnetix.driver.utility;

import android.content.Context;

/**
 * Small store over one preferences file, used for the printer's last Wi-Fi address and port.
 */
public class SPUtils {

    private static final String FILE_NAME = "printer_settings";

    public static void put(Context context, String key, String value) {
        // apply writes in the background, but a get right after already reads the new value. A
        // null value removes the key.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The stored value of key, or defaultValue when there is none.
     */
    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
