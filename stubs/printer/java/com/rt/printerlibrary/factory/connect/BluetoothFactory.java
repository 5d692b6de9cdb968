/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.factory.connect;

import com.rt.printerlibrary.connect.BluetoothEdrInterface;
import com.rt.printerlibrary.connect.PrinterInterface;

public class BluetoothFactory {

    public PrinterInterface create() {
        return new BluetoothEdrInterface();
    }
}
