/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.enumerate;

/**
 * State of a PrinterInterface's link to its printer.
 */
public enum ConnectStateEnum {
    NoConnect, Connecting, Connected
}
