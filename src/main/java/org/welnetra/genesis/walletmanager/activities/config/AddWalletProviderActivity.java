/*
 * Lets a new user pick the countries, then the wallet providers to manage, and stores that choice
 * before the next setup screen opens. onCreate loads the country list from the server and adds one
 * check box per country. Checking a country fetches its providers into a second list, and
 * unchecking removes them. walletProviderMap is the state shared by these steps, and
 * btnContinueClicked reads the chosen providers from it. On continue, the saves run as chained
 * callbacks, countries then providers then app data, and only the last callback opens the next
 * screen.
 */
package org.welnetra.genesis.walletmanager.activities.config;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.CountryWebService;
import org.welnetra.genesis.common.domain.webservices.WalletProviderWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletmanager.models.AppUpdater;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

/**
 * Sign-up step after CreateAccountActivity: the user (and the kiosk) stored in settings picks the
 * countries, then the wallet providers to manage. The countries are kept on the user, the
 * countries and providers are saved locally, app data is loaded for the providers, and
 * AddWalletActivity then reads the providers back from the database.
 */
public class AddWalletProviderActivity extends CommonActivity {

    private LinearLayout topContainer;
    private LinearLayout middleContainer;
    private LoadingDialog loadingDialog;
    /**
     * Loaded from settings in onCreate; btnContinueClicked replaces its countries and writes it
     * back.
     */
    private User user;

    /**
     * Each provider check box with its provider, in the order they were shown.
     */
    private final Map<CheckBox, WalletProvider> walletProviderMap = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet_provider);
        setSupportActionBar(findViewById(R.id.toolbar));

        topContainer = findViewById(R.id.topContainer);
        middleContainer = findViewById(R.id.middleContainer);
        findViewById(R.id.btnContinue).setOnClickListener(view -> btnContinueClicked());

        // Read once when the screen opens, so the user saved on continue is this same object with
        // only its countries changed.
        user = SettingsService.getWalletUser(this);

        fetchCountries();
    }

    /**
     * A failed request shows a dialog whose retry calls this method again and whose abort closes
     * the screen, so setup cannot go on without the country list.
     */
    private void fetchCountries() {
        showLoader(R.string.txt_fetching_supported_country);
        CountryWebService.getAll(new CommonCallBack<Country>() {
            @Override
            public void onFailure(CommonResponse<Country> response) {
                hideLoader();
                new HttpRequestFailedDialog(AddWalletProviderActivity.this, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                    @Override
                    public void onAbort() {
                        finish();
                    }

                    @Override
                    public void onRestart() {
                        fetchCountries();
                    }
                }).show();
            }

            @Override
            public void onSuccess(CommonResponse<Country> response) {
                hideLoader();
                // Every country starts unchecked, so no provider is fetched until the user checks
                // one.
                for (Country country : response.getAsList()) {
                    addCountryView(country);
                }
            }
        });
    }

    /**
     * Checking a country shows its providers; unchecking it removes them.
     */
    private void addCountryView(final Country country) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(Utils.formatCountry(this, country.getCode()));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                fetchWalletProviders(country);
            } else {
                removeWalletProviderViews(country);
            }
        });
        topContainer.addView(checkBox);
    }

    private void fetchWalletProviders(final Country country) {
        showLoader(R.string.txt_fetching_supported_provider);
        // Each success adds a new check box per provider returned. A country checked again after
        // being unchecked gets fresh boxes, because its old ones were removed.
        WalletProviderWebService.getAll(country.getCode(), new CommonCallBack<WalletProvider>() {
            @Override
            public void onFailure(CommonResponse<WalletProvider> response) {
                hideLoader();
                new HttpRequestFailedDialog(AddWalletProviderActivity.this, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                    @Override
                    public void onAbort() {
                        finish();
                    }

                    @Override
                    public void onRestart() {
                        // Retries only this country; the countries already shown and the providers
                        // of other countries stay as they are.
                        fetchWalletProviders(country);
                    }
                }).show();
            }

            @Override
            public void onSuccess(CommonResponse<WalletProvider> response) {
                hideLoader();
                for (WalletProvider walletProvider : response.getAsList()) {
                    // The country is kept on the provider, so the chosen providers give the
                    // user's countries.
                    walletProvider.setCountry(country);
                    CheckBox checkBox = new CheckBox(AddWalletProviderActivity.this);
                    checkBox.setText(walletProvider.getDesignation());
                    walletProviderMap.put(checkBox, walletProvider);
                    middleContainer.addView(checkBox);
                }
            }
        });
    }

    private void removeWalletProviderViews(final Country country) {
        // The explicit iterator is needed because removing entries from a LinkedHashMap inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<Map.Entry<CheckBox, WalletProvider>> iterator = walletProviderMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<CheckBox, WalletProvider> entry = iterator.next();
            // addCountryView's listener passes the same Country object to fetchWalletProviders and
            // to this method, so every provider tagged in fetchWalletProviders is found here.
            if (country.equals(entry.getValue().getCountry())) {
                middleContainer.removeView(entry.getKey());
                iterator.remove();
            }
        }
    }

    public void btnContinueClicked() {
        // Example: with providers A and B of country X and provider C of country Y checked,
        // walletProviders becomes [A, B, C] in display order and countries becomes [X, Y]. An
        // unchecked box adds to neither list.
        final List<WalletProvider> walletProviders = new ArrayList<>();
        // A set, so a country shared by several providers is kept once.
        final Set<Country> countries = new LinkedHashSet<>();
        for (Map.Entry<CheckBox, WalletProvider> entry : walletProviderMap.entrySet()) {
            if (entry.getKey().isChecked()) {
                walletProviders.add(entry.getValue());
                countries.add(entry.getValue().getCountry());
            }
        }

        // When nothing is checked, nothing is saved and the user stays on this screen.
        if (walletProviders.isEmpty()) {
            NotificationService.alertInfo(this, R.string.select_wallet_provider_to_manage);
            return;
        }

        // The user is saved to settings before any database write. If a later step does not
        // complete, the settings already hold the new countries.
        user.getUserInfos().setCountries(new ArrayList<>(countries));
        SettingsService.saveWalletUser(this, user);

        // The providers are stored before app data is loaded, and AddWalletActivity opens only
        // when the updater reports back.
        CountryDaoService.insertOrUpdateAll(new ArrayList<>(countries),
                () -> WalletProviderDaoService.insertOrUpdateAll(walletProviders, () -> {
                    // runOnUiThread starts the next screen on the UI thread whatever thread the
                    // updater calls back on. The callback's argument is not read.
                    AppUpdater appUpdater = new AppUpdater(this, onAppUpdated -> runOnUiThread(this::nextActivity));
                    appUpdater.initAppData(walletProviders);
                }));
    }

    /**
     * Without the user extra, AddWalletActivity reads the stored providers and the user in
     * settings, and ends the account creation.
     */
    private void nextActivity() {
        startActivity(new Intent(this, AddWalletActivity.class));
        // Finished so Back does not return to the provider choice.
        finish();
    }

    /**
     * One LoadingDialog is created on first use and then reused with a new message, so the country
     * and provider fetches show the same dialog.
     */
    private void showLoader(final int message) {
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(AddWalletProviderActivity.this);
            }
            loadingDialog.setMessage(message);
            loadingDialog.show();
        });
    }

    /**
     * Does nothing when the loader was never shown, so a failure callback can call it safely.
     */
    private void hideLoader() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }
}
