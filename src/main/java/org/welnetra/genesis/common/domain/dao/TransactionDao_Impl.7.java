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
 * Room implementation of {@link TransactionDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  // Returns the transactions of one company invoice, newest date first. The joins run from
  // transaction to providerMessage, dataExtractionMethod and messageRecognitionMethod to reach the
  // wallet provider, and from transaction to Subscription by designation to reach the reference
  // and company. Every filter is an equality, so a null argument binds SQL NULL, which equals
  // nothing and yields an empty list. The method returns an empty list, never null, when no row
  // matches.
  @Override
  public List<Transaction> findByCompanyInvoice(TransactionStatus status, OperationType type,
      String walletProviderId, Float amount, String companyId, String referenceInvoice) {
    // DISTINCT keeps a transaction once when more than one Subscription row with its designation
    // passes the reference and company filters.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t "
            + "INNER JOIN providerMessage p ON t.providerMessageId = p.id "
            + "INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id "
            + "INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id "
            + "INNER JOIN Subscription s ON s.designation = t.subscriptionDesignation "
            + "where m.walletProviderId = ? AND t.type = ? AND t.amount = ? AND t.status = ? AND s.reference = ? AND s.company_id = ? ORDER BY t.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Placeholders are bound in the order they appear in the SQL, not the parameter order. Type
    // comes before amount and amount before status, and referenceInvoice (s.reference) is bound
    // before companyId. Reordering the WHERE clause means reordering these binds too.
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    // The enum is bound as the converter's string, so it only matches rows whose column was
    // written in that same form.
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
      // The Float is widened to double, so 0.1f binds as 0.10000000149011612. A row matches only
      // when its stored REAL equals exactly that value.
      _statement.bindDouble(_argIndex, amount);
    }
    _argIndex = 4;
    final String _tmp_1 = BasicConverter.EnumToString(status);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    if (referenceInvoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceInvoice);
    }
    _argIndex = 6;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // From here on the cursor and the pooled statement are freed in the finally block, even when
    // mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if t.* lacks any of these names, so this list must stay in step
      // with the appTransaction columns.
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
      // The list is sized from the row count so it does not regrow while rows are added.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Datation dtn;
        final Long _tmpCreationTime;
        // The embedded Datation is left null only when all five of its columns are null. A single
        // non-null column is enough for it to be built, and the other fields then take whatever
        // their columns hold.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          dtn = null;
        } else {
          dtn = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmpCreationTime = null;
          } else {
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          dtn.setCreationTime(BasicConverter.fromTimestamp(_tmpCreationTime));
          final Long _tmpLastUpdateTime;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmpLastUpdateTime = null;
          } else {
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          dtn.setLastUpdateTime(BasicConverter.fromTimestamp(_tmpLastUpdateTime));
          dtn.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          dtn.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          // onDeleteCascade is read without a null check into a primitive boolean, and any nonzero
          // value counts as true.
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          dtn.setOnDeleteCascade(_tmpOnDeleteCascade);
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
          // The stored REAL is narrowed to float, so digits beyond float precision are dropped.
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
        // Three states are kept: NULL gives null, 0 gives false, and any other value gives true,
        // so 2 also reads as true.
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
        // The related objects are rebuilt by EntityConverter from text held in this row's own
        // columns, not loaded from their tables.
        _item.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        final String _tmpExecutorId;
        _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
        _item.setExecutorId(_tmpExecutorId);
        // The Datation is attached last and may be null, per the check at the top of the loop.
        _item.setDatation(dtn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // release hands the statement back to Room's shared pool, so it must not be used after this
      // point.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of transactions in which the receiver or transmitter number is the phone
  // number of a wallet of the given provider, newest date first.
  @Override
  public List<Transaction> findByWalletProviderId(String walletProviderId, int pageSize, int startIndex) {
    // LIKE treats % and _ in walletProviderId as wildcards, and SQLite compares ASCII letters
    // case-insensitively. The OR join yields one row per matching wallet. DISTINCT then keeps a
    // transaction once when both of its numbers match, or when several wallets share a number.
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
    // startIndex is a row offset, not a page number. With pageSize 20 and startIndex 40, rows 41
    // to 60 are returned. SQLite treats a negative LIMIT as no limit.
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
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Datation dtn;
        final Long _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          dtn = null;
        } else {
          dtn = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmpCreationTime = null;
          } else {
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          dtn.setCreationTime(BasicConverter.fromTimestamp(_tmpCreationTime));
          final Long _tmpLastUpdateTime;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmpLastUpdateTime = null;
          } else {
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          dtn.setLastUpdateTime(BasicConverter.fromTimestamp(_tmpLastUpdateTime));
          dtn.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          dtn.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp != 0;
          dtn.setOnDeleteCascade(_tmpOnDeleteCascade);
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
        _item.setDatation(dtn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the value of the first result row for transactions linked by number to wallets of the
  // given provider. It returns 0 when nothing matches.
  @Override
  public long countTransactionUsingWalletProviderId(String walletProviderId) {
    // With GROUP BY t.id there is one result row per matching transaction. Each row's COUNT(*) is
    // how many wallet rows joined that transaction, for example 2 when both its numbers belong to
    // matching wallets.
    final String _sql = "SELECT COUNT(*) FROM appTransaction t INNER JOIN wallet w on (w.phoneNumber = t.receiverNumber OR w.phoneNumber = t.transmitterNumber)"
            + " WHERE w.walletProviderId like ? GROUP BY t.id";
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
      // No result row means no transaction matched, which is reported as 0.
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // Only column 0 of the first row is read; any further rows are ignored.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
