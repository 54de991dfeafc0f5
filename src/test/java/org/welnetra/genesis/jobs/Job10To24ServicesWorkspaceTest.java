package org.welnetra.genesis.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.services.UssdService;
import org.welnetra.genesis.walletkioskmanager.activities.WalletOperationCategoryChooserActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.views.AmountPicker;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.stubs.backend.BackendStandIn;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.config.AddWalletActivity;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.ThemeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class Job10To24ServicesWorkspaceTest {

    private MainActivity main;

    @Before
    public void loggedInKiosk() throws Exception {
        TestApp.prepare();
        String username = "ussd" + System.nanoTime();
        Activity screen = TestApp.launch(SplashActivity.class, null);
        screen = TestApp.next();
        if (screen instanceof ThemeActivity) {
            ((ThemeActivity) screen).btnSaveClicked(null);
            screen = TestApp.next();
        }
        LoginActivity login = (LoginActivity) screen;
        register(username);
        ((TextView) login.findViewById(R.id.editUsername)).setText(username);
        ((TextView) login.findViewById(R.id.editPassword)).setText("s3cret");
        login.findViewById(R.id.btnContinue).performClick();
        screen = TestApp.next();
        System.out.println("Screen " + screen + " " + TestApp.texts(screen.getWindow().getDecorView()));
        RecyclerView kiosks = screen.findViewById(org.welnetra.genesis.R.id.recyclerProprietaryKiosks);
        TestApp.waitUntil(() -> kiosks.getChildCount() > 0);
        kiosks.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen = open(AddWalletActivity.class);
        System.out.println("Screen " + screen + " " + TestApp.texts(screen.getWindow().getDecorView()));
        final Activity addWallet = screen;
        ((AddWalletActivity) addWallet).btnContinueClicked(null);
        screen = open(MainActivity.class);
        System.out.println("Screen " + screen + " " + TestApp.texts(screen.getWindow().getDecorView()));
        main = (MainActivity) screen;
    }

    @Test
    public void job10_services() throws Exception {
        click(main.getWindow().getDecorView(), "Transfer");
        WalletOperationCategoryChooserActivity chooser = open(WalletOperationCategoryChooserActivity.class);
        assertTrue(TestApp.texts(chooser.getWindow().getDecorView()).containsAll(Arrays.asList("To the same network", "To another network")));
        click(chooser.getWindow().getDecorView(), "Sahel Money transfer");
        UssdFormActivity form = open(UssdFormActivity.class);
        find(form.getWindow().getDecorView(), PhoneNumberPicker.class).setNumber("699112233");
        find(form.getWindow().getDecorView(), AmountPicker.class).setValue(5000f);
        click(form.getWindow().getDecorView(), "Continue");
        answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes
        answer(DialogInterface.BUTTON_POSITIVE); // step by step advice: ok

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*126%23", call.getData().toString());
        UssdService service = Robolectric.buildService(UssdService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
        dialog(service, "Please wait...");
        AccessibilityNodeInfo[] menu = dialog(service, "1. Deposit\n2. Transfer\nSelect", true, "Cancel", "Send");
        dialog(service, "1. Sahel Money\n2. Other network\nSelect", true, "Cancel", "Send");
        dialog(service, "Enter the beneficiary number", true, "Cancel", "Send");
        AccessibilityNodeInfo[] amount = dialog(service, "Enter the amount", true, "Cancel", "Send");
        dialog(service, "Transfer of 5000 FCFA to 699112233 successful.", false, "OK");

        assertEquals("2", entered(menu[1]));
        assertEquals("5000", entered(amount[1]));
        assertTrue(TestApp.waitUntil(form::isFinishing));
        Transaction saved = onWorker(() -> TransactionDaoService.findAll().stream()
                .filter(t -> Float.valueOf(5000f).equals(t.getAmount())).findFirst().orElse(null));
        assertEquals("699112233", saved.getReceiverNumber());
        assertEquals("677001122", saved.getTransmitterNumber());
        assertEquals(TransactionStatus.WAIT_MESSAGE, saved.getStatus());
    }

    @Test
    public void job11_balanceByUssd() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navFrame)).setSelectedItemId(R.id.navAccount);
        TestApp.waitUntil(() -> findText(main.getWindow().getDecorView(), "Check balance") != null);
        click(main.getWindow().getDecorView(), "Check balance");
        UssdFormActivity form = open(UssdFormActivity.class);
        answer(DialogInterface.BUTTON_POSITIVE); // show the code: yes

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:*126*6%23", call.getData().toString());
        UssdService service = Robolectric.buildService(UssdService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
        dialog(service, "Please wait...");
        dialog(service, "Votre solde Sahel Money est de 240500 FCFA.", false, "OK");

        // The reply is analysed before the form closes: the wallet's balance is the one the provider gave.
        assertTrue(TestApp.waitUntil(form::isFinishing));
        String balanceId = SettingsService.getSelectedWallet(main).getBalanceId();
        assertEquals(240500f, onWorker(() -> BalanceDaoService.findById(balanceId)).getValue(), 0f);
    }

    private static void answer(int button) {
        TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog " + shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        TestApp.waitUntil(() -> !dialog.isShowing());
    }

    /** Clicks the view showing that text (or the first ancestor that takes clicks). */
    private static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text + " not shown in " + TestApp.texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        return null;
    }

    /** A USSD dialog as the phone shows it, fed to the accessibility service; returns [message, input, buttons...]. */
    private static AccessibilityNodeInfo[] dialog(UssdService service, String message, boolean withInput, String... buttons) {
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

    private static AccessibilityNodeInfo[] dialog(UssdService service, String message) {
        return dialog(service, message, false);
    }

    private static AccessibilityNodeInfo node(String className, String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setText(text);
        return node;
    }

    private static String entered(AccessibilityNodeInfo input) {
        return String.valueOf(shadowOf(input).getPerformedActionsWithArgs().get(0).second
                .getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE));
    }

    private static <T> T onWorker(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    /** Launches the next started activity of that class, as Android would (others started meanwhile are dropped). */
    private static <T extends Activity> T open(Class<T> cls) {
        AtomicReference<Intent> found = new AtomicReference<>();
        TestApp.waitUntil(() -> {
            Intent intent;
            while (found.get() == null && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (cls.getName().equals(intent.getComponent().getClassName())) found.set(intent);
            return found.get() != null;
        });
        assertNotNull(cls.getSimpleName() + " not started", found.get());
        return TestApp.launch(cls, found.get());
    }

    private static void register(String username) throws Exception {
        String email = username + "@example.org";
        call((CommonCallBack<String> cb) -> AccountWebService.sendOtp(email, "fr", cb));
        String otp = BackendStandIn.lastOtp(email);
        call((CommonCallBack<String> cb) -> AccountWebService.verifyOtp(email, otp, cb));
        WalletProvider provider = new WalletProvider();
        provider.setId("sahel-money-cm");
        Wallet wallet = new Wallet();
        wallet.setPhoneNumber("677001122");
        wallet.setWalletProvider(provider);
        wallet.setBalance(new Balance(150000f));
        Kiosk kiosk = new Kiosk();
        kiosk.setDesignation("Kiosque du marché");
        kiosk.setDescription("Marché central");
        kiosk.buildId();
        kiosk.setWallets(new ArrayList<>(Arrays.asList(wallet)));
        User user = new User();
        user.setUsername(username);
        user.setPassword("s3cret");
        user.setAccountActivate(false);
        user.setOtpCode(otp);
        user.setUserInfos(new UserInfos());
        user.getUserInfos().setName("Awa");
        user.getUserInfos().setEmail(email);
        user.getUserInfos().setLang("en");
        user.getUserInfos().getKiosks().add(kiosk);
        assertEquals(201, call((CommonCallBack<GlobalUserInfoModel> cb) -> AccountWebService.createAccount(user, cb)).getStatus());
    }

    private static <T> CommonResponse<T> call(java.util.function.Consumer<CommonCallBack<T>> request) {
        AtomicReference<CommonResponse<T>> result = new AtomicReference<>();
        request.accept(new CommonCallBack<T>() {
            public void onSuccess(CommonResponse<T> response) { result.set(response); }
            public void onFailure(CommonResponse<T> response) { result.set(response); }
        });
        TestApp.waitUntil(() -> result.get() != null);
        return result.get();
    }
}
