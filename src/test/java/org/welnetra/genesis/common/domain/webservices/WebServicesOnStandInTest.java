package org.welnetra.genesis.common.domain.webservices;

import static org.welnetra.genesis.TestApp.call;
import static org.welnetra.genesis.TestApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welnetra.genesis.TestApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.dao.CompanyDaoService;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.DataExtractionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.DatabaseManager;
import org.welnetra.genesis.common.domain.dao.FeeDaoService;
import org.welnetra.genesis.common.domain.dao.MessageRecognitionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.AppConfigurationModel;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.domain.webservices.models.UserKioskModel;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.stubs.backend.BackendStandIn;
import org.welnetra.genesis.walletkioskmanager.models.dto.FlatRate;
import org.welnetra.genesis.walletkioskmanager.models.dto.ReportedTransaction;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPayment;
import org.welnetra.genesis.walletmanager.services.SettingsService;

/**
 * The web service classes against the back-end stand-in (stubs/backend), which -Dbackend.url
 * points them at.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServicesOnStandInTest {

    private static final String PASSWORD = "s3cret";
    private Application context;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
        System.setProperty("backend.url", BackendStandIn.start());
        CommonWebService.initProductionEnvironment(context);
    }

    @Test
    public void registrationThenLoginGivesATokenAndTheUserInfoWithItsKiosk() throws Exception {
        String username = "awa" + TestApp.unique();
        GlobalUserInfoModel registered = register(username);
        // The owner registers with one wallet and gets exactly one kiosk, whose id is compared
        // below.
        assertEquals(1, registered.getKiosks().size());

        CommonResponse<String> login = call(cb -> AccountWebService.login(username, PASSWORD, cb));
        assertEquals(200, login.getStatus());
        // The token keeps its "Bearer " prefix and is passed unchanged to the calls that follow.
        assertTrue(login.getBearerToken().startsWith("Bearer "));

        GlobalUserInfoModel info = call((CommonCallBack<GlobalUserInfoModel> cb) ->
                AccountWebService.fetchUserGlobalInfo(login.getBearerToken(), cb)).get();
        assertEquals(username, info.getUserInfo().getUsername());
        assertEquals(registered.getKiosks().get(0).getId(), info.getKiosks().get(0).getId());
        // The phone number is the one given by the register helper.
        assertEquals("677001122", info.getKiosks().get(0).getWallets().get(0).getPhoneNumber());
        assertEquals("CM", info.getUserInfo().getUserInfos().getCountries().get(0).getCode());
        // A freshly registered owner has no valid licence.
        assertFalse(info.licenceValid());
    }

    @Test
    public void aWrongOtpGetsTheBadOtpStatusAndLeavesTheCodeUsable() throws Exception {
        String email = "kofi" + TestApp.unique() + "@example.org";
        // The code must be sent before it can be verified.
        assertEquals(200, call((CommonCallBack<String> cb) -> AccountWebService.sendOtp(email, "en", cb)).getStatus());

        assertEquals(400, call((CommonCallBack<String> cb) -> AccountWebService.verifyOtp(email, "000000", cb)).getStatus());
        assertEquals(200, call((CommonCallBack<String> cb) ->
                AccountWebService.verifyOtp(email, BackendStandIn.lastOtp(email), cb)).getStatus());
    }

    @Test
    public void theConfigurationOfTwoProvidersStoresOnlyTheirRows() throws Exception {
        DatabaseManager.init("stand-in-test.db", context, ApplicationType.KIOSKS);
        List<String> chosen = Arrays.asList("sahel-money-cm", "baobab-cash-cm");
        // Their country and the chosen providers are stored first, as the app does before the download.
        Country country = call((CommonCallBack<Country> cb) -> CountryWebService.getById("CM", cb)).get();
        // getAsList reads the list body of a response, here the two chosen providers.
        List<WalletProvider> providers = call((CommonCallBack<WalletProvider> cb) ->
                WalletProviderWebService.fetchAll(null, chosen, cb)).getAsList();
        AppConfigurationModel config = call((CommonCallBack<AppConfigurationModel> cb) ->
                GenericWebService.getAppConfigurationByWalletProviderIds(chosen, cb)).get();
        // Stored in the order the app follows. Recognition methods go in before extraction
        // methods, which refer to them.
        onWorker(() -> {
            CountryDaoService.insertOrUpdateAll(country);
            WalletProviderDaoService.insertOrUpdateAll(providers);
            MessageRecognitionMethodDaoService.insertOrUpdateAll(config.getMessageRecognitionMethods());
            DataExtractionMethodDaoService.insertOrUpdateAll(config.getDataExtractionMethods());
            FeeDaoService.insertOrUpdateAll(config.getFees());
            CompanyDaoService.insertOrUpdateAll(config.getCompanies());
            UssdDaoService.insertOrUpdateAll(config.getUssds());
            return null;
        });

        // Kiosk methods of both providers (the user-app one of Sahel Money is left out), their
        // fees and USSD codes; nothing of Nkwa Pay nor of Lagune Money.
        List<String> methodProviders = new ArrayList<>();
        for (MessageRecognitionMethod m : onWorker(MessageRecognitionMethodDaoService::findAll))
            methodProviders.add(m.getWalletProviderId());
        assertEquals(5, methodProviders.stream().filter("sahel-money-cm"::equals).count());
        assertEquals(3, methodProviders.stream().filter("baobab-cash-cm"::equals).count());
        // The 8 matches the 5 plus 3 recognition methods above.
        assertEquals(8, onWorker(DataExtractionMethodDaoService::findAll).stream()
                .filter(d -> d.getId().startsWith("dem-sahel") || d.getId().startsWith("dem-baobab")).count());
        for (Fee fee : onWorker(FeeDaoService::findAll))
            assertFalse(fee.getId().startsWith("fee-nkwa") || fee.getId().startsWith("fee-lagune"));
        List<String> ussdProviders = new ArrayList<>();
        for (Ussd ussd : onWorker(UssdDaoService::findAll))
            ussdProviders.add(ussd.getWalletProviderId());
        // All 11 stored USSD codes must belong to the chosen providers, and the next line checks
        // that none of the others appear.
        assertEquals(11, ussdProviders.stream().filter(chosen::contains).count());
        assertFalse(ussdProviders.contains("nkwa-pay-cm") || ussdProviders.contains("lagune-money-ci"));
    }

    @Test
    public void aReportedTransactionIsAccepted() throws Exception {
        Transaction transaction = new Transaction();
        transaction.setReference("SM230512.1045.A12345");
        transaction.setAmount(10000f);
        transaction.setDate(new Date());
        ReportedTransaction report = new ReportedTransaction();
        report.setReporterName("Awa");
        report.setReporterEmail("awa" + TestApp.unique() + "@example.org");
        report.setReporterLang("fr");
        report.setReporterNotes("Montant erroné");
        // The transaction travels as a JSON string inside the report.
        report.setJsonTransaction(UtilService.objectToJson(transaction));

        CommonResponse<ReportedTransaction> response = call(cb -> GenericWebService.reportTransaction(report, cb));

        // 201 means the report was created. The notes echoed back, accents included, show it was
        // stored as sent.
        assertEquals(201, response.getStatus());
        assertEquals("Montant erroné", response.get().getReporterNotes());
    }

    @Test
    public void theLicencePaymentIsRefusedAndTheUploadAnswersAsAnExpiredLicence() throws Exception {
        String username = "yao" + TestApp.unique();
        GlobalUserInfoModel info = register(username);
        CommonResponse<String> login = call(cb -> AccountWebService.login(username, PASSWORD, cb));
        // The calls below receive only the context, so the logged-in user, the token and the
        // selected kiosk are saved in settings first.
        SettingsService.saveWalletUser(context, info.getUserInfo());
        SettingsService.saveBearerToken(context, username, login.getBearerToken());
        SettingsService.setSelectedKiosk(context, info.getKiosks().get(0));

        List<FlatRate> rates = call((CommonCallBack<FlatRate> cb) -> PaymentWebService.getAllFlatRates("CM", cb)).getAsList();
        List<WalletProvider> providers = Arrays.asList(info.getKiosks().get(0).getWallets().get(0).getWalletProvider());
        CommonResponse<UssdPayment> payment = call(cb -> PaymentWebService.fetchUssdPayment(context, providers, rates.get(0), 3, cb));
        // 403: without a licence the payment is refused.
        assertEquals(403, payment.getStatus());

        Transaction transaction = new Transaction();
        transaction.setReference("SM230512.1102.B67890");
        transaction.setAmount(25000f);
        transaction.setDate(new Date());
        CommonResponse<Transaction> upload = call(cb -> KioskWebService.synchronize(context, transaction, cb));
        assertEquals(423, upload.getStatus());
    }

    @Test
    public void myKiosksAreListedWithTheUsersToken() throws Exception {
        String username = "ama" + TestApp.unique();
        GlobalUserInfoModel registered = register(username);
        CommonResponse<String> login = call(cb -> AccountWebService.login(username, PASSWORD, cb));

        CommonResponse<UserKioskModel> mine = call(cb -> KioskWebService.getAllMyKiosks(login.getBearerToken(), "CM", cb));

        assertEquals(200, mine.getStatus());
        // The registered kiosk comes back among those the user owns.
        assertEquals(registered.getKiosks().get(0).getId(), mine.get().getProprietaryKiosks().get(0).getId());
    }

    /** Registers a kiosk owner with one Sahel Money wallet, its e-mail verified by OTP. */
    private GlobalUserInfoModel register(String username) {
        // Every login in this class uses the same PASSWORD.
        return TestApp.register(username, PASSWORD, true, TestApp.wallet("sahel-money-cm", "677001122", null));
    }

}
