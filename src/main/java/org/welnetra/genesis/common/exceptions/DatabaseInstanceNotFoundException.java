/*
 * Checked exception that carries either the caller's message or a fixed default one.
 */
package org.welnetra.genesis.common.exceptions;

public class DatabaseInstanceNotFoundException extends Exception {

    public DatabaseInstanceNotFoundException(){
        super("QRCODE error");
    }
    public DatabaseInstanceNotFoundException(String message) {
        super(message);
    }
}
