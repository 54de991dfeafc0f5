/*
 * Adapts the platform fingerprint authentication callback to a two-method listener. init starts a
 * scan with a new cancellation signal, and cancel stops the current scan through that signal. A
 * success is forwarded as success, while both a non-matching finger and any error other than
 * cancellation are forwarded as failure.
 */
package org.welnetra.genesis.walletmanager.services;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import org.welnetra.genesis.walletmanager.activities.config.FingerScannerActivity;

public class FingerScannerService extends FingerprintManager.AuthenticationCallback {

    private FingerScannerActivity fingerScannerActivity;
    private FingerScannerListener fingerScannerListener;
    private CancellationSignal cancellationSignal;


    public interface FingerScannerListener{
        void onAuthenticationSucceeded();
        void onAuthenticationFailed();
    }


    public FingerScannerService(FingerScannerActivity fingerScannerActivity, FingerScannerListener fingerScannerListener){
        this.fingerScannerActivity = fingerScannerActivity;
        this.fingerScannerListener = fingerScannerListener;
    }

    public void init(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject){
        /**
         * Le dernier paramètre est le handler; null utilise celui par défaut
         */
        cancellationSignal = new CancellationSignal();
        // Each init replaces the signal, so cancel stops only the most recent scan; cancel must
        // not run before init, since the signal is null until then.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this,null);
    }

    /**
     * Stops the scanning session: the sensor no longer listens for this callback.
     */
    public void cancel() {
        cancellationSignal.cancel();
    }



    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        // The listener may be null, in which case results are dropped.
        if(fingerScannerListener != null){
            fingerScannerListener.onAuthenticationSucceeded();
        }

    }


    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);


        /**
         * On ignore l'annulation de l'authentification
         */
        if(fingerScannerListener != null && errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED){
            // Any other error, for example the sensor locking out after repeated attempts, reaches
            // the listener as a failure, the same call a rejected finger produces.
            fingerScannerListener.onAuthenticationFailed();
        }



    }


    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        // Help messages are not fatal and scanning continues, so the listener is not told.
    }


    @Override
    public void onAuthenticationFailed() {
        // Called for a finger that was read but not recognised; scanning goes on after it, yet the
        // listener cannot tell this apart from a fatal error.
        super.onAuthenticationFailed();

        if(fingerScannerListener != null){
            fingerScannerListener.onAuthenticationFailed();
        }
    }


}
