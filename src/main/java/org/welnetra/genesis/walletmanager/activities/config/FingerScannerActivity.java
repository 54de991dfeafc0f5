package org.welnetra.genesis.walletmanager.activities.config;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.walletmanager.services.FingerScannerService;

/**
 * Base screen for the finger recognition component. Subclasses call initScanner (on resume and
 * after each success) and override onFingerAuthenticationSucceeded / onFingerAuthenticationFailed,
 * calling through super. Pausing the screen stops the scan.
 */
public class FingerScannerActivity extends CommonActivity {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "finger_scanner_key";

    /**
     * The scanning session results are forwarded; null once paused or once a success ended it.
     */
    private FingerScannerService fingerScannerService;

    private final FingerScannerService.FingerScannerListener fingerScannerListener = new FingerScannerService.FingerScannerListener() {
        @Override
        public void onAuthenticationSucceeded() {
            if (fingerScannerService != null) {
                onFingerAuthenticationSucceeded();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (fingerScannerService != null) {
                onFingerAuthenticationFailed();
            }
        }
    };

    /**
     * True when the device has a fingerprint sensor with at least one enrolled finger.
     */
    public static boolean hasFingerScanner(Context context) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return fingerprintManager != null
                && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Starts listening for a finger, with a cipher backed by a fresh key of the Android key
     * store. Without a finger scanner, or when the key store fails, nothing listens.
     */
    public void initScanner() {
        if (!hasFingerScanner(this)) {
            return;
        }

        FingerprintManager.CryptoObject cryptoObject = cryptoObject();
        if (cryptoObject == null) {
            return;
        }

        fingerScannerService = new FingerScannerService(this, fingerScannerListener);
        fingerScannerService.init((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE), cryptoObject);
    }

    /**
     * A recognised finger ends the scanning session: subclasses call initScanner again to go on.
     */
    public void onFingerAuthenticationSucceeded() {
        fingerScannerService = null;
    }

    public void onFingerAuthenticationFailed() {}

    /**
     * The key is generated again at every start, so a key invalidated by a new enrolled finger is
     * replaced.
     */
    private FingerprintManager.CryptoObject cryptoObject() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();

            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));

            return new FingerprintManager.CryptoObject(cipher);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The running session is stopped once the screen is paused; initScanner starts a new one on
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (fingerScannerService != null) fingerScannerService.cancel();
        fingerScannerService = null;
    }
}
