/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.enumerate;

/**
 * Kinds of code Cmd.getBarcodeCmd builds; the app prints QR codes only.
 */
public enum BarcodeType {
    QR_CODE
}
