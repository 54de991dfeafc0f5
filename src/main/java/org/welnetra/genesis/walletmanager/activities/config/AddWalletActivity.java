/*
 * Collects one phone number per wallet provider for the selected kiosk and saves them as wallets,
 * either on first login (the user arrives as JSON in the intent) or on a later visit (providers
 * are loaded from the database). buildView places a colored header and a column of
 * PhoneNumberPicker views for each provider, and walletMap ties each generated view id back to its
 * Wallet so btnContinueClicked can read the numbers back. An optional auto-fill loop walks the
 * providers by currentProviderCheckIndex, offers to run an MSISDN USSD request through
 * UssdFormActivity, and parses the reply into a phone number. Saving then branches into a
 * local-only upsert, remote account creation followed by a local save, or balance initialization
 * before account creation, and the last two end in MainActivity.
 */
package org.welnetra.genesis.walletmanager.activities.config;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.KioskDaoService;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.MessageReaderService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.activities.config.BalanceInitializationActivity;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.CustomEditText;
import org.welnetra.genesis.walletmanager.views.CustomTextView;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;

public class AddWalletActivity extends CommonActivity {

    /**
     * Intent extra key. Its presence marks a first login, and its value holds the user as JSON.
     */
    public static final String USER_EXTRAS_KEY = "user_key";
    /**
     * Request codes that onActivityResult uses to tell the USSD reply from the balance
     * initialization result.
     */
    private static final int USSD_ACTIVITY_REQUEST_CODE = 300;
    private static final int BALANCE_INITIALIZATION_ACTIVITY_REQUEST_CODE = 307;
    /**
     * A secret code field gets the id of its picker times 30, so the picker with id 2 pairs with
     * field 60. This lets btnContinueClicked find the field from a walletMap key alone.
     */
    private static final int SECRET_CODE_ID_MULTIPLIER = 30;

    private LinearLayout linearWallet, linearBtnHelpNeeded;
    private LoadingDialog loadingDialog;
    /**
     * Distinct country codes of all providers, passed to every picker as its allowed countries.
     */
    private final List<String> customCountries = new ArrayList<>();
    /**
     * Maps the view id of each PhoneNumberPicker to the Wallet it edits. It is filled on the UI
     * thread in buildWalletView and cleared on retry.
     */
    private final HashMap<Integer, Wallet> walletMap = new HashMap<>();
    private User user;
    private Kiosk kiosk;
    private Boolean firstLogin;

    private List<WalletProvider> walletProviders = new ArrayList<>();
    /**
     * Incremented before each picker takes its id, so ids start at 1. It is not reset on retry, so
     * rebuilt pickers get fresh ids.
     */
    private Integer idCounter = 0;

    /**
     * Position in walletProviders of the provider the auto-fill loop is handling. The dialog,
     * ussdNextStepVerification, onActivityResult and the set/remove helpers all read or advance
     * it.
     */
    private int currentProviderCheckIndex = 0;
    /**
     * Becomes true once the index has moved past the last provider. After that, declining an
     * auto-fill dialog only dismisses it.
     */
    private boolean viewInitialized = false;
    /**
     * Set as soon as any auto-fill dialog is shown. For a user without an id, it routes the save
     * through BalanceInitializationActivity before account creation.
     */
    private boolean walletAutoFilled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        linearWallet = findViewById(R.id.linearWallet);
        linearBtnHelpNeeded = findViewById(R.id.linearBtnHelpNeeded);

        // The loader stays up until buildView finishes placing the providers.
        showLoader();

