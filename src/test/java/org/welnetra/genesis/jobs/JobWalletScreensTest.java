/*
 * Runs the kiosk owner's wallet screens under Robolectric, driving real activities the way a user
 * would and checking what they show and store. Every test starts from logIn(), which registers a
 * fresh owner with two wallets and walks splash, login, kiosk choice and wallet confirmation to
 * MainActivity; dashboard() adds a deposit SMS on top of that. Because Robolectric starts no
 * activity by itself, the tests take each started activity with TestApp.next() or launch it, and
 * hand results back with receiveResult. The scanner helpers keep the calling activity and its
 * intent in fields, so openScanner must run before a test delivers the scanner's result.
 */
package org.welnetra.genesis.jobs;

import static org.welnetra.genesis.TestApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.activities.QRCodeScannerActivity;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.WalletDaoService;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.services.QRCodeService;
import org.welnetra.genesis.common.services.models.TransactionQRCode;
import org.welnetra.genesis.common.services.models.WalletQRCode;
import org.welnetra.genesis.walletkioskmanager.activities.config.KioskSelectorActivity;
import org.welnetra.genesis.walletkioskmanager.activities.config.MyAccountActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.QrCodeViewerActivity;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.activities.StatisticsActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.activities.config.AboutActivity;
import org.welnetra.genesis.walletmanager.activities.config.AddWalletActivity;
import org.welnetra.genesis.walletmanager.activities.config.SettingsActivity;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.services.MessageReaderWM;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Jobs 8, 9, 15, 16, 17, 18, 21 and 22, each from a kiosk owner logged in the way the app does it:
 * splash, login on the back-end stand-in, kiosk choice, wallets, main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobWalletScreensTest {

    /**
     * Used both to register the owner and to type into the login form, so the two must stay equal.
     */
    private static final String PASSWORD = "s3cret";
    /**
     * Parsed by MessageReaderWM for the wallet 677001122: a deposit of 10000 and a new balance of
     * 240500, which later show as "XAF 10,000" and "XAF 240,500".
     */
    private static final String SAHEL_DEPOSIT_SMS = "Depot effectue: 10000 FCFA vers 677001122. Frais: 0 FCFA. "
            + "Nouveau solde: 240500 FCFA. Ref: SM230512.1045.A12345";
    /**
     * A new Application from TestApp.prepare() before every test, so no test sees another's state
     * through it.
     */
    private Application app;
    /**
     * A new name per test, so each registration creates a new owner instead of meeting an existing
     * account.
     */
    private String username;

    @Before
    public void freshProcess() throws Exception {
        // A spinner reports its selection at layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Must run before the owner name is built, since it gives the test its own fresh
        // Application.
        app = TestApp.prepare();
        username = "kiosk" + TestApp.unique();
    }

    @Test
    public void job08AddWallets() throws Exception {
        // At the first login the kiosk's wallets are registered on the device.
        MainActivity main = logIn();
        // register() gave the owner two wallets, and the first login stores both on the device.
        List<Wallet> stored = onWorker(WalletDaoService::findAll);
        assertEquals(2, stored.size());
        // A non-null balance id shows the wallet's balance was stored as its own record and linked
        // to it.
        assertNotNull(stored.get(0).getBalanceId());
        // An SMS then gives the Sahel Money wallet a new balance.
        onWorker(() -> new MessageReaderWM().analyse(app, "SahelMoney", SAHEL_DEPOSIT_SMS, new Date(), false));

        // From the settings: the registered wallets are shown, saved again, and the main screen reloads them.
        SettingsActivity settings = settings(main);
        // The click handlers ignore their view here, so null stands in for the button.
        settings.btnRegisterWalletClicked(null);
        AddWalletActivity addWallet = (AddWalletActivity) TestApp.next();
        // Phone numbers are shown grouped in pairs after the first digit: 677001122 becomes "6 77
        // 00 11 22".
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(addWallet.getWindow().getDecorView()).containsAll(
                Arrays.asList("Sahel Money", "6 77 00 11 22", "Baobab Cash", "6 99 00 11 22"))));
        addWallet.btnContinueClicked(null);
        assertTrue(TestApp.waitUntil(addWallet::isFinishing));
        // Robolectric does not return a result by itself: the intent the settings screen started
        // is paired with the code and data AddWalletActivity set, and delivered to settings.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(addWallet).getResultCode(), shadowOf(addWallet).getResultIntent());
        // The result starts a reload behind a loader dialog; the wallets are only read once the
        // dialog has been shown and then hidden again.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertTrue(TestApp.waitUntil(() -> !loader.isShowing()));
        List<Wallet> reloaded = FloatingWalletProviderButtonFragment.getWallets();
        assertEquals(2, reloaded.size());
        assertEquals("XAF", reloaded.get(0).getWalletProvider().getCountry().getCurrency());
        // Saving the wallets kept the balance the SMS gave.
        assertEquals(240500f, reloaded.stream().filter(w -> "677001122".equals(w.getPhoneNumber())).findFirst().get().getBalance().getValue(), 0f);
    }

    @Test
    public void job09Dashboard() throws Exception {
        MainActivity main = dashboard();
        View screen = main.getWindow().getDecorView();
        // Looked up before the wallet switch so the wait below can watch the same view.
        View empty = main.findViewById(R.id.txtEmptyTransaction);
        // The eye button shows the balance the SMS reported.
        main.findViewById(R.id.btnDisplayStateBalance).performClick();
        // The amount is shown with the currency code and a comma for thousands: 240500 becomes
        // "XAF 240,500".
        assertTrue(TestApp.texts(screen).contains("XAF 240,500"));

        // Switch to the Baobab Cash wallet: it has no transaction yet.
        main.findViewById(R.id.layoutFloatingWalletProvider).performClick();
        ListView wallets = ShadowDialog.getLatestDialog().findViewById(R.id.listWalletOption);
        // Position 1 is the second wallet of the chooser, 699001122, which had no SMS.
        shadowOf(wallets).performItemClick(1);
        assertTrue(TestApp.waitUntil(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals("699001122", SettingsService.getSelectedWallet(main).getPhoneNumber());
        assertEquals("Baobab Cash", ((TextView) main.findViewById(R.id.txtProvider)).getText().toString());
        // A wallet without any transaction shows a zero value.
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(screen).contains("Value : XAF 0")));
    }

    @Test
    public void job15Statistics() throws Exception {
        MainActivity main = dashboard();
        // The deposits row of the day's statistics opens the statistics of the deposits.
        RecyclerView statistics = main.findViewById(R.id.recyclerStatistic);
        // The second row on screen of the statistics list; clicking it must open the statistics
        // screen for deposits.
        statistics.getChildAt(1).performClick();
        StatisticsActivity screen = (StatisticsActivity) TestApp.next();
        assertEquals("DEPOSIT", screen.getIntent().getStringExtra(StatisticsActivity.OPERATION_EXTRAS_KEY));
        View root = screen.getWindow().getDecorView();
        // The deposit of 10000 from the SMS is the only one, so its total is "XAF 10,000".
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(root).containsAll(Arrays.asList("Deposit", "XAF 10,000"))));

        // The charts tab counts the week's deposits once they are read.
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab index 1 is the second tab; the count is one because dashboard() fed a single deposit
        // SMS.
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(root).contains("Transaction found: 1")));
        // Today's deposit counts in this month and this year too (the text is cleared to see each count arrive).
        TextView found = screen.findViewById(R.id.graphDeduction);
        for (int period : new int[]{R.id.btnMonthlyPeriod, R.id.btnYearlyPeriod}) {
            // Without clearing, the count left by the previous period would satisfy the wait at
            // once, before the new period was read.
            found.setText("");
            screen.findViewById(period).performClick();
            assertTrue(TestApp.waitUntil(() -> "Transaction found: 1".equals(found.getText().toString())));
        }
        // The chart tabs of the bottom bar (the bar chart is selected first).
        for (int tab : new int[]{R.id.navCurveChart, R.id.navPieChart, R.id.navBarChart})
            screen.findViewById(tab).performClick();
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(root).contains("Transaction found: 1")));
    }

    @Test
    public void job16WalletQrCode() throws Exception {
        MainActivity main = logIn();
        // The wallet chooser shares the selected wallet as a QR code.
        main.findViewById(R.id.layoutFloatingWalletProvider).performClick();
        // Shares the wallet selected in the chooser, the first one, 677001122.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnShareOne).performClick();
        QrCodeViewerActivity viewer = (QrCodeViewerActivity) TestApp.next();
        assertTrue(TestApp.texts(viewer.getWindow().getDecorView()).containsAll(
                Arrays.asList("Awa Kiosque", "6 77 00 11 22(Sahel Money)")));

        // Share the QR code alone, then save it: an image through the FileProvider each time.
        shadowOf(viewer).clickMenuItem(R.id.itemShareQrCode);
        // Item 1 is the second entry of the dialog's list; the share then starts an ACTION_SEND
        // activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        shadowOf(viewer).clickMenuItem(R.id.itemSaveQrCode);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The saved image is opened through a content URI of the app's FileProvider authority, not
        // a file path.
        assertEquals("org.welnetra.genesis.walletkioskmanager", open.getData().getAuthority());

        // The saved image holds the app's code of the owner's Sahel Money wallet.
        String code;
        // The file is found again in the app's "QR Codes" folder from the URI's last path segment,
        // which must be its file name.
        File saved = new File(Utils.createAppFolderIfNotExists(app, "QR Codes"), open.getData().getLastPathSegment());
        try (InputStream image = new FileInputStream(saved)) {
            code = QRCodeService.read(app, image);
        }
        Intent scanned = new Intent().putExtra("code", code);
        // With the QR code request code, scanResult gives a list whose first element is the
        // owner's username and whose second is the list of wallet codes.
        List<?> wallet = QRCodeService.scanResult(app, scanned, QRCodeService.QR_CODE_REQUEST_CODE);
        assertEquals(username, wallet.get(0));
        WalletQRCode walletCode = (WalletQRCode) ((List<?>) wallet.get(1)).get(0);
        assertEquals("677001122", walletCode.getPhoneNumber());
        assertEquals("sahel-money-cm", walletCode.getWalletProviderId());
        // A foreign code, not the app's own encryption, is refused.
        assertFalse(QRCodeService.isCorrectQRCode(app, "https://example.org/pay?to=677001122"));
    }

    @Test
    public void job17ScanQrCode() throws Exception {
        MainActivity main = logIn();
        // A customer's deposit request to Sahel Money, as another phone of the app shows it.
        File png = qrCodePng(QRCodeService.generate(app, Collections.singletonList(
                new TransactionQRCode(5000f, OperationType.DEPOSIT, "699112233", "sahel-money-cm", "")), "client"));
        QRCodeScannerActivity scanner = openScanner(main);
        // No camera is bound: the flash button stays hidden.
        assertFalse(scanner.findViewById(R.id.btnFlashLight).isShown());
        // openScanner stored the activity that started the scanner; from the QR code menu entry it
        // is the transaction form.
        UssdFormActivity form = (UssdFormActivity) scannerCaller;
        pickImage(scanner, png);
        // A valid code makes the scanner set its result and finish.
        assertTrue(scanner.isFinishing());
        // The scanner's result goes back to the form with the intent the form started, as the
        // system would deliver it.
        shadowOf(form).receiveResult(scannerIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The deposit form of the selected Sahel Money wallet, filled from the code.
        assertTrue(TestApp.waitUntil(() -> TestApp.texts(form.getWindow().getDecorView()).containsAll(
                Arrays.asList("Deposit", "6 99 11 22 33", "5,000", "client"))));
    }

    @Test
    public void job17PictureWithoutQrCodeIsRefused() throws Exception {
        QRCodeScannerActivity scanner = openScanner(logIn());
        // A blank 200 by 200 image holds no code: the scanner shows a toast and stays open for
        // another try.
        pickImage(scanner, qrCodePng(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(app.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void job17FileThatIsNoPictureIsRefused() throws Exception {
        QRCodeScannerActivity scanner = openScanner(logIn());
        // A name unique per test so earlier files in the cache cannot be picked instead.
        File text = new File(app.getCacheDir(), "picked-" + TestApp.unique() + ".txt");
        Files.write(text.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        // Given a file that cannot be decoded as an image, the scanner reacts as for an image
        // without a code.
        pickImage(scanner, text);
        assertEquals(app.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void job18PickContact() throws Exception {
        MainActivity main = logIn();
        // Registered under the contacts authority so the picker's queries reach PhoneContacts
        // instead of the real contacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // Services: the deposit form of the selected wallet.
        RecyclerView operations = main.findViewById(R.id.recyclerWalletOperation);
        // The list of operations fills after the main screen loads; its first row opens the
        // deposit form.
        assertTrue(TestApp.waitUntil(() -> operations.getChildCount() > 0));
        operations.getChildAt(0).performClick();
        UssdFormActivity form = (UssdFormActivity) TestApp.next();
        // PhoneNumberPicker sits somewhere inside the form's layout, so it is searched for by type
        // instead of by id.
        PhoneNumberPicker picker = find(form.getWindow().getDecorView(), PhoneNumberPicker.class);

        // The contacts button of the number field, then Awa picked in the phone's contacts.
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The picker drops the spaces of "677 55 44 33" and keeps "677554433".
        assertEquals("677554433", picker.getNumber());
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null when none matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        // The loop only runs for view groups; a plain view that is not of type ends the search of
        // its branch with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The phone's contacts: Awa with one mobile number. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor;
            // Queries on paths that start with "/data" are phone number lookups; every other path
            // is a contact lookup.
            if (uri.getPath().startsWith("/data")) {
                cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER});
                // A number row is only returned when the first selection argument is the lookup
                // key given out below; any other key gives an empty cursor.
                if ("awa-key".equals(args[0]))
                    cursor.addRow(new Object[]{"1", "677 55 44 33"});
            } else {
                // Every contact query, whatever its URI, finds the same single contact.
                cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.LOOKUP_KEY});
                cursor.addRow(new Object[]{"awa-key"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // True tells Android the provider loaded.
            return true;
        }

        /**
         * The remaining operations change nothing and return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by openScanner and read by job17ScanQrCode to deliver the scanner's result to the
     * activity that started it.
     */
    private Activity scannerCaller;
    private Intent scannerIntent;

    /** The QR code entry of the main menu opens the form, which starts the scanner. */
    private QRCodeScannerActivity openScanner(MainActivity main) throws Exception {
        // The main menu's QR code entry opens the form, which then starts the scanner for a
        // result.
        shadowOf(main).clickMenuItem(R.id.itemQrCode);
        scannerCaller = TestApp.next();
        // peek does not consume the started intent, so the next line can still take it.
        TestApp.waitUntil(() -> shadowOf(scannerCaller).peekNextStartedActivityForResult() != null);
        scannerIntent = shadowOf(scannerCaller).getNextStartedActivityForResult().intent;
        // Robolectric does not start the scanner from the recorded intent, so it is launched with
        // that same intent.
        QRCodeScannerActivity scanner = TestApp.launch(QRCodeScannerActivity.class, scannerIntent);
        // CameraX starts on this device (Robolectric's camera manager), which has no camera: the gallery stays.
        assertTrue(TestApp.waitUntil(() -> ProcessCameraProvider.getInstance(scanner).isDone()));
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /** The gallery button, then the image the user picks in the gallery. */
    private static void pickImage(QRCodeScannerActivity scanner, File png) {
        scanner.findViewById(R.id.btnChoose).performClick();
        // The gallery button starts a chooser for a result; the picked file is returned as its
        // data URI.
        Intent chooser = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private File qrCodePng(Bitmap bitmap) throws Exception {
        // A unique name in the cache so each picked image is a new file.
        File png = new File(app.getCacheDir(), "picked-" + TestApp.unique() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Test
    public void job21About() throws Exception {
        SettingsActivity settings = settings(logIn());
        settings.btnAboutClicked(null);
        AboutActivity about = (AboutActivity) TestApp.next();
        List<String> texts = TestApp.texts(about.getWindow().getDecorView());
        // The list of texts is the failure message, so a failing check shows everything the screen
        // displayed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Wallet Kiosk Manager - 1.3.4", "Contributors (14)")));
        about.findViewById(R.id.btnWhatsapp).performClick();
        // The contact button starts a view intent whose data string is checked.
        assertEquals("https://wa.me/15550100000", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void job22MyAccount() throws Exception {
        SettingsActivity settings = settings(logIn());
        settings.btnMyAccountClicked(null);
        MyAccountActivity account = (MyAccountActivity) TestApp.next();
        List<String> texts = TestApp.texts(account.getWindow().getDecorView());
        // The sponsorship code is read back from the saved profile because it is made at
        // registration and differs for each owner.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Awa Kiosque", username, username + "@example.org",
                SettingsService.getProfile(app).getUserInfo().getUserInfos().getSponsorshipCode(), "Kiosque du marché", "Marché central")));
        // The stand-in never holds a licence for the owner.
        assertEquals(app.getString(R.string.txt_none), ((TextView) account.findViewById(R.id.txtCurrentLicence)).getText().toString());
    }

    private static SettingsActivity settings(MainActivity main) throws Exception {
        // Settings is opened from the main screen's options menu.
        shadowOf(main).clickMenuItem(R.id.itemSettings);
        return (SettingsActivity) TestApp.next();
    }

    /** The logged-in owner's dashboard, after a deposit SMS of Sahel Money that the SMS receiver analysed. */
    private MainActivity dashboard() throws Exception {
        MainActivity main = logIn();
        onWorker(() -> new MessageReaderWM().analyse(app, "SahelMoney", SAHEL_DEPOSIT_SMS, new Date(), false));
        // The bottom navigation is switched only once the main fragment exists.
        TestApp.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) != null);
        ((BottomNavigationView) main.findViewById(R.id.navFrame)).setSelectedItemId(R.id.navManage);
        // Loaded: the balance (masked), both statistics rows and the last transaction.
        assertTrue(TestApp.waitUntil(() -> {
            RecyclerView last = main.findViewById(R.id.recyclerLastTransactions);
            List<String> texts = TestApp.texts(main.getWindow().getDecorView());
            return last != null && last.getAdapter() != null && last.getAdapter().getItemCount() == 1
                    && texts.contains("XAF *****") && Collections.frequency(texts, "Value : XAF 10,000") == 2;
        }));
        return main;
    }

    /** Registers the kiosk owner on the stand-in, then logs in from the launcher to the main screen. */
    private MainActivity logIn() throws Exception {
        // A fresh owner is registered in every test, so each login is the device's first.
        register();
        // The theme was chosen on the first run of the device.
        SettingsService.saveTheme(app, Theme.getDefault());
        TestApp.launch(SplashActivity.class, null);
        LoginActivity login = (LoginActivity) TestApp.next();
        // The login screen is only filled once TestApp reports its first-run setup done.
        TestApp.awaitFirstRunLogin(login);
        ((EditText) login.findViewById(R.id.editUsername)).setText(username);
        ((EditText) login.findViewById(R.id.editPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnContinue).performClick();

        KioskSelectorActivity selector = (KioskSelectorActivity) TestApp.next();
        RecyclerView kiosks = selector.findViewById(R.id.recyclerProprietaryKiosks);
        // The kiosks load after the login's calls return; the first one shown is clicked and the
        // choice confirmed in the dialog.
        TestApp.waitUntil(() -> kiosks.getChildCount() > 0);
        kiosks.getChildAt(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AddWalletActivity addWallet = (AddWalletActivity) TestApp.next();
        // Confirms the wallets offered for the kiosk, which stores them on the device and opens
        // the main screen.
        addWallet.btnContinueClicked(null);
        return (MainActivity) TestApp.next();
    }

    private void register() throws Exception {
        // The production environment is set up before registering, and its base URL is overridden
        // only after registration.
        CommonWebService.initProductionEnvironment(app);
        // Registration gives each new wallet an uninitialised balance, as AddWalletActivity does.
        TestApp.register(username, PASSWORD, true, TestApp.wallet("sahel-money-cm", "677001122", -1F),
                TestApp.wallet("baobab-cash-cm", "699001122", -1F));
        // Overwritten after registration, so only calls made later in the test use the new value.
        setStatic(CommonWebService.class, "baseUrl", "");
    }

    /**
     * Writes a static field of type by reflection; getDeclaredField finds only fields declared on
     * that class itself, and a static field takes null as its instance.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
