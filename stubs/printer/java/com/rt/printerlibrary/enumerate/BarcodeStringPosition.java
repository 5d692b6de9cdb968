/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.enumerate;

/**
 * Where a barcode's text is printed; a QR code prints none.
 */
public enum BarcodeStringPosition {
    BELOW_BARCODE
}
