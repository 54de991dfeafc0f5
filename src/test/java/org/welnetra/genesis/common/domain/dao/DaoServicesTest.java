/*
 * Checks the Room database through the app's DaoService classes under Robolectric. Before each
 * test the DatabaseManager singleton is cleared and rebuilt on wallet-test.db for the KIOSKS
 * application; after each test it is closed and cleared again. Room work goes through
 * offMainThread, one worker thread per call. One test saves an entity of each kind, stamped by
 * dated, and reads it back with assertReadBack. Others check the date, sync, operation and
 * fee-range queries, DELETED records fed to insertOrUpdateAll, which are awaited on a latch, and a
 * file marked as version 4 being reopened.
 */
package org.welnetra.genesis.common.domain.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.consts.MarkType;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.entities.*;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * The Room database opened as Utils.initDatabase opens it, used through the DaoServices.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoServicesTest {

    /**
     * Runs before each test, so every test starts on a database opened by init, not on one another
     * test left in the singleton.
     */
    @Before
    public void openDatabase() {
        // The field is cleared directly so the init call below builds a new manager rather than
        // finding an old one.
        DatabaseManager.instance = null;
        DatabaseManager.init("wallet-test.db", RuntimeEnvironment.getApplication(), ApplicationType.KIOSKS);
    }

    @After
    public void closeDatabase() throws Exception {
        // Closing before clearing releases the open database, so the next @Before, or the
        // version-4 test, can open the same file again.
        DatabaseManager.getInstance().close();
        DatabaseManager.instance = null;
    }

    /** Room refuses the main thread, as the app's CommonAsyncTask does, the work runs on another. */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        // Each call gets its own single-thread executor; the finally block shuts it down even when
        // the work throws.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get() waits with no time limit, and a failure inside the lambda, including an
            // assertion error, comes back as an ExecutionException, so the test fails rather than
            // passing silently.
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Reflection lets one helper stamp any entity type; a type without a public
     * setDatation(Datation) throws NoSuchMethodException and fails the test. The version 7, the
     * UPDATED state and the fixed creation time are the exact values assertReadBack expects.
     */
    private static <T> T dated(T entity) throws Exception {
        Datation datation = new Datation();
        datation.setVersion(7L);
        datation.setState(DataState.UPDATED);
        datation.setCreationTime(new Date(1_600_000_000_000L));
        entity.getClass().getMethod("setDatation", Datation.class).invoke(entity, datation);
        return entity;
    }

    /** Same row (equals by id) and same Datation columns. */
    private static void assertReadBack(Object saved, Object read) throws Exception {
        // Equality covers only the row identity, so the Datation fields are compared one by one
        // below. The class name labels the version check to show which entity failed.
        assertEquals(saved, read);
        Datation datation = (Datation) read.getClass().getMethod("getDatation").invoke(read);
        assertEquals(read.getClass().getSimpleName(), Long.valueOf(7L), datation.getVersion());
        assertEquals(DataState.UPDATED, datation.getState());
        assertEquals(new Date(1_600_000_000_000L), datation.getCreationTime());
    }

    @Test
    public void anEntityOfEachKindIsReadBackWithItsJsonAndDatationColumns() throws Exception {
        // Everything runs in one worker call so each entity is saved before a later one refers to
        // it: process, country, provider, group, operation and so on, down to the transaction.
        offMainThread(() -> {
            // The id used afterwards is read from the object save returns, so an id set during the
            // save is the one carried on.
            UssdExecutionProcess process = UssdExecutionProcessDaoService.save(dated(new UssdExecutionProcess("Orange", "i", "c", "f", "e")));
            assertReadBack(process, UssdExecutionProcessDaoService.findById(process.getId()));

            Country country = dated(new Country());
            country.setCode("CM");
            country.setUssdExecutionProcessId(process.getId());
            // A list column: the read-back must hold the same two strings in the same order, not
            // just an equal row.
            country.setDonationAmountRange(new ArrayList<>(Arrays.asList("100", "500")));
            CountryDaoService.save(country);
            Country countryRead = CountryDaoService.findById("CM");
            assertReadBack(country, countryRead);
            assertEquals(Arrays.asList("100", "500"), countryRead.getDonationAmountRange());

            WalletProvider provider = dated(new WalletProvider());
            provider.setIdMessage("OrangeMoney");
            provider.setCountryCode("CM");
            // The provider is linked both by countryCode and by the country object; the read-back
            // must resolve the country so its code is CM.
            provider.setCountry(country);
            Fee fee = new Fee();
            fee.setValue(50f);
            // The fee is saved only inside the provider here; it gets its own row later, at the
            // fee step below.
            provider.setFees(Collections.singletonList(fee));
            WalletProviderDaoService.save(provider);
            WalletProvider providerRead = WalletProviderDaoService.findById(provider.getId());
            assertReadBack(provider, providerRead);
            assertEquals("CM", providerRead.getCountry().getCode());
            assertEquals(Float.valueOf(50f), providerRead.getFees().get(0).getValue());

            WalletOperationGroup group = dated(new WalletOperationGroup());
            group.setId("SERVICES");
            group.setDesignation("Services");
            WalletOperationGroupDaoService.save(group);
            assertReadBack(group, WalletOperationGroupDaoService.findById("SERVICES"));

            WalletOperation operation = dated(new WalletOperation("BILL_PAYMENT", "Facture", "Bill"));
            operation.setWalletOperationGroup(group);
            WalletOperationDaoService.save(operation);
            WalletOperation operationRead = WalletOperationDaoService.findById("BILL_PAYMENT");
            assertReadBack(operation, operationRead);
            assertEquals("SERVICES", operationRead.getWalletOperationGroup().getId());
            // The group enum on the operation comes out as SERVICES after its group with id
            // SERVICES is read back.
            assertEquals(OperationGroup.SERVICES, operationRead.getOperationGroup());

            // The category's id is taken from the object save returns and used for the lookup that
            // follows.
            WalletOperationCategory category = WalletOperationCategoryDaoService.save(dated(new WalletOperationCategory()));
            assertReadBack(category, WalletOperationCategoryDaoService.findById(category.getId()));

            Company company = dated(new Company());
            company.setDesignation("ENEO");
            // The company is stored before the Ussd that points at it; its Ussd list is attached
            // later with update.
            CompanyDaoService.save(company);

            Ussd ussd = dated(new Ussd());
            ussd.buildId();
            ussd.setType("BILL_PAYMENT");
            ussd.setWalletProviderId(provider.getId());
            ussd.setCompanyId(company.getId());
            ussd.setCategory(category);
            ussd.setWalletOperation(operation);
            UssdMark mark = dated(new UssdMark());
            mark.setType(MarkType.AMOUNT);
            ussd.setUssdMarks(Collections.singletonList(mark));
            // The Ussd goes through the DAO directly, with its category, operation and marks set
            // as objects; the read-back must bring back the category and the mark's AMOUNT type.
            DatabaseManager.getInstance().ussdDao().insert(ussd);
            Ussd ussdRead = DatabaseManager.getInstance().ussdDao().findById(ussd.getId());
            assertReadBack(ussd, ussdRead);
            assertEquals(category, ussdRead.getCategory());
            assertEquals(MarkType.AMOUNT, ussdRead.getUssdMarks().get(0).getType());

            // The same mark is also saved as its own row with the Ussd's id, and findByUssd must
            // return it first.
            mark.setUssdId(ussd.getId());
            UssdMarkDaoService.save(mark);
            assertReadBack(mark, UssdMarkDaoService.findByUssd(ussd).get(0));

            company.setUssds(Collections.singletonList(ussd));
            // Uses update, not save, because the company row already exists; the read-back must
            // now list the Ussd.
            CompanyDaoService.update(company);
            Company companyRead = CompanyDaoService.findById(company.getId());
            assertReadBack(company, companyRead);
            assertEquals(ussd, companyRead.getUssds().get(0));

            Subscription subscription = dated(new Subscription());
            subscription.setCompanyId(company.getId());
            subscription.setCompany(company);
            SubscriptionDaoService.save(subscription);
            Subscription subscriptionRead = SubscriptionDaoService.findById(subscription.getId());
            assertReadBack(subscription, subscriptionRead);
            assertEquals("ENEO", subscriptionRead.getCompany().getDesignation());

            // The fee object that was embedded in the provider is stamped again and given its own
            // provider, company and operation links before it is saved.
            fee = dated(fee);
            fee.setWalletProviderId(provider.getId());
            fee.setCompanyId(company.getId());
            fee.setWalletOperation(operation);
            FeeDaoService.save(fee);
            Fee feeRead = FeeDaoService.findById(fee.getId());
            assertReadBack(fee, feeRead);
            assertEquals(operation, feeRead.getWalletOperation());

            MessageRecognitionMethod recognition = dated(new MessageRecognitionMethod());
            recognition.setWalletProvider(provider);
            MessageRecognitionMethodDaoService.save(recognition);
            MessageRecognitionMethod recognitionRead = MessageRecognitionMethodDaoService.findById(recognition.getId());
            assertReadBack(recognition, recognitionRead);
            assertEquals(provider, recognitionRead.getWalletProvider());

            DataExtractionMethod extraction = dated(new DataExtractionMethod());
            extraction.setMessageRecognitionMethod(recognition);
            DataExtractionMethodDaoService.save(extraction);
            assertReadBack(extraction, DataExtractionMethodDaoService.findById(extraction.getId()));

            DataToExtract dataToExtract = dated(new DataToExtract());
            dataToExtract.setName("amount");
            dataToExtract.setDataExtractionMethodId(extraction.getId());
            DataToExtractDaoService.save(dataToExtract);
            assertReadBack(dataToExtract, DataToExtractDaoService.findById(dataToExtract.getId()));

            // The message content saved here is checked again through the balance below, which
            // resolves its provider message.
            ProviderMessage message = dated(new ProviderMessage(new Date(), "Depot de 5000 FCFA", "OrangeMoney"));
            message.setDataExtractionMethod(extraction);
            ProviderMessageDaoService.save(message);
            assertReadBack(message, ProviderMessageDaoService.findById(message.getId()));

            Balance balance = dated(new Balance(12500f));
            balance.setProviderMessage(message);
            BalanceDaoService.save(balance);
            Balance balanceRead = BalanceDaoService.findById(balance.getId());
            assertReadBack(balance, balanceRead);
            assertEquals("Depot de 5000 FCFA", balanceRead.getProviderMessage().getContent());

            UserInfos userInfos = dated(new UserInfos());
            userInfos.setApplications(Collections.singletonList(ApplicationType.KIOSKS));
            userInfos.setCountries(Collections.singletonList(country));
            UserInfosDaoService.save(userInfos);
            UserInfos userInfosRead = UserInfosDaoService.findById(userInfos.getId());
            assertReadBack(userInfos, userInfosRead);
            assertEquals(ApplicationType.KIOSKS, userInfosRead.getApplications().get(0));
            assertEquals(country, userInfosRead.getCountries().get(0));

            // Unlike the other DaoServices, user saving also takes a Context.
            User user = dated(new User(null, "kiosk@example.org", "secret", userInfos, null));
            UserDaoService.save(RuntimeEnvironment.getApplication(), user);
            User userRead = UserDaoService.findById(user.getId());
            assertReadBack(user, userRead);
            assertEquals(userInfos.getId(), userRead.getUserInfos().getId());

            // The kiosk is saved before the wallet so the wallet can carry its kiosk id; the
            // wallet list is added afterwards.
            Kiosk kiosk = dated(new Kiosk());
            kiosk.setOwnerId(userInfos.getId());
            kiosk.setOwner(userInfos);
            KioskDaoService.save(kiosk);

            // The wallet carries provider, balance and kiosk ids together with the balance object;
            // the read-back must resolve the balance to 12500.
            Wallet wallet = dated(new Wallet("690000001", provider));
            wallet.buildId();
            wallet.setWalletProviderId(provider.getId());
            wallet.setBalanceId(balance.getId());
            wallet.setBalance(balance);
            wallet.setKioskId(kiosk.getId());
            WalletDaoService.save(wallet);
            Wallet walletRead = WalletDaoService.findById(wallet.getId());
            assertReadBack(wallet, walletRead);
            assertEquals(Float.valueOf(12500f), walletRead.getBalance().getValue());

            kiosk.setWallets(Collections.singletonList(wallet));
            // update on the existing kiosk row; the read-back must list the wallet by its phone
            // number and resolve the owner.
            KioskDaoService.update(kiosk);
            Kiosk kioskRead = KioskDaoService.findById(kiosk.getId());
            assertReadBack(kiosk, kioskRead);
            assertEquals("690000001", kioskRead.getWallets().get(0).getPhoneNumber());
            assertEquals(userInfos, kioskRead.getOwner());

            // The transmitter number read back must be the wallet's phone number, 690000001, and
            // the executor and transmitter must resolve to the saved objects.
            Transaction transaction = dated(new Transaction("REF1", new Date(), 5000f, 50f, 0f, 12500f,
                    OperationType.DEPOSIT, TransactionStatus.SUCCESS, wallet));
            transaction.setProviderMessage(message);
            transaction.setExecutor(userInfos);
            TransactionDaoService.save(transaction);
            Transaction transactionRead = TransactionDaoService.findById(transaction.getId());
            assertReadBack(transaction, transactionRead);
            assertEquals(wallet, transactionRead.getTransmitter());
            assertEquals(userInfos, transactionRead.getExecutor());
            assertEquals("690000001", transactionRead.getTransmitterNumber());
            // The Callable must return a value; null is enough because only the assertions matter.
            return null;
        });
    }

    @Test
    public void theQueriesTheJobsRestOnReturnTheRightRows() throws Exception {
        offMainThread(() -> {
            // The id of the saved provider links both wallets and, below, both Ussds and both
            // fees.
            WalletProvider provider = WalletProviderDaoService.save(new WalletProvider());
            Wallet mine = new Wallet("690000001", provider);
            mine.setWalletProviderId(provider.getId());
            mine.buildId();
            Wallet other = new Wallet("690000002", provider);
            other.setWalletProviderId(provider.getId());
            other.buildId();
            Date now = new Date();
            // 30L keeps the product in long: 30*24*3600*1000 is 2,592,000,000, above the int
            // maximum of 2,147,483,647, so int arithmetic would wrap.
            Date lastMonth = new Date(now.getTime() - 30L * 24 * 3600 * 1000);
            Transaction recent = new Transaction("R1", now, 1000f, 0f, 0f, 0f, OperationType.DEPOSIT, TransactionStatus.SUCCESS, mine);
            Transaction old = new Transaction("R2", lastMonth, 2000f, 0f, 0f, 0f, OperationType.DEPOSIT, TransactionStatus.SUCCESS, mine);
            // Only R2 is marked uploaded; R1 and R3 keep the default.
            old.setUploaded(true);
            Transaction others = new Transaction("R3", now, 3000f, 0f, 0f, 0f, OperationType.DEPOSIT, TransactionStatus.SUCCESS, other);
            // R3 belongs to the other number, so every query for 690000001 below must leave it
            // out.
            TransactionDaoService.saveAll(Arrays.asList(recent, old, others));

            // The window runs from seven days ago to one second after now. R1, dated now, is
            // inside; R2, dated 30 days back, is outside; R3 has the wrong number. The extra
            // second keeps R1 from sitting exactly on the upper bound.
            Date weekAgo = new Date(now.getTime() - 7L * 24 * 3600 * 1000);
            assertEquals(Collections.singletonList("R1"), references(
                    TransactionDaoService.findByPhoneNumber("690000001", null, null, weekAgo, new Date(now.getTime() + 1000))));
            // R2 is excluded because it is uploaded and R3 because of its number, so only R1
            // remains; the 10 and 0 are passed unchanged.
            assertEquals(Collections.singletonList("R1"), references(
                    TransactionDaoService.findUnSynchronized("690000001", 10, 0)));

            Ussd deposit = new Ussd();
            deposit.buildId();
            deposit.setType(OperationType.DEPOSIT.name());
            deposit.setWalletProviderId(provider.getId());
            WalletOperationCategory category = WalletOperationCategoryDaoService.save(new WalletOperationCategory());
            // Only the deposit Ussd has a category, so the category lookup below can find it only
            // through the deposit.
            deposit.setCategoryId(category.getId());
            Ussd withdrawal = new Ussd();
            withdrawal.buildId();
            withdrawal.setType(OperationType.WITHDRAWAL.name());
            withdrawal.setWalletProviderId(provider.getId());
            // Two Ussds of the same provider that differ only in type; the DEPOSIT lookup must
            // return only the first.
            DatabaseManager.getInstance().ussdDao().insertAll(deposit, withdrawal);
            assertEquals(Collections.singletonList(deposit),
                    DatabaseManager.getInstance().ussdDao().findUssdByProviderOperation(OperationType.DEPOSIT.name(), provider.getId()));
            assertEquals(Collections.singletonList(category),
                    WalletOperationCategoryDaoService.findByOperationWalletProvider(provider.getId(), OperationType.DEPOSIT.name()));

            // Two bands for DEPOSIT: 0 to 5000 costs 50 and 5000.01 to 50000 costs 250. An amount
            // of 10000 falls only in the second band, so the fee is 250.
            Fee small = fee(provider, 0f, 5000f, 50f);
            Fee large = fee(provider, 5000.01f, 50000f, 250f);
            FeeDaoService.saveAll(small, large);
            assertEquals(Float.valueOf(250f), FeeDaoService.findByWalletProviderOperation(OperationType.DEPOSIT, provider.getId(), 10000f).getValue());
            // No fee row has the WITHDRAWAL operation, so the same amount gives null.
            assertNull(FeeDaoService.findByWalletProviderOperation(OperationType.WITHDRAWAL, provider.getId(), 10000f));
            return null;
        });
    }

    /** An update from the server may carry records deleted there that this device never stored. */
    @Test
    public void deletedRecordsOfAnUpdateAreNotStoredAndTheNextStepStillRuns() throws Exception {
        // Only the company gets an id here, so its absence can be checked by id before and after
        // the updates.
        Company company = dated(new Company());
        company.buildId();
        company.getDatation().setState(DataState.DELETED);
        Fee fee = dated(new Fee());
        fee.getDatation().setState(DataState.DELETED);
        Country country = dated(new Country());
        country.setCode("CM");
        country.getDatation().setState(DataState.DELETED);
        // The Ussd is not passed through dated; its own Datation object is marked DELETED.
        Ussd ussd = new Ussd();
        ussd.buildId();
        ussd.getDatation().setState(DataState.DELETED);

        // The database is already open when an update runs.
        assertNull(offMainThread(() -> CompanyDaoService.findById(company.getId())));
        // One count per insertOrUpdateAll call below; each call's callback counts down once,
        // whatever thread runs it.
        CountDownLatch done = new CountDownLatch(4);
        // These calls are made on the test thread, without offMainThread.
        CompanyDaoService.insertOrUpdateAll(done::countDown, company);
        FeeDaoService.insertOrUpdateAll(done::countDown, fee);
        CountryDaoService.insertOrUpdateAll(done::countDown, country);
        // This service takes a list and the callback second, unlike the other three.
        UssdDaoService.insertOrUpdateAll(Collections.singletonList(ussd), done::countDown);

        // If any of the four callbacks is missing after 30 s, await returns false and the test
        // fails.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // The DELETED company still has no row once all four updates have reported back.
        assertNull(offMainThread(() -> CompanyDaoService.findById(company.getId())));
    }

    /** The database file of an installed version 4 opens after the update, its rows kept. */
    @Test
    public void aVersion4DatabaseOpensAfterTheUpdateWithItsRows() throws Exception {
        // This row is saved before the file is marked as version 4 and must still be there after
        // the reopen.
        WalletOperationGroup group = new WalletOperationGroup();
        group.setId("SERVICES");
        group.setDesignation("Services");
        offMainThread(() -> WalletOperationGroupDaoService.save(group));
        // Closed and cleared so that the init below opens the file from disk again.
        DatabaseManager.getInstance().close();
        DatabaseManager.instance = null;
        // The file is opened with plain SQLite at the same path Room uses, outside any
        // DatabaseManager.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("wallet-test.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // setVersion writes SQLite's user_version, which Room compares with its schema version
        // when it opens the file, so the reopen below meets an older database.
        file.setVersion(4);
        file.close();

        // Reopens the file under Room just as the @Before method does.
        DatabaseManager.init("wallet-test.db", RuntimeEnvironment.getApplication(), ApplicationType.KIOSKS);

        // Reading "Services" back shows that the file opened and its row was kept.
        assertEquals("Services", offMainThread(() -> WalletOperationGroupDaoService.findById("SERVICES")).getDesignation());
    }

    /**
     * Every fee built here is for DEPOSIT with a generated id, so the WITHDRAWAL lookup above
     * finds none of them.
     */
    private static Fee fee(WalletProvider provider, float min, float max, float value) {
        Fee fee = new Fee();
        fee.buildId();
        fee.setWalletProviderId(provider.getId());
        fee.setOperation(OperationType.DEPOSIT);
        fee.setMinAmount(min);
        fee.setMaxAmount(max);
        fee.setValue(value);
        return fee;
    }

    private static List<String> references(List<Transaction> transactions) {
        // Keeps the query's order, so comparing with a one-element list checks both the count and
        // the reference.
        return transactions.stream().map(Transaction::getReference).collect(Collectors.toList());
    }
}
