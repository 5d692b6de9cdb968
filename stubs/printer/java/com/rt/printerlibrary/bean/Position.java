/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.bean;

/**
 * A print position in dots; ESC/POS text has none, so nothing reads it.
 */
public class Position {

    public Position(int x, int y) {
    }
}
