package org.welnetra.genesis.common.domain.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

/*
 * Queries that find transactions by receiver number or by transmitter number,
 * mapping each returned row into a Transaction with its Datation.
 */
@SuppressWarnings("unchecked")
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  /**
   * Returns matching transactions, newest first. Every filter is an SQL equality test. Since "=
   * NULL" is never true in SQL, a null for any argument, or an enum that converts to null, gives
   * an empty list rather than skipping that filter.
   */
  @Override
  public List<Transaction> findByReceiverNumber(final TransactionStatus status, final OperationType type,
      final String walletProviderId, final Float amount, final String receiverNumber) {
    // INNER JOINs keep only transactions whose provider message leads through a data extraction
    // method to a recognition method of the given wallet provider. A transaction with no matching
    // providerMessage row is never returned. DISTINCT collapses copies of the same transaction row
    // that the joins might produce. In SQLite, NULL sorts below every value, so rows with a null
    // date come last under DESC.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? AND t.receiverNumber = ? ORDER BY t.date DESC";
    // The count of 5 must equal the number of ? markers in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Bind positions follow the order of the ? markers in the SQL (provider, type, amount, status,
    // number), not the order of the method parameters. Reordering either side without the other
    // silently binds values to the wrong columns.
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    final String _tmp;
    // Type and status are bound as their string form, so the stored column text must equal what
    // EnumToString produces for a row to match.
    _tmp = BasicConverter.EnumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    // The Float is widened to double before binding. For example, 0.1f binds as
    // 0.10000000149011612. A row matches only when its stored value equals that widened number
    // exactly.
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
    _argIndex = 5;
    if (receiverNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverNumber);
    }
    // The statement stays acquired until the finally block releases it, so no step between here
    // and the return may escape without passing through finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookups happen once before the loop. A column absent from the result throws
      // IllegalArgumentException here, before any row is mapped, so a schema rename fails fast
      // instead of yielding half-filled objects.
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
      // Presized to the row count. No rows gives an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Datation _tmpMDatation;
        final Long _tmp_2;
        // Datation is left null only when all five of its columns are null. If any one holds a
        // value, a Datation is built, and the null columns inside it map to null fields or
        // defaults.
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
          // A null state column reaches the converter as null, and the converter alone decides the
          // resulting state.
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
          // onDeleteCascade is read as a primitive, so a null column reads as 0 and becomes false
          // rather than null. Any non-zero value, for example 2, becomes true.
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
        // A null date column passes null to the converter, not 0, so the epoch is not produced by
        // accident.
        _item.setDate(BasicConverter.fromTimestamp(_tmp_11));
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          // Amount, fees, commission and balance keep null distinct from 0, because the value is
          // read only when the column is not null.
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
        // Nullable flags have three states: null stays null, 0 is false, and any other integer is
        // true.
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
        // These columns hold serialized objects, and each string is turned back into its object by
        // the EntityConverter method for its type. Transmitter and receiver share the same wallet
        // conversion.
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
        // Datation is attached last, after every plain column, and may be null as decided above.
        _item.setDatation(_tmpMDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run on both return and exception. Release
      // hands the statement back to Room for reuse, so it must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and mapping as findByReceiverNumber, except that the last filter is on
   * t.transmitterNumber. The same rules apply: any null argument gives an empty list, the float
   * amount must match exactly, and the result is ordered newest first.
   */
  @Override
  public List<Transaction> findByTransmitterNumber(TransactionStatus status, OperationType type,
      String walletProviderId, Float amount, String transmitterNumber) {
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? AND t.transmitterNumber = ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // As above, bind positions follow the ? order in the SQL, not the parameter order of this
    // method.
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
    _argIndex = 5;
    // transmitterNumber fills the fifth marker, which filters on t.transmitterNumber.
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
        // Datation is null only when all five of its columns are null, as in the receiver query.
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
          // A null onDeleteCascade column reads as 0 and becomes false.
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
}