        // Check if its first login/registration of the application
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(USER_EXTRAS_KEY)) {
            // First login: the providers are taken from the kiosk's own wallets, and contains
            // drops repeats, relying on WalletProvider equality.
            firstLogin = true;
            user = UtilService.jsonToObject(getIntent().getExtras().getString(USER_EXTRAS_KEY), User.class);
            kiosk = SettingsService.getSelectedKiosk(AddWalletActivity.this);
            for (Wallet w : kiosk.getWallets()) {
                if (!walletProviders.contains(w.getWalletProvider())) {
                    walletProviders.add(w.getWalletProvider());
                }
            }
            buildView();
        } else {
            firstLogin = false;
            // The providers are loaded asynchronously, and user selection and buildView run inside
            // the callback. With exactly one stored user it is used directly; otherwise the saved
            // wallet user is used.
            WalletProviderDaoService.findAll(walletProviders -> {
                this.walletProviders = walletProviders;
                List<User> users = UserDaoService.findAll();
                if (users.size() == 1) {
                    user = users.get(0);
                } else {
                    user = SettingsService.getWalletUser(AddWalletActivity.this);
                    if (FingerScannerActivity.hasFingerScanner(this)) {
                        // The warning dialog is posted to the UI thread because it is built from
                        // inside the load callback.
                        runOnUiThread(() -> new AlertDialog.Builder(AddWalletActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.txt_warning)
                                .setMessage(R.string.txt_save_secret_code_advise)
                                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                                .create()
                                .show());
                    }
                }
                kiosk = SettingsService.getSelectedKiosk(AddWalletActivity.this);
                buildView();
            });
        }
    }

    private void initAutoFillPhoneNumber() {
        runOnCommonThread(() -> {
            currentProviderCheckIndex = 0;
            Ussd ussd = ussdNextStepVerification();
            if (ussd != null) {
                runOnUiThread(() -> alertAutoFillPhoneNumber(ussd));
            }
        });
    }

    /**
     * Can run off the UI thread, so every view change is posted with runOnUiThread.
     */
    private void buildView() {
        // We extract the list of allowed countries for the countrycodepickerview.
        for (int i = 0; i < walletProviders.size(); i++) {
            if (!customCountries.contains(walletProviders.get(i).getCountryCode())) {
                customCountries.add(walletProviders.get(i).getCountryCode());
            }
        }

        // For each provider, its saved wallets are shown. If there are none and the user is
        // non-null with an empty id, one blank wallet is shown instead and the help button
        // appears. A user with an id and no saved wallets gets only the provider header.
        for (WalletProvider walletProvider : walletProviders) {
            List<Wallet> wallets = findSavedWallets(walletProvider.getId());
            if (wallets.isEmpty() && (user != null && TextUtils.isEmpty(user.getId()))) {
                wallets.add(newWallet(walletProvider));
                runOnUiThread(() -> linearBtnHelpNeeded.setVisibility(View.VISIBLE));
            } else {
                // Saved wallets get their provider id, provider object and kiosk id reattached, so
                // the save step writes them under the current kiosk.
                for (Wallet wallet : wallets) {
                    wallet.setWalletProviderId(walletProvider.getId());
                    wallet.setWalletProvider(walletProvider);
                    wallet.setKioskId(kiosk.getId());
                }
            }
            LinearLayout linearWalletView = new LinearLayout(this);
            linearWalletView.setOrientation(LinearLayout.VERTICAL);
            Log.d(TAG, "Wallet saved: " + wallets);
            buildWalletView(linearWalletView, wallets.toArray(new Wallet[0]));
            runOnUiThread(() -> {
                CustomTextView walletProviderName = new CustomTextView(AddWalletActivity.this, R.style.AppTheme_H2, walletProvider.getDesignation());
                // Color.parseColor throws IllegalArgumentException if the provider's color string
                // is malformed.
                walletProviderName.setBackgroundColor(Color.parseColor(walletProvider.getBgColor()));
                walletProviderName.setTextColor(Color.parseColor(walletProvider.getTextBgColor()));
                int padding = getResources().getDimensionPixelSize(R.dimen.spacing_xs);
                walletProviderName.setPadding(padding, padding, padding, padding);
                linearWallet.addView(walletProviderName);
                linearWallet.addView(linearWalletView);
            });
        }
        // Also posted to the UI thread, so it runs after the header runnables queued above.
        hideLoader();
    }

    /**
     * Returns a new list, so buildView can add a blank wallet without changing the source. On
     * first login the source is the kiosk's wallets; otherwise it is the fragment's wallet list.
     * Matching compares the given id with each wallet provider's id, and a null user yields an
     * empty list.
     */
    private List<Wallet> findSavedWallets(String walletProvider) {
        List<Wallet> result = new ArrayList<>();
        if (user != null) {
            for (Wallet wallet : (firstLogin ? kiosk.getWallets() : FloatingWalletProviderButtonFragment.getWallets())) {
                if (walletProvider.equals(wallet.getWalletProvider().getId())) {
                    result.add(wallet);
                }
            }
        }
        return result;
    }

    public void btnHelpNeededClicked(View view) {
        AboutActivity.openWhatAppUrl(AddWalletActivity.this);
    }

    /**
     * Reads every picker in walletMap. A non-empty number must pass isPickValid, or the method
     * shows an error, focuses that picker and returns without saving anything. Empty pickers are
     * skipped from the save list but still get their secret code set.
     */
    public void btnContinueClicked(View view) {
        List<Wallet> wallets = new ArrayList<>();
        for (Integer walletResId : walletMap.keySet()) {
            PhoneNumberPicker phoneNumber = linearWallet.findViewById(walletResId);
            Wallet wallet = walletMap.get(walletResId);
            if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber.getNumber())) {
                if (phoneNumber.isPickValid()) {
                    wallet.setPhoneNumber(phoneNumber.getNumber());
                    wallets.add(wallet);
                } else {
                    NotificationService.alertError(AddWalletActivity.this, getString(R.string.invalid_phone_number, wallet.getWalletProvider().getDesignation()));
                    phoneNumber.requestFocus();
                    return;
                }
            }
            if (FingerScannerActivity.hasFingerScanner(this)) {
                // Finds the secret code field through the id multiplier; the cast assumes
                // buildWalletView created that field under the same finger-scanner condition.
                String secretCode = ((CustomEditText) linearWallet.findViewById(walletResId * SECRET_CODE_ID_MULTIPLIER)).getText();
                wallet.setSecretCode(secretCode);
            }
        }
        if (wallets.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_least_one_wallet)
                    .setPositiveButton(R.string.retry, (dialog, id) -> {
                        dialog.dismiss();
                        currentProviderCheckIndex = 0;
                        viewInitialized = false;
                        linearWallet.removeAllViews();
                        walletMap.clear();
                        buildView();
                        initAutoFillPhoneNumber();
                    })
                    .setNegativeButton(R.string.txt_close, (dialog, id) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else {
            loaderMessage(R.string.txt_save_information);
            showLoader();
            // There are three save paths. First login stores countries, then providers, then
            // wallets. A user without an id goes through saveWallets and account creation. A
            // registered user only upserts the wallets, leaving their stored balances as they are,
            // and closes.
            if (firstLogin) {
                // Countries are stored first; providers and wallets are written only inside its
                // completion callback.
                CountryDaoService.insertOrUpdateAll(user.getUserInfos().getCountries(), () -> {
                    WalletProviderDaoService.insertOrUpdateAll(walletProviders);
                    saveWallets(wallets);
                });
            } else if (TextUtils.isEmpty(user.getId())) {
                saveWallets(wallets);
            } else {
                for (Wallet wallet : wallets) wallet.setBalance(null);
                WalletDaoService.insertOrUpdateAll(wallets, () -> {
                    hideLoader();
                    finish();
                });
            }
        }
    }

    /**
     * Runs on the UI thread. Each wallet gets a picker preset to its provider's country and
     * current number, and the walletMap key is the same idCounter value the picker was given.
     */
    private void buildWalletView(final LinearLayout linearLayout, final Wallet... wallets) {
        runOnUiThread(() -> {
            for (Wallet w : wallets) {
                PhoneNumberPicker phoneNumberPicker = new PhoneNumberPicker(AddWalletActivity.this, w.getWalletProvider().getCountryCode(), w.getPhoneNumber());
                phoneNumberPicker.setId(++idCounter);
                phoneNumberPicker.setCountryPickerLang(LanguageService.getLang(AddWalletActivity.this));
                phoneNumberPicker.setAllowCountries(customCountries.toArray(new String[0]));

                Utils.setMarginsView(AddWalletActivity.this, phoneNumberPicker, 0, R.dimen.spacing_xs, 0, R.dimen.spacing_xs);

                // The number is locked on first login or when wallets already exist. The attached
                // balance's id is copied to balanceId so the saved wallet keeps pointing at it.
                if (firstLogin || !FloatingWalletProviderButtonFragment.getWallets().isEmpty()) {
                    phoneNumberPicker.setEnabled(false);
                    if (w.getBalance() != null) {
                        w.setBalanceId(w.getBalance().getId());
                    }
                }

                // The secret code field is added directly under its picker and takes the id picker
                // id times SECRET_CODE_ID_MULTIPLIER.
                if (FingerScannerActivity.hasFingerScanner(this)) {
                    CustomEditText customEditText = new CustomEditText(AddWalletActivity.this, R.string.secret_code, 18);
                    customEditText.setPasswordVisibilityToggleEnabled(true);
                    customEditText.setId(idCounter * SECRET_CODE_ID_MULTIPLIER);
                    linearLayout.addView(phoneNumberPicker);
                    linearLayout.addView(customEditText);
                } else {
                    linearLayout.addView(phoneNumberPicker);
                }

                walletMap.put(idCounter, w);
            }
        });
    }

    /**
     * Accepting launches UssdFormActivity with the MSISDN operation and the USSD as JSON, and
     * onActivityResult handles the reply. Declining while the loop is still running drops the
     * provider's blank wallet, advances the index, looks up the next USSD off the UI thread and
     * shows a new dialog for it.
     */
    private void alertAutoFillPhoneNumber(Ussd ussd) {
        walletAutoFilled = true;
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.txt_warning)
                .setMessage(getString(R.string.txt_warning_auto_fill_phone_number, ussd.getWalletProvider().getDesignation()))
                .setPositiveButton(R.string.txt_continue, (dialog, which) -> {
                    dialog.dismiss();
                    showLoader();
                    Intent intent = new Intent(this, UssdFormActivity.class);
                    intent.putExtra("operationType", OperationType.MSISDN.name());
                    intent.putExtra("ussd", UtilService.objectToJson(ussd));
                    startActivityForResult(intent, USSD_ACTIVITY_REQUEST_CODE);
                })
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                    if (!viewInitialized) {
                        showLoader();
                        removeWalletForProviderCheck();
                        currentProviderCheckIndex++;
                        runOnCommonThread(() -> {
                            Ussd currentUssd = ussdNextStepVerification();
                            if (currentUssd != null) {
                                runOnUiThread(() -> {
                                    alertAutoFillPhoneNumber(currentUssd);
                                    dialog.dismiss();
                                });
                            }
                            hideLoader();
                        });
                        // This check runs right after the lookup is posted, not after it finishes,
                        // so it sees the index as incremented above.
                        if (currentProviderCheckIndex >= walletProviders.size()) {
                            viewInitialized = true;
                        }
                    } else {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Recursively skips providers that have no MSISDN USSD, advancing the index as it goes, so the
     * index ends on the provider whose USSD is returned. Example: with providers A, B, C, index 0,
     * and only B having one, the index becomes 1 and B's USSD is returned. Past the end it returns
     * null.
     */
    private Ussd ussdNextStepVerification() {
        if (walletProviders.size() > currentProviderCheckIndex) {
            Ussd ussd = UssdDaoService.findOneByProviderOperation(OperationType.MSISDN, walletProviders.get(currentProviderCheckIndex).getId());
            if (ussd == null) {
                currentProviderCheckIndex++;
                ussd = ussdNextStepVerification();
            }
            return ussd;
        }
        return null;
    }

    /**
     * Works on the current provider's wallets in walletMap key order, not screen order. The first
     * one with a blank number receives the number and is locked, but the wallet stores it only
     * when the picker reports it valid; that validity is returned. A stored number contained in
     * the received one counts as already registered and returns true.
     */
    private boolean setPhoneNumberForProviderCheck(String phoneNumber) {
        WalletProvider walletProvider = walletProviders.get(currentProviderCheckIndex);
        List<Integer> keys = new ArrayList<>(walletMap.keySet());

        PhoneNumberPicker phoneNumberPicker = null;
        for (int i = 0; i < walletMap.size(); i++) {
            if (walletMap.get(keys.get(i)).getWalletProvider().equals(walletProvider)) {
                phoneNumberPicker = linearWallet.findViewById(keys.get(i));
                String number = walletMap.get(keys.get(i)).getPhoneNumber();
                if (TextUtils.isEmpty(number)) {
                    phoneNumberPicker.setNumber(phoneNumber);
                    phoneNumberPicker.setEnabled(false);
                    boolean pickValid = phoneNumberPicker.isPickValid();
                    if (pickValid) {
                        walletMap.get(keys.get(i)).setPhoneNumber(phoneNumberPicker.getNumber());
                    }
                    return pickValid;
                } else {
                    if (phoneNumber.contains(number)) {
                        NotificationService.toastLong(AddWalletActivity.this, R.string.txt_wallet_already_registered);
                        return true;
                    }
                }
            }
        }

        // The provider had pickers, but all held other numbers: a new wallet row is added to the
        // same column as the last matching picker.
        if (phoneNumberPicker != null) {
            Wallet wallet = newWallet(walletProvider, phoneNumber);
            buildWalletView((LinearLayout) phoneNumberPicker.getParent(), wallet);
            return true;
        }
        ArrayList<View> views = new ArrayList<>();
        linearWallet.findViewsWithText(views, walletProvider.getDesignation(), View.FIND_VIEWS_WITH_TEXT);
        if (!views.isEmpty()) {
            newWallet(walletProvider, phoneNumber);
            LinearLayout linearLayout = (LinearLayout) views.get(0).getParent();
        }
        // Reached when the provider has no picker in walletMap.
        return false;
    }

    /**
     * Removes at most one entry: the first wallet of the current provider whose number is blank.
     * The removed view is the picker's parent, which is the provider's whole column built in
     * buildView; the provider header is a separate child of linearWallet and remains. Returns
     * whether anything was removed.
     */
    private boolean removeWalletForProviderCheck() {
        boolean walletDeleted = false;
        WalletProvider walletProvider = walletProviders.get(currentProviderCheckIndex);
        List<Integer> keys = new ArrayList<>(walletMap.keySet());
        for (int i = 0; i < walletMap.size(); i++) {
            if (walletMap.get(keys.get(i)).getWalletProvider().equals(walletProvider)) {
                PhoneNumberPicker phoneNumberPicker = linearWallet.findViewById(keys.get(i));
                String number = walletMap.get(keys.get(i)).getPhoneNumber();
                // Only blank wallets are removed, so numbers that were already saved or filled
                // stay in place.
                if (TextUtils.isEmpty(number)) {
                    LinearLayout phoneNumberLayout = (LinearLayout) phoneNumberPicker.getParent();
                    ((LinearLayout) phoneNumberLayout.getParent()).removeView(phoneNumberLayout);
                    walletMap.remove(keys.get(i));
                    walletDeleted = true;
                    break;
                }
            }
        }
        return walletDeleted;
    }

    private Wallet newWallet(WalletProvider walletProvider) {
        return newWallet(walletProvider, "");
    }

    /**
     * A null id marks the wallet as new, and every new wallet starts with a Balance built from
     * -1F.
     */
    private Wallet newWallet(WalletProvider walletProvider, String phoneNumber) {
        Wallet wallet = new Wallet();
        wallet.setId(null);
        wallet.setWalletProviderId(walletProvider.getId());
        wallet.setWalletProvider(walletProvider);
        wallet.setKioskId(kiosk.getId());
        wallet.setPhoneNumber(phoneNumber);
        wallet.setBalance(new Balance(-1F));
        return wallet;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case USSD_ACTIVITY_REQUEST_CODE:
                // The final USSD text is parsed with the current provider's idMessage. If a
                // transaction results, its transmitter number fills the provider's picker and the
                // help button is hidden; either way the loop then advances.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String ussdMessage = data.getExtras().getString("finalUssdText");
                    runOnCommonThread(() -> {
                        MessageReaderService reader = new MessageReaderService();
                        Transaction transaction = reader.analyse(this, walletProviders.get(currentProviderCheckIndex).getIdMessage(), ussdMessage, new Date(), false);
                        if (transaction != null) {
                            runOnUiThread(() -> {
                                if (linearBtnHelpNeeded.getVisibility() == View.VISIBLE) {
                                    linearBtnHelpNeeded.setVisibility(View.GONE);
                                }
                                setPhoneNumberForProviderCheck(transaction.getTransmitterNumber());
                                runOnCommonThread(this::afterActivityResult);
                            });
                        } else {
                            afterActivityResult();
                        }
                    });
                } else {
                    // A cancelled or empty result drops the provider's blank wallet and advances
                    // as if the user declined.
                    removeWalletForProviderCheck();
                    runOnCommonThread(this::afterActivityResult);
                }
                break;
            case BALANCE_INITIALIZATION_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    saveUserRemotely();
                } else {
                    // Account creation cannot continue without balance initialization, so the user
                    // can only retry it or close the screen.
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(R.string.txt_warning)
                            .setMessage(R.string.txt_warning_balance_initialization_required_to_create_account)
                            .setPositiveButton(R.string.balance, (dialog, which) -> startBalanceInitializationActivity())
                            .setNegativeButton(R.string.txt_cancel, (dialog, which) -> finish())
                            .create().show();
                }
                break;
        }
    }

    /**
     * Advances to the next provider and asks again when one with an MSISDN USSD remains. Example:
     * with two providers and the index at 1, it becomes 2, viewInitialized turns true, the lookup
     * returns null and no dialog appears.
     */
    public void afterActivityResult() {
        if (!viewInitialized) {
            currentProviderCheckIndex++;
            if (currentProviderCheckIndex >= walletProviders.size()) {
                viewInitialized = true;
            }
            Ussd ussd = ussdNextStepVerification();
            hideLoader();
            if (ussd != null) {
                runOnUiThread(() -> alertAutoFillPhoneNumber(ussd));
            }
        } else {
            hideLoader();
        }
    }

    /**
     * Replaces the kiosk's wallets with the chosen list and adds the kiosk to the user's kiosks.
     * First login saves the user and kiosk to settings and stores them locally. Otherwise an
     * auto-filled form goes to balance initialization first, which calls saveUserRemotely when it
     * succeeds.
     */
    private void saveWallets(final List<Wallet> wallets) {
        kiosk.setWallets(wallets);
        user.getUserInfos().getKiosks().add(kiosk);
        if (firstLogin) {
            SettingsService.saveWalletUser(this, user);
            SettingsService.setSelectedKiosk(this, kiosk);
            saveUserLocally();
        } else {
            if (walletAutoFilled) {
                startBalanceInitializationActivity();
                hideLoader();
            } else {
                saveUserRemotely();
            }
        }
    }

    /**
     * Sends one provider per kiosk wallet as JSON under PROVIDERS, so a provider with two wallets
     * appears twice.
     */
    public void startBalanceInitializationActivity() {
        List<WalletProvider> selectedProviders = new ArrayList<>();
        for (Wallet w : kiosk.getWallets()) {
            selectedProviders.add(w.getWalletProvider());
        }
        Intent intent = new Intent(AddWalletActivity.this, BalanceInitializationActivity.class);
        intent.putExtra("PROVIDERS", UtilService.objectToJson(selectedProviders));
        startActivityForResult(intent, BALANCE_INITIALIZATION_ACTIVITY_REQUEST_CODE);
    }

    private void saveUserRemotely() {
        showLoader();
        // On failure, the dialog either finishes the screen or calls this method again.
        AccountWebService.createAccount(user, new CommonCallBack<GlobalUserInfoModel>() {

            @Override
            public void onFailure(CommonResponse<GlobalUserInfoModel> response) {
                hideLoader();
                new HttpRequestFailedDialog(AddWalletActivity.this, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                    @Override
                    public void onAbort() {
                        finish();
                    }

                    @Override
                    public void onRestart() {
                        saveUserRemotely();
                    }
                }).show();
            }

            @Override
            public void onSuccess(CommonResponse<GlobalUserInfoModel> response) {
                GlobalUserInfoModel globalUserInfo = response.get();
                SettingsService.saveProfile(AddWalletActivity.this, globalUserInfo);
                // The local kiosk is appended to the returned kiosks and the first one then
                // becomes current, which is the local kiosk only when the server returned none.
                globalUserInfo.getKiosks().add(kiosk);

                User responseUser = globalUserInfo.getUserInfo();
                // The returned user is given the locally entered password because saveUserLocally
                // logs in with it.
                responseUser.setPassword(user.getPassword());
                user = responseUser;

                kiosk = globalUserInfo.getKiosks().get(0);
                SettingsService.saveWalletUser(AddWalletActivity.this, user);
                SettingsService.setSelectedKiosk(AddWalletActivity.this, kiosk);

                saveUserLocally();
            }
        });
    }

    /**
     * Logs in only when no bearer token is stored for the username. The login is asynchronous,
     * does not hold up the local save, and ignores failures.
     */
    public void saveUserLocally() {
        if (TextUtils.isEmpty(SettingsService.getBearerToken(AddWalletActivity.this, user.getUsername()))) {
            AccountWebService.login(user.getUsername(), user.getPassword(), new CommonCallBack<String>() {
                @Override
                public void onSuccess(CommonResponse<String> response) {
                    SettingsService.saveBearerToken(AddWalletActivity.this, user.getUsername(), response.getBearerToken());
                }

                @Override
                public void onFailure(CommonResponse<String> response) {
                }
            });
        }
        // The user is saved, then the kiosk is upserted, then settings are written. The first
        // kiosk wallet becomes the selected one, so the kiosk must have at least one wallet here.
        UserDaoService.save(AddWalletActivity.this, user, savedUser -> KioskDaoService.insertOrUpdateAll(() -> {
            SettingsService.saveWalletUser(AddWalletActivity.this, savedUser);
            SettingsService.setSelectedKiosk(AddWalletActivity.this, kiosk);
            SettingsService.setSelectedWallet(AddWalletActivity.this, kiosk.getWallets().get(0));

            SettingsService.saveInitializationState(this, true);
            FloatingWalletProviderButtonFragment.init(kiosk.getWallets());

            Intent intent = new Intent(AddWalletActivity.this, MainActivity.class);
            // CLEAR_TOP together with finish leaves MainActivity as the screen the user returns
            // to.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            hideLoader();
            finish();
        }, kiosk));
    }

    private void loaderMessage(final int message) {
        // Relies on loadingDialog having been created by an earlier showLoader call, as onCreate
        // does.
        runOnUiThread(() -> loadingDialog.setMessage(message));
    }

    /**
     * Creates the dialog on first use, then shows it. Any exception from show is printed and not
     * rethrown.
     */
    private void showLoader() {
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(AddWalletActivity.this);
            }
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void hideLoader() {
        runOnUiThread(() -> {
            try {
                // The null check covers a hide that runs before any show has created the dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
