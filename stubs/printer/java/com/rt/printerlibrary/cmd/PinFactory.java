/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.cmd;

/**
 * Commands for the vendor's pin printers. This stand-in speaks ESC/POS to every printer, so its
 * commands are those of EscFactory.
 */
public class PinFactory {

    public Cmd create() {
        return new Cmd();
    }
}
