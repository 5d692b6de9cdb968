/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.enumerate.BarcodeStringPosition;

/**
 * How Cmd.getBarcodeCmd prints a code. A QR code uses the dot size (module size, 1 to 16 dots);
 * height, bar width and text position are for linear barcodes and are ignored.
 */
public class BarcodeSetting {

    private int qrcodeDotSize = 3;

    public void setBarcodeStringPosition(BarcodeStringPosition barcodeStringPosition) {
    }

    public void setHeightInDot(int heightInDot) {
    }

    public void setBarcodeWidth(int barcodeWidth) {
    }

    public int getQrcodeDotSize() {
        return qrcodeDotSize;
    }

    public void setQrcodeDotSize(int qrcodeDotSize) {
        this.qrcodeDotSize = qrcodeDotSize;
    }
}
