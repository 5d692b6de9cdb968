package com.elnetix.driver.utility;

import android.util.Log;

/**
 * Logs labelled time stamps and the milliseconds since the previous one, to time steps such as
 * a printer connection.
 */
public class TimeRecordUtils {

    private static final String TAG = "TimeRecord";

    private static long lastTime;

    public static synchronized void record(String label, long timeMillis) {
        // lastTime is shared by every caller, and the first record has nothing to subtract. For
        // example, 1000 then 1250 logs "+250 ms".
        if (lastTime == 0) {
            Log.d(TAG, label + timeMillis);
        } else {
            Log.d(TAG, label + timeMillis + " (+" + (timeMillis - lastTime) + " ms)");
        }
        lastTime = timeMillis;
    }
}
