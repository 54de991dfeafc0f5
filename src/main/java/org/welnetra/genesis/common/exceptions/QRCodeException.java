/*
 * Checked exception with a fixed default message or a caller-supplied one.
 */
package org.welnetra.genesis.common.exceptions;

public class QRCodeException extends Exception{

	public QRCodeException(){
		super("QRCODE error");
	}
	public QRCodeException(String message) {
		super(message);
	}

}
