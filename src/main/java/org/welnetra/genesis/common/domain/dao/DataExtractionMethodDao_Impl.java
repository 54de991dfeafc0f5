/*
 * Maps DataExtractionMethod entities to and from rows of the dataExtractionMethod table through
 * Room, and also reads the Transaction rows linked to extraction methods through provider
 * messages. The constructor builds three entity adapters and one shared statement on the same
 * RoomDatabase. Every write method runs inside a database transaction. Every read method acquires
 * a pooled RoomSQLiteQuery, binds its arguments, walks the cursor, and always closes the cursor
 * and releases the query in a finally block. Non-scalar fields pass through BasicConverter,
 * EntityConverter and EntityArrayConverter. The embedded Datation is flattened into five columns
 * and folded back into one object on read, or into null when all five are NULL.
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
import org.welnetra.genesis.common.domain.dao.converters.EntityArrayConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataExtractionMethodDao_Impl implements DataExtractionMethodDao {
  // Database that every adapter, the shared statement and every query run against. Its
  // beginTransaction and endTransaction calls also bracket each write method.
  private final RoomDatabase __db;

  // Used by insert and insertAll. Because its SQL is INSERT OR REPLACE, an insert that clashes
  // with a unique or primary-key constraint replaces the clashing row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfDataExtractionMethod;

  // Deletes by id alone. No other field of the passed entity is read when building the DELETE.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDataExtractionMethod;

  // Rewrites every column of the row whose id equals the entity's id. Used by update and
  // updateAll.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDataExtractionMethod;

  // One reusable compiled DELETE of the whole table. Each acquire must be paired with a release so
  // the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and the shared statement. No SQL is run here, and each adapter
  // compiles its query through createQuery the first time it is acquired.
  public DataExtractionMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds an entity's fields into the eleven-column insert. The same adapter instance serves
    // both the single and the varargs insert.
    this.__insertionAdapterOfDataExtractionMethod = new EntityInsertionAdapter<DataExtractionMethod>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order that bind below must follow: position n of
        // this list is bind index n. Under OR REPLACE, SQLite deletes the conflicting row and
        // writes this one in its place.
        return "INSERT OR REPLACE INTO `dataExtractionMethod`(`id`,`lastTimeUsed`,`regex`,`messageRecognitionMethodId`,`dataToExtracts`,`messageRecognitionMethod`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataExtractionMethod value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // The value stored in column 2 is the converter's result, not the Date object. A null
        // result from the converter is stored as NULL.
        _tmp = BasicConverter.dateToTimestamp(value.getLastTimeUsed());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getRegex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegex());
        }
        if (value.getMessageRecognitionMethodId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageRecognitionMethodId());
        }
        final String _tmp_1;
        // The whole dataToExtracts collection is stored as one text value from
        // EntityArrayConverter. The read methods decode it with stringToDataToExtract, so both
        // directions must agree on the text format.
        _tmp_1 = EntityArrayConverter.fromDataToExtract(value.getDataToExtracts());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // The related message recognition method is serialized into column 6. Column 4 holds its
        // id, taken from a separate getter, and the two columns are bound independently of each
        // other.
        _tmp_2 = EntityConverter.fromEntity(value.getMessageRecognitionMethod());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Datation is embedded, not a separate table. Its five fields occupy columns 7 to 11 of
        // this same row.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_3);
          }
          final Long _tmp_4;
          _tmp_4 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_4 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_4);
          }
          final String _tmp_5;
          _tmp_5 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_5);
          }
          // Version is a nullable Long. It is checked for null first because bindLong needs a
          // primitive.
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpDatation.getVersion());
          }
          // The flag is stored as 1 or 0 and is always bound when a Datation exists. So a saved
          // Datation never leaves column 11 NULL, and the readers can treat all five Datation
          // columns being NULL as meaning no Datation at all.
          final int _tmp_6;
          _tmp_6 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(11, _tmp_6);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Binds only the id of the entity being deleted.
    this.__deletionAdapterOfDataExtractionMethod = new EntityDeletionOrUpdateAdapter<DataExtractionMethod>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL. Since id = NULL is never true in SQL, such an entity deletes
        // no row.
        return "DELETE FROM `dataExtractionMethod` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataExtractionMethod value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds all eleven columns plus the id again for the WHERE clause.
    this.__updateAdapterOfDataExtractionMethod = new EntityDeletionOrUpdateAdapter<DataExtractionMethod>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and undoes its changes.
        // The exception it throws skips setTransactionSuccessful in the caller, so the enclosing
        // transaction is rolled back too.
        return "UPDATE OR ABORT `dataExtractionMethod` SET `id` = ?,`lastTimeUsed` = ?,`regex` = ?,`messageRecognitionMethodId` = ?,`dataToExtracts` = ?,`messageRecognitionMethod` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataExtractionMethod value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        _tmp = BasicConverter.dateToTimestamp(value.getLastTimeUsed());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getRegex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegex());
        }
        if (value.getMessageRecognitionMethodId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageRecognitionMethodId());
        }
        final String _tmp_1;
        _tmp_1 = EntityArrayConverter.fromDataToExtract(value.getDataToExtracts());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EntityConverter.fromEntity(value.getMessageRecognitionMethod());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_3);
          }
          final Long _tmp_4;
          _tmp_4 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_4 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_4);
          }
          final String _tmp_5;
          _tmp_5 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_5);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpDatation.getVersion());
          }
          final int _tmp_6;
          _tmp_6 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(11, _tmp_6);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // This is the same id as placeholder 1, so the SET never changes the key. For example, an
        // entity with id "a" rewrites only the row whose id is "a". If no such row exists, nothing
        // is written and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    // Built like the adapters but without entity binding, because the query has no placeholders.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row unconditionally, with nothing to bind.
        final String _query = "DELETE FROM dataExtractionMethod";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DataExtractionMethod dataExtractionMethod) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataExtractionMethod.insert(dataExtractionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final DataExtractionMethod... dataExtractionMethods) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataExtractionMethod.insert(dataExtractionMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataExtractionMethod dataExtractionMethod) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataExtractionMethod.handle(dataExtractionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final DataExtractionMethod... dataExtractionMethods) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataExtractionMethod.handleMultiple(dataExtractionMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataExtractionMethod dataExtractionMethod) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDataExtractionMethod.handle(dataExtractionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final DataExtractionMethod... dataExtractionMethods) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDataExtractionMethod.handleMultiple(dataExtractionMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released only after it ends, in
    // the finally block. So it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DataExtractionMethod> findAll() {
    final String _sql = "SELECT * FROM dataExtractionMethod";
    // Acquired with zero bind slots, since the query has no placeholders. The query must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per call, not once per row.
      // getColumnIndexOrThrow fails straight away if any of the eleven columns the mapping needs
      // is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfMessageRecognitionMethodId = _cursor.getColumnIndexOrThrow("messageRecognitionMethodId");
      final int _cursorIndexOfDataToExtracts = _cursor.getColumnIndexOrThrow("dataToExtracts");
      final int _cursorIndexOfMessageRecognitionMethod = _cursor.getColumnIndexOrThrow("messageRecognitionMethod");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<DataExtractionMethod> _result = new ArrayList<DataExtractionMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // A Datation is created only when at least one of its five columns is non-NULL. A row
        // written with a null Datation reads back as null. A row where only version is 3 still
        // gives a Datation, with version 3 and its other fields built from NULL columns.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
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
          // The state string is passed to the converter as read, which includes null when the
          // column is NULL.
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_2);
          final boolean _tmp_3;
          // getInt returns 0 for a NULL column, so NULL becomes false here, and any non-zero value
          // becomes true.
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        final DataExtractionMethod _item;
        _item = new DataExtractionMethod();
        // Unlike the Datation columns, each top-level field is set on every row, NULL columns
        // included.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _item.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _item.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _item.setMessageRecognitionMethodId(_cursor.getString(_cursorIndexOfMessageRecognitionMethodId));
        // Both serialized columns are decoded with the counterparts of the converters used when
        // binding.
        _item.setDataToExtracts(EntityArrayConverter.stringToDataToExtract(_cursor.getString(_cursorIndexOfDataToExtracts)));
        _item.setMessageRecognitionMethod(EntityConverter.stringToMessageRecognitionMethod(_cursor.getString(_cursorIndexOfMessageRecognitionMethod)));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool. Both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    final String _sql = "SELECT COUNT(*) FROM dataExtractionMethod";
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
  public DataExtractionMethod findById(final String id) {
    final String _sql = "SELECT * FROM dataExtractionMethod where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfMessageRecognitionMethodId = _cursor.getColumnIndexOrThrow("messageRecognitionMethodId");
      final int _cursorIndexOfDataToExtracts = _cursor.getColumnIndexOrThrow("dataToExtracts");
      final int _cursorIndexOfMessageRecognitionMethod = _cursor.getColumnIndexOrThrow("messageRecognitionMethod");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final DataExtractionMethod _result;
      // moveToFirst reads only the first row. Any further rows returned for the same id are not
      // mapped.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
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
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        _result = new DataExtractionMethod();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _result.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _result.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _result.setMessageRecognitionMethodId(_cursor.getString(_cursorIndexOfMessageRecognitionMethodId));
        _result.setDataToExtracts(EntityArrayConverter.stringToDataToExtract(_cursor.getString(_cursorIndexOfDataToExtracts)));
        _result.setMessageRecognitionMethod(EntityConverter.stringToMessageRecognitionMethod(_cursor.getString(_cursorIndexOfMessageRecognitionMethod)));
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
  public List<DataExtractionMethod> findByIds(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM dataExtractionMethod where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The number of bind slots equals the number of ids, because the query has no other
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite bind indexes are one-based. It advances once per id,
    // null or not, so positions stay aligned with the placeholders.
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
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfMessageRecognitionMethodId = _cursor.getColumnIndexOrThrow("messageRecognitionMethodId");
      final int _cursorIndexOfDataToExtracts = _cursor.getColumnIndexOrThrow("dataToExtracts");
      final int _cursorIndexOfMessageRecognitionMethod = _cursor.getColumnIndexOrThrow("messageRecognitionMethod");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Each row is mapped with the same rules as findAll, including the all-five-NULL test for
      // Datation.
      final List<DataExtractionMethod> _result = new ArrayList<DataExtractionMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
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
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        final DataExtractionMethod _item_1;
        _item_1 = new DataExtractionMethod();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _item_1.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _item_1.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _item_1.setMessageRecognitionMethodId(_cursor.getString(_cursorIndexOfMessageRecognitionMethodId));
        _item_1.setDataToExtracts(EntityArrayConverter.stringToDataToExtract(_cursor.getString(_cursorIndexOfDataToExtracts)));
        _item_1.setMessageRecognitionMethod(EntityConverter.stringToMessageRecognitionMethod(_cursor.getString(_cursorIndexOfMessageRecognitionMethod)));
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
  public Boolean exists(final String id) {
    final String _sql = "SELECT COUNT(*) FROM dataExtractionMethod where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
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
        // The integer-to-Boolean step keeps null distinct from false. Here the count row is never
        // NULL.
        _result = _tmp == null ? null : _tmp != 0;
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
  public List<String> exists(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM dataExtractionMethod where id in (");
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
        // Column 0 is id, the only column selected.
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
    final String _sql = "SELECT COUNT(*) FROM dataExtractionMethod LIMIT 1";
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
        _result = _tmp == null ? null : _tmp != 0;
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
    final String _sql = "SELECT version FROM dataExtractionMethod ORDER BY version desc LIMIT 1";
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
  public List<DataExtractionMethod> findByIdMessageRecognitionMethod(
      final String idMessageRecognitionMethod) {
    // Selects the extraction methods that point to one message recognition method, largest
    // lastTimeUsed value first. Rows with a NULL lastTimeUsed come last under SQLite's descending
    // order. The alias d only qualifies column names, so the cursor columns match those findAll
    // reads.
    final String _sql = "SELECT * FROM dataExtractionMethod d where d.messageRecognitionMethodId = ? ORDER BY d.lastTimeUsed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument is bound as NULL and so matches no row, giving an empty list.
    if (idMessageRecognitionMethod == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idMessageRecognitionMethod);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfMessageRecognitionMethodId = _cursor.getColumnIndexOrThrow("messageRecognitionMethodId");
      final int _cursorIndexOfDataToExtracts = _cursor.getColumnIndexOrThrow("dataToExtracts");
      final int _cursorIndexOfMessageRecognitionMethod = _cursor.getColumnIndexOrThrow("messageRecognitionMethod");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Rows are mapped exactly as in findAll, keeping the order from the ORDER BY.
      final List<DataExtractionMethod> _result = new ArrayList<DataExtractionMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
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
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        final DataExtractionMethod _item;
        _item = new DataExtractionMethod();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _item.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _item.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _item.setMessageRecognitionMethodId(_cursor.getString(_cursorIndexOfMessageRecognitionMethodId));
        _item.setDataToExtracts(EntityArrayConverter.stringToDataToExtract(_cursor.getString(_cursorIndexOfDataToExtracts)));
        _item.setMessageRecognitionMethod(EntityConverter.stringToMessageRecognitionMethod(_cursor.getString(_cursorIndexOfMessageRecognitionMethod)));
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
  public List<Transaction> findTransactionByIdDataExtractionMethod(
      final String... idDataExtractionMethods) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only t.* is selected, so names such as id and creationTime looked up below are the
    // transaction's own columns. They cannot collide with columns of providerMessage, which is
    // used only for the join and the filter.
    _stringBuilder.append("SELECT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id where p.dataExtractionMethodId in (");
    final int _inputSize = idDataExtractionMethods.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The ORDER BY is appended after the closing parenthesis of the IN list, so the placeholders
    // stay inside the list.
    _stringBuilder.append(") ORDER BY t.date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : idDataExtractionMethods) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 29 column positions are resolved before the loop. A schema change that drops any one
      // of them makes this method throw before any row is read.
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
        // Datation is rebuilt with the same all-five-NULL rule as for extraction methods, since
        // transactions embed it in the same five columns.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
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
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        final Transaction _item_1;
        _item_1 = new Transaction();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setReference(_cursor.getString(_cursorIndexOfReference));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        // The date goes through the same timestamp converter as the Datation times, with NULL
        // passed on as null.
        _item_1.setDate(BasicConverter.fromTimestamp(_tmp_4));
        final Float _tmp_5;
        // The amount, fees, commission and new balance are read as nullable Float, so a NULL
        // column stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item_1.setAmount(_tmp_5);
        final Float _tmp_6;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item_1.setFees(_tmp_6);
        final Float _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item_1.setCommission(_tmp_7);
        final Float _tmp_8;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item_1.setNewBalance(_tmp_8);
        // Each enum-like column is decoded from its stored string by its own BasicConverter
        // method.
        _item_1.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item_1.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item_1.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        _item_1.setTransmitterNumber(_cursor.getString(_cursorIndexOfTransmitterNumber));
        _item_1.setReceiverNumber(_cursor.getString(_cursorIndexOfReceiverNumber));
        _item_1.setSubscriptionDesignation(_cursor.getString(_cursorIndexOfSubscriptionDesignation));
        _item_1.setProviderMessageId(_cursor.getString(_cursorIndexOfProviderMessageId));
        // uploaded and doneProperly are nullable: NULL stays null, 0 becomes false and any other
        // integer becomes true. Datation's onDeleteCascade differs, because there NULL reads as
        // false.
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmp_12 = _tmp_13 == null ? null : _tmp_13 != 0;
        _item_1.setUploaded(_tmp_12);
        final Boolean _tmp_14;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmp_14 = _tmp_15 == null ? null : _tmp_15 != 0;
        _item_1.setDoneProperly(_tmp_14);
        _item_1.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        // The related wallets, subscription, provider message, wallet operation and executor are
        // each decoded from their own text column by EntityConverter. providerMessageId and
        // executorId are read alongside them as plain strings.
        _item_1.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item_1.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item_1.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item_1.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item_1.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item_1.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        _item_1.setExecutorId(_cursor.getString(_cursorIndexOfExecutorId));
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or throws, as in the
      // other read methods.
      _cursor.close();
      _statement.release();
    }
  }
}
