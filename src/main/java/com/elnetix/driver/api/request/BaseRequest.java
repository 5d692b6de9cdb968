/*
 * Captures the OS release, a fixed app version, the Android ID and the default time-zone ID into
 * public fields when constructed.
 */
package com.elnetix.driver.api.request;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.TimeZone;

public class BaseRequest {
    public String osVersion;
    public String applicationVersion;
    public String udId;
    public String timeZone;

    /**
     * The Context is used only to reach the content resolver; values are read once, so a later
     * time-zone change is not reflected.
     */
    public BaseRequest(Context context) {
        this.osVersion = Build.VERSION.RELEASE;
        this.applicationVersion = "3.6";
        this.udId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        this.timeZone = TimeZone.getDefault().getID();
    }
}
