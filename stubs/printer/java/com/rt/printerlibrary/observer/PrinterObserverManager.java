/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.observer;

import com.rt.printerlibrary.connect.PrinterInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide list of PrinterObservers, which every PrinterInterface reports to.
 */
public class PrinterObserverManager {

    private static final PrinterObserverManager INSTANCE = new PrinterObserverManager();

    private final List<PrinterObserver> observers = new CopyOnWriteArrayList<>();

    public static PrinterObserverManager getInstance() {
        return INSTANCE;
    }

    public void add(PrinterObserver observer) {
        observers.add(observer);
    }

    public void remove(PrinterObserver observer) {
        observers.remove(observer);
    }

    public void printerObserverCallback(PrinterInterface printerInterface, int code) {
        for (PrinterObserver observer : observers) {
            observer.printerObserverCallback(printerInterface, code);
        }
    }

    public void printerReadMsgCallback(PrinterInterface printerInterface, byte[] bytes) {
        for (PrinterObserver observer : observers) {
            observer.printerReadMsgCallback(printerInterface, bytes);
        }
    }
}
