package org.welnetra.genesis.common.domain.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room implementation of {@link TransactionDao}; query results are mapped row by row to
 * Transaction entities.
 */
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  /**
   * Returns the latest transaction before date whose provider message was recognised by a method
   * of the given wallet provider, or null if there is none.
   */
  @Override
  public Transaction findPreviousTransaction(final String walletProviderId, final Date date) {
    // t.date < ? is strict, so a transaction at exactly the given date is not its own predecessor.
    // DESC with limit 1 keeps the newest earlier one. A null walletProviderId or date binds NULL,
    // which no comparison matches, so the result is then null. DISTINCT collapses identical rows
    // coming out of the joins.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.date < ? ORDER BY t.date DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    // The date is compared as the Long that BasicConverter produces. The ordering only holds if
    // the stored date column was written through the same converter.
    final Long _tmp = BasicConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The cursor is closed and the statement released in finally, so both happen on exceptions
    // too. release hands the query back to Room's shared pool, so _statement must not be used
    // afterwards.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved by name once, before any row is read. A column missing from
      // the result throws IllegalArgumentException here instead of filling the wrong field.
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
      // Only the first row is read. An empty result yields null rather than an exception.
      if (_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        // Datation stays null only when all five of its columns are NULL. A single non-null column
        // is enough to build it, and the remaining fields are then left null or defaulted.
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
          // state goes to the converter without a null check, so stringToDataState receives null
          // when the column is NULL.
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
          // Unlike the other Datation columns, onDeleteCascade is read into a primitive without a
          // null check. Any non-zero value means true.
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
          // getFloat narrows the stored value to 32 bits, and the same applies to fees, commission
          // and newBalance. For example, a stored 1234567.89 comes back as 1234567.875, the
          // nearest float, which prints as 1234567.9.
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
        // uploaded keeps three states: NULL stays null, 0 is false and any other integer is true.
        // Mapping NULL to false here would not match findUnSynchronized, which never selects NULL
        // rows.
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
        // Wallet, subscription, provider message, wallet operation and executor are each stored as
        // one text column and rebuilt by EntityConverter. Rows already stored must stay readable
        // by that converter.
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
        // Datation is attached last and may be null, as decided by the all-columns-null check
        // above.
        _result.setDatation(_tmpDatation);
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
   * Counts the transactions of one phone number, type and status within a date range. The text
   * arguments are matched with LIKE, not equality.
   */
  @Override
  public long countTransactionBy(final String phoneNumber, final String operationType,
      final String transactionStatus, final Date dateFrom, final Date dateTo) {
    // Every text argument is a LIKE pattern, so a caller passes '%' to match anything. A null
    // argument makes its LIKE yield NULL, which drops every row and gives a count of 0. BETWEEN
    // includes both ends, so rows stamped exactly at dateFrom or dateTo are counted. The casts
    // make type and status compare as text.
    final String _sql = "SELECT COUNT(*) FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ?";
    // The argument count given to acquire must match the number of placeholders. It is 6 here
    // because phoneNumber is bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    // The same phoneNumber fills both placeholders, so one number matches rows where it is either
    // the transmitter or the receiver.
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
      // COUNT(*) always yields exactly one row, so the else branch only covers an unexpected empty
      // cursor.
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
   * Returns one page of the transactions involving phoneNumber that are not yet uploaded, newest
   * first.
   */
  @Override
  public List<Transaction> findUnSynchronized(final String phoneNumber, final int pageSize,
      final int startIndex) {
    // Rows whose uploaded value is NULL are never returned, because NULL = 0 is not true in SQL.
    // Only rows stored with an explicit 0 count as unsynchronized. LIMIT takes pageSize and OFFSET
    // takes startIndex, which is a row offset rather than a page number: pageSize 20 with
    // startIndex 40 gives rows 41 to 60 of the newest-first order.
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
    _argIndex = 3;
    // pageSize and startIndex are bound as plain integers. In SQLite a negative LIMIT means no
    // limit.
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
      // The list is presized to the row count. No match returns an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row starting with the
      // first.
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
