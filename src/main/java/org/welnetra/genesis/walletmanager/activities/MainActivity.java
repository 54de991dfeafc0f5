/*
 * Main wallet-manager screen: a bottom navigation swaps a dashboard, an account fragment and a
 * services fragment into one frame, and horizontal swipes move between the visible navigation
 * items. onCreate sets up views, ads and the floating wallet-provider fragment, but navigation is
 * only wired once that fragment hands its wallets to the initialization listener, which then calls
 * init and may register SMS senders and open the scan dialog. When a new app version is detected,
 * a delayed appreciation dialog is shown and app data is updated. When SMS read permission is
 * held, messages are rescanned from the last scan date. Public static flags are read and cleared
 * in onResume to offer a recreate after a language change or to refresh the operation fragments.
 */
package org.welnetra.genesis.walletmanager.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.MessageRecognitionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.UssdMarkDaoService;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.activities.SmartWorkSpaceActivity;
import org.welnetra.genesis.walletkioskmanager.fragments.WalletOperationFragment;
import org.welnetra.genesis.walletmanager.activities.config.SettingsActivity;
import org.welnetra.genesis.walletmanager.fragments.AccountFragment;
import org.welnetra.genesis.walletmanager.fragments.DashboardFragment;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.models.AppUpdater;
import org.welnetra.genesis.walletmanager.models.ObservableWallet;
import org.welnetra.genesis.walletmanager.models.SwipeGestureDetector;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.services.MessageReaderWM;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;
import org.welnetra.genesis.walletmanager.views.ScanningMessageDialog;

public class MainActivity extends CommonActivity {
    /**
     * When true, the next onResume refreshes the account and services fragments that exist and
     * then resets this to false.
     */
    public static Boolean updateInterface = false;
    /**
     * When true, the next onResume asks whether to recreate the activity and clears the flag
     * whatever the answer.
     */
    public static boolean langChanged = false;
    private ProgressBar progressBar;
    private NestedScrollView container;
    private BottomNavigationView navFrame;
    private WalletOperationFragment accountFragment;
    private WalletOperationFragment servicesFragment;
    private CommonFragment dashboardFragment;
    /**
     * Static, so the last tab chosen outlives a recreated activity within the same process. The
     * starting 0 matches neither the manage id nor the account id, so the first display falls
     * through to the services fragment.
     */
    private static int navFrameItemSelectedId = 0;
    private SwipeGestureDetector swipeGestureDetector;
    /**
     * Null until the first fragment is shown; onBackPressed compares with Boolean.TRUE, so null
     * counts as false.
     */
    private Boolean isBackPress;
    /**
     * Stays null until the floating wallet-provider fragment reports its wallets; shareApp and
     * initMessageReader both read it.
     */
    private List<Wallet> wallets;
    private LoadingDialog loadingDialog;

