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

/**
 * Room DAO implementation that maps appTransaction rows, together with their embedded Datation
 * columns, onto Transaction objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // Every query in this class runs against this database.
  private final RoomDatabase __db;

  @Override
    public List<Transaction> find(final TransactionStatus status, final OperationType type,
        final String walletProviderId, final Float amount) {
      // A NULL bound to any of these `= ?` placeholders never compares equal in SQL, so passing
      // null for any argument returns an empty list rather than skipping that filter.
      final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? ORDER BY t.date DESC";
      // The count passed here must equal the number of `?` in the SQL. The pooled statement is
      // handed back in the finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      // Placeholders are numbered by their position in the SQL, not by the method's parameter
      // order: 1 is walletProviderId, 2 type, 3 amount, 4 status. Reordering the WHERE clause
      // means renumbering these binds.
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
        // The Float is widened to double before binding, so the equality holds only when the
        // stored REAL is that exact widened value. For example, 0.1f binds as 0.10000000149011612,
        // not 0.1.
        _statement.bindDouble(_argIndex, amount);
      }
      _argIndex = 4;
      final String _tmp_1 = BasicConverter.EnumToString(status);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      // The joins keep only transactions linked through providerMessage, dataExtractionMethod and
      // messageRecognitionMethod to the given walletProviderId. DISTINCT collapses identical rows,
      // and the ORDER BY puts the newest date first, with NULL dates last in SQLite.
      final Cursor _cursor = __db.query(_statement);
      try {
        // Indexes are resolved once, before the loop. Each lookup throws if `t.*` no longer yields
        // a column of that name, so renaming an entity column breaks this query at run time.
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
        // Sized from the row count. An empty result gives an empty list, never null.
        final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Datation _tmpDatation;
          // The embedded Datation stays null only when all five of its columns are NULL. If any
          // one is set, a Datation is built and its other fields take null or default values.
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
            // onDeleteCascade is a primitive boolean and is read without a null check: zero is
            // false and any other value is true.
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
            _tmpDatation.setOnDeleteCascade(_tmp_5);
          }
          final Transaction _item;
          _item = new Transaction();
          final String _tmpId;
          // String columns are passed through as read, so a NULL column leaves the field null.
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
            // Amounts are read back as float, so any REAL with more precision than a float is
            // rounded here.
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
          // Enum and entity columns go through the converters as raw strings. A NULL column
          // reaches the converter as null.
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
          // Tri-state mapping: NULL stays null, 0 becomes false, and any other integer becomes
          // true.
          _tmpUploaded = _tmp_7 == null ? null : _tmp_7 != 0;
          _item.setUploaded(_tmpUploaded);
          final Boolean _tmpDoneProperly;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfDoneProperly);
          }
          // Same tri-state mapping as uploaded, so callers must handle a null doneProperly.
          _tmpDoneProperly = _tmp_8 == null ? null : _tmp_8 != 0;
          _item.setDoneProperly(_tmpDoneProperly);
          _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
          // transmitter and receiver are both decoded with the wallet converter from their own
          // text columns, separate from the transmitterNumber and receiverNumber strings.
          _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
          _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
          _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
          _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
          _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
          _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
          final String _tmpExecutorId;
          _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
          _item.setExecutorId(_tmpExecutorId);
          // The Datation is built before the Transaction because it needs its own all-NULL check,
          // and it is attached last.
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
    public List<Transaction> find(final TransactionStatus status, final OperationType type,
        final String walletProviderId, final Float amount, final String receiverNumber,
        final String transmitterNumber) {
      // Same as the four-argument find, with receiverNumber and transmitterNumber as extra
      // exact-match filters. A null for either of them also yields no rows.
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
      // Positions 5 and 6 follow the SQL order, receiverNumber then transmitterNumber. The four
      // earlier binds keep the numbering of the shorter query.
      _argIndex = 5;
      if (receiverNumber == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, receiverNumber);
      }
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
}
