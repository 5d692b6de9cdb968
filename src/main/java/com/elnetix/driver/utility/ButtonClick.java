package com.elnetix.driver.utility;

/**
 * Callback of the text-input dialog (BaseActivity.AlertDialog): gets the text the user typed
 * when OK is pressed.
 */
public interface ButtonClick {

    /**
     * Its single method lets callers pass a lambda.
     */
    void onDialogPositiveClick(String text);
}
