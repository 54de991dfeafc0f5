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
 * Room DAO over the appTransaction table. Every method acquires a pooled query, binds its
 * arguments by 1-based index and maps each row column by column. The embedded Datation fields
 * share the same row as the Transaction fields.
 */
public final class TransactionDao_Impl implements TransactionDao {
    private final RoomDatabase __db;

    /**
     * Returns one page of transactions of the given type, newest first. The result is never null
     * and is empty when nothing matches or the offset passes the last row. Rows that share the
     * same date have no fixed order between them, so a tie can fall on either side of a page
     * boundary.
     */
    @Override
    public List<Transaction> findByOperationType(OperationType operationType, int pageSize, int startIndex) {
        // A null converter result binds NULL, and "type = NULL" is never true in SQL, so no row
        // matches: this returns an empty list and countTransactionByOperationType returns 0.
        final String _sql = "SELECT * FROM appTransaction WHERE type = ? ORDER BY date desc limit ? OFFSET ?";
        // The argument count given to acquire must equal the number of "?" placeholders, which is
        // 3 here: type, limit and offset, bound in that order at indexes 1 to 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        final String _tmp = BasicConverter.EnumToString(operationType);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // LIMIT takes a row count and OFFSET takes rows to skip, not a page number. pageSize 20
        // with startIndex 40 returns rows 41 to 60 in newest-first date order. In SQLite a
        // negative LIMIT means no limit.
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startIndex);
        // The cursor and the pooled statement are owned by this method. Both are released in the
        // finally block, so an exception while mapping a row does not leak them.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from appTransaction, so renaming any
            // of these columns in the schema breaks this read at runtime rather than yielding
            // nulls.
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
            // getCount only presizes the list. An empty cursor still yields an empty, non-null
            // list.
            final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Transaction _item;
                final Datation _tmpDatation;
                // The embedded Datation stays null when all of its columns are null
                if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
                    _tmpDatation = new Datation();
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
                    }
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_1));
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    }
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
                    // The state text goes to the converter as read, so a NULL column reaches
                    // stringToDataState as null.
                    _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpIsOnDeleteCascade;
                    final int _tmp_3;
                    // Unlike the other Datation columns this one has no null check and lands in a
                    // primitive boolean. A row with a creationTime but a NULL onDeleteCascade
                    // still builds a Datation, and any nonzero integer, for example 2, reads as
                    // true.
                    _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpIsOnDeleteCascade = _tmp_3 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpIsOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
                // The Datation is built before the Transaction but attached last. It may be null,
                // per the check above.
                _item = new Transaction();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                _item.setReference(_tmpReference);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                // date is stored as a Long timestamp. NULL stays null through fromTimestamp
                // instead of becoming 0.
                _item.setDate(BasicConverter.fromTimestamp(_tmp_4));
                final Float _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    // SQLite stores REAL as a double but getFloat narrows it to float, which keeps
                    // about 7 significant digits; a stored 12345678.9 comes back as 12345679.0, so
                    // amount, fees, commission and newBalance can differ from what was written.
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
                // type, status, flux and mode are stored as text and mapped back by
                // BasicConverter. A NULL column reaches the converter as null.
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
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfUploaded)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
                }
                // uploaded stays three-valued: NULL gives null, 0 gives false and any other
                // integer gives true. Callers must handle null rather than unboxing it straight
                // into a boolean.
                if (_tmp_5 == null) {
                    _tmpUploaded = null;
                } else {
                    _tmpUploaded = _tmp_5 != 0;
                }
                _item.setUploaded(_tmpUploaded);
                final Boolean _tmpDoneProperly;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfDoneProperly);
                }
                // doneProperly follows the same three-valued rule as uploaded: NULL gives null, 0
                // gives false, any other value gives true.
                if (_tmp_6 == null) {
                    _tmpDoneProperly = null;
                } else {
                    _tmpDoneProperly = _tmp_6 != 0;
                }
                _item.setDoneProperly(_tmpDoneProperly);
                _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfTransmitter);
                // Nested objects are kept as text columns and rebuilt by EntityConverter.
                // transmitter and receiver share stringToWallet, so both columns must use the same
                // stored form.
                _item.setTransmitter(EntityConverter.stringToWallet(_tmp_7));
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfReceiver);
                _item.setReceiver(EntityConverter.stringToWallet(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfSubscription);
                _item.setSubscription(EntityConverter.stringToSubscription(_tmp_9));
                final String _tmp_10;
                _tmp_10 = _cursor.getString(_cursorIndexOfProviderMessage);
                _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_10));
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_11));
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfExecutor);
                _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_12));
                // executorId is read as its own column, separate from the executor text above, and
                // nothing here ties the two together.
                final String _tmpExecutorId;
                _tmpExecutorId = _cursor.getString(_cursorIndexOfExecutorId);
                _item.setExecutorId(_tmpExecutorId);
                _item.setDatation(_tmpDatation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. The statement must
            // not be used after release, because acquire can hand it to another query.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countTransactionByOperationType(OperationType operationType) {
        // Uses the same filter as findByOperationType, so it can size the pages: 45 matching rows
        // with pageSize 20 gives 3 pages, the last one holding 5 rows.
        final String _sql = "SELECT COUNT(*) FROM appTransaction WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding mirrors findByOperationType. A null type binds NULL and the count is 0.
        final String _tmp = BasicConverter.EnumToString(operationType);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // COUNT(*) always returns exactly one row, so the 0 branch is a fallback that stays
            // unused for this query.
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
    public List<Transaction> findStatus(TransactionStatus transactionStatus, int pageSize, int startIndex) {
        // Same paging contract as findByOperationType, filtered on status instead of type. A null
        // status converts to a bound NULL and matches no row.
        final String _sql = "SELECT * FROM appTransaction WHERE status = ? ORDER BY date desc limit ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        final String _tmp = BasicConverter.EnumToString(transactionStatus);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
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
            while(_cursor.moveToNext()) {
                final Transaction _item;
                final Datation _tmpDatation;
                // The embedded Datation stays null when all of its columns are null
                if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
                    _tmpDatation = new Datation();
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
                    }
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_1));
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    }
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
                    _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpIsOnDeleteCascade;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpIsOnDeleteCascade = _tmp_3 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpIsOnDeleteCascade);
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
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.setDate(BasicConverter.fromTimestamp(_tmp_4));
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
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfUploaded)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
                }
                if (_tmp_5 == null) {
                    _tmpUploaded = null;
                } else {
                    _tmpUploaded = _tmp_5 != 0;
                }
                _item.setUploaded(_tmpUploaded);
                final Boolean _tmpDoneProperly;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfDoneProperly);
                }
                if (_tmp_6 == null) {
                    _tmpDoneProperly = null;
                } else {
                    _tmpDoneProperly = _tmp_6 != 0;
                }
                _item.setDoneProperly(_tmpDoneProperly);
                _item.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfTransmitter);
                _item.setTransmitter(EntityConverter.stringToWallet(_tmp_7));
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfReceiver);
                _item.setReceiver(EntityConverter.stringToWallet(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfSubscription);
                _item.setSubscription(EntityConverter.stringToSubscription(_tmp_9));
                final String _tmp_10;
                _tmp_10 = _cursor.getString(_cursorIndexOfProviderMessage);
                _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_10));
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_11));
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfExecutor);
                _item.setExecutor(EntityConverter.stringToUserInfos(_tmp_12));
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

    @Override
    public long countTransactionByStatus(TransactionStatus transactionStatus) {
        // Counts with the same status filter as findStatus, so it can be used to size its pages.
        final String _sql = "SELECT COUNT(*) FROM appTransaction WHERE status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null status binds NULL, which no row equals, so the count is 0.
        final String _tmp = BasicConverter.EnumToString(transactionStatus);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // COUNT(*) yields one row even when nothing matches, so the 0 branch is a fallback.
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
}
