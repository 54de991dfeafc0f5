/*
 * Builds the state the group's other tests start from: a new owner registered with a single
 * wallet, logged in through the web services, and everything the login stores written to the
 * database and settings. loggedIn() calls the services in order, login for a bearer token, global
 * user info with it, then the app configuration for the wallet's provider, and each step uses the
 * previous result. The database writes run inside the block given to CountryDaoService.saveAll,
 * and a latch keeps loggedIn waiting for them before the settings pointing at the stored user,
 * kiosk and wallet are saved. The returned owner keeps its name, phone, kiosk, wallet and stored
 * user for the tests.
 */
package org.welnetra.genesis.jobs;

import static org.welnetra.genesis.TestApp.call;

import android.app.Application;

import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.dao.CompanyDaoService;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.DataExtractionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.FeeDaoService;
import org.welnetra.genesis.common.domain.dao.KioskDaoService;
import org.welnetra.genesis.common.domain.dao.MessageRecognitionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.UserDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.domain.webservices.GenericWebService;
import org.welnetra.genesis.common.domain.webservices.models.AppConfigurationModel;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start state of the group's jobs: a kiosk owner registered on the back-end stand-in with one
 * Sahel Money wallet (balance 200 000, checked yesterday), logged in, its configuration downloaded
 * and everything stored as LoginActivity, KioskSelectorActivity and AddWalletActivity store it.
 */
final class KioskOwner {

    /**
     * Used both to register and to log in, and set on the stored user.
     */
    static final String PASSWORD = "s3cret";
    final String username = "kiosk" + TestApp.unique();
    /**
     * "69" followed by seven digits, zero-padded from the unique number kept below ten million: 42
     * gives "690000042".
     */
    final String phone = "69" + String.format("%07d", TestApp.unique() % 10_000_000);
    /**
     * Filled by loggedIn from the fetched user info; wallet is the kiosk's first wallet and user
     * the stored copy.
     */
    Kiosk kiosk;
    Wallet wallet;
    User user;

    static KioskOwner loggedIn() throws Exception {
        Application app = TestApp.prepare();
        Utils.initDatabase(app);
        CommonWebService.initProductionEnvironment(app);
        KioskOwner owner = new KioskOwner();
        owner.register();

        // TestApp.call turns each callback-style web call into a value this thread can use; the
        // bearer token of the login authorises the user info call.
        String token = call((CommonCallBack<String> cb) -> AccountWebService.login(owner.username, PASSWORD, cb)).getBearerToken();
        GlobalUserInfoModel info = call((CommonCallBack<GlobalUserInfoModel> cb) -> AccountWebService.fetchUserGlobalInfo(token, cb)).get();
        SettingsService.saveProfile(app, info);
        SettingsService.saveBearerToken(app, owner.username, token);
        SettingsService.lastSuccessConnectionNow(app);

        // The owner was registered with one wallet, so the first kiosk and its first wallet are
        // the ones just created.
        owner.kiosk = info.getKiosks().get(0);
        owner.wallet = owner.kiosk.getWallets().get(0);
        WalletProvider provider = owner.wallet.getWalletProvider();
        // The configuration is only fetched for this wallet's provider.
        AppConfigurationModel config = call((CommonCallBack<AppConfigurationModel> cb) ->
                GenericWebService.getAppConfiguration(Collections.singletonList(provider), cb)).get();
        // The block given to saveAll is run by CountryDaoService; the latch makes this thread wait
        // until it has finished.
        CountDownLatch stored = new CountDownLatch(1);
        CountryDaoService.saveAll(() -> {
            WalletProviderDaoService.saveAll(provider);
            MessageRecognitionMethodDaoService.insertOrUpdateAll(config.getMessageRecognitionMethods());
            DataExtractionMethodDaoService.insertOrUpdateAll(config.getDataExtractionMethods());
            FeeDaoService.insertOrUpdateAll(config.getFees());
            CompanyDaoService.insertOrUpdateAll(config.getCompanies());
            UssdDaoService.insertOrUpdateAll(config.getUssds());
            owner.user = info.getUserInfo();
            // The fetched user gets the registration password before it is stored, and owner.user
            // is replaced by the stored copy.
            owner.user.setPassword(PASSWORD);
            owner.user = UserDaoService.save(app, owner.user);
            KioskDaoService.insertOrUpdateAll(owner.kiosk);
            stored.countDown();
        }, provider.getCountry());
        // Waits at most ten seconds; the settings below use owner.user, which is only set inside
        // the block.
        stored.await(10, TimeUnit.SECONDS);
        SettingsService.saveWalletUser(app, owner.user);
        SettingsService.setSelectedKiosk(app, owner.kiosk);
        SettingsService.setSelectedWallet(app, owner.wallet);
        SettingsService.saveInitializationState(app, true);
        // The wallet chooser is filled with the kiosk's wallets, as it is after a real login.
        FloatingWalletProviderButtonFragment.init(owner.kiosk.getWallets());
        return owner;
    }

    /** Registration with the e-mail proved by OTP and the wallet's initial balance. */
    private void register() throws Exception {
        WalletProvider provider = new WalletProvider();
        provider.setId("sahel-money-cm");
        Wallet wallet = new Wallet(phone, provider);
        // 86 400 000 ms is one day, so the initial balance of 200000 is dated 24 hours before now.
        wallet.setBalance(new Balance(200000f, new Date(System.currentTimeMillis() - 86_400_000L)));
        TestApp.register(username, PASSWORD, true, wallet);
    }

}
