package com.elnetix.driver.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.elnetix.driver.model.User;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device and session helpers: the signed-in user kept as JSON in the default preferences, and the
 * hash of the app's signing key.
 */
public class SystemUtility {

    private static final String TAG = "SystemUtility";
    private static final String PREF_LOGIN_USER = "login_user";

    public static void setLoginUserData(Context context, User user) {
        // commit blocks until the file is written. A null user is stored as "null", which
        // getLoginUserData reads back as null.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREF_LOGIN_USER, new Gson().toJson(user)).commit();
    }

    /**
     * The user stored at the last login, or null when nobody is signed in.
     */
    public static User getLoginUserData(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LOGIN_USER, null);
        return new Gson().fromJson(json, User.class);
    }

    /**
     * Logs the Base64 SHA-1 hash of each signing certificate, the form a login provider asks for
     * when the app is registered with it.
     */
    public static void generateFBHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                // "SHA" is SHA-1, giving 20 bytes and 28 Base64 characters. NO_WRAP keeps each
                // hash on one log line.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(TAG, "KeyHash: " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Failures are only logged, and the method never throws them.
            Log.e(TAG, "Key hash not available", e);
        }
    }
}
