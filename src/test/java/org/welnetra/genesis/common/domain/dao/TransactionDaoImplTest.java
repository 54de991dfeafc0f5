/*
 * Tests the transaction DAO queries on a Robolectric database. Each test saves wallet providers
 * and transactions that reach their provider through a provider message, its data extraction
 * method and its message recognition method. It then checks lookups by provider, by date, by phone
 * number, and a paged history search. Setup and teardown reset the DatabaseManager singleton
 * around every test. All DAO work runs on a single-thread executor, and its get() rethrows an
 * assertion failure from the worker, wrapped in an ExecutionException, so the test fails.
 */
package org.welnetra.genesis.common.domain.dao;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;

/**
 * The TransactionDao_Impl queries that reach the wallet provider through the provider message,
 * and the history search, through TransactionDaoService.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionDaoImplTest {

    @Before
    public void openDatabase() {
        // Cleared before init so that no instance left by an earlier test is present when this
        // test's database is set up.
        DatabaseManager.instance = null;
        DatabaseManager.init("transactions-test.db", RuntimeEnvironment.getApplication(), ApplicationType.KIOSKS);
    }

    @After
    public void closeDatabase() throws Exception {
        // Closed and then cleared, so the next test's setup initialises a new instance instead of
        // reusing a closed one.
        DatabaseManager.getInstance().close();
        DatabaseManager.instance = null;
    }

    /** A provider's SMS, linked to the provider by its recognition and extraction methods. */
    private static Transaction received(String reference, long minutesAgo, WalletProvider provider, String phoneNumber) {
        // The recognition and extraction methods are saved, not only linked in memory. The
        // provider queries follow this chain from the message to the provider, so the rows must
        // exist in the database.
        MessageRecognitionMethod recognition = new MessageRecognitionMethod();
        recognition.setWalletProvider(provider);
        MessageRecognitionMethodDaoService.save(recognition);
        DataExtractionMethod extraction = new DataExtractionMethod();
        extraction.setMessageRecognitionMethod(recognition);
        DataExtractionMethodDaoService.save(extraction);
        ProviderMessage message = new ProviderMessage(new Date(), reference, "OrangeMoney");
        message.setDataExtractionMethod(extraction);

        Wallet wallet = new Wallet(phoneNumber, provider);
        // The provider id is set on the wallet before buildId runs, so the wallet is complete when
        // its id is built.
        wallet.setWalletProviderId(provider.getId());
        wallet.buildId();
        // The date is now minus minutesAgo times 60000 milliseconds; with 120, 60 and 30, the
        // three transactions run from oldest to newest. minutesAgo is a long, so the product is
        // computed in long arithmetic.
        Transaction transaction = new Transaction(reference, new Date(System.currentTimeMillis() - minutesAgo * 60_000),
                1000f, 0f, 0f, 0f, OperationType.DEPOSIT, TransactionStatus.SUCCESS, wallet);
        transaction.setProviderMessage(message);
        return transaction;
    }

    @Test
    public void lastTransactionOfAProviderAndHistorySearch() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            WalletProvider orange = WalletProviderDaoService.save(new WalletProvider());
            WalletProvider mtn = WalletProviderDaoService.save(new WalletProvider());
            Transaction older = received("CI240101", 120, orange, "690000001");
            Transaction newer = received("CI240102", 60, orange, "690000001");
            // Two transactions belong to the first provider and share one phone number. The third
            // belongs to the other provider and has a different number, so it should be left out
            // of every query below.
            TransactionDaoService.saveAll(older, newer, received("MP240103", 30, mtn, "670000001"));

            // The 30-minute transaction is newer but belongs to the other provider, so the last
            // one for this provider is the 60-minute one, CI240102.
            assertEquals("CI240102", TransactionDaoService.findLastTransaction(orange.getId()).getReference());
            // Searching before the newer transaction's date leaves only the 120-minute one.
            assertEquals("CI240101", TransactionDaoService.findPreviousTransaction(orange.getId(), newer.getDate()).getReference());

            // The phone pattern carries SQL LIKE wildcards. The lower-case "ci2401" still matches
            // the upper-case references. The expected list is newest first.
            List<Transaction> found = TransactionDaoService.search("%690000001%", "ci2401", null, null, 10, 0);
            assertEquals(Arrays.asList("CI240102", "CI240101"),
                    found.stream().map(Transaction::getReference).collect(Collectors.toList()));
            // The count uses the same filters as the search above and must agree with the two rows
            // it returned.
            assertEquals(2, TransactionDaoService.countSearch("%690000001%", "ci2401", null, null));
            return null;
        }).get();
    }

    @Test
    public void countsEveryTransactionOfAProviderAndOfAPhoneNumber() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            WalletProvider orange = WalletProviderDaoService.save(new WalletProvider());
            WalletProvider mtn = WalletProviderDaoService.save(new WalletProvider());
            TransactionDaoService.saveAll(received("CI240101", 120, orange, "690000001"),
                    received("CI240102", 60, orange, "690000001"), received("MP240103", 30, mtn, "670000001"));

            // Both counts are 2 because the third transaction differs in both provider and phone
            // number.
            assertEquals(2, TransactionDaoService.countTransactionUsingWalletProviderId(orange.getId()));
            assertEquals(2, TransactionDaoService.countTransactionByPhoneNumber("690000001"));
            return null;
        }).get();
    }
}
