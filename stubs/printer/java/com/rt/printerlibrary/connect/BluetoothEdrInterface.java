/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.connect;

import android.bluetooth.BluetoothSocket;

import com.rt.printerlibrary.bean.BluetoothEdrConfigBean;

import java.io.IOException;
import java.util.UUID;

/**
 * A classic Bluetooth printer, reached over an RFCOMM socket to its serial port profile.
 */
public class BluetoothEdrInterface extends PrinterInterface {

    private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    @Override
    protected Link open(Object config) throws IOException {
        BluetoothEdrConfigBean bean = (BluetoothEdrConfigBean) config;
        BluetoothSocket socket = bean.getDevice().createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
        try {
            socket.connect();
            return new Link(socket.getInputStream(), socket.getOutputStream(), socket);
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
    }
}
