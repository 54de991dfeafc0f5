package org.welnetra.genesis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.welnetra.genesis.common.domain.dao.DatabaseManager;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.services.UssdService;
import org.welnetra.genesis.stubs.backend.BackendStandIn;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ObservableTheme;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The program as its host joins it, for the start and the job tests: the back-end stand-in,
 * the address setting pointing at it, the permissions a user grants, and activities launched
 * the way Android launches them (each started intent becomes the next screen).
 */
public final class TestApp {

    /** Counts from the wall clock, not from the machine's start, so each value is new in this run. */
    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis());

    /** The screen in front, which the next launched screen covers. */
    private static ActivityController<? extends Activity> front;

    private TestApp() {
    }

    /** A number no other call of this run returns: for user names, references and phone numbers. */
    public static long unique() {
        return SEQUENCE.incrementAndGet();
    }

    /**
     * A first install on this device, in a new process: an empty database, and the app's statics
     * (server address, wallet button, selected tab, theme and transaction observers, phone formatter) as a new
     * process has them, not as an earlier test left them in this JVM.
     */
    public static Application prepare() throws Exception {
        Field database = DatabaseManager.class.getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null)
            ((DatabaseManager) database.get(null)).close();
        setStatic(DatabaseManager.class, "instance", null);
        setStatic(CommonWebService.class, "baseUrl", "");
        endProcess();
        setStatic(FloatingWalletProviderButtonFragment.class, "fragmentInit", false);
        setStatic(MainActivity.class, "navFrameItemSelectedId", 0);
        setStatic(ObservableTheme.class, "current", null);
        setStatic(Utils.class, "countryTraductor", null);
        setStatic(Utils.class, "editPhoneNumberFormatter", null);
        MessageReaderWKM.getObservableIncomingTransaction().deleteObservers();
        // The file provider's roots, which it keeps from the first file shared, are this test's folders.
        Field fileProviderRoots = FileProvider.class.getDeclaredField("sCache");
        fileProviderRoots.setAccessible(true);
        ((Map<?, ?>) fileProviderRoots.get(null)).clear();
        front = null;
        String url = BackendStandIn.start();
        System.setProperty("backend.url", url);
        System.setProperty("backend.web.url", url + "/web");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /** The system ends the app's process: the wallet button's statics go with it. */
    public static void endProcess() throws Exception {
        setStatic(FloatingWalletProviderButtonFragment.class, "instance", null);
        setStatic(FloatingWalletProviderButtonFragment.class, "observableWallet", null);
    }

    /** The screen in front, as TestApp launched it. */
    public static ActivityController<? extends Activity> front() {
        return front;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Launches a screen over the one in front, as Android does: the covered screen is paused,
     * then stopped once the new one shows, and destroyed if it has finished.
     */
    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<? extends Activity> covered = front;
        boolean covering = covered != null && !covered.get().isDestroyed();
        if (covering)
            covered.pause();
        ActivityController<T> launched = Robolectric.buildActivity(activityClass, intent).setup();
        front = launched;
        if (covering) {
            covered.stop();
            if (covered.get().isFinishing())
                covered.destroy();
        }
        return launched.get();
    }

    /** The screen in front has finished: Android stops and destroys it as the screen below comes back. */
    public static void closeFinished() {
        if (front != null && front.get().isFinishing() && !front.get().isDestroyed())
            front.pause().stop().destroy();
    }

    /** Waits until the first-run login screen has found no local user and offers to create an account, as a user sees it ready. */
    public static void awaitFirstRunLogin(Activity login) {
        waitUntil(() -> login.findViewById(R.id.btnCreateAccount).getVisibility() == View.VISIBLE);
    }

    /** Runs the main looper and lets background tasks work until the condition holds (10 s at most). */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Waits for the next activity the program starts, and launches it as Android would; null if none. */
    public static Activity next() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (!waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null))
            return null;
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return launch(target, intent);
    }

    /**
     * Registers on the stand-in a kiosk owner, Awa Kiosque, with one kiosk holding these wallets.
     * When the e-mail is verified, it is proved by OTP first and the stand-in makes the account
     * active. Returns the stand-in's answer, checked as created.
     */
    public static GlobalUserInfoModel register(String username, String password, boolean emailVerified, Wallet... wallets) {
        String email = username + "@example.org";
        User user = new User();
        if (emailVerified) {
            call((CommonCallBack<String> cb) -> AccountWebService.sendOtp(email, "en", cb));
            String otp = BackendStandIn.lastOtp(email);
            assertEquals(200, call((CommonCallBack<String> cb) -> AccountWebService.verifyOtp(email, otp, cb)).getStatus());
            user.setOtpCode(otp);
        }
        Kiosk kiosk = new Kiosk();
        kiosk.setDesignation("Kiosque du marché");
        kiosk.setDescription("Marché central");
        kiosk.buildId();
        kiosk.setWallets(new ArrayList<>(Arrays.asList(wallets)));
        user.setUsername(username);
        user.setPassword(password);
        user.setUserInfos(new UserInfos());
        user.getUserInfos().setName("Awa Kiosque");
        user.getUserInfos().setEmail(email);
        user.getUserInfos().setLang("en");
        user.getUserInfos().getKiosks().add(kiosk);
        CommonResponse<GlobalUserInfoModel> response = call(cb -> AccountWebService.createAccount(user, cb));
        assertEquals(201, response.getStatus());
        return response.get();
    }

    /** A wallet of that provider to register, with its balance (none when null). */
    public static Wallet wallet(String providerId, String phoneNumber, Float balance) {
        WalletProvider provider = new WalletProvider();
        provider.setId(providerId);
        Wallet wallet = new Wallet(phoneNumber, provider);
        if (balance != null)
            wallet.setBalance(new Balance(balance));
        return wallet;
    }

    /** A USSD dialog as the phone shows it, fed to the accessibility service; returns [message, input, buttons...]. */
    public static AccessibilityNodeInfo[] ussdDialog(UssdService service, String message, boolean withInput, String... buttons) {
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null);
        AccessibilityNodeInfo[] nodes = new AccessibilityNodeInfo[2 + buttons.length];
        nodes[0] = node("android.widget.TextView", message);
        nodes[1] = withInput ? node("android.widget.EditText", "") : null;
        for (int i = 0; i < buttons.length; i++) nodes[2 + i] = node("android.widget.Button", buttons[i]);
        for (AccessibilityNodeInfo child : nodes) if (child != null) shadowOf(root).addChild(child);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName("android.app.AlertDialog");
        event.getText().add(message);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(root);
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nodes;
    }

    private static AccessibilityNodeInfo node(String className, String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setText(text);
        return node;
    }

    /** What the service typed into that input. */
    public static String entered(AccessibilityNodeInfo input) {
        return String.valueOf(shadowOf(input).getPerformedActionsWithArgs().get(0).second
                .getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE));
    }

    /** A web service call of the app, waited for: its response, success or failure. */
    public static <T> CommonResponse<T> call(Consumer<CommonCallBack<T>> request) {
        AtomicReference<CommonResponse<T>> result = new AtomicReference<>();
        request.accept(new CommonCallBack<T>() {
            @Override
            public void onSuccess(CommonResponse<T> response) {
                result.set(response);
            }

            @Override
            public void onFailure(CommonResponse<T> response) {
                result.set(response);
            }
        });
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** Room refuses the main thread: DAO services run on a worker, as in the app. */
    public static <T> T onWorker(Callable<T> work) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            worker.shutdown();
        }
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
