/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.exception;

/**
 * A command that cannot be built from the data given.
 */
public class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }
}
