package org.welnetra.genesis.common.domain.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Reads appTransaction rows into Transaction objects, flattening the embedded Datation columns and
 * turning text columns back into enums and nested objects through BasicConverter and
 * EntityConverter.
 */
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  @Override
  public List<Transaction> findByPhoneNumber(String phoneNumber, int pageSize, int startIndex) {
    // phoneNumber is used as a LIKE pattern, so the caller supplies any % or _ wildcards, and
    // SQLite LIKE ignores ASCII case. Rows with a NULL date sort after all dated rows under DESC.
    final String _sql = "SELECT DISTINCT * FROM appTransaction WHERE transmitterNumber like ? OR receiverNumber like ? ORDER BY date desc limit ? OFFSET ?";
    // The argument count must cover all four placeholders, and the statement must be released once
    // the cursor is done with.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null phoneNumber binds NULL, and LIKE NULL is never true, so the query returns no rows
    // rather than every row.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // The same pattern is bound twice because each side of the OR has its own placeholder.
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // startIndex is a row offset, not a page number: pageSize 20 with startIndex 40 returns rows
    // 41 to 60. A negative pageSize means no limit in SQLite.
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException when the column is missing, so renaming a
      // column or an embedded field fails here before any row is read.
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
      // Sized to the row count so the list does not grow while it fills.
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
          // onDeleteCascade is a primitive boolean, so any nonzero value reads as true and there
          // is no null state once a Datation exists.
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
        // Amount, fees, commission and balance are read as float, which holds about seven
        // significant digits. For example, 1234567.89 is held as 1234567.875.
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
        // Null stays null, so an unknown value differs from false. Any nonzero integer, 2 as well
        // as 1, reads as true.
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
        // Nested objects are kept as strings in their columns and rebuilt by EntityConverter.
        // Transmitter and receiver share the same wallet conversion.
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        // Datation is attached last and may be null when all of its columns were null.
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled statement
      // even when a converter throws. Neither may be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countTransactionByPhoneNumber(String phoneNumber) {
    final String _sql = "SELECT COUNT(*) FROM appTransaction WHERE transmitterNumber like ? OR receiverNumber like ? GROUP BY id";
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
      // With no result row, as when nothing matches, the count is 0.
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

  @Override
  public List<Transaction> find(String phoneNumber, String operationType, String transactionStatus, int pageSize,
      int startIndex) {
    // type and status are cast to text so LIKE can match them, and varchar(10) does not truncate
    // in SQLite. Pass "%" to accept any value. A null filter matches no rows.
    final String _sql = "SELECT t.* FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? ORDER BY t.date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Arguments bind in placeholder order: phone twice, then type, status, limit and offset.
    // Reordering the SQL requires reordering these.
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
      // Row mapping matches findByPhoneNumber, so change both together when Transaction gains or
      // loses a column.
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

}
