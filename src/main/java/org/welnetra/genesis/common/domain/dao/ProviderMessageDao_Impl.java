/*
 * Maps ProviderMessage objects to rows of the providerMessage table and back, on the RoomDatabase
 * given to the constructor. The constructor builds three entity adapters and one shared statement.
 * Each write method runs one of them inside a transaction that commits only if no exception
 * escapes. Each read method acquires a pooled query, binds its arguments, walks the cursor to
 * rebuild entities, and closes the cursor and releases the query in finally. The embedded Datation
 * is spread over five columns on write and rebuilt from them on read, and it comes back null when
 * all five are NULL.
 */
package org.welnetra.genesis.common.domain.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.models.Datation;

@SuppressWarnings("unchecked")
public final class ProviderMessageDao_Impl implements ProviderMessageDao {
  /**
   * Database that every statement, query and transaction of this DAO runs against. The adapters
   * below are built on the same instance, so they share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE. When a row with a conflicting key already
   * exists, SQLite deletes it and inserts the new one, so inserting a message with a stored id
   * overwrites every column instead of failing.
   */
  private final EntityInsertionAdapter<org.welnetra.genesis.common.domain.entities.ProviderMessage> __insertionAdapterOfProviderMessage;

  /**
   * Deletes by id alone; the other fields of the entity passed in play no part in finding the row.
   */
  private final EntityDeletionOrUpdateAdapter<org.welnetra.genesis.common.domain.entities.ProviderMessage> __deletionAdapterOfProviderMessage;

  /**
   * Rewrites all eleven columns of the row whose id equals the entity's id. OR ABORT makes a
   * constraint violation fail the statement instead of replacing another row.
   */
  private final EntityDeletionOrUpdateAdapter<org.welnetra.genesis.common.domain.entities.ProviderMessage> __updateAdapterOfProviderMessage;

