/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.factory.connect;

import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.connect.WiFiInterface;

public class WiFiFactory {

    public PrinterInterface create() {
        return new WiFiInterface();
    }
}
