/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.factory.printer;

import com.rt.printerlibrary.printer.RTPrinter;

/**
 * Printers of any model, driven through whichever PrinterInterface they are given.
 */
public class UniversalPrinterFactory extends PrinterFactory {

    @Override
    public RTPrinter create() {
        return new RTPrinter();
    }
}
