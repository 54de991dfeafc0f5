/*
 * Lists the kiosks the user manages and the kiosks the user owns, both received as JSON extras,
 * and lets the user pick one. Confirming a kiosk collects the wallet providers and their countries
 * from its wallets. It hands the countries to CountryDaoService.saveAll together with a callback,
 * and that callback saves the providers and starts AppUpdater on them. When AppUpdater reports
 * back, nextActivity stores the chosen kiosk in settings and opens AddWalletActivity with the user
 * as JSON.
 */
package org.welnetra.genesis.walletkioskmanager.activities.config;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.models.adapters.KioskAdapter;
import org.welnetra.genesis.walletmanager.activities.config.AddWalletActivity;
import org.welnetra.genesis.walletmanager.models.AppUpdater;
import org.welnetra.genesis.walletmanager.services.SettingsService;

public class KioskSelectorActivity extends CommonActivity {
    /**
     * Extra keys read in onCreate. Each one is optional: a missing list stays empty and a missing
     * user stays null.
     */
    public static final String KIOSKS_MANAGED_EXTRAS_KEY      = "KIOSKS_MANAGED_EXTRAS_KEY";
    public static final String KIOSKS_PROPRIETARY_EXTRAS_KEY  = "KIOSKS_PROPRIETARY_EXTRAS_KEY";
    public static final String USER_EXTRAS_KEY                = "USER_EXTRAS_KEY";

    private RecyclerView  recyclerManagedKiosks;
    private RecyclerView  recyclerProprietaryKiosks;
    private TextView      txtManagedKiosksNotFound;
    private TextView      txtProprietaryKiosksNotFound;

    private List<Kiosk>   managedKiosks     = new ArrayList<>();
    private List<Kiosk>   proprietaryKiosks = new ArrayList<>();
    private User          user;
    private Kiosk         kioskSelected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_kiosk_selector);
        this.setSupportActionBar(findViewById(R.id.toolbar));

        recyclerManagedKiosks        = findViewById(R.id.recyclerManagedKiosks);
        recyclerProprietaryKiosks    = findViewById(R.id.recyclerProprietaryKiosks);
        txtManagedKiosksNotFound     = findViewById(R.id.txtManagedKiosksNotFound);
        txtProprietaryKiosksNotFound = findViewById(R.id.txtProprietaryKiosksNotFound);

        // Each extra is checked on its own, so any subset of the three may be supplied.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(KIOSKS_MANAGED_EXTRAS_KEY))
                managedKiosks = UtilService.jsonToList(
                        getIntent().getExtras().getString(KIOSKS_MANAGED_EXTRAS_KEY), Kiosk.class);

            if (getIntent().getExtras().containsKey(KIOSKS_PROPRIETARY_EXTRAS_KEY))
                proprietaryKiosks = UtilService.jsonToList(
                        getIntent().getExtras().getString(KIOSKS_PROPRIETARY_EXTRAS_KEY), Kiosk.class);

            if (getIntent().getExtras().containsKey(USER_EXTRAS_KEY))
                user = UtilService.jsonToObject(
                        getIntent().getExtras().getString(USER_EXTRAS_KEY), User.class
                );
        }

        // Both lists get their own listener from the same factory, so choosing from either list
        // follows the same path.
        KioskAdapter kioskAdapter = new KioskAdapter(this, managedKiosks, onKioskSelectedListener());
        recyclerManagedKiosks.setLayoutManager(new LinearLayoutManager(this));
        recyclerManagedKiosks.setAdapter(kioskAdapter);

        KioskAdapter proprietaryKioskAdapter = new KioskAdapter(this, proprietaryKiosks, onKioskSelectedListener());
        recyclerProprietaryKiosks.setLayoutManager(new LinearLayoutManager(this));
        recyclerProprietaryKiosks.setAdapter(proprietaryKioskAdapter);

        // The empty-state label is shown per list. Nothing in this class hides it again.
        if (managedKiosks.isEmpty()) txtManagedKiosksNotFound.setVisibility(View.VISIBLE);
        if (proprietaryKiosks.isEmpty()) txtProprietaryKiosksNotFound.setVisibility(View.VISIBLE);
    }

    private KioskAdapter.OnItemSelectedListener onKioskSelectedListener() {
        // The confirmation dialog shows the kiosk's designation and description and can be
        // cancelled, which leaves kioskSelected unchanged.
        return (view, kiosk) -> {
            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(kiosk.getDesignation())
                    .setMessage(kiosk.getDescription())
                    .setPositiveButton(R.string.txt_continue, (dialog, which) -> {
                        dialog.dismiss();
                        kioskSelected = kiosk;

                        List<WalletProvider> walletProviders = new ArrayList<>();
                        // The HashSet drops countries that compare equal through Country's equals
                        // and hashCode. The provider list keeps one entry per wallet.
                        Set<Country>         countries       = new HashSet<>();

                        for (Wallet wallet: kioskSelected.getWallets()) {
                            walletProviders.add(wallet.getWalletProvider());
                            countries.add(wallet.getWalletProvider().getCountry());
                        }

                        // Provider saving and the app update run inside the callback given to the
                        // country save, after the countries are handed over.
                        CountryDaoService.saveAll(() -> {
                            WalletProviderDaoService.saveAll(walletProviders);
                            // AppUpdater receives a callback that calls nextActivity when the
                            // update reports back.
                            AppUpdater appUpdater = new AppUpdater(this, onAppUpdated -> nextActivity());
                            appUpdater.initAppData(walletProviders);
                        }, countries.toArray(new Country[0]));
                    })
                    .create()
                    .show();
        };
    }

    private void nextActivity() {
        // The kiosk is persisted before leaving, so later screens can read it from
        // SettingsService.
        SettingsService.setSelectedKiosk(this, kioskSelected);

        Intent addWalletIntent = new Intent(this, AddWalletActivity.class);
        addWalletIntent.putExtra("user_key", UtilService.objectToJson(user));
        startActivity(addWalletIntent);

        // finish removes the selector from the back stack once AddWalletActivity is started.
        finish();
    }
}
