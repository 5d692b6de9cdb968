/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.cmd;

/**
 * Commands for ESC/POS receipt printers.
 */
public class EscFactory {

    public Cmd create() {
        return new Cmd();
    }
}
