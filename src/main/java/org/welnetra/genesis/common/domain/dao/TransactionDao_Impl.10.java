package org.welnetra.genesis.common.domain.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  @Override
  public List<Transaction> search(String phoneNumber, String keyword, String operationType,
      String transactionStatus, int pageSize, int startIndex) {
    // Every placeholder feeds a LIKE, so a null argument binds SQL NULL, the comparison yields
    // NULL and the row is dropped. A null keyword, phone number, type or status therefore returns
    // an empty list. Callers pass "%" to match everything, or wrap a term as "%term%" for a
    // substring match.
    final String _sql = "SELECT DISTINCT * FROM appTransaction t WHERE (lower(t.reference) like lower(?) OR lower(t.subscriptionDesignation) like lower(?) OR lower(t.transmitterNumber) like lower(?) OR lower(t.receiverNumber) like lower(?) OR lower(cast(t.amount as varchar(10))) like lower(?)) AND (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? ORDER BY date desc limit ? OFFSET ?";
    // The count of 11 must equal the number of "?" in the SQL. The binding order below follows the
    // placeholders: keyword at 1-5, phone number at 6-7, type at 8, status at 9, limit at 10 and
    // offset at 11.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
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
    // The amount is matched as text after a cast, so a stored 1500.0 becomes "1500.0". The keyword
    // "%1500%" matches it, but "%1500,0%" does not.
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The same phone pattern is tried against both the transmitter and the receiver number, so a
    // transaction matches whichever side the number is on.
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
    // Type and status are compared as text with LIKE. Without a wildcard this is an exact match on
    // the stored text; "%" matches any value.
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
    // startIndex is a row offset, not a page number. With pageSize 20 and startIndex 40, rows 41
    // to 60 of the date-descending order come back.
    _argIndex = 10;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 11;
    _statement.bindLong(_argIndex, startIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails at query time if a column is renamed or dropped from
      // appTransaction, so these names must follow the table schema.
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
      // The list is sized from the cursor's row count up front; an empty result gives an empty
      // list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpDatation;
        // The Datation is left null only when all five of its columns are null; if even one holds
        // a value, a Datation is built and its null columns stay null inside it.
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
          // onDeleteCascade is read as a plain int with no null check, so a null column becomes
          // false here.
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        _item = new Transaction();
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
        // Money columns are read as Float, and a null column stays null rather than becoming 0.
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
        // uploaded keeps three states: a null column stays null, 0 becomes false and any other
        // number becomes true.
        _tmpUploaded = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setUploaded(_tmpUploaded);
        final Boolean _tmpDoneProperly;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        // doneProperly keeps the same three states as uploaded: null, false for 0, true otherwise.
        _tmpDoneProperly = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setDoneProperly(_tmpDoneProperly);
        _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        // Wallets, subscription, provider message, wallet operation and executor are stored as
        // text columns and rebuilt by EntityConverter. They are not loaded through joins.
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

  @Override
  public long countSearch(String phoneNumber, String keyword, String operationType,
      String transactionStatus) {
    // This WHERE clause must stay identical to the one in search(), or the total reported for
    // paging will not match the rows search() returns.
    final String _sql = "SELECT COUNT(*) FROM appTransaction t WHERE (lower(t.reference) like lower(?) OR lower(t.subscriptionDesignation) like lower(?) OR lower(t.transmitterNumber) like lower(?) OR lower(t.receiverNumber) like lower(?) OR lower(cast(t.amount as varchar(10))) like lower(?)) AND (t.transmitterNumber like ? OR t.receiverNumber like ?) AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? ";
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
      // COUNT(*) always yields one row; the fallback to 0 only covers a cursor that returns
      // nothing.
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

  @Override
  public long countTransactionBy(String phoneNumber, String operationType,
      String transactionStatus) {
    // This uses the same phone, type and status filters as countSearch but has no keyword clause.
    // A null argument still gives 0.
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
      // As in countSearch, the single COUNT row is read, and 0 is returned only if the cursor is
      // empty.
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

  @Override
  public List<Transaction> findByWalletProviderId(String walletProviderId,
      TransactionStatus transactionStatus, OperationType operationType, Date dateFrom,
      Date dateTo) {
    // The inner joins keep only transactions whose provider message leads, through its extraction
    // and recognition methods, to the given wallet provider. A transaction with no matching
    // provider message never appears. DISTINCT collapses any duplicate rows the joins produce.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND cast(t.type as varchar(10)) like ? AND cast(t.status as varchar(10)) like ? AND t.date between ? and ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    // A null enum converted here would bind NULL and make the LIKE fail, so no rows are returned
    // for it.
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
    // BETWEEN includes both ends, so transactions stamped exactly at dateFrom or dateTo are kept.
    // Both bounds are compared as the long timestamps produced by dateToTimestamp.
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
        // The Datation mapping follows search(): it is null only when all five columns are null.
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
          // As in search(), a null onDeleteCascade column reads as false.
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
}
