/*
 * Declares the app's Room database, version 5, over the listed entity tables, and holds one
 * process-wide instance of it in a static field. init must run first: it builds the database with
 * the four chained migrations and records the application type. getInstance then hands that
 * instance to callers such as FeeDaoService, which reach each table through the abstract DAO
 * accessors that Room implements. Until init has run, getInstance throws
 * DatabaseInstanceNotFoundException and getApplicationType reports UNDEFINED.
 */
package org.welnetra.genesis.common.domain.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityArrayConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.dao.migrations.Migration_1_2;
import org.welnetra.genesis.common.domain.dao.migrations.Migration_2_3;
import org.welnetra.genesis.common.domain.dao.migrations.Migration_3_4;
import org.welnetra.genesis.common.domain.dao.migrations.Migration_4_5;
import org.welnetra.genesis.common.domain.entities.*;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;

/**
 * version must equal the target of the last migration, 5, and Room expects it to be raised, with a
 * matching migration added in init, whenever an entity's schema changes. exportSchema false means
 * Room writes no schema file. The converters listed below apply to every entity and DAO of this
 * database.
 */
@Database(
        entities = {
                WalletOperationCategory.class, WalletProvider.class, Kiosk.class, Company.class, User.class,
                Balance.class, WalletOperation.class, WalletOperationGroup.class, Country.class, Wallet.class,
                UssdExecutionProcess.class, Ussd.class, DataExtractionMethod.class, DataToExtract.class, UssdMark.class,
                MessageRecognitionMethod.class, ProviderMessage.class, Transaction.class, Fee.class, UserInfos.class,
                Subscription.class
        },
        views = {},
        version = 5,
        exportSchema = false)
@TypeConverters({BasicConverter.class, EntityConverter.class, EntityArrayConverter.class})
public abstract class DatabaseManager extends RoomDatabase {

    // Set only by the first init call and never reset afterwards; getInstance reads it.
    protected static DatabaseManager instance;

    // Overwritten by every init call, including calls that keep the existing database.
    protected static ApplicationType applicationType;


    // Returns a fixed string constant that depends on neither init nor the stored instance.
    public static String getApplicationEnv() {
        return "ExampleCorp";
    }

    // Throws a checked exception instead of returning null; the DaoService classes catch it and
    // fall back to default results.
    public static DatabaseManager getInstance() throws DatabaseInstanceNotFoundException {
        if(instance == null) {
            throw new DatabaseInstanceNotFoundException("No instance of database found. " +
                    "Make sure you init database in the main access using DatabaseManager.init(String, Context, ApplicationType).");
        } else {
            return instance;
        }
    }

    // Reports UNDEFINED before init, or after an init that was given a null type, so callers never
    // get null.
    public static ApplicationType getApplicationType() {
        return applicationType == null ? ApplicationType.UNDEFINED : applicationType;
    }

    // Only the first call builds the database. Later calls ignore dbName and context and keep the
    // first instance, but they still replace the application type.
    public static void init(String dbName, Context context, ApplicationType applicationType) {

        // A file whose version has no migration path up to 5 fails when it is opened, because no
        // destructive fallback is configured.
        if(DatabaseManager.instance == null) {
            // When an existing file has an older version, the migrations run in sequence; a
            // version 2 file runs 2→3, then 3→4, then 4→5.
            DatabaseManager.instance =
                    Room.databaseBuilder(context, DatabaseManager.class,
                            dbName)
                            .addMigrations(Migration_1_2.STRATEGY, Migration_2_3.STRATEGY,
                                    Migration_3_4.STRATEGY, Migration_4_5.STRATEGY)
                            .build();
        }
        DatabaseManager.applicationType = applicationType;
    }


    // Room generates the implementation of each accessor below; callers reach them through
    // getInstance, as FeeDaoService.tableManager does.
    public abstract WalletOperationCategoryDao walletOperationCategoryDao();
    public abstract WalletProviderDao walletProviderDao();
    public abstract FeeDao feeDao();
    public abstract KioskDao kioskDao();
    public abstract CountryDao countryDao();
    public abstract CompanyDao companyDao();
    public abstract UserDao walletUserDao();
    public abstract BalanceDao balanceDao();
    public abstract TransactionDao transactionDao();
    public abstract WalletOperationGroupDao walletOperationGroupDao();
    public abstract WalletDao walletDao();
    public abstract MessageRecognitionMethodDao messageRecognitionMethodDao();
    public abstract ProviderMessageDao providerMessageDao();
    public abstract DataExtractionMethodDao dataExtractionMethodDao();
    public abstract DataToExtractDao dataToExtractDao();
    public abstract UssdDao ussdDao();
    public abstract UssdExecutionProcessDao ussdExecutionProcessDao();
    public abstract UssdMarkDao ussdMarkDao();
    public abstract WalletOperationDao walletOperationDao();
    public abstract UserInfosDao userInfosDao();
    public abstract SubscriptionDao subscriptionDao();
}
