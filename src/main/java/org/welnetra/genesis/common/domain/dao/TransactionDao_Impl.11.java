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
 * Room-backed implementation of TransactionDao over the appTransaction table. Each method binds
 * its filters, runs one query and maps the cursor by hand.
 */
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * Shared database handle; every query in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Returns all matching transactions, newest date first, with no paging.
   */
  @Override
  public List<Transaction> findByPhoneNumber(String phoneNumber, String operationType, String transactionStatus,
      Date dateFrom, Date dateTo) {
    // Every filter is a LIKE pattern supplied by the caller. Pass "%" to match any non-null value.
    // A null argument compares as NULL, so it matches no row rather than acting as "no filter".
    // SQLite's LIKE ignores ASCII case, so "abc%" also matches "ABC1".
    final String _sql = "SELECT t.* FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ? ORDER BY t.date desc";
    // The 6 must equal the number of ? placeholders in _sql. Binding an index beyond it fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // The same phone pattern is bound twice, once for each side of the OR. A row matches if either
    // its transmitter or its receiver number fits.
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
    // type and status are cast to text before LIKE so a string pattern can be compared with
    // whatever form the column stores. SQLite ignores the (10) length, so longer values are not
    // cut.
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
    // Dates are bound as the Long that BasicConverter produces, so the stored date column must use
    // the same encoding. BETWEEN includes both ends. A null bound compares as NULL and excludes
    // every row.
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
    // The query runs on the calling thread. The cursor and statement must be freed in the finally
    // block below whether mapping succeeds or throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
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
      // Capacity is sized to the row count; an empty result gives an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        // The Datation fields live in columns of the same row. The object is left null only when
        // all five of these columns are NULL. If any one holds a value, a Datation is built and
        // the NULL ones become null fields.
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
          // A NULL state is passed to the converter as null. What it returns then is up to
          // BasicConverter.
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          // onDeleteCascade is a primitive boolean with no null check. Any non-zero stored value
          // becomes true, and anything else becomes false.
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
        // A NULL date is passed to the converter as a null Long, not 0.
        _tmpDate = BasicConverter.fromTimestamp(_tmp_5);
        _item.setDate(_tmpDate);
        final Float _tmpAmount;
        // Money columns are read as float and kept null when NULL, so an unknown amount is not
        // confused with 0.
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
        // Enum-like columns are stored as strings and mapped back by BasicConverter. Their stored
        // text is also what the type and status LIKE filters are matched against.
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
        // A NULL column stays a null Boolean, distinct from false. Callers must handle three
        // states.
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
        // Same three-state rule as uploaded: NULL gives null, 0 gives false, any other number
        // gives true.
        if(_tmp_7 == null) {
          _tmpIsDoneProperly = null;
        } else {
          _tmpIsDoneProperly = _tmp_7 != 0;
        }
        _item.setDoneProperly(_tmpIsDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTransmitter);
        // The transmitter, receiver, subscription, provider message, wallet operation and executor
        // columns hold serialized strings. EntityConverter rebuilds them; they are not joined from
        // other tables.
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
        // The Datation is attached last, and may be null as decided above.
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. After release the statement goes
      // back for reuse and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of matching transactions, newest date first.
   */
  @Override
  public List<Transaction> find(String phoneNumber, String operationType, String transactionStatus, Date dateFrom,
      Date dateTo, int pageSize, int startIndex) {
    // Same filters and ordering as findByPhoneNumber, plus paging. LIMIT takes pageSize and OFFSET
    // takes startIndex, which is a row count, not a page number. For example, pageSize 20 with
    // startIndex 40 returns the 41st to 60th newest matches.
    final String _sql = "SELECT t.* FROM appTransaction t WHERE (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ? ORDER BY t.date desc limit ? OFFSET ?";
    // Eight placeholders: the six filters plus LIMIT and OFFSET.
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
    _argIndex = 7;
    // In SQLite a negative LIMIT means no limit, so pageSize -1 returns every row from startIndex
    // on.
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
   * Totals the amount of the matching transactions under the same filters as find.
   */
  @Override
  public Float sumTransactionBy(String phoneNumber, String operationType, String transactionStatus, Date dateFrom,
      Date dateTo) {
    // coalesce turns the NULL that SUM gives over zero matching rows into 0. A search with no hits
    // therefore returns 0 rather than null. Amounts are added regardless of whether the number
    // matched the transmitter or the receiver side, so sent and received amounts are summed
    // together.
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
      final Float _result;
      // The aggregate normally yields exactly one row. The null result covers a cursor with no row
      // at all.
      if(_cursor.moveToFirst()) {
        final Float _tmp_2;
        if (_cursor.isNull(0)) {
          _tmp_2 = null;
        } else {
          // The sum is narrowed to float. Large totals lose precision, since float keeps about 7
          // significant digits: 12345678.9 reads back as 12345679.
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
}
