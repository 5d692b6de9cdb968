/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.bean;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * A classic Bluetooth printer, one of the adapter's paired devices.
 */
public class BluetoothEdrConfigBean {

    private final BluetoothDevice device;

    public BluetoothEdrConfigBean(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Shown on the printer screens and compared there to tell printers apart.
     */
    @Override
    public String toString() {
        String name = device.getName();
        return TextUtils.isEmpty(name) ? device.getAddress() : name + " [" + device.getAddress() + "]";
    }
}
