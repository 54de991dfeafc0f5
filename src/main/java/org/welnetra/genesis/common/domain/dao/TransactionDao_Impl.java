/*
 * Stores Transaction objects in the appTransaction table of a SQLite database through Room, and
 * reads them back. The constructor builds three entity adapters (insert, delete, update) and two
 * shared delete statements, all tied to one RoomDatabase. Each write method runs its statement
 * inside a database transaction that commits only when no exception is thrown. Each method that
 * returns Transaction rows works the same way: it builds the SQL, binds its arguments in
 * placeholder order, looks up column indexes once, then rebuilds every row field by field through
 * BasicConverter and EntityConverter, including a Datation made from five embedded columns. Every
 * cursor is closed and every pooled query is released in a finally block.
 */
package org.welnetra.genesis.common.domain.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room implementation of TransactionDao: the statement adapters and the write operations
 * (insert, delete, update and the prepared deletes) that run them inside transactions, then the
 * queries that read appTransaction rows back into Transaction objects.
 */
@SuppressWarnings("unchecked")
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * The database that every statement and query in this class runs against. Write methods open and
   * end transactions on it, and read methods hand their pooled RoomSQLiteQuery to its query method
   * to get a cursor. The adapters and shared statements below are built on this same instance, so
   * each of them reads and writes the same database file.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 29 columns of a Transaction into an INSERT OR REPLACE statement. Both insert and
   * insertAll use it, so writing a Transaction that conflicts with a stored row on a unique key
   * overwrites that row instead of failing. The column order in its SQL fixes the index of every
   * bind call in its bind method.
   */
  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  /**
   * Deletes rows by id alone. Its statement has a single placeholder, so every field of the passed
   * Transaction other than the id is ignored. A Transaction whose id is null is bound as NULL and
   * removes nothing, because id = NULL is never true in SQL.
   */
  private final EntityDeletionOrUpdateAdapter<Transaction> __deletionAdapterOfTransaction;

  /**
   * Rewrites every column of the row whose id matches. The same getId() value is bound as the new
   * id at index 1 and as the WHERE key at index 30, so this adapter can overwrite every field
   * except the row's identity.
   */
  private final EntityDeletionOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  /**
   * Reusable statement that empties the whole table. It has no placeholders, so deleteAll() only
   * needs to acquire it, execute it inside a transaction and release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that removes rows with one status whose doneProperly column is 0. Its
   * single placeholder is bound again on every call to deleteUndesiredTransaction, so an argument
   * from an earlier call never carries over into the next execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUndesiredTransaction;

  /**
   * Builds the adapters and shared statements once, from the given database, and runs no SQL here.
   * Each anonymous class supplies the SQL text through createQuery and, for the adapters, a bind
   * method. The Room base classes then prepare and reuse these statements on later calls. The
   * instance must therefore be built with the same RoomDatabase that owns the appTransaction
   * table.
   */
  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The indexes used in bind below follow the column list of createQuery position by position:
    // id is 1, reference 2, date 3, the four money fields 4 to 7, and so on to onDeleteCascade at
    // 29. Adding, removing or reordering a column means changing the SQL text and every later
    // index together, otherwise values land silently in the wrong columns. The update adapter
    // repeats the same order, so it has to be changed in the same way.
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts with the new one on a
        // primary or unique key and then inserts the new row. insert and insertAll therefore
        // behave as upserts: writing a Transaction whose key is already stored replaces the whole
        // row, including columns that the new object leaves null, rather than raising a constraint
        // error.
        return "INSERT OR REPLACE INTO `appTransaction`(`id`,`reference`,`date`,`amount`,`fees`,`commission`,`newBalance`,`type`,`status`,`flux`,`transmitterNumber`,`receiverNumber`,`subscriptionDesignation`,`providerMessageId`,`uploaded`,`doneProperly`,`mode`,`transmitter`,`receiver`,`subscription`,`providerMessage`,`walletOperation`,`executor`,`executorId`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity being inserted. It fills all 29 placeholders from scratch, so
      // values bound for an earlier entity never leak into the next one.
      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        // Each nullable field follows one pattern: when the getter returns null the index is bound
        // with bindNull, otherwise with the typed binder. The SQL NULL stored this way is what the
        // read code later detects with isNull or a null from getString, and turns back into a null
        // field.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReference());
        }
        // The date is stored as the Long that BasicConverter.dateToTimestamp returns, and the read
        // queries turn it back with fromTimestamp. Every ORDER BY date, BETWEEN and < filter in
        // this class compares these stored Longs. Changing the converter without migrating old
        // rows would break the ordering of those rows and their matches in the date filters.
        final Long _tmp;
        _tmp = BasicConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Money fields are bound as doubles. A Float value widens to double exactly, so 12.5f is
        // stored as 12.5 and 0.1f as 0.10000000149011612. A Float argument in the find queries
        // widens the same way, which is why their amount equality can match a value written here.
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAmount());
        }
        if (value.getFees() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getFees());
        }
        if (value.getCommission() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCommission());
        }
        if (value.getNewBalance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getNewBalance());
        }
        // The type, status and flux enums are stored as the text that BasicConverter.EnumToString
        // produces. The read side parses that text with stringToOperationType,
        // stringToTransactionStatus and stringToFlux, so each pair of conversions must stay
        // inverse for a value to survive the round trip. The status and type filters in the
        // queries also compare against this stored text.
        final String _tmp_1;
        _tmp_1 = BasicConverter.EnumToString(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = BasicConverter.EnumToString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = BasicConverter.EnumToString(value.getFlux());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // The two phone-number columns are plain text, kept apart from the transmitter and
        // receiver objects bound further down. The LIKE filters and the wallet join in the queries
        // compare against these columns, not against the nested objects.
        if (value.getTransmitterNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTransmitterNumber());
        }
        if (value.getReceiverNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceiverNumber());
        }
        if (value.getSubscriptionDesignation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubscriptionDesignation());
        }
        if (value.getProviderMessageId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProviderMessageId());
        }
        // A nullable Boolean becomes one of three stored values: true binds 1, false binds 0 and
        // null leaves the column NULL. This three-way mapping matters to findUnSynchronized and
        // deleteUndesiredTransaction, whose "= 0" tests match only the false case.
        final Integer _tmp_4;
        if (value.getUploaded() == null) {
          _tmp_4 = null;
        } else {
          // The ternary turns the unboxed flag into an int. It runs only in the non-null branch,
          // so unboxing never meets a null here.
          _tmp_4 = value.getUploaded() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getDoneProperly() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getDoneProperly() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = BasicConverter.EnumToString(value.getMode());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        // The nested objects (transmitter and receiver wallets, subscription, provider message,
        // wallet operation, executor) are each stored as one text value produced by
        // EntityConverter.fromEntity. When it returns null the column is NULL. On reading, the
        // matching stringToWallet, stringToSubscription, stringToProviderMessage,
        // stringToWalletOperation or stringToUserInfos converter rebuilds each object.
        final String _tmp_7;
        _tmp_7 = EntityConverter.fromEntity(value.getTransmitter());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = EntityConverter.fromEntity(value.getReceiver());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = EntityConverter.fromEntity(value.getSubscription());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = EntityConverter.fromEntity(value.getProviderMessage());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = EntityConverter.fromEntity(value.getWalletOperation());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = EntityConverter.fromEntity(value.getExecutor());
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_12);
        }
        // executorId is stored as its own text column, next to the serialized executor object at
        // index 23, and is bound directly from its getter.
        if (value.getExecutorId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExecutorId());
        }
        // The embedded Datation fills columns 25 to 29. When it is present, onDeleteCascade is a
        // primitive boolean and is always bound as 0 or 1. A stored Datation therefore always
        // leaves column 29 non-null, even when its times, state and version are all null, and the
        // read code rebuilds a Datation for that row.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_13;
          _tmp_13 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_13 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_13);
          }
          final Long _tmp_14;
          _tmp_14 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_14 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_14);
          }
          final String _tmp_15;
          _tmp_15 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_15 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_15);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpDatation.getVersion());
          }
          // isOnDeleteCascade returns a primitive, so no null check is needed: true stores 1 and
          // false stores 0.
          final int _tmp_16;
          _tmp_16 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(29, _tmp_16);
        } else {
          // A missing Datation sets all five of its columns to NULL. This is the one combination
          // that the read code maps back to a null Datation, so a Transaction saved without a
          // Datation comes back without one.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // Only the id is bound. handle and handleMultiple run this statement once per entity and count
    // the rows removed, a count that the delete methods of this class do not return to their
    // callers.
    this.__deletionAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // Matching is on id only. A Transaction whose other fields differ from the stored row
        // still deletes it, and an id with no stored row deletes nothing and raises no error.
        return "DELETE FROM `appTransaction` WHERE `id` = ?";
      }

      // Binds the single placeholder. It never reads the Datation or any other field, so a partly
      // filled Transaction that carries only its id is enough to delete a row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds the same 29 values as the insert adapter, in the same order and with the same null
    // handling, and then binds the id once more at index 30 for the WHERE clause.
    this.__updateAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and throws when it violates a constraint. Because
        // setTransactionSuccessful is then skipped, endTransaction rolls back the whole update or
        // updateAll call. An id that matches no row changes nothing and raises no error, so update
        // does not insert missing rows the way insert does.
        return "UPDATE OR ABORT `appTransaction` SET `id` = ?,`reference` = ?,`date` = ?,`amount` = ?,`fees` = ?,`commission` = ?,`newBalance` = ?,`type` = ?,`status` = ?,`flux` = ?,`transmitterNumber` = ?,`receiverNumber` = ?,`subscriptionDesignation` = ?,`providerMessageId` = ?,`uploaded` = ?,`doneProperly` = ?,`mode` = ?,`transmitter` = ?,`receiver` = ?,`subscription` = ?,`providerMessage` = ?,`walletOperation` = ?,`executor` = ?,`executorId` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      // Called once per entity by handle and handleMultiple, with all 30 placeholders bound again
      // each time.
      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReference());
        }
        final Long _tmp;
        _tmp = BasicConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAmount());
        }
        if (value.getFees() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getFees());
        }
        if (value.getCommission() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCommission());
        }
        if (value.getNewBalance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getNewBalance());
        }
        final String _tmp_1;
        _tmp_1 = BasicConverter.EnumToString(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = BasicConverter.EnumToString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = BasicConverter.EnumToString(value.getFlux());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getTransmitterNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTransmitterNumber());
        }
        if (value.getReceiverNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceiverNumber());
        }
        if (value.getSubscriptionDesignation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubscriptionDesignation());
        }
        if (value.getProviderMessageId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProviderMessageId());
        }
        final Integer _tmp_4;
        if (value.getUploaded() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getUploaded() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getDoneProperly() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getDoneProperly() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = BasicConverter.EnumToString(value.getMode());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = EntityConverter.fromEntity(value.getTransmitter());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = EntityConverter.fromEntity(value.getReceiver());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = EntityConverter.fromEntity(value.getSubscription());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = EntityConverter.fromEntity(value.getProviderMessage());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = EntityConverter.fromEntity(value.getWalletOperation());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = EntityConverter.fromEntity(value.getExecutor());
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_12);
        }
        if (value.getExecutorId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExecutorId());
        }
        // The Datation is bound exactly as in the insert adapter. Updating a Transaction whose
        // Datation is null therefore clears all five embedded columns of the stored row, and a
        // later read returns it without a Datation.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_13;
          _tmp_13 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_13 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_13);
          }
          final Long _tmp_14;
          _tmp_14 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_14 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_14);
          }
          final String _tmp_15;
          _tmp_15 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_15 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_15);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpDatation.getVersion());
          }
          final int _tmp_16;
          _tmp_16 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(29, _tmp_16);
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Index 30 is the WHERE key. Because it is the same getId() value as index 1, the id
        // column is rewritten with its own value, and the method can only locate a row by the id
        // the object already carries.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getId());
        }
      }
    };
    // Shared statement for deleteAll(). With no WHERE clause, every row of appTransaction is
    // removed when it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appTransaction";
        return _query;
      }
    };
    // Shared statement for deleteUndesiredTransaction. The status placeholder is its only
    // parameter, and the doneProperly test is written into the SQL.
    this.__preparedStmtOfDeleteUndesiredTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // doneProperly = 0 matches only rows stored with false. Rows whose doneProperly is NULL
        // stay in place, because NULL = 0 is unknown, and rows stored as 1 also stay. Example:
        // three rows with the bound status and doneProperly 0, 1 and NULL lose only the first.
        final String _query = "DELETE FROM appTransaction where status = ? and doneProperly = 0";
        return _query;
      }
    };
  }

  /**
   * Inserts one Transaction, replacing any row it conflicts with, inside its own transaction. If
   * binding or execution throws, setTransactionSuccessful is never reached and endTransaction in
   * the finally block rolls the change back. The exception then propagates to the caller.
   */
  @Override
  public void insert(final Transaction transaction) {
    // The transaction opens before the adapter runs, so the statement executes within it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransaction.insert(transaction);
      // Marks the work for commit. It must come after the last statement and before
      // endTransaction, otherwise ending the transaction discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the insert succeeded or threw. It commits only if the transaction was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Writes all the given Transactions in one transaction. Either every insert commits, or the
   * first failure rolls back the rows already written in this call. An empty array runs no
   * statement.
   */
  @Override
  public void insertAll(final Transaction... transactions) {
    __db.beginTransaction();
    try {
      // The adapter loops over the varargs array in order, reusing its prepared statement and
      // binding each entity in turn.
      __insertionAdapterOfTransaction.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the transaction's id, inside its own transaction. No matching
   * row is not an error.
   */
  @Override
  public void delete(final Transaction transaction) {
    __db.beginTransaction();
    try {
      // handle runs the delete adapter for this one entity. The number of rows it removed is
      // discarded.
      __deletionAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given Transaction by id in a single transaction, so a failure part-way leaves
   * every row in place. This overload takes entities; the no-argument deleteAll() below empties
   * the table instead.
   */
  @Override
  public void deleteAll(final Transaction... transactions) {
    __db.beginTransaction();
    try {
      // handleMultiple walks the array with the same prepared statement, binding each id in turn.
      __deletionAdapterOfTransaction.handleMultiple(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id with every field of the transaction, nulls
   * included, inside its own transaction. A field left null in the object becomes NULL in the row,
   * so an object loaded with only some fields set wipes the others.
   */
  @Override
  public void update(final Transaction transaction) {
    __db.beginTransaction();
    try {
      // handle binds the 30 parameters and executes once. An id that matches no row leaves the
      // table unchanged.
      __updateAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each Transaction by id in one transaction. An abort on any of them rolls back the
   * earlier updates from the same call.
   */
  @Override
  public void updateAll(final Transaction... transactions) {
    __db.beginTransaction();
    try {
      // Entities are updated in array order. Only the id of each entity decides which row it
      // rewrites.
      __updateAdapterOfTransaction.handleMultiple(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties appTransaction. The shared statement is acquired before the transaction opens and
   * released in the finally block after the transaction ends, so it returns for reuse even when
   * the delete throws.
   */
  @Override
  public void deleteAll() {
    // acquire hands out the shared prepared statement, creating it on first use. It has to be
    // matched by the release call in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is dropped here, so
      // callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, once the statement is no longer in use by the
      // transaction.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes every row with the given status whose doneProperly column holds 0. The status is
   * converted with BasicConverter.EnumToString, the same conversion the insert adapter uses, so
   * the text compared is the text that was stored for that enum.
   */
  @Override
  public void deleteUndesiredTransaction(final TransactionStatus transactionStatus) {
    // The shared statement is reused across calls. Its placeholder is bound below before each
    // execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUndesiredTransaction.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // When the converter returns null, the placeholder is bound to NULL. status = NULL is never
      // true, so the call then deletes nothing and completes without error.
      _tmp = BasicConverter.EnumToString(transactionStatus);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      // Runs the delete inside the open transaction. The number of removed rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the shared statement makes it available to the next call. Because the status is
      // bound again before every execution, a value from an earlier call never remains in effect.
      __preparedStmtOfDeleteUndesiredTransaction.release(_stmt);
    }
  }


  /**
   * Returns every Transaction, newest date first, each fully rebuilt from its row. The whole table
   * is read into one in-memory list. The paged overload below reads one slice at a time instead.
   */
  @Override
  public List<Transaction> findAll() {
    // ORDER BY date desc sorts on the stored Long. SQLite treats NULL as smaller than any number,
    // so rows with no date come after all dated rows in descending order.
    final String _sql = "SELECT * FROM appTransaction ORDER BY date desc";
    // acquire takes a pooled query object sized for 0 arguments. It must be released exactly once,
    // which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // query runs the statement and returns a cursor placed before the first row. The loop below
    // moves through it with moveToNext.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, by name, before the loop instead of on every row.
      // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a column, so a
      // renamed column fails at this point rather than yielding wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized up front to the cursor's row count. An empty table gives an empty list,
      // never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      // moveToNext returns false after the last row, or at once on an empty cursor, which ends the
      // loop.
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        // A row with just one embedded column set, for example version = 3 and the other four
        // NULL, still gets a Datation. Its remaining fields are then rebuilt from their NULL
        // columns, so the Datation object does not mean that every field is present.
        final boolean _tmpIsNull1 = _cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade);
        if (_tmpIsNull1) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp;
          // Each nullable INTEGER is checked with isNull before getLong, because getLong returns a
          // primitive and cannot report NULL. The boxed Long, or null, then goes to
          // BasicConverter.fromTimestamp.
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          // The state text goes straight from getString to BasicConverter.stringToDataState.
          // getString returns null for a NULL column.
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_2);
          final boolean _tmp_3;
          final int _tmp_4;
          // onDeleteCascade is read as an int, and any non-zero value counts as true: 1 and 2 both
          // give true, and 0 gives false.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_3 = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        // The Transaction is created with its no-argument constructor and filled through one
        // setter per column below. The Datation computed above is attached at the end of the row.
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_5));
        // Amounts are stored as REAL doubles but read with getFloat, which narrows them. A stored
        // 1234567.89 comes back as 1234567.875. A NULL amount stays null rather than turning into
        // 0.
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        // The enum columns go through getString and the stringTo converters. What a NULL or an
        // unrecognised text turns into is decided by BasicConverter.
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        // The uploaded flag is rebuilt as a three-state Boolean: NULL gives null, 0 gives false
        // and anything else gives true. This reverses the 1/0/NULL mapping of the insert adapter.
        final Boolean _tmpUploaded;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        if (_tmp_6 == null) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _tmp_6 != 0;
        }
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        if (_tmp_7 == null) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _tmp_7 != 0;
        }
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        // Transmitter and receiver are both read with stringToWallet, reversing fromEntity on
        // insert. The phone-number columns read above are separate values and are not derived from
        // these objects.
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        // The Datation is attached after all the scalar fields, taken from the value computed at
        // the start of this iteration.
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a converter throws part-way
      // through a row. A failing read therefore neither leaks the cursor nor keeps the query out
      // of the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of the table, newest first. pageSize caps the number of rows, and startIndex
   * skips that many rows from the start of the ordered list: pageSize 20 with startIndex 40 gives
   * rows 41 to 60.
   */
  @Override
  public List<Transaction> findAll(int pageSize, int startIndex) {
    // LIMIT is applied after ORDER BY, so each page is a contiguous slice of the date-descending
    // list. Rows with equal dates have no further sort key.
    final String _sql = "SELECT * FROM appTransaction ORDER BY date desc limit ? OFFSET ?";
    // The pooled query is acquired with an argument count of 2. That count must match the number
    // of ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIMIT comes first and OFFSET second, at indexes 1 and 2. In SQLite a negative LIMIT removes
    // the cap, so pageSize -1 returns every row after startIndex.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    // startIndex is bound as the OFFSET. A value at or beyond the row count yields an empty page.
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // A page past the end of the table gives an empty cursor, and an empty list is returned
      // rather than null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        // For rows written through this class's adapters, a null Datation here means the
        // Transaction was saved without one, since a saved Datation always stores onDeleteCascade
        // as 0 or 1.
        final boolean _tmpIsNull1 = _cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade);
        if (_tmpIsNull1) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_2);
          final boolean _tmp_3;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_3 = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_5));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        if (_tmp_6 == null) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _tmp_6 != 0;
        }
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        if (_tmp_7 == null) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _tmp_7 != 0;
        }
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in appTransaction. COUNT(*) always produces exactly one row,
   * holding 0 for an empty table, so an empty table gives 0.
   */
  @Override
  public Long count() {
    // The query reads no columns of the rows, only their count, so it needs neither the
    // column-index lookups nor the row mapping of the other reads.
    final String _sql = "SELECT COUNT(*) FROM appTransaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // moveToFirst places the cursor on the single aggregate row. The count is read from column
      // 0, the only column the SELECT returns.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        // The boxed Long from column 0 becomes the result, for example 37 when the table holds 37
        // transactions.
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Returns the Transaction whose id matches, or null when no row does. A null id is bound as
   * NULL, and id = NULL matches no row, so findById(null) returns null.
   */
  @Override
  public Transaction findById(String id) {
    // LIMIT 1 stops the query at the first matching row. Room fills the single placeholder at
    // index 1.
    final String _sql = "SELECT * FROM appTransaction where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound with bindNull instead of bindString, so the query runs and simply finds
    // nothing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Transaction _result;
      // moveToFirst returns false on an empty cursor, and that is the only path that returns null.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        // The negated test builds a Datation unless all five embedded columns are NULL. A row
        // inserted with a Datation whose every field is null still stores onDeleteCascade = 0, so
        // it still gets a Datation back.
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        } else {
          _tmpDatation = null;
        }
        _result = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _result.setReference(_tmpReference);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        _result.setDate(BasicConverter.fromTimestamp(_tmp_4));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _result.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _result.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _result.setNewBalance(_tmpNewBalance);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfType);
        _result.setType(BasicConverter.stringToOperationType(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(BasicConverter.stringToTransactionStatus(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfFlux);
        _result.setFlux(BasicConverter.stringToFlux(_tmp_7));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _result.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _result.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _result.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _result.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        // The ternary maps NULL to null and otherwise compares with 0. It gives the same three
        // outcomes as the if/else form used in the list queries.
        _tmpUploaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _result.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_9 == null ? null : _tmp_9 != 0;
        _result.setDoneProperly(_tmpDoneProperly);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfMode);
        _result.setMode(BasicConverter.stringToTransactionMode(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTransmitter);
        _result.setTransmitter(EntityConverter.stringToWallet(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfReceiver);
        _result.setReceiver(EntityConverter.stringToWallet(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfSubscription);
        _result.setSubscription(EntityConverter.stringToSubscription(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfProviderMessage);
        _result.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_14));
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfWalletOperation);
        _result.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_15));
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfExecutor);
        _result.setExecutor(EntityConverter.stringToUserInfos(_tmp_16));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _result.setExecutorId(_tmpExecutorId);
        _result.setDatation(_tmpDatation);
      } else {
        // No matching row: the method returns null rather than an empty Transaction, so callers
        // must check for null before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored rows whose ids appear in ids, each row at most once however often its id is
   * repeated in the argument. With no ORDER BY, the list order is whatever SQLite produces and
   * does not have to follow the order of ids.
   */
  @Override
  public List<Transaction> findByIds(String... ids) {
    // The SQL is assembled at run time because the IN list needs one placeholder per id. For ids
    // {"a", "b", "c"} the text becomes SELECT * FROM appTransaction where id in (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM appTransaction where id in (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes _inputSize question marks separated by commas. The closing
    // parenthesis is added on the next line.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is acquired with exactly ids.length arguments, the number of placeholders
    // just appended. The + 0 adds nothing, since this query has no fixed placeholders besides the
    // list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Ids are bound in array order starting at index 1. A null element is bound as NULL, and IN
    // compares with equality, so that slot matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs only after every placeholder is bound, so each ? in the IN list holds one of
    // the given ids.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The result can be shorter than ids: ids with no stored row are simply absent. To learn
      // which ids were missing, compare the returned ids with the input.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item_1;
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        } else {
          _tmpDatation = null;
        }
        _item_1 = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item_1.setReference(_tmpReference);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item_1.setDate(BasicConverter.fromTimestamp(_tmp_4));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item_1.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item_1.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item_1.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item_1.setNewBalance(_tmpNewBalance);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(BasicConverter.stringToOperationType(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(BasicConverter.stringToTransactionStatus(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfFlux);
        _item_1.setFlux(BasicConverter.stringToFlux(_tmp_7));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item_1.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item_1.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item_1.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item_1.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item_1.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_9 == null ? null : _tmp_9 != 0;
        _item_1.setDoneProperly(_tmpDoneProperly);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfMode);
        _item_1.setMode(BasicConverter.stringToTransactionMode(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTransmitter);
        _item_1.setTransmitter(EntityConverter.stringToWallet(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfReceiver);
        _item_1.setReceiver(EntityConverter.stringToWallet(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfSubscription);
        _item_1.setSubscription(EntityConverter.stringToSubscription(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item_1.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_14));
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item_1.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_15));
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfExecutor);
        _item_1.setExecutor(EntityConverter.stringToUserInfos(_tmp_16));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item_1.setExecutorId(_tmpExecutorId);
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports whether a row with the given id exists by counting the matches: a count of 0 gives
   * false, and any other count gives true.
   */
  @Override
  public Boolean exists(final String id) {
    final String _sql = "SELECT COUNT(*) FROM appTransaction where id = ? ORDER BY date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL, which matches no row, so exists(null) yields false.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      // The aggregate query always returns one row, so moveToFirst succeeds and column 0 holds the
      // count.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // For a missing id the count is 0 and the method returns Boolean false. A count of 2 would
        // also give true, because only zero versus non-zero is tested.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns which of the given ids are stored. Only the id column is selected, so no Transaction
   * is rebuilt when the caller only needs to know whether rows are present.
   */
  @Override
  public List<String> exists(String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are appended exactly as in findByIds: three ids give in (?,?,?). Each stored id
    // appears once in the result, even if it was passed twice.
    _stringBuilder.append("SELECT id FROM appTransaction where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Each id is bound at its position in the array. A null is bound as NULL and never matches.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // An empty cursor gives an empty list. A caller can subtract this list from its input to
      // find the ids not yet stored.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Column 0 is the only column, the id, returned by getString exactly as stored.
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns true when appTransaction holds at least one row and false when it is empty.
   */
  @Override
  public Boolean tableNotEmpty() {
    // LIMIT 1 limits result rows, not the rows being counted. COUNT(*) yields one row either way,
    // holding the full row count.
    final String _sql = "SELECT COUNT(*) FROM appTransaction LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // Any non-zero count gives true, so a table of 500 rows and a table of 1 row both return
        // true.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest version stored in any row's Datation, or null when the table is empty or
   * every version is NULL.
   */
  @Override
  public Long lastDataVersion() {
    // SQLite sorts NULL below every number, so with DESC the NULL versions come last and a
    // non-null maximum wins when one exists. Versions {NULL, 4, 9} return 9.
    final String _sql = "SELECT version FROM appTransaction ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // A NULL in the first row means every version is NULL, so null is returned rather than 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored date Long of the newest row, without converting it back to a Date. An empty
   * table gives 0.
   */
  @Override
  public long lastRecordedTransactionDate() {
    // ORDER BY t.date DESC LIMIT 1 keeps the row with the largest stored date. The alias t exists
    // only in this query.
    final String _sql = "SELECT date FROM appTransaction t ORDER BY t.date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // An empty table leaves moveToFirst false, and the else branch supplies 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // The primitive return type gives a plain 0, not null, for an empty table, so callers
        // compare against 0 to detect that case.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one Transaction with the given reference among those tied to the given wallet provider.
   * The provider is not a column of appTransaction. It is reached through the provider message,
   * that message's data extraction method and that method's message recognition method.
   */
  @Override
  public Transaction findByReference(String reference, String walletProviderId) {
    // The inner joins drop any transaction whose providerMessageId is NULL or finds no matching
    // row at any step of the chain, so such transactions are never returned here. DISTINCT t.*
    // removes duplicate transaction rows that the joins could produce.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.reference = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding follows the order of the SQL, not the parameter list. walletProviderId fills index 1
    // and reference index 2, although reference comes first in the method signature.
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    // A null reference is bound as NULL. t.reference = NULL is never true, so the method then
    // returns null.
    _argIndex = 2;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Transaction _result;
      // With LIMIT 1 and no ORDER BY, if several transactions of one provider share a reference,
      // the one returned is not determined by any sort order.
      if(_cursor.moveToFirst()) {
        // The embedded datation stays null when all of its columns are null
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          // The timestamps and the version use inline ternaries, mapping a NULL column to null
          // before fromTimestamp or setVersion receives it.
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime)));
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime)));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          _tmpDatation.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp != 0);
        } else {
          _tmpDatation = null;
        }
        final Transaction _resultTransaction;
        _resultTransaction = new Transaction();
        // Id and reference are set straight from getString, which returns null for a NULL column.
        _resultTransaction.setId(_cursor.getString(_cursorIndexOfId));
        _resultTransaction.setReference(_cursor.getString(_cursorIndexOfReference));
        _resultTransaction.setDate(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
        // A NULL amount stays null. A stored value is narrowed to float by getFloat before it
        // reaches the setter.
        _resultTransaction.setAmount(_cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getFloat(_cursorIndexOfAmount));
        _resultTransaction.setFees(_cursor.isNull(_cursorIndexOfFees) ? null : _cursor.getFloat(_cursorIndexOfFees));
        _resultTransaction.setCommission(_cursor.isNull(_cursorIndexOfCommission) ? null : _cursor.getFloat(_cursorIndexOfCommission));
        _resultTransaction.setNewBalance(_cursor.isNull(_cursorIndexOfNewBalance) ? null : _cursor.getFloat(_cursorIndexOfNewBalance));
        _resultTransaction.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _resultTransaction.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _resultTransaction.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        _resultTransaction.setTransmitterNumber(_cursor.getString(_cursorIndexOfTransmitterNumber));
        _resultTransaction.setReceiverNumber(_cursor.getString(_cursorIndexOfReceiverNumber));
        _resultTransaction.setSubscriptionDesignation(_cursor.getString(_cursorIndexOfSubscriptionDesignation));
        _resultTransaction.setProviderMessageId(_cursor.getString(_cursorIndexOfProviderMessageId));
        final Integer _tmpUploaded;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        }
        // The uploaded column is read into an Integer first so that NULL survives as null. The
        // setter then receives null, false for 0, or true for any other value.
        _resultTransaction.setUploaded(_tmpUploaded == null ? null : _tmpUploaded != 0);
        final Integer _tmpDoneProperly;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _resultTransaction.setDoneProperly(_tmpDoneProperly == null ? null : _tmpDoneProperly != 0);
        _resultTransaction.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _resultTransaction.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _resultTransaction.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _resultTransaction.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _resultTransaction.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _resultTransaction.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _resultTransaction.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        _resultTransaction.setExecutorId(_cursor.getString(_cursorIndexOfExecutorId));
        _resultTransaction.setDatation(_tmpDatation);
        _result = _resultTransaction;
      } else {
        // No matching row returns null, never an empty Transaction.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one Transaction of the given wallet provider whose stored date equals the given date
   * exactly. It uses the same join chain as findByReference.
   */
  @Override
  public Transaction findByDate(Date date, String walletProviderId) {
    // The equality on t.date compares stored Longs, so a transaction matches only when its stored
    // value is identical to the bound one.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    // The Date is converted with dateToTimestamp before binding, the same conversion used on
    // insert, so equality holds only when both conversions give the same Long. When the converter
    // returns null, NULL is bound and nothing matches.
    final Long _tmp = BasicConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Transaction _result;
      if(_cursor.moveToFirst()) {
        // The embedded datation stays null when all of its columns are null
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime)));
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime)));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          _tmpDatation.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_1 != 0);
        } else {
          _tmpDatation = null;
        }
        final Transaction _resultTransaction;
        _resultTransaction = new Transaction();
        _resultTransaction.setId(_cursor.getString(_cursorIndexOfId));
        _resultTransaction.setReference(_cursor.getString(_cursorIndexOfReference));
        _resultTransaction.setDate(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
        _resultTransaction.setAmount(_cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getFloat(_cursorIndexOfAmount));
        _resultTransaction.setFees(_cursor.isNull(_cursorIndexOfFees) ? null : _cursor.getFloat(_cursorIndexOfFees));
        _resultTransaction.setCommission(_cursor.isNull(_cursorIndexOfCommission) ? null : _cursor.getFloat(_cursorIndexOfCommission));
        _resultTransaction.setNewBalance(_cursor.isNull(_cursorIndexOfNewBalance) ? null : _cursor.getFloat(_cursorIndexOfNewBalance));
        _resultTransaction.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _resultTransaction.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _resultTransaction.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        _resultTransaction.setTransmitterNumber(_cursor.getString(_cursorIndexOfTransmitterNumber));
        _resultTransaction.setReceiverNumber(_cursor.getString(_cursorIndexOfReceiverNumber));
        _resultTransaction.setSubscriptionDesignation(_cursor.getString(_cursorIndexOfSubscriptionDesignation));
        _resultTransaction.setProviderMessageId(_cursor.getString(_cursorIndexOfProviderMessageId));
        final Integer _tmpUploaded;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _resultTransaction.setUploaded(_tmpUploaded == null ? null : _tmpUploaded != 0);
        final Integer _tmpDoneProperly;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _resultTransaction.setDoneProperly(_tmpDoneProperly == null ? null : _tmpDoneProperly != 0);
        _resultTransaction.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _resultTransaction.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _resultTransaction.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _resultTransaction.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _resultTransaction.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _resultTransaction.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _resultTransaction.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        _resultTransaction.setExecutorId(_cursor.getString(_cursorIndexOfExecutorId));
        _resultTransaction.setDatation(_tmpDatation);
        _result = _resultTransaction;
      } else {
        // Null when no transaction of that provider has exactly this date, including when the
        // provider has no transactions at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists transactions of one wallet provider that match the type, amount and status exactly,
   * newest first. Every condition is an equality, so a null argument bound as NULL makes its
   * condition unknown and the list empty.
   */
  @Override
  public List<Transaction> find(final TransactionStatus status, final OperationType type,
      final String walletProviderId, final Float amount) {
    // Joins appTransaction to the provider through providerMessage, dataExtractionMethod and
    // messageRecognitionMethod. Only transactions whose message chain is complete can appear.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Arguments are bound in SQL order: walletProviderId 1, type 2, amount 3, status 4. This
    // differs from the signature, which starts with status.
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    final String _tmp = BasicConverter.EnumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The Float amount is widened to double before binding. 1500f binds 1500.0 and matches a
    // stored 1500.0 exactly, while 0.1f binds 0.10000000149011612, which matches a value widened
    // from the same float but not a stored double 0.1.
    _argIndex = 3;
    if (amount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, amount);
    }
    // Status is converted with EnumToString like type, so both compare against the text the insert
    // adapter stored.
    _argIndex = 4;
    final String _tmp_1 = BasicConverter.EnumToString(status);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The query runs after all four placeholders are bound, and its cursor is closed in the
    // finally block below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      // Each row is turned into a Transaction in cursor order, which ORDER BY t.date DESC makes
      // newest first.
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_2));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_3));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_4);
          final boolean _tmp_5;
          // The onDeleteCascade int is compared with 0 directly: 1 gives true and 0 gives false.
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_5);
        }
        final Transaction _item;
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_6));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        _tmpType = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType));
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        _tmpStatus = BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same search as the four-condition find, narrowed further to one receiver number and one
   * transmitter number, both compared exactly rather than with LIKE.
   */
  @Override
  public List<Transaction> find(final TransactionStatus status, final OperationType type,
      final String walletProviderId, final Float amount, final String receiverNumber,
      final String transmitterNumber) {
    // There are six placeholders, in this order: walletProviderId, type, amount, status,
    // receiverNumber, transmitterNumber. The acquire count of 6 has to match them.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? AND t.receiverNumber = ? AND t.transmitterNumber = ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    final String _tmp = BasicConverter.EnumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (amount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, amount);
    }
    _argIndex = 4;
    final String _tmp_1 = BasicConverter.EnumToString(status);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // receiverNumber fills index 5 and transmitterNumber index 6, following t.receiverNumber = ?
    // AND t.transmitterNumber = ?. Reordering one side without the other would swap which number
    // is tested against which column.
    _argIndex = 5;
    if (receiverNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverNumber);
    }
    // A null transmitterNumber is bound as NULL and makes the whole result empty, as any null
    // argument does in this query.
    _argIndex = 6;
    if (transmitterNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transmitterNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      // Rows are rebuilt the same way as in the other list queries: the Datation first, then the
      // Transaction fields.
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_2));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_3));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_4);
          final boolean _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_5);
        }
        final Transaction _item;
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_6));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        _tmpType = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType));
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        _tmpStatus = BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Queries that find transactions by receiver number or by transmitter number,
   * mapping each returned row into a Transaction with its Datation.
   */

  @Override
  public List<Transaction> findByReceiverNumber(final TransactionStatus status, final OperationType type,
      final String walletProviderId, final Float amount, final String receiverNumber) {
    // Five equalities: provider, type, amount, status and receiverNumber, with the transmitter
    // number left free. Two transactions that share provider, type, amount and status but have
    // different receivers are told apart by this query.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? AND t.receiverNumber = ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = BasicConverter.EnumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (amount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, amount);
    }
    _argIndex = 4;
    final String _tmp_1;
    _tmp_1 = BasicConverter.EnumToString(status);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // receiverNumber is the fifth placeholder, and the acquire count of 5 covers indexes 1 to 5.
    _argIndex = 5;
    if (receiverNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpMDatation;
        final Long _tmp_2;
        // _tmp_2 is assigned and read only inside this branch. The else branch sets the Datation
        // to null without touching it, which is why a final local declared above the if may stay
        // unassigned on that path.
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpMDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpMDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_2));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpMDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_5));
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfState);
          _tmpMDatation.setState(BasicConverter.stringToDataState(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpMDatation.setVersion(_tmp_8);
          final boolean _tmp_9;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_9 = _tmp_10 != 0;
          _tmpMDatation.setOnDeleteCascade(_tmp_9);
        }  else  {
          _tmpMDatation = null;
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_11));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfType);
        _tmpType = BasicConverter.stringToOperationType(_tmp_12);
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = BasicConverter.stringToTransactionStatus(_tmp_13);
        _item.setStatus(_tmpStatus);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfFlux);
        _item.setFlux(BasicConverter.stringToFlux(_tmp_14));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(BasicConverter.stringToTransactionMode(_tmp_17));
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(EntityConverter.stringToWallet(_tmp_18));
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(EntityConverter.stringToWallet(_tmp_19));
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfSubscription);
        _item.setSubscription(EntityConverter.stringToSubscription(_tmp_20));
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_21));
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_22));
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfExecutor);
        _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_23));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpMDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of findByReceiverNumber that constrains transmitterNumber instead of
   * receiverNumber. All other conditions and their binding order are the same.
   */
  @Override
  public List<Transaction> findByTransmitterNumber(TransactionStatus status, OperationType type,
      String walletProviderId, Float amount, String transmitterNumber) {
    // The join chain and the first four equalities match the other provider queries. Only the last
    // condition, on t.transmitterNumber, is different.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? AND t.transmitterNumber = ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = BasicConverter.EnumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (amount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, amount);
    }
    _argIndex = 4;
    final String _tmp_1;
    _tmp_1 = BasicConverter.EnumToString(status);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // transmitterNumber fills index 5. A null number is bound as NULL and yields an empty list.
    _argIndex = 5;
    if (transmitterNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transmitterNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpMDatation;
        final Long _tmp_2;
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpMDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpMDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_2));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpMDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_5));
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfState);
          _tmpMDatation.setState(BasicConverter.stringToDataState(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpMDatation.setVersion(_tmp_8);
          final boolean _tmp_9;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_9 = _tmp_10 != 0;
          _tmpMDatation.setOnDeleteCascade(_tmp_9);
        }  else  {
          _tmpMDatation = null;
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_11));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfType);
        _tmpType = BasicConverter.stringToOperationType(_tmp_12);
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = BasicConverter.stringToTransactionStatus(_tmp_13);
        _item.setStatus(_tmpStatus);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfFlux);
        _item.setFlux(BasicConverter.stringToFlux(_tmp_14));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(BasicConverter.stringToTransactionMode(_tmp_17));
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(EntityConverter.stringToWallet(_tmp_18));
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(EntityConverter.stringToWallet(_tmp_19));
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfSubscription);
        _item.setSubscription(EntityConverter.stringToSubscription(_tmp_20));
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_21));
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_22));
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfExecutor);
        _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_23));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpMDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists transactions of one provider whose subscription belongs to a given company invoice. It
   * links appTransaction to Subscription by text, matching s.designation against
   * t.subscriptionDesignation, and then filters on the subscription's reference and company_id.
   */
  @Override
  public List<Transaction> findByCompanyInvoice(TransactionStatus status, OperationType type,
      String walletProviderId, Float amount, String companyId, String referenceInvoice) {
    // The extra inner join excludes any transaction with no subscriptionDesignation, or whose
    // designation names no Subscription row. If several Subscription rows share a designation and
    // match, DISTINCT t.* still keeps each transaction once.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t "
            + "INNER JOIN providerMessage p ON t.providerMessageId = p.id "
            + "INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id "
            + "INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id "
            + "INNER JOIN Subscription s ON s.designation = t.subscriptionDesignation "
            + "where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? AND s.reference = ? AND s.company_id = ? ORDER BY t.date DESC";
    // Six placeholders: provider, type, amount and status, then the invoice reference and the
    // company id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    final String _tmp = BasicConverter.EnumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (amount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, amount);
    }
    _argIndex = 4;
    final String _tmp_1 = BasicConverter.EnumToString(status);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The SQL tests s.reference before s.company_id, so referenceInvoice binds index 5 and
    // companyId index 6, the reverse of their order in the method signature.
    _argIndex = 5;
    if (referenceInvoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceInvoice);
    }
    // A null companyId is bound as NULL. s.company_id = NULL is never true, so the list is empty.
    _argIndex = 6;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        final Long _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmpCreationTime = null;
          } else {
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmpCreationTime));
          final Long _tmpLastUpdateTime;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmpLastUpdateTime = null;
          } else {
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmpLastUpdateTime));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_3));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        _tmpType = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType));
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        _tmpStatus = BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through transactions linked to wallets of a provider by phone number rather than by
   * provider message. A transaction qualifies when its receiverNumber or transmitterNumber equals
   * the phoneNumber of a wallet whose walletProviderId matches.
   */
  @Override
  public List<Transaction> findByWalletProviderId(String walletProviderId, int pageSize, int startIndex) {
    // walletProviderId is matched with LIKE, so % and _ in it act as wildcards, and without them
    // the test is an equality that ignores ASCII case. DISTINCT is applied before LIMIT and
    // OFFSET, so a transaction joined to two wallets takes one slot in the page.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN wallet w on (w.phoneNumber = t.receiverNumber OR w.phoneNumber = t.transmitterNumber)"
            + " WHERE w.walletProviderId like ? ORDER BY t.date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    // Index 2 is the page size and index 3 the offset. pageSize 10 with startIndex 0 returns the
    // ten newest matching transactions.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list holds at most pageSize entries, since LIMIT caps the rows the cursor can contain.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        final Long _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmpCreationTime = null;
          } else {
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmpCreationTime));
          final Long _tmpLastUpdateTime;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmpLastUpdateTime = null;
          } else {
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmpLastUpdateTime));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_1));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        _tmpType = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType));
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        _tmpStatus = BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of transactions linked by number to wallets of the given provider. It
  // returns 0 when nothing matches.
  @Override
  public long countTransactionUsingWalletProviderId(String walletProviderId) {
    // COUNT(DISTINCT t.id) counts each matching transaction once, even when several wallet rows
    // joined it, for example when both its numbers belong to matching wallets.
    final String _sql = "SELECT COUNT(DISTINCT t.id) FROM appTransaction t INNER JOIN wallet w on (w.phoneNumber = t.receiverNumber OR w.phoneNumber = t.transmitterNumber)"
            + " WHERE w.walletProviderId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // The count is read from column 0 as a primitive long. With findByWalletProviderId's
      // pageSize it gives the number of pages: 25 transactions at pageSize 10 need three pages,
      // the last starting at startIndex 20 and holding 5.
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // The else branch covers a cursor with no row and supplies 0L.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Pages through transactions of one operation type, newest first. The type is converted with
   * EnumToString and compared exactly, so it matches the text the insert adapter stored for that
   * enum.
   */
  @Override
  public List<Transaction> findByOperationType(OperationType operationType, int pageSize, int startIndex) {
    // Plain equality on type, so no wildcard in the converted text can widen the match, unlike the
    // LIKE-based filters further down.
    final String _sql = "SELECT * FROM appTransaction WHERE type = ? ORDER BY date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // When the conversion returns null, NULL is bound, and type = NULL matches nothing, giving an
    // empty page.
    final String _tmp = BasicConverter.EnumToString(operationType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // pageSize is the LIMIT at index 2 and startIndex the OFFSET at index 3.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        // The embedded Datation stays null when all of its columns are null
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpIsOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpIsOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpIsOnDeleteCascade);
        } else {
          _tmpDatation = null;
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_4));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        _tmpType = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType));
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        _tmpStatus = BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        if (_tmp_5 == null) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _tmp_5 != 0;
        }
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        if (_tmp_6 == null) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _tmp_6 != 0;
        }
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(EntityConverter.stringToWallet(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(EntityConverter.stringToWallet(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSubscription);
        _item.setSubscription(EntityConverter.stringToSubscription(_tmp_9));
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfExecutor);
        _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_12));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows of one operation type using the same equality as findByOperationType, so the two
   * agree. 45 rows at pageSize 20 mean pages starting at 0, 20 and 40, the last holding 5.
   */
  @Override
  public long countTransactionByOperationType(OperationType operationType) {
    // Same WHERE clause as findByOperationType, without ordering or paging, so the total stays in
    // step with the pages.
    final String _sql = "SELECT COUNT(*) FROM appTransaction WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = BasicConverter.EnumToString(operationType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // An aggregate query always returns one row. The else branch also yields 0 if the cursor is
      // empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through transactions with one status, newest first, comparing the EnumToString text of
   * transactionStatus exactly against the stored status.
   */
  @Override
  public List<Transaction> findStatus(TransactionStatus transactionStatus, int pageSize, int startIndex) {
    // The status test is an equality on the stored text. The date order and paging work as in
    // findAll's paged overload.
    final String _sql = "SELECT * FROM appTransaction WHERE status = ? ORDER BY date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // When the conversion returns null, NULL is bound and the page is empty, since status = NULL
    // is never true.
    final String _tmp = BasicConverter.EnumToString(transactionStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        // The embedded Datation stays null when all of its columns are null
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpIsOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpIsOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpIsOnDeleteCascade);
        } else {
          _tmpDatation = null;
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_4));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final OperationType _tmpType;
        _tmpType = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType));
        _item.setType(_tmpType);
        final TransactionStatus _tmpStatus;
        _tmpStatus = BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        if (_tmp_5 == null) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _tmp_5 != 0;
        }
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        if (_tmp_6 == null) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _tmp_6 != 0;
        }
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(EntityConverter.stringToWallet(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(EntityConverter.stringToWallet(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSubscription);
        _item.setSubscription(EntityConverter.stringToSubscription(_tmp_9));
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfExecutor);
        _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_12));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows with the given status, using the same condition as findStatus, so callers can
   * work out how many pages findStatus will return.
   */
  @Override
  public long countTransactionByStatus(TransactionStatus transactionStatus) {
    // The WHERE clause matches findStatus exactly. Keep them identical, or the page counts drift.
    final String _sql = "SELECT COUNT(*) FROM appTransaction WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = BasicConverter.EnumToString(transactionStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Pages through transactions in which phoneNumber appears as either transmitter or receiver,
   * newest first. Both tests use LIKE, so the caller controls partial matching through % and _
   * wildcards in phoneNumber.
   */
  @Override
  public List<Transaction> findByPhoneNumber(String phoneNumber, int pageSize, int startIndex) {
    // Without a wildcard, LIKE is an exact match that ignores ASCII case: "770" matches only a
    // number equal to 770, while "%770%" matches any number containing it. DISTINCT * removes only
    // rows identical in every column.
    final String _sql = "SELECT DISTINCT * FROM appTransaction WHERE transmitterNumber like ? OR receiverNumber like ? ORDER BY date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The same phoneNumber is bound twice, at index 1 for transmitterNumber and index 2 for
    // receiverNumber, because each ? is a separate parameter.
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // pageSize takes index 3 and startIndex index 4, after the two phone placeholders.
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // The embedded Datation stays null when all of its columns are null.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          // Here the last update time is boxed with Long.valueOf inside a ternary, which keeps a
          // NULL column as null instead of turning it into a number.
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastUpdateTime))));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_4);
          final boolean _tmp_5;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_5 = _tmp_6 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_5);
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_7));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the transactions that findByPhoneNumber pages through, using the same two LIKE
   * conditions, so the total equals the sum of all its page sizes.
   */
  @Override
  public long countTransactionByPhoneNumber(String phoneNumber) {
    // phoneNumber fills both placeholders. With null, both conditions are unknown and the count is
    // 0.
    final String _sql = "SELECT COUNT(*) FROM appTransaction WHERE transmitterNumber like ? OR receiverNumber like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // COUNT(*) yields one row, holding 0 when nothing matches; an empty cursor also gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through transactions filtered by phone number, operation type and status, all three
   * given as strings and matched with LIKE. Passing "%" for type or status accepts any non-NULL
   * stored value.
   */
  @Override
  public List<Transaction> find(String phoneNumber, String operationType, String transactionStatus, int pageSize,
      int startIndex) {
    // The cast turns the stored type and status into text before matching. A row whose type or
    // status is NULL fails the LIKE even against "%", because NULL LIKE anything is unknown.
    final String _sql = "SELECT t.* FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? ORDER BY t.date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // operationType and transactionStatus are bound as given, not through EnumToString. To match,
    // the pattern has to fit the text the insert adapter stored for that enum.
    _argIndex = 3;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 4;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    // Indexes 5 and 6 take the page size and the start offset.
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 6;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // The embedded Datation stays null when all of its columns are null.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastUpdateTime))));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_4);
          final boolean _tmp_5;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_5 = _tmp_6 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_5);
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(BasicConverter.fromTimestamp(_tmp_7));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpUploaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keyword search within one phone number's transactions, paged and newest first. A row matches
   * when the keyword pattern fits any of reference, subscription designation, either phone number,
   * or the amount as text, and the row also passes the phone, type and status patterns.
   */
  @Override
  public List<Transaction> search(String phoneNumber, String keyword, String operationType,
      String transactionStatus, int pageSize, int startIndex) {
    // lower() on both sides makes the keyword test ignore case for ASCII letters. The amount is
    // cast to text first, so a stored 1500.0 is compared as "1500.0" and a keyword "%1500%" finds
    // it.
    final String _sql = "SELECT DISTINCT * FROM appTransaction t WHERE (lower(t.reference) like lower(?) OR lower(t.subscriptionDesignation) like lower(?) OR lower(t.transmitterNumber) like lower(?) OR lower(t.receiverNumber) like lower(?) OR lower(cast(t.amount as varchar(10))) like lower(?)) AND (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? ORDER BY date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    // The keyword fills the first five placeholders, one per searched column, so one keyword is
    // tested against all five columns. A null keyword makes every one of them unknown and the list
    // empty.
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Indexes 6 and 7 hold the phone pattern for transmitter and receiver, and 8 and 9 the type
    // and status patterns. All four sit outside the keyword OR group, so every result must satisfy
    // them.
    _argIndex = 6;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 7;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // operationType is used as a raw LIKE pattern against the text cast of t.type. "%" leaves the
    // type open, and any other text must fit the stored enum text.
    _argIndex = 8;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 9;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    // The page size and offset close the list at indexes 10 and 11, matching the acquire count of
    // 11.
    _argIndex = 10;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 11;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        if (((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_2);
          final boolean _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        _item = new Transaction();
        // Id and reference come straight from getString, with no intermediate variables. A NULL
        // column gives a null field.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setReference(_cursor.getString(_cursorIndexOfReference));
        final Date _tmpDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = BasicConverter.fromTimestamp(_tmp_4);
        _item.setDate(_tmpDate);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        _item.setTransmitterNumber(_cursor.getString(_cursorIndexOfTransmitterNumber));
        _item.setReceiverNumber(_cursor.getString(_cursorIndexOfReceiverNumber));
        _item.setSubscriptionDesignation(_cursor.getString(_cursorIndexOfSubscriptionDesignation));
        _item.setProviderMessageId(_cursor.getString(_cursorIndexOfProviderMessageId));
        final Boolean _tmpUploaded;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        _item.setExecutorId(_cursor.getString(_cursorIndexOfExecutorId));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that search matches, without paging. Its WHERE clause is identical to
   * search's, so dividing the count by the page size gives the number of pages search can fill.
   */
  @Override
  public long countSearch(String phoneNumber, String keyword, String operationType,
      String transactionStatus) {
    // The SQL is the search query without ORDER BY, LIMIT and OFFSET. Nine placeholders remain,
    // bound in the same order as in search.
    final String _sql = "SELECT COUNT(*) FROM appTransaction t WHERE (lower(t.reference) like lower(?) OR lower(t.subscriptionDesignation) like lower(?) OR lower(t.transmitterNumber) like lower(?) OR lower(t.receiverNumber) like lower(?) OR lower(cast(t.amount as varchar(10))) like lower(?)) AND (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? ";
    // The acquire count of 9 matches the five keyword slots, two phone slots, type and status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 7;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 8;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 9;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // The count comes back in column 0 as a primitive long. An empty cursor gives 0L.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that the paged find(phoneNumber, operationType, transactionStatus, pageSize,
   * startIndex) walks, using the identical WHERE clause. Keeping the two clauses in step keeps the
   * page counts right.
   */
  @Override
  public long countTransactionBy(String phoneNumber, String operationType,
      String transactionStatus) {
    // Four placeholders: the phone pattern twice, then type, then status.
    final String _sql = "SELECT COUNT(*) FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 3;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 4;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists, without paging, the transactions of one provider, reached through the provider-message
   * chain, whose type and status fit and whose date lies between dateFrom and dateTo inclusive,
   * newest first.
   */
  @Override
  public List<Transaction> findByWalletProviderId(String walletProviderId,
      TransactionStatus transactionStatus, OperationType operationType, Date dateFrom,
      Date dateTo) {
    // BETWEEN includes both ends: with stored dates 1000, 1500 and 2000 and bounds that convert to
    // 1000 and 2000, all three rows match. When a bound converts to null, NULL is bound and no row
    // matches.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    // Type and status are converted with EnumToString and then used as LIKE patterns. Any _ or %
    // in the converted text acts as a wildcard, and otherwise the test is an equality that ignores
    // ASCII case.
    _argIndex = 2;
    final String _tmp = BasicConverter.EnumToString(operationType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = BasicConverter.EnumToString(transactionStatus);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // dateFrom and dateTo go through dateToTimestamp, the converter used on insert, so the range
    // compares stored Longs directly. A dateFrom later than dateTo matches nothing.
    _argIndex = 4;
    final Long _tmp_2 = BasicConverter.dateToTimestamp(dateFrom);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 5;
    final Long _tmp_3 = BasicConverter.dateToTimestamp(dateTo);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        if (((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_4));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_5));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_6);
          final boolean _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_7);
        }
        _item = new Transaction();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setReference(_cursor.getString(_cursorIndexOfReference));
        final Date _tmpDate;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = BasicConverter.fromTimestamp(_tmp_8);
        _item.setDate(_tmpDate);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        _item.setTransmitterNumber(_cursor.getString(_cursorIndexOfTransmitterNumber));
        _item.setReceiverNumber(_cursor.getString(_cursorIndexOfReceiverNumber));
        _item.setSubscriptionDesignation(_cursor.getString(_cursorIndexOfSubscriptionDesignation));
        _item.setProviderMessageId(_cursor.getString(_cursorIndexOfProviderMessageId));
        final Boolean _tmpUploaded;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmpUploaded = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmpDoneProperly = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        _item.setExecutorId(_cursor.getString(_cursorIndexOfExecutorId));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Lists, without paging, a phone number's transactions whose type and status fit the given LIKE
   * patterns and whose date lies between dateFrom and dateTo inclusive, newest first.
   */
  @Override
  public List<Transaction> findByPhoneNumber(String phoneNumber, String operationType, String transactionStatus,
      Date dateFrom, Date dateTo) {
    // There is no DISTINCT and no join here, so each stored row appears at most once and no
    // duplicate removal is needed.
    final String _sql = "SELECT t.* FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ? ORDER BY t.date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 3;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 4;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    // The range bounds take indexes 5 and 6, after the phone pattern twice, type and status.
    _argIndex = 5;
    final Long _tmp = BasicConverter.dateToTimestamp(dateFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Long _tmp_1 = BasicConverter.dateToTimestamp(dateTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      // The uploaded and doneProperly indexes carry different variable names here, but they
      // resolve the same uploaded and doneProperly columns as in the other queries.
      final int _cursorIndexOfIsUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfIsDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_2));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_3));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        } else {
          _tmpDatation = null;
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Date _tmpDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = BasicConverter.fromTimestamp(_tmp_5);
        _item.setDate(_tmpDate);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpIsUploaded;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsUploaded);
        }
        if(_tmp_6 == null) {
          _tmpIsUploaded = null;
        } else {
          _tmpIsUploaded = _tmp_6 != 0;
        }
        _item.setUploaded(_tmpIsUploaded);
        final Boolean _tmpIsDoneProperly;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDoneProperly)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDoneProperly);
        }
        if(_tmp_7 == null) {
          _tmpIsDoneProperly = null;
        } else {
          _tmpIsDoneProperly = _tmp_7 != 0;
        }
        _item.setDoneProperly(_tmpIsDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(EntityConverter.stringToWallet(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(EntityConverter.stringToWallet(_tmp_9));
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfSubscription);
        _item.setSubscription(EntityConverter.stringToSubscription(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfExecutor);
        _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_13));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged form of the phone, type, status and date-range filter that the unpaged findByPhoneNumber
   * overload uses, with LIMIT and OFFSET added.
   */
  @Override
  public List<Transaction> find(String phoneNumber, String operationType, String transactionStatus, Date dateFrom,
      Date dateTo, int pageSize, int startIndex) {
    // Eight placeholders: the phone pattern twice, type, status, dateFrom, dateTo, then the page
    // size and the offset.
    final String _sql = "SELECT t.* FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ? ORDER BY t.date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 3;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 4;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    _argIndex = 5;
    final Long _tmp = BasicConverter.dateToTimestamp(dateFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Long _tmp_1 = BasicConverter.dateToTimestamp(dateTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Indexes 7 and 8 hold pageSize and startIndex. For zero-based page n of size s, pass s and n
    // times s, so zero-based page 3 of size 25 starts at 75.
    _argIndex = 7;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 8;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfIsUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfIsDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_2));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_3));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        } else {
          _tmpDatation = null;
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Date _tmpDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = BasicConverter.fromTimestamp(_tmp_5);
        _item.setDate(_tmpDate);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        _item.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        final Boolean _tmpIsUploaded;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsUploaded);
        }
        if(_tmp_6 == null) {
          _tmpIsUploaded = null;
        } else {
          _tmpIsUploaded = _tmp_6 != 0;
        }
        _item.setUploaded(_tmpIsUploaded);
        final Boolean _tmpIsDoneProperly;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDoneProperly)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDoneProperly);
        }
        if(_tmp_7 == null) {
          _tmpIsDoneProperly = null;
        } else {
          _tmpIsDoneProperly = _tmp_7 != 0;
        }
        _item.setDoneProperly(_tmpIsDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(EntityConverter.stringToWallet(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(EntityConverter.stringToWallet(_tmp_9));
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfSubscription);
        _item.setSubscription(EntityConverter.stringToSubscription(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfExecutor);
        _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_13));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds up the amounts of the transactions selected by the phone, type, status and date-range
   * filter, the same filter that countTransactionBy uses with dates.
   */
  @Override
  public Float sumTransactionBy(String phoneNumber, String operationType, String transactionStatus, Date dateFrom,
      Date dateTo) {
    // coalesce turns the NULL that SUM returns over no rows into 0, so an empty selection sums to
    // 0 rather than null. SUM skips NULL amounts: 100.5, NULL and 200 sum to 300.5.
    final String _sql = "SELECT coalesce(SUM(t.amount), 0) FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 3;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 4;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    _argIndex = 5;
    final Long _tmp = BasicConverter.dateToTimestamp(dateFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Long _tmp_1 = BasicConverter.dateToTimestamp(dateTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The result is a boxed Float. With coalesce, the aggregate row holds a number even when
      // nothing matches.
      final Float _result;
      if(_cursor.moveToFirst()) {
        final Float _tmp_2;
        if (_cursor.isNull(0)) {
          _tmp_2 = null;
        } else {
          // The sum is read with getFloat, so a large total is narrowed: 1234567.89 comes back as
          // 1234567.875.
          _tmp_2 = _cursor.getFloat(0);
        }
        _result = _tmp_2;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the latest transaction of the provider dated strictly before the given date, or null
   * when none is earlier. A transaction dated exactly at the given date is left out, so passing a
   * transaction's own date yields the one before it.
   */
  @Override
  public Transaction findPreviousTransaction(final String walletProviderId, final Date date) {
    // t.date < ? excludes equal dates, and ORDER BY t.date DESC with limit 1 keeps the closest
    // earlier one. With stored dates 100, 200 and 300 and a date that converts to 300, the row
    // dated 200 is returned.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.date < ? ORDER BY t.date DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    // When the converter returns null, NULL is bound, and t.date < NULL is never true, so the
    // result is null.
    final Long _tmp = BasicConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Transaction _result;
      if (_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        // The Datation test is written positively here: the null branch comes first, and otherwise
        // the Datation is built from the five columns.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          final Date _tmpCreationTime;
          _tmpCreationTime = BasicConverter.fromTimestamp(_tmp_1);
          _tmpDatation.setCreationTime(_tmpCreationTime);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          final Date _tmpLastUpdateTime;
          _tmpLastUpdateTime = BasicConverter.fromTimestamp(_tmp_2);
          _tmpDatation.setLastUpdateTime(_tmpLastUpdateTime);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmpState));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _result = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _result.setReference(_tmpReference);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = BasicConverter.fromTimestamp(_tmp_4);
        _result.setDate(_tmpDate);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _result.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _result.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _result.setNewBalance(_tmpNewBalance);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfType);
        _result.setType(BasicConverter.stringToOperationType(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(BasicConverter.stringToTransactionStatus(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfFlux);
        _result.setFlux(BasicConverter.stringToFlux(_tmp_7));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _result.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _result.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _result.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _result.setProviderMessageId(_tmpProviderMessageId);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        final Boolean _tmpUploaded;
        if(_tmp_8 == null) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _tmp_8 != 0;
        }
        _result.setUploaded(_tmpUploaded);
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        final Boolean _tmpDoneProperly;
        if(_tmp_9 == null) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _tmp_9 != 0;
        }
        _result.setDoneProperly(_tmpDoneProperly);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfMode);
        _result.setMode(BasicConverter.stringToTransactionMode(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTransmitter);
        _result.setTransmitter(EntityConverter.stringToWallet(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfReceiver);
        _result.setReceiver(EntityConverter.stringToWallet(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfSubscription);
        _result.setSubscription(EntityConverter.stringToSubscription(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfProviderMessage);
        _result.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_14));
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfWalletOperation);
        _result.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_15));
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfExecutor);
        _result.setExecutor(EntityConverter.stringToUserInfos(_tmp_16));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _result.setExecutorId(_tmpExecutorId);
        _result.setDatation(_tmpDatation);
      } else {
        // No earlier row leaves the cursor empty, and the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows of the phone, type, status and date-range filter. With find's seven-argument
   * overload it gives the total for paging. With sumTransactionBy it gives the number of rows
   * whose amounts were added, where rows with a NULL amount are counted but add nothing to the
   * sum.
   */
  @Override
  public long countTransactionBy(final String phoneNumber, final String operationType,
      final String transactionStatus, final Date dateFrom, final Date dateTo) {
    // Six placeholders, in the same order as the date-filtered find, without page size and offset.
    final String _sql = "SELECT COUNT(*) FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 3;
    if (operationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationType);
    }
    _argIndex = 4;
    if (transactionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionStatus);
    }
    _argIndex = 5;
    final Long _tmp = BasicConverter.dateToTimestamp(dateFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Long _tmp_1 = BasicConverter.dateToTimestamp(dateTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through a phone number's transactions whose uploaded column is 0, newest first. Rows
   * whose uploaded is NULL are left out, as are those stored as true, because only false is
   * written as 0.
   */
  @Override
  public List<Transaction> findUnSynchronized(final String phoneNumber, final int pageSize,
      final int startIndex) {
    // The phone pattern is tested with LIKE on both numbers. uploaded = 0 follows the 1/0/NULL
    // mapping of the insert adapter.
    final String _sql = "SELECT * FROM appTransaction t where (t.transmitterNumber like ? OR t.receiverNumber like ?) and t.uploaded = 0 ORDER BY date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Indexes 3 and 4 take pageSize and startIndex. If a caller marks each page as uploaded before
    // fetching the next, those rows leave the filter, and startIndex 0 keeps returning the rows
    // that remain.
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          final Date _tmpCreationTime;
          _tmpCreationTime = BasicConverter.fromTimestamp(_tmp);
          _tmpDatation.setCreationTime(_tmpCreationTime);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          final Date _tmpLastUpdateTime;
          _tmpLastUpdateTime = BasicConverter.fromTimestamp(_tmp_1);
          _tmpDatation.setLastUpdateTime(_tmpLastUpdateTime);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmpState));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _item = new Transaction();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = BasicConverter.fromTimestamp(_tmp_3);
        _item.setDate(_tmpDate);
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Float _tmpFees;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmpFees = null;
        } else {
          _tmpFees = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item.setFees(_tmpFees);
        final Float _tmpCommission;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmpCommission = null;
        } else {
          _tmpCommission = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item.setCommission(_tmpCommission);
        final Float _tmpNewBalance;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmpNewBalance = null;
        } else {
          _tmpNewBalance = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item.setNewBalance(_tmpNewBalance);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfType);
        _item.setType(BasicConverter.stringToOperationType(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(BasicConverter.stringToTransactionStatus(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFlux);
        _item.setFlux(BasicConverter.stringToFlux(_tmp_6));
        final String _tmpTransmitterNumber;
        _tmpTransmitterNumber = _cursor.getString(_cursorIndexOfTransmitterNumber);
        _item.setTransmitterNumber(_tmpTransmitterNumber);
        final String _tmpReceiverNumber;
        _tmpReceiverNumber = _cursor.getString(_cursorIndexOfReceiverNumber);
        _item.setReceiverNumber(_tmpReceiverNumber);
        final String _tmpSubscriptionDesignation;
        _tmpSubscriptionDesignation = _cursor.getString(_cursorIndexOfSubscriptionDesignation);
        _item.setSubscriptionDesignation(_tmpSubscriptionDesignation);
        final String _tmpProviderMessageId;
        _tmpProviderMessageId = _cursor.getString(_cursorIndexOfProviderMessageId);
        _item.setProviderMessageId(_tmpProviderMessageId);
        // uploaded is read back as in the other queries. Because the filter keeps only rows
        // storing 0, every returned Transaction has uploaded false.
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        final Boolean _tmpUploaded;
        if(_tmp_7 == null) {
          _tmpUploaded = null;
        } else {
          _tmpUploaded = _tmp_7 != 0;
        }
        _item.setUploaded(_tmpUploaded);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        final Boolean _tmpDoneProperly;
        if(_tmp_8 == null) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _tmp_8 != 0;
        }
        _item.setDoneProperly(_tmpDoneProperly);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(BasicConverter.stringToTransactionMode(_tmp_9));
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(EntityConverter.stringToWallet(_tmp_10));
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(EntityConverter.stringToWallet(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfSubscription);
        _item.setSubscription(EntityConverter.stringToSubscription(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfWalletOperation);
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_14));
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfExecutor);
        _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_15));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
