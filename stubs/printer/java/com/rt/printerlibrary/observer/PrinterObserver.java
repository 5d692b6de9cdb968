/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.observer;

import com.rt.printerlibrary.connect.PrinterInterface;

/**
 * Told of every printer link's state and of what printers send; called off the main thread.
 */
public interface PrinterObserver {

    /**
     * code 1: the link is open; code 0: it could not be opened, or it closed.
     */
    void printerObserverCallback(PrinterInterface printerInterface, int code);

    void printerReadMsgCallback(PrinterInterface printerInterface, byte[] bytes);
}