    /**
     * Builds a comma-separated list of provider designations, skipping any already contained in
     * the text, and puts it in the invitation with a store link made from the package name.
     * Example: designations A, B, A give "A, B, " and then "A, B".
     */
    public static void shareApp(Activity context, List<Wallet> wallets) {
        String idMessages = "";
        for (Wallet wallet : wallets) {
            if (!idMessages.contains(wallet.getWalletProvider().getDesignation())) {
                idMessages += wallet.getWalletProvider().getDesignation() + ", ";
            }
        }
        // drop the trailing ", "
        if (idMessages.length() >= 2) {
            // Guarded by the length check, so an empty wallet list leaves the text empty instead
            // of failing on a negative end index.
            idMessages = idMessages.substring(0, idMessages.length() - 2);
        }
        Utils.share(context, String.format(context.getResources().getString(R.string.txt_download_app_invitation), idMessages, "https://play.google.com/store/apps/details?id=" + context.getPackageName()),
                context.getResources().getString(R.string.txt_share_app_title), context.getResources().getString(R.string.txt_share_app_subject));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        container = findViewById(R.id.container);
        navFrame = findViewById(R.id.navFrame);
        progressBar = findViewById(R.id.progressBar);
        setSupportActionBar(findViewById(R.id.toolbarMain));

        AdsService.addBannerAdsIfLicenceExpired(findViewById(R.id.linearBanner));
        AdsService.loadRewardedInterstitialAd(this);
        loadingDialog = new LoadingDialog(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The floating button fragment is added first because its initialization listener is what
        // later calls init and sets up navigation.
        fragmentTransaction.replace(R.id.btnWalletProviderFrame,
                FloatingWalletProviderButtonFragment.newInstance(onFloatingButtonInitialize()));
        fragmentTransaction.commit();
        // The detector receives every touch through dispatchTouchEvent, so swipes work over the
        // whole screen, not only over the navigation bar.
        swipeGestureDetector = new SwipeGestureDetector(this, new SwipeGestureDetector.OnSwipeListener() {
            @Override
            public void onSwipeLeftToRight() {
                // Walks backward from the checked item and selects the nearest visible one.
                // Example: item 2 is checked and item 1 is hidden, so item 0 is selected. If
                // nothing is checked the index is -1, the loop starts at -2 and nothing changes.
                int selectedItemIndex = getSelectedItemNavigationIndex();
                for (int index = selectedItemIndex - 1; index >= 0; index--) {
                    MenuItem item = navFrame.getMenu().getItem(index);
                    if (item.isVisible()) {
                        navFrame.setSelectedItemId(item.getItemId());
                        break;
                    }
                }
            }

            @Override
            public void onSwipeRightToLeft() {
                // Walks forward to the next visible item. With no checked item the index is -1, so
                // the search starts at 0 and picks the first visible item.
                int selectedItemIndex = getSelectedItemNavigationIndex();
                for (int index = selectedItemIndex + 1; index < navFrame.getMenu().size(); index++) {
                    MenuItem item = navFrame.getMenu().getItem(index);
                    if (item.isVisible()) {
                        navFrame.setSelectedItemId(item.getItemId());
                        break;
                    }
                }
            }

            @Override
            public void onSwipeTopToBottom() {
            }

            @Override
            public void onSwipeBottomToTop() {

            }
        });
        // The saved version is written in the same task after updateAppData returns, so the dialog
        // and the update run again while the saved version still differs.
        if (SettingsService.isNewAppVersion(this)) {
            runOnCommonThread(() -> {
                showAppreciationDialogLazy();
                new AppUpdater(MainActivity.this).updateAppData();
                SettingsService.setAppVersionSaved(this);
            });
        }
        if (PermissionRequiredException.permissionGranted(this, Manifest.permission.READ_SMS)) {
            runOnCommonThread(() -> {
                // A saved scan date takes priority; without one, the scan starts from the date of
                // the last recorded transaction.
                Long lastScanTransactionDate = SettingsService.getLastScanTransactionDate(this);
                if (lastScanTransactionDate == null) {
                    refreshTransactions(TransactionDaoService.lastRecordedTransactionDate());
                } else {
                    refreshTransactions(lastScanTransactionDate);
                }
                // Runs after refreshTransactions in the same task, so the cleanup also covers
                // transactions that scan has just recorded.
                TransactionDaoService.deleteUndesiredTransaction();
            });
        }
    }

    /**
     * Rescans device messages from two hours before the given date, so messages near the boundary
     * are read again. Example: 10:30 gives a scan start of 8:30. A missing permission is only
     * printed, and nothing is scanned.
     */
    private void refreshTransactions(Long lastScanDate) {
        try {
            // rescan starting two hours before the given date
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lastScanDate);
            calendar.add(Calendar.HOUR_OF_DAY, -2);
            new MessageReaderWM().scanMessagesDevice(
                    this,
                    MessageRecognitionMethodDaoService.findAll(),
                    calendar.getTimeInMillis(),
                    null
            );
        } catch (PermissionRequiredException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // The listener is attached before the first fragment is shown, so later taps go through
        // the same setFragmentBySelectedId path.
        navFrame.setOnNavigationItemSelectedListener(item -> setFragmentBySelectedId(item.getItemId()));
        setFragmentBySelectedId(navFrameItemSelectedId);
        Utils.initCountryTraductor(this);
    }

    /**
     * Stores the id for later recreations and returns true so the navigation view marks the item
     * as selected. The dashboard is rebuilt on every selection and shows the progress bar. The
     * account and services fragments are created once and reused. Any other id shows services.
     */
    private boolean setFragmentBySelectedId(int id) {
        navFrameItemSelectedId = id;
        if (id == R.id.navManage) {
            showProgressBar();
            dashboardFragment = new DashboardFragment();
            setFragment(dashboardFragment);
            return true;
        }
        if (id == R.id.navAccount) {
            hideProgressBar();
            if (accountFragment == null) {
                accountFragment = new AccountFragment(getString(R.string.account_management), OperationGroup.ACCOUNT_MANAGEMENT);
            }
            setFragment(accountFragment);
            return true;
        }
        hideProgressBar();
        if (servicesFragment == null) {
            servicesFragment = new WalletOperationFragment(getString(R.string.services), OperationGroup.SERVICES);
        }
        setFragment(servicesFragment);
        return true;
    }

    private FloatingWalletProviderButtonFragment.initializationListener onFloatingButtonInitialize() {
        return wallets -> {
            this.wallets = wallets;
            // Replaced unconditionally, so the services fragment shown by init is created after
            // the wallets are known rather than reused from before.
            servicesFragment = new WalletOperationFragment(getString(R.string.services), OperationGroup.SERVICES);
            init();
            // Sender registration and the scan dialog happen only when no
            // version-before-SMS-permission has been saved.
            if (SettingsService.getVersionBeforeSmsPermission(MainActivity.this) == null) {
                initMessageReader();
            }
        };
    }

    /**
     * Registers each wallet provider's message id as a sender to listen to. It then loads every
     * recognition method and passes them to retraceTransactions.
     */
    private void initMessageReader() {
        MessageReaderWM messageReader = new MessageReaderWM();
        for (Wallet wallet : wallets) {
            messageReader.addSendersToListen(this, wallet.getWalletProvider().getIdMessage());
        }
        MessageRecognitionMethodDaoService.findAll(this::retraceTransactions);
    }

    public void retraceTransactions(final List<MessageRecognitionMethod> messageRecognitionMethods) {
        // The method list may arrive from a callback off the main thread, so the dialog is posted
        // to the UI thread.
        runOnUiThread(() -> new ScanningMessageDialog(this, messageRecognitionMethods).show());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // The super call runs first so views handle the touch normally. The detector only
        // observes, and its result does not change the return value.
        boolean superValue = super.dispatchTouchEvent(event);
        swipeGestureDetector.onTouchEvent(event);
        return superValue;
    }

    /**
     * Returns the index of the checked menu item, or -1 when none is checked.
     */
    private int getSelectedItemNavigationIndex() {
        Menu menu = navFrame.getMenu();
        int i = 0;
        while (i < navFrame.getMenu().size() && menu.getItem(i).isChecked() == false) {
            i++;
        }
        return (i < navFrame.getMenu().size()) ? i : -1;
    }

    public void setFragment(CommonFragment fragment) {
        if (fragment == null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainFrame, fragment);
        // commitAllowingStateLoss lets a replacement happen after the state has been saved without
        // throwing, at the cost of the change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        // Any navigation resets the exit confirmation, so a back press after switching tabs again
        // only shows the toast.
        isBackPress = false;
        // Scrolls to the top so a new fragment does not open at the previous fragment's scroll
        // position.
        container.scrollTo(0, 0);
    }

    public void showProgressBar() {
        runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
    }

    public void hideProgressBar() {
        runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also clears a progress bar left visible by the dashboard or by the donation lookup.
        hideProgressBar();
        if (langChanged) {
            new AlertDialog.Builder(this).setTitle(R.string.txt_information)
                    .setMessage(R.string.txt_refresh_alert_on_lang_changed)
                    .setPositiveButton(R.string.txt_yes, (dialog, which) -> {
                        dialog.dismiss();
                        recreate();
                    }).setNegativeButton(R.string.no_thanks, (dialog, which) -> dialog.dismiss())
                    .create().show();
            langChanged = false;
        }
        if (updateInterface) {
            if (accountFragment != null) {
                accountFragment.refresh();
            }
            if (servicesFragment != null) {
                servicesFragment.refresh();
            }
            updateInterface = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses in a row exit: the first only arms the flag and shows a toast, the second
        // finishes.
        if (Boolean.TRUE.equals(isBackPress)) {
            super.onBackPressed();
            finish();
        } else {
            isBackPress = true;
            NotificationService.toast(this, getString(R.string.press_to_exit));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The whole process is ended after finishing, so static fields such as the selected tab
        // and the flags start fresh on the next launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem settingsItem = menu.findItem(R.id.itemSettings);
        // The settings, QR code and workspace icons are all tinted with the same light attribute
        // color.
        settingsItem.setIcon(Utils.setDrawableColor(settingsItem.getIcon(),
                Utils.getAttributeColorLight(this)));
        MenuItem qrCodeItem = menu.findItem(R.id.itemQrCode);
        qrCodeItem.setIcon(Utils.setDrawableColor(qrCodeItem.getIcon(),
                Utils.getAttributeColorLight(this)));

        MenuItem workspaceItem = menu.findItem(R.id.itemWorkspace);
        workspaceItem.setIcon(Utils.setDrawableColor(workspaceItem.getIcon(),
                Utils.getAttributeColorLight(this)));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.itemSettings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (itemId == R.id.itemQrCode) {
            Intent intent = new Intent(this, UssdFormActivity.class);
            // UssdFormActivity is opened with a qrCode extra holding a fixed value.
            intent.putExtra("qrCode", "qrCodeValue");
            startActivity(intent);
            return true;
        } else if (itemId == R.id.itemWorkspace) {
            // The workspace opens from the callback, after the reward-ad step run by AdsService.
            AdsService.showRewardAdsIfLicenceExpired(this, () -> {
                startActivity(new Intent(this, SmartWorkSpaceActivity.class));
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers three choices: share runs the invitation, rate opens the store page, and donate looks
     * up the donation USSD code. Without a store app to handle the market URI, the exception is
     * only printed.
     */
    private void openAppreciationDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(R.string.evaluation)
                .setMessage(R.string.evaluation_invitation)
                .setNeutralButton(R.string.txt_share, (dialog, which) -> {
                    dialog.dismiss();
                    shareApp();
                })
                .setNegativeButton(R.string.txt_rate, (dialog, which) -> {
                    dialog.dismiss();
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }).setPositiveButton(R.string.txt_donate, (dialog, which) -> {
                    dialog.dismiss();
                    showProgressBar();
                    // Looks up the donation code for the provider of the wallet currently observed
                    // by the floating button. When one is found, its marks are attached and it is
                    // passed to the form as JSON. When none is found, an error alert is posted to
                    // the UI thread.
                    UssdDaoService.findOneByProviderOperation(
                            this,
                            OperationType.DONATION,
                            getObservableWallet().get().getWalletProviderId(),
                            ussd -> {
                                Intent intent = new Intent(this, UssdFormActivity.class);
                                if (ussd != null) {
                                    ussd.setUssdMarks(UssdMarkDaoService.findByUssd(ussd));
                                    intent.putExtra("title", getString(R.string.donation));
                                    intent.putExtra("ussd", UtilService.objectToJson(ussd));
                                    intent.putExtra("operationType", OperationType.DONATION.name());
                                    startActivity(intent);
                                } else {
                                    runOnUiThread(() -> NotificationService.alertError(this, getString(R.string.error_missing_data)));
                                }
                            });
                }).create().show();
    }

    /**
     * Waits two seconds on a new thread, then opens the dialog on the UI thread. Because of this
     * delay, the caller in onCreate is not held up.
     */
    public void showAppreciationDialogLazy() {
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                runOnUiThread(() -> openAppreciationDialog());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    private void shareApp() {
        // Uses the wallets received from the floating button, so sharing is meaningful only after
        // that fragment has initialized.
        shareApp(this, wallets);
    }

    public ObservableWallet getObservableWallet() {
        // Delegates to the static observable held by the floating wallet-provider fragment.
        return FloatingWalletProviderButtonFragment.getObservableWallet();
    }
}
