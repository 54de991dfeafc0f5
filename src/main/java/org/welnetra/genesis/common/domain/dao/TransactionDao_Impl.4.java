package org.welnetra.genesis.common.domain.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.Date;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  /**
   * Returns the first transaction whose reference equals the given one among transactions reached
   * through providerMessage, dataExtractionMethod and messageRecognitionMethod for the given
   * wallet provider, or null when none matches.
   */
  @Override
  public Transaction findByReference(String reference, String walletProviderId) {
    // The inner joins drop any transaction whose providerMessageId has no complete provider
    // message, extraction method and recognition method chain, so such a row is never found here.
    // With no ORDER BY, LIMIT 1 keeps whichever match SQLite yields first when several
    // transactions share the reference.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.reference = ? LIMIT 1";
    // The 2 must equal the number of placeholders in the query; the statement comes from a shared
    // pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows placeholder order in the SQL, not parameter order: walletProviderId fills
    // index 1 and reference fills index 2. For walletProviderId "w1" and reference "r1", index 1
    // gets "w1" and index 2 gets "r1"; swapping them would compare each value against the wrong
    // column and match nothing.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "= NULL" is never true, so a null walletProviderId
    // or reference always yields a null result.
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    _argIndex = 2;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    // The cursor must be closed on every path, which the finally block guarantees even when a
    // column lookup or converter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if t.* lacks the column, so renaming a column
      // in appTransaction without updating these names fails at the first call rather than
      // returning partial data.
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
      // Only the first row is read; an empty result leaves the transaction null.
      if(_cursor.moveToFirst()) {
        // The embedded datation stays null when all of its columns are null
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime)));
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime)));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          _tmpDatation.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion));
          // onDeleteCascade is read without a null check, so when it is null but another datation
          // column is set, it comes back as false.
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp != 0);
        } else {
          _tmpDatation = null;
        }
        final Transaction _resultTransaction;
        _resultTransaction = new Transaction();
        _resultTransaction.setId(_cursor.getString(_cursorIndexOfId));
        _resultTransaction.setReference(_cursor.getString(_cursorIndexOfReference));
        _resultTransaction.setDate(BasicConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
        // Money columns are read as float, and a null column stays null instead of becoming 0.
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
        // uploaded and doneProperly are three-state: null stays null, 0 maps to false, and any
        // other integer maps to true.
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
        // The raw column text, which may be null, is handed to the converters, so their handling
        // of null and malformed text decides what these fields hold.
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
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, and neither may be touched
      // after this block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as findByReference, but matches on the stored date; returns null when nothing
   * matches.
   */
  @Override
  public Transaction findByDate(Date date, String walletProviderId) {
    // A match needs the stored date value to equal the converted argument exactly, so two dates
    // that differ at all in their stored long value do not match.
    final String _sql = "SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id INNER JOIN messageRecognitionMethod m ON d.messageRecognitionMethodId = m.id where m.walletProviderId = ? AND t.date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    // As in findByReference, walletProviderId already took index 1, so the date goes to index 2.
    _argIndex = 2;
    // The date is stored as a long, so the argument goes through the same converter before it is
    // bound.
    final Long _tmp = BasicConverter.dateToTimestamp(date);
    // When the converter yields null, SQL NULL is bound and the query can match no row.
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
          // The name _tmp is already taken in this method by the bound timestamp, so the flag
          // needs a separate local.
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
