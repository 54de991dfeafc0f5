/*
 * Tests LoginActivity's fingerprint and password login with a single local user, "kiosk1". The
 * setup registers an in-memory key-store provider under the name "AndroidKeyStore" if none exists.
 * It then makes Robolectric's fingerprint shadow report hardware and one enrolled finger, and
 * saves the user in the database. Finally it selects a kiosk with no wallets, builds the activity
 * and waits until the username field shows "kiosk1". The tests trigger scan success or failure
 * through the shadow, type passwords, or pause and resume the activity through the kept
 * controller. The provider and the shadow settings must be in place before the activity is built,
 * since the screen uses them as it starts.
 */
package org.welnetra.genesis.walletmanager.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.models.Datation;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

/**
 * The finger scanner through LoginActivity, with Robolectric's fingerprint shadow and a key
 * store standing in for the device's AndroidKeyStore.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerScannerActivityTest {

    private Application context;
    private ShadowFingerprintManager fingerprints;
    /**
     * The controller is kept so a test can move the activity through pause and resume.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void oneLocalUserAndAnEnrolledFinger() throws Exception {
        context = TestApp.prepare();
        CommonWebService.initProductionEnvironment(context);
        // Security providers are JVM-wide, so the provider is added only when no provider of that
        // name exists; later tests reuse the one instance.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new FakeAndroidKeyStore());
        // Shadow.extract gives the Robolectric shadow behind the system fingerprint service,
        // through which the test sets the hardware state and answers scans.
        fingerprints = Shadow.extract(context.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        Utils.initDatabase(context);
        // The save runs on another thread, and get() waits for it so the user is stored before
        // LoginActivity is built. "kiosk1" and "s3cret" are the username and password the tests
        // use.
        Executors.newSingleThreadExecutor().submit(() -> {
            UserDaoService.save(context, new User(null, "kiosk1", "s3cret", new UserInfos(), new Datation()));
        }).get();
        Kiosk kiosk = new Kiosk();
        kiosk.setWallets(new ArrayList<>());
        SettingsService.setSelectedKiosk(context, kiosk);

        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        EditText editUsername = activity.findViewById(R.id.editUsername);
        // The username is filled in asynchronously; waiting ensures the local user was read before
        // any test acts.
        waitUntil(() -> "kiosk1".equals(editUsername.getText().toString()));
    }

    @Test
    public void aRecognisedFingerLogsTheSingleLocalUserIn() {
        // Nothing is awaited after the callback, so the success path must start MainActivity and
        // store the wallet user within this call.
        fingerprints.authenticationSucceeds();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("kiosk1", SettingsService.getWalletUser(context).getUsername());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTypedPasswordLogsTheLocalUserInOnTheDeviceAndAWrongOneIsRefused() throws Exception {
        ((EditText) activity.findViewById(R.id.editPassword)).setText("wrong");
        // With the wrong password no screen may start; instead an alert shows the bad-credential
        // text, and the wait reads that alert's message view.
        activity.findViewById(R.id.btnContinue).performClick();
        String badCredential = activity.getString(R.string.bad_credential);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && badCredential.equals(
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString()));
        assertEquals(badCredential, ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        // getNextStartedActivity consumes the intent, so a null here means no screen was started
        // by the refused attempt.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.editPassword)).setText("s3cret");
        // The right password logs in on the device and may finish asynchronously, hence the wait
        // for the started screen.
        activity.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("kiosk1", SettingsService.getWalletUser(context).getUsername());
    }

    @Test
    public void leavingTheScreenStopsTheScanAndComingBackStartsItAgain() {
        controller.pause();
        // The sensor no longer listens: the fingerprint service has no scan to answer.
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);

        // Resuming must start a new scan; otherwise the next authenticationSucceeds throws as it
        // did while paused.
        controller.resume();
        fingerprints.authenticationSucceeds();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnrecognisedFingerKeepsTheLoginScreen() {
        // A failed scan must leave the screen open and show the failure text as a toast.
        fingerprints.authenticationFails();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.txt_finger_print_failed), ShadowToast.getTextOfLatestToast());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** An in-memory "AndroidKeyStore": AES keys generated from a KeyGenParameterSpec, kept by alias. */
    public static class FakeAndroidKeyStore extends Provider {
        /**
         * Keys are keyed by alias in one static map, so every Store and Generator instance shares
         * them and they outlive a single test.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public FakeAndroidKeyStore() {
            // The provider name lets KeyStore and KeyGenerator lookups for "AndroidKeyStore"
            // resolve to the classes below.
            super("AndroidKeyStore", "1", "test key store");
            // The JCA creates these classes by reflection from the registered class names, which
            // is why they are public static with no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static class Generator extends KeyGeneratorSpi {
            /**
             * Set only by the spec-based init; after the other inits it stays null and the key is
             * stored under a null alias.
             */
            private String alias;
            @Override protected void engineInit(SecureRandom random) {}
            /**
             * A spec that is not a KeyGenParameterSpec throws ClassCastException.
             */
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyGenParameterSpec) spec).getKeystoreAlias(); }
            @Override protected void engineInit(int keySize, SecureRandom random) {}
            @Override protected SecretKey engineGenerateKey() {
                // A 128-bit AES key of fixed content is made. Generating again under the same
                // alias replaces the stored key.
                SecretKey key = new SecretKeySpec(new byte[16], "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static class Store extends KeyStoreSpi {
            /**
             * An unknown alias gives null; the password is ignored.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            /**
             * Only the key is kept; the password and chain are ignored.
             */
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) {}
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            /**
             * Every stored alias counts as a key entry, and none as a certificate entry.
             */
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) {}
            /**
             * Loading is a no-op, so the load a KeyStore needs before use succeeds without reading
             * anything.
             */
            @Override public void engineLoad(InputStream stream, char[] password) {}
        }
    }
}