  /**
   * One reusable DELETE statement for clearing the table; it must be acquired before each use and
   * released after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and the shared statement; no SQL is executed here.
   */
  public ProviderMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProviderMessage = new EntityInsertionAdapter<org.welnetra.genesis.common.domain.entities.ProviderMessage>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes placeholder positions 1 to 11, which bind must follow
        // exactly; adding or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `providerMessage`(`id`,`dateReceived`,`content`,`dataExtractionMethodId`,`dataExtractionMethod`,`transmitter`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, org.welnetra.genesis.common.domain.entities.ProviderMessage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // The received date becomes a Long through BasicConverter, and a null result is stored as
        // SQL NULL in column 2.
        _tmp = BasicConverter.dateToTimestamp(value.getDateReceived());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getDataExtractionMethodId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataExtractionMethodId());
        }
        final String _tmp_1;
        // The extraction method object is stored as the string EntityConverter produces. Reading
        // it back relies on stringToDataExtractionMethod accepting that same form.
        _tmp_1 = EntityConverter.fromEntity(value.getDataExtractionMethod());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getTransmitter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTransmitter());
        }
        // Datation is embedded: its fields fill columns 7 to 11 of the same row instead of a table
        // of their own.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_3);
          }
          final String _tmp_4;
          // The state enum is stored as the string BasicConverter gives for it; readers turn it
          // back with stringToDataState.
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          // The flag is stored as 1 or 0, so a present Datation always writes a non-null column
          // 11. The readers rely on this to tell a present Datation from an absent one.
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(11, _tmp_5);
        } else {
          // A missing Datation leaves all five of its columns NULL, which is exactly the condition
          // the readers test to restore it as null.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfProviderMessage = new EntityDeletionOrUpdateAdapter<org.welnetra.genesis.common.domain.entities.ProviderMessage>(__db) {
      @Override
      public String createQuery() {
        // Only the id column is matched. A null id binds NULL, and because id = NULL is never true
        // in SQL, nothing is deleted.
        return "DELETE FROM `providerMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, org.welnetra.genesis.common.domain.entities.ProviderMessage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProviderMessage = new EntityDeletionOrUpdateAdapter<org.welnetra.genesis.common.domain.entities.ProviderMessage>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 set the columns and placeholder 12 selects the row, so the same id
        // is bound twice.
        return "UPDATE OR ABORT `providerMessage` SET `id` = ?,`dateReceived` = ?,`content` = ?,`dataExtractionMethodId` = ?,`dataExtractionMethod` = ?,`transmitter` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, org.welnetra.genesis.common.domain.entities.ProviderMessage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        _tmp = BasicConverter.dateToTimestamp(value.getDateReceived());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getDataExtractionMethodId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataExtractionMethodId());
        }
        final String _tmp_1;
        _tmp_1 = EntityConverter.fromEntity(value.getDataExtractionMethod());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getTransmitter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTransmitter());
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(11, _tmp_5);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Position 12 takes the same id as position 1, so the row is found by the entity's current
        // id. When no row has that id, including when the id is null, the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete of every row; unlike the entity-based deletes it binds no
        // arguments.
        final String _query = "DELETE FROM providerMessage";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the adapter returns normally. If it throws,
   * endTransaction in finally rolls the write back.
   */
  @Override
  public void insert(ProviderMessage providerMessage) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProviderMessage.insert(providerMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All messages share one transaction, so either every row is written or, if any insert throws,
   * none is. With no arguments the transaction commits with nothing changed.
   */
  @Override
  public void insertAll(ProviderMessage... providerMessages) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProviderMessage.insert(providerMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of affected rows, which is discarded here, so deleting a message
   * that has no row passes silently.
   */
  @Override
  public void delete(ProviderMessage providerMessage) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProviderMessage.handle(providerMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given message by id in one transaction. This differs from the no-argument
   * deleteAll, which clears the whole table.
   */
  @Override
  public void deleteAll(ProviderMessage... providerMessages) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProviderMessage.handleMultiple(providerMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * As with delete, the affected-row count is ignored. Updating a message whose id has no row
   * neither inserts it nor reports anything.
   */
  @Override
  public void update(ProviderMessage providerMessage) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProviderMessage.handle(providerMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies every update in one transaction, so a failure on any message rolls back the ones
   * before it.
   */
  @Override
  public void updateAll(ProviderMessage... providerMessages) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProviderMessage.handleMultiple(providerMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that number is not passed on to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProviderMessage> findAll() {
    // Reads every row in the order SQLite returns them. No ORDER BY is given, so the order of the
    // list is not fixed.
    final String _sql = "SELECT * FROM providerMessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs here, before the try, so if it throws there is no cursor to close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, and this happens before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDateReceived = _cursor.getColumnIndexOrThrow("dateReceived");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfDataExtractionMethod = _cursor.getColumnIndexOrThrow("dataExtractionMethod");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized from the cursor's row count, so it does not grow during the loop; an
      // empty table yields an empty list, never null.
      final List<ProviderMessage> _result = new ArrayList<ProviderMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // A Datation is built unless all five of its columns are NULL. A row written with a
        // Datation whose other fields were null still holds onDeleteCascade 0, which is not NULL,
        // so it reads back as a Datation with null fields and false; only a row written with no
        // Datation reads back as null.
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          // State is read without an isNull check, unlike the two times and the version, and the
          // result goes straight to stringToDataState.
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_5));
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_6);
          final boolean _tmp_7;
          final int _tmp_8;
          // The stored number becomes a boolean by comparison with zero, so any non-zero value
          // reads as true.
          _tmp_8 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_7 = _tmp_8 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_7);
        }  else  {
          _tmpDatation = null;
        }
        final org.welnetra.genesis.common.domain.entities.ProviderMessage _item;
        _item = new org.welnetra.genesis.common.domain.entities.ProviderMessage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmp_9;
        // A NULL received date stays a null Long before conversion, so a missing date is not
        // turned into the timestamp 0.
        if (_cursor.isNull(_cursorIndexOfDateReceived)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateReceived);
        }
        _item.setDateReceived(BasicConverter.fromTimestamp(_tmp_9));
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpDataExtractionMethodId;
        _tmpDataExtractionMethodId = _cursor.getString(_cursorIndexOfDataExtractionMethodId);
        _item.setDataExtractionMethodId(_tmpDataExtractionMethodId);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDataExtractionMethod);
        _item.setDataExtractionMethod(EntityConverter.stringToDataExtractionMethod(_tmp_10));
        final String _tmpTransmitter;
        _tmpTransmitter = _cursor.getString(_cursorIndexOfTransmitter);
        _item.setTransmitter(_tmpTransmitter);
        // The Datation settled before the entity was built is attached last, and it may be null.
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs whether mapping succeeds or throws,
      // which returns the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) always yields a single row, so an empty table gives 0 and not null.
    final String _sql = "SELECT COUNT(*) FROM providerMessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // The null branches cover a cursor with no row or a NULL cell; in those cases the method
      // returns null instead of a number.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProviderMessage findById(String id) {
    // Because id is the key, at most one row matches, and only the cursor's first row is read.
    final String _sql = "SELECT * FROM providerMessage where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since id = NULL never matches, findById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDateReceived = _cursor.getColumnIndexOrThrow("dateReceived");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfDataExtractionMethod = _cursor.getColumnIndexOrThrow("dataExtractionMethod");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final ProviderMessage _result;
      // When no row matches, moveToFirst returns false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        // Same rule as in findAll: Datation is null only when all five of its columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_5));
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_6);
          final boolean _tmp_7;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_7 = _tmp_8 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_7);
        }  else  {
          _tmpDatation = null;
        }
        _result = new org.welnetra.genesis.common.domain.entities.ProviderMessage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDateReceived)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateReceived);
        }
        _result.setDateReceived(BasicConverter.fromTimestamp(_tmp_9));
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpDataExtractionMethodId;
        _tmpDataExtractionMethodId = _cursor.getString(_cursorIndexOfDataExtractionMethodId);
        _result.setDataExtractionMethodId(_tmpDataExtractionMethodId);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDataExtractionMethod);
        _result.setDataExtractionMethod(EntityConverter.stringToDataExtractionMethod(_tmp_10));
        final String _tmpTransmitter;
        _tmpTransmitter = _cursor.getString(_cursorIndexOfTransmitter);
        _result.setTransmitter(_tmpTransmitter);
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

  @Override
  public List<ProviderMessage> findByIds(String... ids) {
    // The SQL text depends on the number of arguments. For ids {"a","b","c"}, appendPlaceholders
    // writes three question marks, giving where id in (?,?,?) with three values to bind.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM providerMessage where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count passed here must equal the number of placeholders just written, which it
    // does because both come from ids.length.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in array order starting at position 1. Null entries bind NULL, which
    // matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDateReceived = _cursor.getColumnIndexOrThrow("dateReceived");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfDataExtractionMethod = _cursor.getColumnIndexOrThrow("dataExtractionMethod");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Rows come back in the order SQLite returns them, not in the order of ids. An id that is
      // absent yields nothing, and an id repeated in the arguments still yields its row only once.
      final List<ProviderMessage> _result = new ArrayList<ProviderMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_5));
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_6);
          final boolean _tmp_7;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_7 = _tmp_8 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_7);
        }  else  {
          _tmpDatation = null;
        }
        final org.welnetra.genesis.common.domain.entities.ProviderMessage _item_1;
        _item_1 = new org.welnetra.genesis.common.domain.entities.ProviderMessage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDateReceived)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateReceived);
        }
        _item_1.setDateReceived(BasicConverter.fromTimestamp(_tmp_9));
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item_1.setContent(_tmpContent);
        final String _tmpDataExtractionMethodId;
        _tmpDataExtractionMethodId = _cursor.getString(_cursorIndexOfDataExtractionMethodId);
        _item_1.setDataExtractionMethodId(_tmpDataExtractionMethodId);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDataExtractionMethod);
        _item_1.setDataExtractionMethod(EntityConverter.stringToDataExtractionMethod(_tmp_10));
        final String _tmpTransmitter;
        _tmpTransmitter = _cursor.getString(_cursorIndexOfTransmitter);
        _item_1.setTransmitter(_tmpTransmitter);
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean exists(String id) {
    // Counting the rows with this id gives 0 or 1, and the count is then compared with zero, so
    // any count above zero reads as true.
    final String _sql = "SELECT COUNT(*) FROM providerMessage where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // A null id binds NULL, which counts no rows, so exists(null) gives false.
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      // A missing row or a NULL count gives null instead of false; callers unboxing the result
      // must allow for that.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> exists(String... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns the subset of the given ids that have rows, selecting only the id column. For ids
    // {"a","x"} where only a is stored, the result is ["a"], so callers can compare it with their
    // input to find the missing ones.
    _stringBuilder.append("SELECT id FROM providerMessage where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Column 0 is the only selected column, id.
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean tableNotEmpty() {
    // LIMIT 1 restricts output rows, and the aggregate already yields one row, so COUNT(*) still
    // counts the whole table. The result is true for any count above zero and false for an empty
    // table.
    final String _sql = "SELECT COUNT(*) FROM providerMessage LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long lastDataVersion() {
    // Descending order puts the highest version first. SQLite sorts NULLs last in descending
    // order, so NULL is returned only when every row has a NULL version; an empty table gives null
    // because there is no row.
    final String _sql = "SELECT version FROM providerMessage ORDER BY version desc LIMIT 1";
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProviderMessage defaultMessage(String defaultMessage) {
    // Finds a message by exact content. LIMIT 1 with no ORDER BY means that when several rows
    // share this content, which of them is returned is not fixed.
    final String _sql = "SELECT * FROM providerMessage where content = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and content = NULL matches no row, so the method returns null.
    if (defaultMessage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defaultMessage);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDateReceived = _cursor.getColumnIndexOrThrow("dateReceived");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfDataExtractionMethod = _cursor.getColumnIndexOrThrow("dataExtractionMethod");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final ProviderMessage _result;
      // With no matching row, the result is null; otherwise the row is mapped by the same rules as
      // findById.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_5));
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_6);
          final boolean _tmp_7;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_7 = _tmp_8 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_7);
        }  else  {
          _tmpDatation = null;
        }
        _result = new org.welnetra.genesis.common.domain.entities.ProviderMessage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDateReceived)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateReceived);
        }
        _result.setDateReceived(BasicConverter.fromTimestamp(_tmp_9));
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpDataExtractionMethodId;
        _tmpDataExtractionMethodId = _cursor.getString(_cursorIndexOfDataExtractionMethodId);
        _result.setDataExtractionMethodId(_tmpDataExtractionMethodId);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDataExtractionMethod);
        _result.setDataExtractionMethod(EntityConverter.stringToDataExtractionMethod(_tmp_10));
        final String _tmpTransmitter;
        _tmpTransmitter = _cursor.getString(_cursorIndexOfTransmitter);
        _result.setTransmitter(_tmpTransmitter);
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
}
