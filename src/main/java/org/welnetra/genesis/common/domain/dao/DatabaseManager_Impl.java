/*
 * Room database for a wallet and USSD app, with 21 tables. createOpenHelper hands Room a delegate
 * whose methods create, drop, check and open the schema. It also pairs that delegate with the
 * identity hashes the helper compares on open. onOpen stores the connection in the shared
 * mDatabase field, turns on foreign keys and starts the invalidation tracker, which watches the
 * same table names that createInvalidationTracker lists. clearAllTables empties every table in one
 * transaction and then compacts the file. Each DAO getter builds its implementation on first use,
 * passing in this database, and returns that same object afterwards.
 */
package org.welnetra.genesis.common.domain.dao;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class for 21 tables at schema version 5. It creates the schema, checks it
 * after migrations, reports table changes to observers, and hands out one DAO instance per DAO
 * type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {
  // Holds the BalanceDao returned by balanceDao(), null until the first call. It is volatile so
  // that a thread reading it outside the lock sees an object that another thread fully built
  // inside the synchronized block.
  private volatile BalanceDao _balanceDao;

  // Set once by companyDao(), under the same volatile, double-checked rule as the balance field.
  private volatile CompanyDao _companyDao;

  // Set once by countryDao(); stays null until that getter first runs.
  private volatile CountryDao _countryDao;

  // Set once by dataExtractionMethodDao(), and read without locking on every later call.
  private volatile DataExtractionMethodDao _dataExtractionMethodDao;

  // Set once by dataToExtractDao(); being volatile, it is safe to publish without holding the
  // lock.
  private volatile DataToExtractDao _dataToExtractDao;

  // Set once by feeDao() and never reassigned afterwards in this class.
  private volatile FeeDao _feeDao;

  // Set once by kioskDao(); built with this database as its constructor argument.
  private volatile KioskDao _kioskDao;

  // Set once by messageRecognitionMethodDao(), following the same lazy, locked first creation.
  private volatile MessageRecognitionMethodDao _messageRecognitionMethodDao;

  // Set once by providerMessageDao(); null until that getter first runs.
  private volatile ProviderMessageDao _providerMessageDao;

  // Set once by subscriptionDao(), then returned directly by the unlocked check.
  private volatile SubscriptionDao _subscriptionDao;

  // Set once by transactionDao(); it serves the appTransaction table.
  private volatile TransactionDao _transactionDao;

  // Set once by ussdDao(); stays null until that getter first runs.
  private volatile UssdDao _ussdDao;

  // Set once by ussdExecutionProcessDao(), using the same volatile double check.
  private volatile UssdExecutionProcessDao _ussdExecutionProcessDao;

  // Set once by ussdMarkDao(); built with this database as its constructor argument.
  private volatile UssdMarkDao _ussdMarkDao;

  // Set once by walletDao() and never reassigned afterwards in this class.
  private volatile WalletDao _walletDao;

  // Set once by walletProviderDao(), then returned directly by the unlocked check.
  private volatile WalletProviderDao _walletProviderDao;

  // Set once by walletUserDao(), even though the field is named after the User type; it serves the
  // walletUser table.
  private volatile UserDao _userDao;

  // Set once by userInfosDao(); stays null until that getter first runs.
  private volatile UserInfosDao _userInfosDao;

  // Set once by walletOperationDao(), following the same lazy, locked first creation.
  private volatile WalletOperationDao _walletOperationDao;

  // Set once by walletOperationGroupDao(); being volatile, it is safe to publish without holding
  // the lock.
  private volatile WalletOperationGroupDao _walletOperationGroupDao;

  // Set once by walletOperationCategoryDao(); built with this database as its constructor
  // argument.
  private volatile WalletOperationCategoryDao _walletOperationCategoryDao;

  // Builds the SupportSQLiteOpenHelper for this database. The anonymous delegate supplies schema
  // creation, dropping, open-time setup and the post-migration check. RoomOpenHelper wraps the
  // delegate with the two accepted hashes to form the open callback, and the factory carried in
  // configuration creates the real helper. No file is opened here; the helper opens it later, when
  // a database is first requested from it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the schema version the helper creates or upgrades to. The first string must
    // equal the identity_hash that createAllTables writes; an existing database holding a
    // different value fails the identity check on open. The second string is a legacy hash that
    // the helper also accepts. Changing a table without changing the version and hashes leaves
    // existing files failing that check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs every CREATE statement for a fresh file and ends by writing the identity row. A table
      // may name a foreign-key parent that is created further down, as country does with
      // ussdExecutionProcess and kiosk does with userInfos. SQLite resolves a REFERENCES clause
      // when rows are written, not when the table is declared. The index statements have no IF NOT
      // EXISTS, so they expect a file that lacks those indexes, such as a new one or one emptied
      // by dropAllTables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Parent of wallet.balanceId. Like every table here, it ends with the same five columns:
        // creationTime, lastUpdateTime, state, version and onDeleteCascade. Their names and types
        // must stay in step with the matching block in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `balance` (`id` TEXT NOT NULL, `value` REAL, `lastTimeChecked` INTEGER, `providerMessage` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // Parent only of ussd.company_id; no other table names it in a FOREIGN KEY clause. The
        // ussds column is plain TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` TEXT NOT NULL, `designation` TEXT, `ussds` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by code rather than id, which is why walletProvider.country_code points at code.
        // ussdExecutionProcessId is NOT NULL and a foreign key. Once onOpen turns enforcement on,
        // every country row must name an existing ussdExecutionProcess row, so inserting a country
        // before its process fails at that statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`code` TEXT NOT NULL, `currency` TEXT, `indicator` TEXT, `supportEmail` TEXT, `supportForum` TEXT, `supportNumber` TEXT, `supportTutorial` TEXT, `acceptDecimalNumber` INTEGER, `ussdExecutionProcessId` TEXT NOT NULL, `donationAmountRange` TEXT, `ussdExecutionProcess` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`code`), FOREIGN KEY(`ussdExecutionProcessId`) REFERENCES `ussdExecutionProcess`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Each foreign-key column gets a plain, non-unique index named index_<table>_<column>.
        // validateMigration expects exactly this name with the unique flag false, so renaming the
        // index or making it UNIQUE breaks that check.
        _db.execSQL("CREATE  INDEX `index_country_ussdExecutionProcessId` ON `country` (`ussdExecutionProcessId`)");
        // messageRecognitionMethodId is nullable, so a method row can exist with no recognition
        // method. SQLite skips the foreign-key check whenever the child column is NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dataExtractionMethod` (`id` TEXT NOT NULL, `lastTimeUsed` INTEGER, `regex` TEXT, `messageRecognitionMethodId` TEXT, `dataToExtracts` TEXT, `messageRecognitionMethod` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`messageRecognitionMethodId`) REFERENCES `messageRecognitionMethod`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_dataExtractionMethod_messageRecognitionMethodId` ON `dataExtractionMethod` (`messageRecognitionMethodId`)");
        // Child of dataExtractionMethod through a nullable column, so the same NULL exemption
        // applies to a row that names no method.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dataToExtract` (`id` TEXT NOT NULL, `name` TEXT, `occurrence` INTEGER, `dataExtractionMethodId` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`dataExtractionMethodId`) REFERENCES `dataExtractionMethod`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_dataToExtract_dataExtractionMethodId` ON `dataToExtract` (`dataExtractionMethodId`)");
        // provider_id and company_id carry no FOREIGN KEY clause and get no index. Values there
        // are never checked against walletProvider or company.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fee` (`id` TEXT NOT NULL, `minAmount` REAL, `maxAmount` REAL, `value` REAL, `isPercent` INTEGER, `operation` TEXT, `provider_id` TEXT, `company_id` TEXT, `walletProvider` TEXT, `company` TEXT, `walletOperation` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // ownerId references userInfos, which is created further down, and the column is nullable.
        // wallet.kioskId points back at this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kiosk` (`id` TEXT NOT NULL, `designation` TEXT, `description` TEXT, `longitude` REAL, `latitude` REAL, `owner` TEXT, `ownerId` TEXT, `wallets` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`ownerId`) REFERENCES `userInfos`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_kiosk_ownerId` ON `kiosk` (`ownerId`)");
        // walletProviderId is NOT NULL and references walletProvider, so every recognition method
        // needs an existing provider row before it can be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messageRecognitionMethod` (`id` TEXT NOT NULL, `regex` TEXT, `likePattern` TEXT, `transactionStatus` TEXT, `operationType` TEXT, `flux` TEXT, `lastTimeUsed` INTEGER, `applicationType` TEXT, `walletProviderId` TEXT NOT NULL, `walletProvider` TEXT, `walletOperation` TEXT, `dataExtractionMethods` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`walletProviderId`) REFERENCES `walletProvider`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_messageRecognitionMethod_walletProviderId` ON `messageRecognitionMethod` (`walletProviderId`)");
        // dataExtractionMethodId is NOT NULL. Worked chain: storing an appTransaction needs its
        // providerMessage row, and that row needs a dataExtractionMethod row. That method may
        // leave messageRecognitionMethodId NULL, so the chain of required parents can stop there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `providerMessage` (`id` TEXT NOT NULL, `dateReceived` INTEGER, `content` TEXT, `dataExtractionMethodId` TEXT NOT NULL, `dataExtractionMethod` TEXT, `transmitter` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`dataExtractionMethodId`) REFERENCES `dataExtractionMethod`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_providerMessage_dataExtractionMethodId` ON `providerMessage` (`dataExtractionMethodId`)");
        // company_id here has no foreign key, unlike ussd.company_id, so a subscription may name a
        // company that does not exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`id` TEXT NOT NULL, `reference` TEXT, `designation` TEXT, `company_id` TEXT, `company` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // The table name differs from the Transaction entity named in validateMigration's message.
        // The tracker and any SQL must use appTransaction. Besides id, only transmitterNumber and
        // providerMessageId are NOT NULL, and executorId has no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appTransaction` (`id` TEXT NOT NULL, `reference` TEXT, `date` INTEGER, `amount` REAL, `fees` REAL, `commission` REAL, `newBalance` REAL, `type` TEXT, `status` TEXT, `flux` TEXT, `transmitterNumber` TEXT NOT NULL, `receiverNumber` TEXT, `subscriptionDesignation` TEXT, `providerMessageId` TEXT NOT NULL, `uploaded` INTEGER, `doneProperly` INTEGER, `mode` TEXT, `transmitter` TEXT, `receiver` TEXT, `subscription` TEXT, `providerMessage` TEXT, `walletOperation` TEXT, `executor` TEXT, `executorId` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`providerMessageId`) REFERENCES `providerMessage`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_appTransaction_providerMessageId` ON `appTransaction` (`providerMessageId`)");
        // Two foreign keys: provider_id is NOT NULL and points to walletProvider, while company_id
        // is nullable and points to company. category_id has none. Each keyed column gets its own
        // index in the next two statements.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ussd` (`id` TEXT NOT NULL, `title` TEXT, `designationFr` TEXT, `designationEn` TEXT, `format` TEXT, `type` TEXT, `flux` TEXT, `stepByStepExecution` INTEGER, `canExecute` INTEGER, `canAnalyseResultText` INTEGER, `canAddFees` INTEGER, `canContactBeneficiary` INTEGER, `canUseHisPhoneNumber` INTEGER, `effectiveExecutionRegex` TEXT, `provider_id` TEXT NOT NULL, `company_id` TEXT, `category_id` TEXT, `walletProvider` TEXT, `walletOperation` TEXT, `category` TEXT, `ussdMarks` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`provider_id`) REFERENCES `walletProvider`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`company_id`) REFERENCES `company`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_ussd_provider_id` ON `ussd` (`provider_id`)");
        _db.execSQL("CREATE  INDEX `index_ussd_company_id` ON `ussd` (`company_id`)");
        // ussdId is NOT NULL, so every mark belongs to an existing ussd row. clearAllTables
        // deletes ussdMark before ussd.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ussdMark` (`id` TEXT NOT NULL, `designationEn` TEXT, `designationFr` TEXT, `value` TEXT, `position` INTEGER, `type` TEXT, `ussdId` TEXT NOT NULL, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`ussdId`) REFERENCES `ussd`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_ussdMark_ussdId` ON `ussdMark` (`ussdId`)");
        // Has no foreign keys of its own and sits at the root of the chain walletProvider, then
        // country, then ussdExecutionProcess.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ussdExecutionProcess` (`id` TEXT NOT NULL, `title` TEXT, `ignoreRegexKey` TEXT, `continueRegexKey` TEXT, `finalRegexKey` TEXT, `errorRegexKey` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // Three nullable foreign keys, balanceId, walletProviderId and kioskId, each with its own
        // index. A wallet may leave any of them NULL and skip that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet` (`id` TEXT NOT NULL, `code` TEXT, `phoneNumber` TEXT, `simIndex` INTEGER, `balanceId` TEXT, `walletProviderId` TEXT, `kioskId` TEXT, `secretCode` TEXT, `merchantCode` TEXT, `balance` TEXT, `walletProvider` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`balanceId`) REFERENCES `balance`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`walletProviderId`) REFERENCES `walletProvider`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`kioskId`) REFERENCES `kiosk`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_wallet_balanceId` ON `wallet` (`balanceId`)");
        _db.execSQL("CREATE  INDEX `index_wallet_walletProviderId` ON `wallet` (`walletProviderId`)");
        _db.execSQL("CREATE  INDEX `index_wallet_kioskId` ON `wallet` (`kioskId`)");
        // country_code references country(code); it is the only foreign key in the schema whose
        // target column is not id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `walletProvider` (`id` TEXT NOT NULL, `designation` TEXT, `idMessage` TEXT, `bgColor` TEXT, `textBgColor` TEXT, `isOperator` INTEGER, `country_code` TEXT, `country` TEXT, `fees` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`country_code`) REFERENCES `country`(`code`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_walletProvider_country_code` ON `walletProvider` (`country_code`)");
        // Backs the User entity. userInfosId has no foreign key, so it is not checked against
        // userInfos.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `walletUser` (`id` TEXT NOT NULL, `username` TEXT, `password` TEXT, `accountActivate` INTEGER, `userInfosId` TEXT, `userInfos` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfos` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `lang` TEXT, `sponsorshipCode` TEXT, `applications` TEXT, `countries` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by code rather than id. No table in this schema references it through a FOREIGN
        // KEY clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `walletOperation` (`code` TEXT NOT NULL, `designationFr` TEXT, `designationEn` TEXT, `position` INTEGER, `icon` TEXT, `operationGroup` TEXT, `walletOperationGroup` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`code`))");
        // No foreign keys and no indexes, only the key, a designation and the five shared trailing
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `walletOperationGroup` (`id` TEXT NOT NULL, `designation` TEXT, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // Last entity table; like the group table above, it has no relations declared in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `walletOperationCategory` (`id` TEXT NOT NULL, `designationFr` TEXT, `designationEn` TEXT, `position` INTEGER, `creationTime` INTEGER, `lastUpdateTime` INTEGER, `state` TEXT, `version` INTEGER, `onDeleteCascade` INTEGER, PRIMARY KEY(`id`))");
        // Holds the identity hash that the helper reads on open. dropAllTables, clearAllTables and
        // the tracker's list all leave it out, so it outlives a clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps this single fixed-id row unique. Running it again overwrites the stored
        // hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3f69e52b21cfeee777df48df4867262c\")");
      }

      // Drops the 21 entity tables, and SQLite removes each table's indexes with it, so
      // createAllTables can reuse those names. IF EXISTS lets this run on a partly built schema.
      // room_master_table stays; its row is overwritten when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `balance`");
        _db.execSQL("DROP TABLE IF EXISTS `company`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `dataExtractionMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `dataToExtract`");
        _db.execSQL("DROP TABLE IF EXISTS `fee`");
        _db.execSQL("DROP TABLE IF EXISTS `kiosk`");
        _db.execSQL("DROP TABLE IF EXISTS `messageRecognitionMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `providerMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `appTransaction`");
        _db.execSQL("DROP TABLE IF EXISTS `ussd`");
        _db.execSQL("DROP TABLE IF EXISTS `ussdMark`");
        _db.execSQL("DROP TABLE IF EXISTS `ussdExecutionProcess`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet`");
        _db.execSQL("DROP TABLE IF EXISTS `walletProvider`");
        _db.execSQL("DROP TABLE IF EXISTS `walletUser`");
        _db.execSQL("DROP TABLE IF EXISTS `userInfos`");
        _db.execSQL("DROP TABLE IF EXISTS `walletOperation`");
        _db.execSQL("DROP TABLE IF EXISTS `walletOperationGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `walletOperationCategory`");
      }

      // Passes the creation event to each registered callback, in list order; a null list means
      // none were registered. The size is read once before the loop, so callbacks added during it
      // are not visited.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is stored before anything else, so the shared field already holds this
      // connection when the tracker and callbacks run. Foreign keys are then switched on and the
      // invalidation tracker is started on this connection. Only after that do the registered
      // callbacks run, so they see both enforcement and tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite keeps foreign keys off per connection by default. Without this line, every
        // REFERENCES clause in createAllTables is declared but not enforced on this connection.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking for the tables named in createInvalidationTracker on the newly
        // opened connection, before any user callback can write rows.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, rebuilds the expected shape of each table and compares it with what
      // TableInfo.read reports from the live file. Tables are checked in a fixed order, and the
      // first mismatch throws IllegalStateException with both shapes in the message, so later
      // tables go unchecked in that call. Any column, type, NOT NULL flag, key position, foreign
      // key or index changed in createAllTables must change here too.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes a name, an SQL type, a NOT NULL flag and a position in the
        // primary key, where 0 means not in the key. For example, id is ("id","TEXT",true,1)
        // because createAllTables declares it TEXT NOT NULL and PRIMARY KEY(id). value is
        // ("value","REAL",false,0). The map capacity, 9, is the column count.
        final HashMap<String, TableInfo.Column> _columnsBalance = new HashMap<String, TableInfo.Column>(9);
        _columnsBalance.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBalance.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsBalance.put("lastTimeChecked", new TableInfo.Column("lastTimeChecked", "INTEGER", false, 0));
        _columnsBalance.put("providerMessage", new TableInfo.Column("providerMessage", "TEXT", false, 0));
        _columnsBalance.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsBalance.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsBalance.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsBalance.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsBalance.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        // balance has no foreign keys or indexes, so both sets stay empty. A migration that added
        // an index to balance would make this comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBalance = new TableInfo("balance", _columnsBalance, _foreignKeysBalance, _indicesBalance);
        // Reads the live columns, foreign keys and indexes of the table as they stand in the file
        // after the migration steps have run.
        final TableInfo _existingBalance = TableInfo.read(_db, "balance");
        // The comparison covers everything assembled above. The exception text includes the
        // expected and found shapes side by side, which is the quickest way to spot the wrong
        // column or index.
        if (! _infoBalance.equals(_existingBalance)) {
          throw new IllegalStateException("Migration didn't properly handle balance(org.welnetra.genesis.common.domain.entities.Balance).\n"
                  + " Expected:\n" + _infoBalance + "\n"
                  + " Found:\n" + _existingBalance);
        }
        // Eight columns, with no foreign key and no index. company is a parent of ussd, but only
        // the child side of a relation is recorded, so that key appears in the ussd block.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(8);
        _columnsCompany.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCompany.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsCompany.put("ussds", new TableInfo.Column("ussds", "TEXT", false, 0));
        _columnsCompany.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsCompany.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsCompany.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsCompany.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsCompany.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "company");
        if (! _infoCompany.equals(_existingCompany)) {
          throw new IllegalStateException("Migration didn't properly handle company(org.welnetra.genesis.common.domain.entities.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Sixteen columns. ussdExecutionProcessId uses notNull true with position 0, meaning NOT
        // NULL but outside the primary key. Every required foreign-key column in this method
        // follows that pattern.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(16);
        _columnsCountry.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsCountry.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsCountry.put("indicator", new TableInfo.Column("indicator", "TEXT", false, 0));
        _columnsCountry.put("supportEmail", new TableInfo.Column("supportEmail", "TEXT", false, 0));
        _columnsCountry.put("supportForum", new TableInfo.Column("supportForum", "TEXT", false, 0));
        _columnsCountry.put("supportNumber", new TableInfo.Column("supportNumber", "TEXT", false, 0));
        _columnsCountry.put("supportTutorial", new TableInfo.Column("supportTutorial", "TEXT", false, 0));
        _columnsCountry.put("acceptDecimalNumber", new TableInfo.Column("acceptDecimalNumber", "INTEGER", false, 0));
        _columnsCountry.put("ussdExecutionProcessId", new TableInfo.Column("ussdExecutionProcessId", "TEXT", true, 0));
        _columnsCountry.put("donationAmountRange", new TableInfo.Column("donationAmountRange", "TEXT", false, 0));
        _columnsCountry.put("ussdExecutionProcess", new TableInfo.Column("ussdExecutionProcess", "TEXT", false, 0));
        _columnsCountry.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsCountry.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsCountry.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsCountry.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsCountry.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the local and referenced column lists in matching order. Here ussdExecutionProcessId
        // maps to ussdExecutionProcess.id.
        _foreignKeysCountry.add(new TableInfo.ForeignKey("ussdExecutionProcess", "NO ACTION", "NO ACTION", Arrays.asList("ussdExecutionProcessId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(1);
        // Index takes the name, the unique flag and the column list. false matches the plain
        // CREATE INDEX in createAllTables.
        _indicesCountry.add(new TableInfo.Index("index_country_ussdExecutionProcessId", false, Arrays.asList("ussdExecutionProcessId")));
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle country(org.welnetra.genesis.common.domain.entities.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Eleven columns. messageRecognitionMethodId is (false, 0), matching the nullable
        // REFERENCES column in createAllTables, so a migration must not add NOT NULL to it.
        final HashMap<String, TableInfo.Column> _columnsDataExtractionMethod = new HashMap<String, TableInfo.Column>(11);
        _columnsDataExtractionMethod.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDataExtractionMethod.put("lastTimeUsed", new TableInfo.Column("lastTimeUsed", "INTEGER", false, 0));
        _columnsDataExtractionMethod.put("regex", new TableInfo.Column("regex", "TEXT", false, 0));
        _columnsDataExtractionMethod.put("messageRecognitionMethodId", new TableInfo.Column("messageRecognitionMethodId", "TEXT", false, 0));
        _columnsDataExtractionMethod.put("dataToExtracts", new TableInfo.Column("dataToExtracts", "TEXT", false, 0));
        _columnsDataExtractionMethod.put("messageRecognitionMethod", new TableInfo.Column("messageRecognitionMethod", "TEXT", false, 0));
        _columnsDataExtractionMethod.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsDataExtractionMethod.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsDataExtractionMethod.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsDataExtractionMethod.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsDataExtractionMethod.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataExtractionMethod = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDataExtractionMethod.add(new TableInfo.ForeignKey("messageRecognitionMethod", "NO ACTION", "NO ACTION", Arrays.asList("messageRecognitionMethodId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDataExtractionMethod = new HashSet<TableInfo.Index>(1);
        _indicesDataExtractionMethod.add(new TableInfo.Index("index_dataExtractionMethod_messageRecognitionMethodId", false, Arrays.asList("messageRecognitionMethodId")));
        final TableInfo _infoDataExtractionMethod = new TableInfo("dataExtractionMethod", _columnsDataExtractionMethod, _foreignKeysDataExtractionMethod, _indicesDataExtractionMethod);
        final TableInfo _existingDataExtractionMethod = TableInfo.read(_db, "dataExtractionMethod");
        if (! _infoDataExtractionMethod.equals(_existingDataExtractionMethod)) {
          throw new IllegalStateException("Migration didn't properly handle dataExtractionMethod(org.welnetra.genesis.common.domain.entities.DataExtractionMethod).\n"
                  + " Expected:\n" + _infoDataExtractionMethod + "\n"
                  + " Found:\n" + _existingDataExtractionMethod);
        }
        // Nine columns, with one nullable foreign key to dataExtractionMethod and its index,
        // mirroring the dataToExtract statement.
        final HashMap<String, TableInfo.Column> _columnsDataToExtract = new HashMap<String, TableInfo.Column>(9);
        _columnsDataToExtract.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDataToExtract.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDataToExtract.put("occurrence", new TableInfo.Column("occurrence", "INTEGER", false, 0));
        _columnsDataToExtract.put("dataExtractionMethodId", new TableInfo.Column("dataExtractionMethodId", "TEXT", false, 0));
        _columnsDataToExtract.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsDataToExtract.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsDataToExtract.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsDataToExtract.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsDataToExtract.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataToExtract = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDataToExtract.add(new TableInfo.ForeignKey("dataExtractionMethod", "NO ACTION", "NO ACTION", Arrays.asList("dataExtractionMethodId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDataToExtract = new HashSet<TableInfo.Index>(1);
        _indicesDataToExtract.add(new TableInfo.Index("index_dataToExtract_dataExtractionMethodId", false, Arrays.asList("dataExtractionMethodId")));
        final TableInfo _infoDataToExtract = new TableInfo("dataToExtract", _columnsDataToExtract, _foreignKeysDataToExtract, _indicesDataToExtract);
        final TableInfo _existingDataToExtract = TableInfo.read(_db, "dataToExtract");
        if (! _infoDataToExtract.equals(_existingDataToExtract)) {
          throw new IllegalStateException("Migration didn't properly handle dataToExtract(org.welnetra.genesis.common.domain.entities.DataToExtract).\n"
                  + " Expected:\n" + _infoDataToExtract + "\n"
                  + " Found:\n" + _existingDataToExtract);
        }
        // Sixteen columns, but no foreign keys or indexes. provider_id and company_id are plain
        // nullable TEXT here, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFee = new HashMap<String, TableInfo.Column>(16);
        _columnsFee.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsFee.put("minAmount", new TableInfo.Column("minAmount", "REAL", false, 0));
        _columnsFee.put("maxAmount", new TableInfo.Column("maxAmount", "REAL", false, 0));
        _columnsFee.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsFee.put("isPercent", new TableInfo.Column("isPercent", "INTEGER", false, 0));
        _columnsFee.put("operation", new TableInfo.Column("operation", "TEXT", false, 0));
        _columnsFee.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0));
        _columnsFee.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        _columnsFee.put("walletProvider", new TableInfo.Column("walletProvider", "TEXT", false, 0));
        _columnsFee.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsFee.put("walletOperation", new TableInfo.Column("walletOperation", "TEXT", false, 0));
        _columnsFee.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsFee.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsFee.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsFee.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsFee.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFee = new TableInfo("fee", _columnsFee, _foreignKeysFee, _indicesFee);
        final TableInfo _existingFee = TableInfo.read(_db, "fee");
        if (! _infoFee.equals(_existingFee)) {
          throw new IllegalStateException("Migration didn't properly handle fee(org.welnetra.genesis.common.domain.entities.Fee).\n"
                  + " Expected:\n" + _infoFee + "\n"
                  + " Found:\n" + _existingFee);
        }
        // Thirteen columns. ownerId is the one foreign key, to userInfos.id, with its index;
        // longitude and latitude are REAL.
        final HashMap<String, TableInfo.Column> _columnsKiosk = new HashMap<String, TableInfo.Column>(13);
        _columnsKiosk.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsKiosk.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsKiosk.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsKiosk.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsKiosk.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsKiosk.put("owner", new TableInfo.Column("owner", "TEXT", false, 0));
        _columnsKiosk.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0));
        _columnsKiosk.put("wallets", new TableInfo.Column("wallets", "TEXT", false, 0));
        _columnsKiosk.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsKiosk.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsKiosk.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsKiosk.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsKiosk.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKiosk = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKiosk.add(new TableInfo.ForeignKey("userInfos", "NO ACTION", "NO ACTION", Arrays.asList("ownerId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKiosk = new HashSet<TableInfo.Index>(1);
        _indicesKiosk.add(new TableInfo.Index("index_kiosk_ownerId", false, Arrays.asList("ownerId")));
        final TableInfo _infoKiosk = new TableInfo("kiosk", _columnsKiosk, _foreignKeysKiosk, _indicesKiosk);
        final TableInfo _existingKiosk = TableInfo.read(_db, "kiosk");
        if (! _infoKiosk.equals(_existingKiosk)) {
          throw new IllegalStateException("Migration didn't properly handle kiosk(org.welnetra.genesis.common.domain.entities.Kiosk).\n"
                  + " Expected:\n" + _infoKiosk + "\n"
                  + " Found:\n" + _existingKiosk);
        }
        // Seventeen columns. walletProviderId is required and keyed to walletProvider, and is the
        // only indexed column.
        final HashMap<String, TableInfo.Column> _columnsMessageRecognitionMethod = new HashMap<String, TableInfo.Column>(17);
        _columnsMessageRecognitionMethod.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMessageRecognitionMethod.put("regex", new TableInfo.Column("regex", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("likePattern", new TableInfo.Column("likePattern", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("operationType", new TableInfo.Column("operationType", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("flux", new TableInfo.Column("flux", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("lastTimeUsed", new TableInfo.Column("lastTimeUsed", "INTEGER", false, 0));
        _columnsMessageRecognitionMethod.put("applicationType", new TableInfo.Column("applicationType", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("walletProviderId", new TableInfo.Column("walletProviderId", "TEXT", true, 0));
        _columnsMessageRecognitionMethod.put("walletProvider", new TableInfo.Column("walletProvider", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("walletOperation", new TableInfo.Column("walletOperation", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("dataExtractionMethods", new TableInfo.Column("dataExtractionMethods", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsMessageRecognitionMethod.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsMessageRecognitionMethod.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsMessageRecognitionMethod.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsMessageRecognitionMethod.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageRecognitionMethod = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMessageRecognitionMethod.add(new TableInfo.ForeignKey("walletProvider", "NO ACTION", "NO ACTION", Arrays.asList("walletProviderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMessageRecognitionMethod = new HashSet<TableInfo.Index>(1);
        _indicesMessageRecognitionMethod.add(new TableInfo.Index("index_messageRecognitionMethod_walletProviderId", false, Arrays.asList("walletProviderId")));
        final TableInfo _infoMessageRecognitionMethod = new TableInfo("messageRecognitionMethod", _columnsMessageRecognitionMethod, _foreignKeysMessageRecognitionMethod, _indicesMessageRecognitionMethod);
        final TableInfo _existingMessageRecognitionMethod = TableInfo.read(_db, "messageRecognitionMethod");
        if (! _infoMessageRecognitionMethod.equals(_existingMessageRecognitionMethod)) {
          throw new IllegalStateException("Migration didn't properly handle messageRecognitionMethod(org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod).\n"
                  + " Expected:\n" + _infoMessageRecognitionMethod + "\n"
                  + " Found:\n" + _existingMessageRecognitionMethod);
        }
        // Eleven columns. dataExtractionMethodId is (true, 0), so the live column must be NOT NULL
        // for this table to pass.
        final HashMap<String, TableInfo.Column> _columnsProviderMessage = new HashMap<String, TableInfo.Column>(11);
        _columnsProviderMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProviderMessage.put("dateReceived", new TableInfo.Column("dateReceived", "INTEGER", false, 0));
        _columnsProviderMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsProviderMessage.put("dataExtractionMethodId", new TableInfo.Column("dataExtractionMethodId", "TEXT", true, 0));
        _columnsProviderMessage.put("dataExtractionMethod", new TableInfo.Column("dataExtractionMethod", "TEXT", false, 0));
        _columnsProviderMessage.put("transmitter", new TableInfo.Column("transmitter", "TEXT", false, 0));
        _columnsProviderMessage.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsProviderMessage.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsProviderMessage.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsProviderMessage.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsProviderMessage.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviderMessage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProviderMessage.add(new TableInfo.ForeignKey("dataExtractionMethod", "NO ACTION", "NO ACTION", Arrays.asList("dataExtractionMethodId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProviderMessage = new HashSet<TableInfo.Index>(1);
        _indicesProviderMessage.add(new TableInfo.Index("index_providerMessage_dataExtractionMethodId", false, Arrays.asList("dataExtractionMethodId")));
        final TableInfo _infoProviderMessage = new TableInfo("providerMessage", _columnsProviderMessage, _foreignKeysProviderMessage, _indicesProviderMessage);
        final TableInfo _existingProviderMessage = TableInfo.read(_db, "providerMessage");
        if (! _infoProviderMessage.equals(_existingProviderMessage)) {
          throw new IllegalStateException("Migration didn't properly handle providerMessage(org.welnetra.genesis.common.domain.entities.ProviderMessage).\n"
                  + " Expected:\n" + _infoProviderMessage + "\n"
                  + " Found:\n" + _existingProviderMessage);
        }
        // Ten columns and empty key and index sets, so company_id here must not gain a foreign key
        // during a migration.
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(10);
        _columnsSubscription.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSubscription.put("reference", new TableInfo.Column("reference", "TEXT", false, 0));
        _columnsSubscription.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsSubscription.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        _columnsSubscription.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsSubscription.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsSubscription.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsSubscription.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsSubscription.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsSubscription.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "subscription");
        if (! _infoSubscription.equals(_existingSubscription)) {
          throw new IllegalStateException("Migration didn't properly handle subscription(org.welnetra.genesis.common.domain.entities.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // Twenty-nine columns, the widest table. The message names the Transaction entity, while
        // the live table checked is appTransaction. transmitterNumber and providerMessageId are
        // the two required non-key columns.
        final HashMap<String, TableInfo.Column> _columnsAppTransaction = new HashMap<String, TableInfo.Column>(29);
        _columnsAppTransaction.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAppTransaction.put("reference", new TableInfo.Column("reference", "TEXT", false, 0));
        _columnsAppTransaction.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsAppTransaction.put("amount", new TableInfo.Column("amount", "REAL", false, 0));
        _columnsAppTransaction.put("fees", new TableInfo.Column("fees", "REAL", false, 0));
        _columnsAppTransaction.put("commission", new TableInfo.Column("commission", "REAL", false, 0));
        _columnsAppTransaction.put("newBalance", new TableInfo.Column("newBalance", "REAL", false, 0));
        _columnsAppTransaction.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAppTransaction.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsAppTransaction.put("flux", new TableInfo.Column("flux", "TEXT", false, 0));
        _columnsAppTransaction.put("transmitterNumber", new TableInfo.Column("transmitterNumber", "TEXT", true, 0));
        _columnsAppTransaction.put("receiverNumber", new TableInfo.Column("receiverNumber", "TEXT", false, 0));
        _columnsAppTransaction.put("subscriptionDesignation", new TableInfo.Column("subscriptionDesignation", "TEXT", false, 0));
        _columnsAppTransaction.put("providerMessageId", new TableInfo.Column("providerMessageId", "TEXT", true, 0));
        _columnsAppTransaction.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", false, 0));
        _columnsAppTransaction.put("doneProperly", new TableInfo.Column("doneProperly", "INTEGER", false, 0));
        _columnsAppTransaction.put("mode", new TableInfo.Column("mode", "TEXT", false, 0));
        _columnsAppTransaction.put("transmitter", new TableInfo.Column("transmitter", "TEXT", false, 0));
        _columnsAppTransaction.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0));
        _columnsAppTransaction.put("subscription", new TableInfo.Column("subscription", "TEXT", false, 0));
        _columnsAppTransaction.put("providerMessage", new TableInfo.Column("providerMessage", "TEXT", false, 0));
        _columnsAppTransaction.put("walletOperation", new TableInfo.Column("walletOperation", "TEXT", false, 0));
        _columnsAppTransaction.put("executor", new TableInfo.Column("executor", "TEXT", false, 0));
        _columnsAppTransaction.put("executorId", new TableInfo.Column("executorId", "TEXT", false, 0));
        _columnsAppTransaction.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsAppTransaction.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsAppTransaction.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsAppTransaction.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsAppTransaction.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppTransaction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAppTransaction.add(new TableInfo.ForeignKey("providerMessage", "NO ACTION", "NO ACTION", Arrays.asList("providerMessageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAppTransaction = new HashSet<TableInfo.Index>(1);
        _indicesAppTransaction.add(new TableInfo.Index("index_appTransaction_providerMessageId", false, Arrays.asList("providerMessageId")));
        final TableInfo _infoAppTransaction = new TableInfo("appTransaction", _columnsAppTransaction, _foreignKeysAppTransaction, _indicesAppTransaction);
        final TableInfo _existingAppTransaction = TableInfo.read(_db, "appTransaction");
        if (! _infoAppTransaction.equals(_existingAppTransaction)) {
          throw new IllegalStateException("Migration didn't properly handle appTransaction(org.welnetra.genesis.common.domain.entities.Transaction).\n"
                  + " Expected:\n" + _infoAppTransaction + "\n"
                  + " Found:\n" + _existingAppTransaction);
        }
        // Twenty-six columns with two foreign keys and two indexes. The sets are HashSets, so the
        // order in which the keys are added does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsUssd = new HashMap<String, TableInfo.Column>(26);
        _columnsUssd.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUssd.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsUssd.put("designationFr", new TableInfo.Column("designationFr", "TEXT", false, 0));
        _columnsUssd.put("designationEn", new TableInfo.Column("designationEn", "TEXT", false, 0));
        _columnsUssd.put("format", new TableInfo.Column("format", "TEXT", false, 0));
        _columnsUssd.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsUssd.put("flux", new TableInfo.Column("flux", "TEXT", false, 0));
        _columnsUssd.put("stepByStepExecution", new TableInfo.Column("stepByStepExecution", "INTEGER", false, 0));
        _columnsUssd.put("canExecute", new TableInfo.Column("canExecute", "INTEGER", false, 0));
        _columnsUssd.put("canAnalyseResultText", new TableInfo.Column("canAnalyseResultText", "INTEGER", false, 0));
        _columnsUssd.put("canAddFees", new TableInfo.Column("canAddFees", "INTEGER", false, 0));
        _columnsUssd.put("canContactBeneficiary", new TableInfo.Column("canContactBeneficiary", "INTEGER", false, 0));
        _columnsUssd.put("canUseHisPhoneNumber", new TableInfo.Column("canUseHisPhoneNumber", "INTEGER", false, 0));
        _columnsUssd.put("effectiveExecutionRegex", new TableInfo.Column("effectiveExecutionRegex", "TEXT", false, 0));
        _columnsUssd.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0));
        _columnsUssd.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        _columnsUssd.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsUssd.put("walletProvider", new TableInfo.Column("walletProvider", "TEXT", false, 0));
        _columnsUssd.put("walletOperation", new TableInfo.Column("walletOperation", "TEXT", false, 0));
        _columnsUssd.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsUssd.put("ussdMarks", new TableInfo.Column("ussdMarks", "TEXT", false, 0));
        _columnsUssd.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsUssd.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsUssd.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUssd.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsUssd.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUssd = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysUssd.add(new TableInfo.ForeignKey("walletProvider", "NO ACTION", "NO ACTION", Arrays.asList("provider_id"), Arrays.asList("id")));
        _foreignKeysUssd.add(new TableInfo.ForeignKey("company", "NO ACTION", "NO ACTION", Arrays.asList("company_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUssd = new HashSet<TableInfo.Index>(2);
        _indicesUssd.add(new TableInfo.Index("index_ussd_provider_id", false, Arrays.asList("provider_id")));
        _indicesUssd.add(new TableInfo.Index("index_ussd_company_id", false, Arrays.asList("company_id")));
        final TableInfo _infoUssd = new TableInfo("ussd", _columnsUssd, _foreignKeysUssd, _indicesUssd);
        final TableInfo _existingUssd = TableInfo.read(_db, "ussd");
        if (! _infoUssd.equals(_existingUssd)) {
          throw new IllegalStateException("Migration didn't properly handle ussd(org.welnetra.genesis.common.domain.entities.Ussd).\n"
                  + " Expected:\n" + _infoUssd + "\n"
                  + " Found:\n" + _existingUssd);
        }
        // Twelve columns. ussdId is required and both keyed and indexed toward ussd.id.
        final HashMap<String, TableInfo.Column> _columnsUssdMark = new HashMap<String, TableInfo.Column>(12);
        _columnsUssdMark.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUssdMark.put("designationEn", new TableInfo.Column("designationEn", "TEXT", false, 0));
        _columnsUssdMark.put("designationFr", new TableInfo.Column("designationFr", "TEXT", false, 0));
        _columnsUssdMark.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsUssdMark.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        _columnsUssdMark.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsUssdMark.put("ussdId", new TableInfo.Column("ussdId", "TEXT", true, 0));
        _columnsUssdMark.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsUssdMark.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsUssdMark.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUssdMark.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsUssdMark.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUssdMark = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUssdMark.add(new TableInfo.ForeignKey("ussd", "NO ACTION", "NO ACTION", Arrays.asList("ussdId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUssdMark = new HashSet<TableInfo.Index>(1);
        _indicesUssdMark.add(new TableInfo.Index("index_ussdMark_ussdId", false, Arrays.asList("ussdId")));
        final TableInfo _infoUssdMark = new TableInfo("ussdMark", _columnsUssdMark, _foreignKeysUssdMark, _indicesUssdMark);
        final TableInfo _existingUssdMark = TableInfo.read(_db, "ussdMark");
        if (! _infoUssdMark.equals(_existingUssdMark)) {
          throw new IllegalStateException("Migration didn't properly handle ussdMark(org.welnetra.genesis.common.domain.entities.UssdMark).\n"
                  + " Expected:\n" + _infoUssdMark + "\n"
                  + " Found:\n" + _existingUssdMark);
        }
        // Eleven columns, with no keys or indexes. The four regex-key columns are plain nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsUssdExecutionProcess = new HashMap<String, TableInfo.Column>(11);
        _columnsUssdExecutionProcess.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUssdExecutionProcess.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsUssdExecutionProcess.put("ignoreRegexKey", new TableInfo.Column("ignoreRegexKey", "TEXT", false, 0));
        _columnsUssdExecutionProcess.put("continueRegexKey", new TableInfo.Column("continueRegexKey", "TEXT", false, 0));
        _columnsUssdExecutionProcess.put("finalRegexKey", new TableInfo.Column("finalRegexKey", "TEXT", false, 0));
        _columnsUssdExecutionProcess.put("errorRegexKey", new TableInfo.Column("errorRegexKey", "TEXT", false, 0));
        _columnsUssdExecutionProcess.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsUssdExecutionProcess.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsUssdExecutionProcess.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUssdExecutionProcess.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsUssdExecutionProcess.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUssdExecutionProcess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUssdExecutionProcess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUssdExecutionProcess = new TableInfo("ussdExecutionProcess", _columnsUssdExecutionProcess, _foreignKeysUssdExecutionProcess, _indicesUssdExecutionProcess);
        final TableInfo _existingUssdExecutionProcess = TableInfo.read(_db, "ussdExecutionProcess");
        if (! _infoUssdExecutionProcess.equals(_existingUssdExecutionProcess)) {
          throw new IllegalStateException("Migration didn't properly handle ussdExecutionProcess(org.welnetra.genesis.common.domain.entities.UssdExecutionProcess).\n"
                  + " Expected:\n" + _infoUssdExecutionProcess + "\n"
                  + " Found:\n" + _existingUssdExecutionProcess);
        }
        // Sixteen columns and three nullable foreign keys, each matched by one index in the set
        // below.
        final HashMap<String, TableInfo.Column> _columnsWallet = new HashMap<String, TableInfo.Column>(16);
        _columnsWallet.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWallet.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsWallet.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsWallet.put("simIndex", new TableInfo.Column("simIndex", "INTEGER", false, 0));
        _columnsWallet.put("balanceId", new TableInfo.Column("balanceId", "TEXT", false, 0));
        _columnsWallet.put("walletProviderId", new TableInfo.Column("walletProviderId", "TEXT", false, 0));
        _columnsWallet.put("kioskId", new TableInfo.Column("kioskId", "TEXT", false, 0));
        _columnsWallet.put("secretCode", new TableInfo.Column("secretCode", "TEXT", false, 0));
        _columnsWallet.put("merchantCode", new TableInfo.Column("merchantCode", "TEXT", false, 0));
        _columnsWallet.put("balance", new TableInfo.Column("balance", "TEXT", false, 0));
        _columnsWallet.put("walletProvider", new TableInfo.Column("walletProvider", "TEXT", false, 0));
        _columnsWallet.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsWallet.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsWallet.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsWallet.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsWallet.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallet = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysWallet.add(new TableInfo.ForeignKey("balance", "NO ACTION", "NO ACTION", Arrays.asList("balanceId"), Arrays.asList("id")));
        _foreignKeysWallet.add(new TableInfo.ForeignKey("walletProvider", "NO ACTION", "NO ACTION", Arrays.asList("walletProviderId"), Arrays.asList("id")));
        _foreignKeysWallet.add(new TableInfo.ForeignKey("kiosk", "NO ACTION", "NO ACTION", Arrays.asList("kioskId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWallet = new HashSet<TableInfo.Index>(3);
        _indicesWallet.add(new TableInfo.Index("index_wallet_balanceId", false, Arrays.asList("balanceId")));
        _indicesWallet.add(new TableInfo.Index("index_wallet_walletProviderId", false, Arrays.asList("walletProviderId")));
        _indicesWallet.add(new TableInfo.Index("index_wallet_kioskId", false, Arrays.asList("kioskId")));
        final TableInfo _infoWallet = new TableInfo("wallet", _columnsWallet, _foreignKeysWallet, _indicesWallet);
        final TableInfo _existingWallet = TableInfo.read(_db, "wallet");
        if (! _infoWallet.equals(_existingWallet)) {
          throw new IllegalStateException("Migration didn't properly handle wallet(org.welnetra.genesis.common.domain.entities.Wallet).\n"
                  + " Expected:\n" + _infoWallet + "\n"
                  + " Found:\n" + _existingWallet);
        }
        // Fourteen columns. The foreign key's referenced list is code, not id, matching country's
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsWalletProvider = new HashMap<String, TableInfo.Column>(14);
        _columnsWalletProvider.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWalletProvider.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsWalletProvider.put("idMessage", new TableInfo.Column("idMessage", "TEXT", false, 0));
        _columnsWalletProvider.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0));
        _columnsWalletProvider.put("textBgColor", new TableInfo.Column("textBgColor", "TEXT", false, 0));
        _columnsWalletProvider.put("isOperator", new TableInfo.Column("isOperator", "INTEGER", false, 0));
        _columnsWalletProvider.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        _columnsWalletProvider.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsWalletProvider.put("fees", new TableInfo.Column("fees", "TEXT", false, 0));
        _columnsWalletProvider.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsWalletProvider.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsWalletProvider.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsWalletProvider.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsWalletProvider.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletProvider = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWalletProvider.add(new TableInfo.ForeignKey("country", "NO ACTION", "NO ACTION", Arrays.asList("country_code"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesWalletProvider = new HashSet<TableInfo.Index>(1);
        _indicesWalletProvider.add(new TableInfo.Index("index_walletProvider_country_code", false, Arrays.asList("country_code")));
        final TableInfo _infoWalletProvider = new TableInfo("walletProvider", _columnsWalletProvider, _foreignKeysWalletProvider, _indicesWalletProvider);
        final TableInfo _existingWalletProvider = TableInfo.read(_db, "walletProvider");
        if (! _infoWalletProvider.equals(_existingWalletProvider)) {
          throw new IllegalStateException("Migration didn't properly handle walletProvider(org.welnetra.genesis.common.domain.entities.WalletProvider).\n"
                  + " Expected:\n" + _infoWalletProvider + "\n"
                  + " Found:\n" + _existingWalletProvider);
        }
        // Eleven columns checked against the walletUser table; the message names the User entity.
        // No key or index is expected.
        final HashMap<String, TableInfo.Column> _columnsWalletUser = new HashMap<String, TableInfo.Column>(11);
        _columnsWalletUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWalletUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsWalletUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsWalletUser.put("accountActivate", new TableInfo.Column("accountActivate", "INTEGER", false, 0));
        _columnsWalletUser.put("userInfosId", new TableInfo.Column("userInfosId", "TEXT", false, 0));
        _columnsWalletUser.put("userInfos", new TableInfo.Column("userInfos", "TEXT", false, 0));
        _columnsWalletUser.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsWalletUser.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsWalletUser.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsWalletUser.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsWalletUser.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletUser = new TableInfo("walletUser", _columnsWalletUser, _foreignKeysWalletUser, _indicesWalletUser);
        final TableInfo _existingWalletUser = TableInfo.read(_db, "walletUser");
        if (! _infoWalletUser.equals(_existingWalletUser)) {
          throw new IllegalStateException("Migration didn't properly handle walletUser(org.welnetra.genesis.common.domain.entities.User).\n"
                  + " Expected:\n" + _infoWalletUser + "\n"
                  + " Found:\n" + _existingWalletUser);
        }
        // Twelve columns. userInfos is the parent of kiosk.ownerId, but that key is recorded in
        // the kiosk block, so this set stays empty.
        final HashMap<String, TableInfo.Column> _columnsUserInfos = new HashMap<String, TableInfo.Column>(12);
        _columnsUserInfos.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUserInfos.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserInfos.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserInfos.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsUserInfos.put("sponsorshipCode", new TableInfo.Column("sponsorshipCode", "TEXT", false, 0));
        _columnsUserInfos.put("applications", new TableInfo.Column("applications", "TEXT", false, 0));
        _columnsUserInfos.put("countries", new TableInfo.Column("countries", "TEXT", false, 0));
        _columnsUserInfos.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsUserInfos.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsUserInfos.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUserInfos.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsUserInfos.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfos = new TableInfo("userInfos", _columnsUserInfos, _foreignKeysUserInfos, _indicesUserInfos);
        final TableInfo _existingUserInfos = TableInfo.read(_db, "userInfos");
        if (! _infoUserInfos.equals(_existingUserInfos)) {
          throw new IllegalStateException("Migration didn't properly handle userInfos(org.welnetra.genesis.common.domain.entities.UserInfos).\n"
                  + " Expected:\n" + _infoUserInfos + "\n"
                  + " Found:\n" + _existingUserInfos);
        }
        // Twelve columns. The key column is code at position 1, so a migration that renames it to
        // id fails here.
        final HashMap<String, TableInfo.Column> _columnsWalletOperation = new HashMap<String, TableInfo.Column>(12);
        _columnsWalletOperation.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsWalletOperation.put("designationFr", new TableInfo.Column("designationFr", "TEXT", false, 0));
        _columnsWalletOperation.put("designationEn", new TableInfo.Column("designationEn", "TEXT", false, 0));
        _columnsWalletOperation.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        _columnsWalletOperation.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsWalletOperation.put("operationGroup", new TableInfo.Column("operationGroup", "TEXT", false, 0));
        _columnsWalletOperation.put("walletOperationGroup", new TableInfo.Column("walletOperationGroup", "TEXT", false, 0));
        _columnsWalletOperation.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsWalletOperation.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsWalletOperation.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsWalletOperation.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsWalletOperation.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletOperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletOperation = new TableInfo("walletOperation", _columnsWalletOperation, _foreignKeysWalletOperation, _indicesWalletOperation);
        final TableInfo _existingWalletOperation = TableInfo.read(_db, "walletOperation");
        if (! _infoWalletOperation.equals(_existingWalletOperation)) {
          throw new IllegalStateException("Migration didn't properly handle walletOperation(org.welnetra.genesis.common.domain.entities.WalletOperation).\n"
                  + " Expected:\n" + _infoWalletOperation + "\n"
                  + " Found:\n" + _existingWalletOperation);
        }
        // Seven columns, the smallest table: the key, a designation and the five shared trailing
        // columns.
        final HashMap<String, TableInfo.Column> _columnsWalletOperationGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsWalletOperationGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWalletOperationGroup.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsWalletOperationGroup.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsWalletOperationGroup.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsWalletOperationGroup.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsWalletOperationGroup.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsWalletOperationGroup.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletOperationGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletOperationGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletOperationGroup = new TableInfo("walletOperationGroup", _columnsWalletOperationGroup, _foreignKeysWalletOperationGroup, _indicesWalletOperationGroup);
        final TableInfo _existingWalletOperationGroup = TableInfo.read(_db, "walletOperationGroup");
        if (! _infoWalletOperationGroup.equals(_existingWalletOperationGroup)) {
          throw new IllegalStateException("Migration didn't properly handle walletOperationGroup(org.welnetra.genesis.common.domain.entities.WalletOperationGroup).\n"
                  + " Expected:\n" + _infoWalletOperationGroup + "\n"
                  + " Found:\n" + _existingWalletOperationGroup);
        }
        // Nine columns, with no relations. This is the final table checked, so passing here means
        // the whole schema matched.
        final HashMap<String, TableInfo.Column> _columnsWalletOperationCategory = new HashMap<String, TableInfo.Column>(9);
        _columnsWalletOperationCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWalletOperationCategory.put("designationFr", new TableInfo.Column("designationFr", "TEXT", false, 0));
        _columnsWalletOperationCategory.put("designationEn", new TableInfo.Column("designationEn", "TEXT", false, 0));
        _columnsWalletOperationCategory.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        _columnsWalletOperationCategory.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsWalletOperationCategory.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0));
        _columnsWalletOperationCategory.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsWalletOperationCategory.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsWalletOperationCategory.put("onDeleteCascade", new TableInfo.Column("onDeleteCascade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletOperationCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletOperationCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletOperationCategory = new TableInfo("walletOperationCategory", _columnsWalletOperationCategory, _foreignKeysWalletOperationCategory, _indicesWalletOperationCategory);
        final TableInfo _existingWalletOperationCategory = TableInfo.read(_db, "walletOperationCategory");
        if (! _infoWalletOperationCategory.equals(_existingWalletOperationCategory)) {
          throw new IllegalStateException("Migration didn't properly handle walletOperationCategory(org.welnetra.genesis.common.domain.entities.WalletOperationCategory).\n"
                  + " Expected:\n" + _infoWalletOperationCategory + "\n"
                  + " Found:\n" + _existingWalletOperationCategory);
        }
      }
    }, "3f69e52b21cfeee777df48df4867262c", "34a2c4ac18837b8f7616a36a22a3e646");
    // Bundles the context, the file name and the RoomOpenHelper callback into the configuration
    // for the helper factory. The callback is how each delegate method above gets invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from configuration decides which helper implementation backs the database; this
    // class only passes it the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // These are SQL table names, so the tracker watches appTransaction and walletUser, not entity
  // class names. A table left off this list would never notify observers when its rows change. The
  // list holds the same 21 tables as createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "balance","company","country","dataExtractionMethod","dataToExtract","fee","kiosk","messageRecognitionMethod","providerMessage","subscription","appTransaction","ussd","ussdMark","ussdExecutionProcess","wallet","walletProvider","walletUser","userInfos","walletOperation","walletOperationGroup","walletOperationCategory");
  }

  // Deletes every row from all 21 tables in one transaction, keeping the schema and
  // room_master_table, then checkpoints and compacts the file. If a step fails before
  // setTransactionSuccessful, endTransaction rolls the deletes back. The finally block still
  // restores foreign keys and runs the checkpoint.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The split is at API 21. From there, foreign-key checks are deferred inside the transaction;
    // below it, enforcement is switched off altogether for the clear.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Deferred checks run only at commit, so the DELETE order below cannot break a constraint
      // midway.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Example: balance is emptied first while wallet rows may still point at it. With deferred
      // checks this is allowed, because wallet is emptied further down before commit.
      _db.execSQL("DELETE FROM `balance`");
      _db.execSQL("DELETE FROM `company`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `dataToExtract`");
      _db.execSQL("DELETE FROM `providerMessage`");
      _db.execSQL("DELETE FROM `dataExtractionMethod`");
      _db.execSQL("DELETE FROM `fee`");
      _db.execSQL("DELETE FROM `wallet`");
      _db.execSQL("DELETE FROM `kiosk`");
      _db.execSQL("DELETE FROM `messageRecognitionMethod`");
      _db.execSQL("DELETE FROM `subscription`");
      _db.execSQL("DELETE FROM `appTransaction`");
      _db.execSQL("DELETE FROM `ussdMark`");
      _db.execSQL("DELETE FROM `ussd`");
      _db.execSQL("DELETE FROM `ussdExecutionProcess`");
      _db.execSQL("DELETE FROM `walletProvider`");
      _db.execSQL("DELETE FROM `walletUser`");
      _db.execSQL("DELETE FROM `userInfos`");
      _db.execSQL("DELETE FROM `walletOperation`");
      _db.execSQL("DELETE FROM `walletOperationGroup`");
      _db.execSQL("DELETE FROM `walletOperationCategory`");
      // Without this call, endTransaction rolls back every delete above instead of committing.
      super.setTransactionSuccessful();
    } finally {
      // Commits here, and the deferred foreign-key checks run at this point. By then every child
      // table is empty, so none can fail.
      super.endTransaction();
      // Turns enforcement back on for this connection on the older path, matching what onOpen set.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had one open, the file is
      // left uncompacted rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked creation. The unlocked read returns the cached DAO on most calls, and only the
  // first callers take the lock. Inside it the null test runs again, so two threads that both
  // passed the first test still build one instance, with this database as its argument.
  @Override
  public BalanceDao balanceDao() {
    if (_balanceDao != null) {
      return _balanceDao;
    } else {
      synchronized(this) {
        if(_balanceDao == null) {
          _balanceDao = new BalanceDao_Impl(this);
        }
        return _balanceDao;
      }
    }
  }

  // The lock is the database object itself, shared by every DAO getter here, so first-time
  // creation of different DAOs happens one at a time.
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  // Returns the same CountryDao on each call once built. A caller holding it keeps a reference to
  // this database instance.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Takes the lock only while _dataExtractionMethodDao is null. After one caller sets it, every
  // later call returns without synchronizing.
  @Override
  public DataExtractionMethodDao dataExtractionMethodDao() {
    if (_dataExtractionMethodDao != null) {
      return _dataExtractionMethodDao;
    } else {
      synchronized(this) {
        if(_dataExtractionMethodDao == null) {
          _dataExtractionMethodDao = new DataExtractionMethodDao_Impl(this);
        }
        return _dataExtractionMethodDao;
      }
    }
  }

  // Same lazy pattern. The second null test inside the lock is what stops a duplicate
  // DataToExtractDao_Impl when two threads arrive together.
  @Override
  public DataToExtractDao dataToExtractDao() {
    if (_dataToExtractDao != null) {
      return _dataToExtractDao;
    } else {
      synchronized(this) {
        if(_dataToExtractDao == null) {
          _dataToExtractDao = new DataToExtractDao_Impl(this);
        }
        return _dataToExtractDao;
      }
    }
  }

  // Builds FeeDao_Impl at most once per database object. A second database instance would hold its
  // own separate DAO.
  @Override
  public FeeDao feeDao() {
    if (_feeDao != null) {
      return _feeDao;
    } else {
      synchronized(this) {
        if(_feeDao == null) {
          _feeDao = new FeeDao_Impl(this);
        }
        return _feeDao;
      }
    }
  }

  // Returns the cached KioskDao when the field is set; otherwise it creates one under the database
  // lock and caches it.
  @Override
  public KioskDao kioskDao() {
    if (_kioskDao != null) {
      return _kioskDao;
    } else {
      synchronized(this) {
        if(_kioskDao == null) {
          _kioskDao = new KioskDao_Impl(this);
        }
        return _kioskDao;
      }
    }
  }

  // Lazily creates the recognition-method DAO. The value returned inside the lock is the field, so
  // a thread that lost the race gets the winner's instance.
  @Override
  public MessageRecognitionMethodDao messageRecognitionMethodDao() {
    if (_messageRecognitionMethodDao != null) {
      return _messageRecognitionMethodDao;
    } else {
      synchronized(this) {
        if(_messageRecognitionMethodDao == null) {
          _messageRecognitionMethodDao = new MessageRecognitionMethodDao_Impl(this);
        }
        return _messageRecognitionMethodDao;
      }
    }
  }

  // Same double-checked creation for the providerMessage table's DAO, and the same single shared
  // lock.
  @Override
  public ProviderMessageDao providerMessageDao() {
    if (_providerMessageDao != null) {
      return _providerMessageDao;
    } else {
      synchronized(this) {
        if(_providerMessageDao == null) {
          _providerMessageDao = new ProviderMessageDao_Impl(this);
        }
        return _providerMessageDao;
      }
    }
  }

  // Caches SubscriptionDao_Impl in a volatile field, so the unlocked fast path never sees a partly
  // built object.
  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // TransactionDao serves the appTransaction table. It is created at most once and then returned
  // from the field.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Creates UssdDao_Impl on first request and returns that object from then on, locking only
  // during creation.
  @Override
  public UssdDao ussdDao() {
    if (_ussdDao != null) {
      return _ussdDao;
    } else {
      synchronized(this) {
        if(_ussdDao == null) {
          _ussdDao = new UssdDao_Impl(this);
        }
        return _ussdDao;
      }
    }
  }

  // Lazily built DAO for ussdExecutionProcess. The same re-check under the lock keeps a single
  // instance per database.
  @Override
  public UssdExecutionProcessDao ussdExecutionProcessDao() {
    if (_ussdExecutionProcessDao != null) {
      return _ussdExecutionProcessDao;
    } else {
      synchronized(this) {
        if(_ussdExecutionProcessDao == null) {
          _ussdExecutionProcessDao = new UssdExecutionProcessDao_Impl(this);
        }
        return _ussdExecutionProcessDao;
      }
    }
  }

  // Returns the one UssdMarkDao for this database, creating it under the shared lock on first use.
  @Override
  public UssdMarkDao ussdMarkDao() {
    if (_ussdMarkDao != null) {
      return _ussdMarkDao;
    } else {
      synchronized(this) {
        if(_ussdMarkDao == null) {
          _ussdMarkDao = new UssdMarkDao_Impl(this);
        }
        return _ussdMarkDao;
      }
    }
  }

  // Builds WalletDao_Impl once. Later calls skip synchronization by reading the volatile field
  // first.
  @Override
  public WalletDao walletDao() {
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new WalletDao_Impl(this);
        }
        return _walletDao;
      }
    }
  }

  // Same lazy, locked first creation for the walletProvider DAO, returning the cached field
  // afterwards.
  @Override
  public WalletProviderDao walletProviderDao() {
    if (_walletProviderDao != null) {
      return _walletProviderDao;
    } else {
      synchronized(this) {
        if(_walletProviderDao == null) {
          _walletProviderDao = new WalletProviderDao_Impl(this);
        }
        return _walletProviderDao;
      }
    }
  }

  // The getter name follows the walletUser table, while the return type, field and implementation
  // use User. The same cached-instance pattern applies.
  @Override
  public UserDao walletUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Creates UserInfosDao_Impl at most once. The second null check inside the lock guards against
  // concurrent first calls.
  @Override
  public UserInfosDao userInfosDao() {
    if (_userInfosDao != null) {
      return _userInfosDao;
    } else {
      synchronized(this) {
        if(_userInfosDao == null) {
          _userInfosDao = new UserInfosDao_Impl(this);
        }
        return _userInfosDao;
      }
    }
  }

  // Returns the single WalletOperationDao, taking the shared lock only while it has not been built
  // yet.
  @Override
  public WalletOperationDao walletOperationDao() {
    if (_walletOperationDao != null) {
      return _walletOperationDao;
    } else {
      synchronized(this) {
        if(_walletOperationDao == null) {
          _walletOperationDao = new WalletOperationDao_Impl(this);
        }
        return _walletOperationDao;
      }
    }
  }

  // Lazily creates the group DAO and stores it in its volatile field for the unlocked path on
  // later calls.
  @Override
  public WalletOperationGroupDao walletOperationGroupDao() {
    if (_walletOperationGroupDao != null) {
      return _walletOperationGroupDao;
    } else {
      synchronized(this) {
        if(_walletOperationGroupDao == null) {
          _walletOperationGroupDao = new WalletOperationGroupDao_Impl(this);
        }
        return _walletOperationGroupDao;
      }
    }
  }

  // Last getter, with the same double-checked creation; it returns the one
  // WalletOperationCategoryDao bound to this database.
  @Override
  public WalletOperationCategoryDao walletOperationCategoryDao() {
    if (_walletOperationCategoryDao != null) {
      return _walletOperationCategoryDao;
    } else {
      synchronized(this) {
        if(_walletOperationCategoryDao == null) {
          _walletOperationCategoryDao = new WalletOperationCategoryDao_Impl(this);
        }
        return _walletOperationCategoryDao;
      }
    }
  }
}
