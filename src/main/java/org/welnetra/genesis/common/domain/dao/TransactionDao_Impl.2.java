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
 * Reads rows of appTransaction into Transaction objects, including the embedded Datation columns.
 * Each method acquires its own statement and cursor and frees them before returning.
 */
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  /**
   * Returns every transaction, newest date first. It reads the whole table into memory in one
   * pass.
   */
  @Override
  public List<Transaction> findAll() {
    // SQLite sorts NULL below every value, so with DESC the rows without a date come last.
    final String _sql = "SELECT * FROM appTransaction ORDER BY date desc";
    // Zero arguments are bound because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop, so the table's column order does not
      // matter. If any of these names is missing from the result set, getColumnIndexOrThrow throws
      // before any row is read.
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
      // The list is presized to the row count, and rows are added in cursor order, so the
      // newest-first ordering is kept. A table with no rows returns an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        // The embedded Datation stays null only when all five of its columns are NULL. If any one
        // holds a value, a Datation is built and the NULL columns among the others become null
        // fields.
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
          // The raw state string, which may be null, goes straight to the converter. Nothing here
          // checks for null before the call.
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
          // The flag is a primitive boolean, so a NULL onDeleteCascade reads here as 0 and becomes
          // false. Any non-zero value counts as true.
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
        // The date is read as a Long only when present, so a NULL date reaches the converter as
        // null rather than as 0.
        _item.setDate(BasicConverter.fromTimestamp(_tmp_5));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          // The money columns are read as float, so values are narrowed to single precision. Null
          // stays null and does not become 0.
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
        // Uploaded keeps three states: NULL gives null, 0 gives false, and any other integer gives
        // true (for example 2 gives true).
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
        // Same three-state mapping as uploaded: NULL gives null, 0 gives false, anything else
        // gives true.
        if (_tmp_7 == null) {
          _tmpDoneProperly = null;
        } else {
          _tmpDoneProperly = _tmp_7 != 0;
        }
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        // Transmitter and receiver use the same wallet converter, each on its own column. Each row
        // gets its own freshly converted objects.
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        // Datation is attached last. It may be null, as decided before the Transaction was
        // created.
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the return path and the
      // exception path. A released statement goes back to Room's pool and must not be touched
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of transactions in the same newest-first order as findAll(). Pages line up
   * only while rows are not inserted or deleted between calls.
   */
  @Override
  public List<Transaction> findAll(int pageSize, int startIndex) {
    // LIMIT takes the first bound value and OFFSET the second. With pageSize 20 and startIndex 40
    // this returns rows 41 to 60 of the newest-first ordering. In SQLite a negative LIMIT removes
    // the upper bound, and a pageSize of 0 yields an empty list.
    final String _sql = "SELECT * FROM appTransaction ORDER BY date desc limit ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind positions are 1-based and must follow the placeholder order in the SQL text. Swapping
    // them would use the offset as the page size.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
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
   * Returns the number of rows in appTransaction as a boxed Long. An empty table gives 0.
   */
  @Override
  public Long count() {
    // COUNT(*) always yields exactly one row with one column, which is read at index 0.
    final String _sql = "SELECT COUNT(*) FROM appTransaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released in the same order as in the finders: cursor first, then statement.
      _cursor.close();
      _statement.release();
    }
  }
}
