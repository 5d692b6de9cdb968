package com.elnetix.driver.utility;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks on text fields and the formats money and times are shown in.
 */
public class StringUtility {

    /**
     * Pattern of every date and time shown by getConvertedTime and getCurrentTime.
     */
    private static final String TIME_PATTERN = "dd MMM yyyy hh:mm a";

    /**
     * True when the field holds something other than blanks.
     */
    public static boolean validateEditText(EditText editText) {
        return stringNotEmpty(editText.getText().toString());
    }

    /**
     * True when the trimmed text of the field is a well-formed e-mail address.
     */
    public static boolean validateEmail(EditText editText) {
        String email = editText.getText().toString().trim();
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean stringNotEmpty(String value) {
        return value != null && value.trim().length() > 0;
    }

    /**
     * Money with two decimals and a dot, for example 12.5 gives "12.50".
     */
    public static String getDoubleAsString(double value) {
        // Locale.US keeps the dot even where the device locale uses a comma. For example, 3 gives
        // "3.00".
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Local date and time of an epoch time in seconds.
     */
    public static String getConvertedTime(long seconds) {
        // Seconds times 1000 gives the milliseconds Date takes, so 90 becomes 90000. A new
        // formatter is made on each call because SimpleDateFormat keeps state between uses.
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date());
    }
}
