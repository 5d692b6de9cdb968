/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.enumerate;

public enum PrintRotation {
    Rotate0
}
