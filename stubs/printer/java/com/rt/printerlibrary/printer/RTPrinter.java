/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.printer;

import com.rt.printerlibrary.connect.PrinterInterface;

/**
 * A printer, reached through the PrinterInterface it is given.
 */
public class RTPrinter {

    private PrinterInterface printerInterface;

    public PrinterInterface getPrinterInterface() {
        return printerInterface;
    }

    public void setPrinterInterface(PrinterInterface printerInterface) {
        this.printerInterface = printerInterface;
    }

    /**
     * Starts connecting; throws when no printer is chosen, and reports the result to the observers.
     */
    public void connect(Object config) throws Exception {
        printerInterface.connect(config);
    }

    public void disConnect() {
        printerInterface.disConnect();
    }

    /**
     * Queues the bytes for the printer and returns at once.
     */
    public void writeMsgAsync(byte[] bytes) {
        printerInterface.writeMsgAsync(bytes);
    }
}
