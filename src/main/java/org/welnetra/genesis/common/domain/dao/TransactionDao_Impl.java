package org.welnetra.genesis.common.domain.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room implementation of TransactionDao: the statement adapters and the write operations
 * (insert, delete, update and the prepared deletes) that run them inside transactions.
 */
@SuppressWarnings("unchecked")
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  private final EntityDeletionOrUpdateAdapter<Transaction> __deletionAdapterOfTransaction;

  private final EntityDeletionOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUndesiredTransaction;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indices in bind() must stay in the same order: 29 columns,
        // 29 placeholders. OR REPLACE means a row that conflicts on a unique constraint is
        // replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `appTransaction`(`id`,`reference`,`date`,`amount`,`fees`,`commission`,`newBalance`,`type`,`status`,`flux`,`transmitterNumber`,`receiverNumber`,`subscriptionDesignation`,`providerMessageId`,`uploaded`,`doneProperly`,`mode`,`transmitter`,`receiver`,`subscription`,`providerMessage`,`walletOperation`,`executor`,`executorId`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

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
        // Dates are stored as the Long that BasicConverter returns, and a null result is stored as
        // NULL.
        final Long _tmp;
        _tmp = BasicConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Amounts are bound as REAL. A null amount is stored as NULL rather than 0, so a missing
        // amount can be told apart from a zero amount.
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
        // Enums are stored as the string BasicConverter produces, and a null result is stored as
        // NULL.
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
        // Booleans are stored as 1 or 0, and a null Boolean stays NULL. This keeps three states:
        // true gives 1, false gives 0, null gives NULL.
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
        // Nested objects are stored as the string EntityConverter.fromEntity returns, and a null
        // result leaves the column NULL.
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
        // The Datation fields are flattened into columns 25 to 29. When Datation is null, all five
        // are bound NULL, so onDeleteCascade is NULL only in that case.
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
          // isOnDeleteCascade() returns a primitive, so with a Datation present this column is
          // always 0 or 1 and never NULL.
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
      }
    };
    this.__deletionAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by `id` alone. A null id matches no row, since `id = NULL` is never
        // true.
        return "DELETE FROM `appTransaction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 29 set every column in the same order as the insert, and placeholder
        // 30 is the `id` used in the WHERE clause, so 29 columns plus 1 key gives 30. UPDATE OR
        // ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `appTransaction` SET `id` = ?,`reference` = ?,`date` = ?,`amount` = ?,`fees` = ?,`commission` = ?,`newBalance` = ?,`type` = ?,`status` = ?,`flux` = ?,`transmitterNumber` = ?,`receiverNumber` = ?,`subscriptionDesignation` = ?,`providerMessageId` = ?,`uploaded` = ?,`doneProperly` = ?,`mode` = ?,`transmitter` = ?,`receiver` = ?,`subscription` = ?,`providerMessage` = ?,`walletOperation` = ?,`executor` = ?,`executorId` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        // Index 1 writes `id` back with the same value that index 30 matches on, so the key of the
        // row is unchanged.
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
        // The WHERE key is bound again at index 30. A null id gives `id = NULL`, which SQL never
        // treats as true, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appTransaction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUndesiredTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null status binds NULL and `status = NULL` matches no row, so nothing is deleted. Rows
        // whose doneProperly is NULL are also kept, because only a stored 0 matches.
        final String _query = "DELETE FROM appTransaction where status = ? and doneProperly = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Transaction transaction) {
    // setTransactionSuccessful is reached only if the write does not throw. endTransaction in the
    // finally block then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransaction.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Transaction... transactions) {
    __db.beginTransaction();
    try {
      // All rows go through one transaction. If any insert throws, the rows already inserted in
      // this call are rolled back too.
      __insertionAdapterOfTransaction.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Transaction transaction) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Transaction... transactions) {
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id inside one transaction, so a failure part way through
      // keeps none of the deletions.
      __deletionAdapterOfTransaction.handleMultiple(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Transaction transaction) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Transaction... transactions) {
    __db.beginTransaction();
    try {
      // A constraint violation on any row aborts with an exception, so the whole batch is rolled
      // back rather than partly applied.
      __updateAdapterOfTransaction.handleMultiple(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after it ends, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteUndesiredTransaction(final TransactionStatus transactionStatus) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUndesiredTransaction.acquire();
    __db.beginTransaction();
    try {
      // The statement is shared between calls, so its single parameter is bound again on every
      // call before it executes.
      int _argIndex = 1;
      final String _tmp;
      _tmp = BasicConverter.EnumToString(transactionStatus);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUndesiredTransaction.release(_stmt);
    }
  }
}
