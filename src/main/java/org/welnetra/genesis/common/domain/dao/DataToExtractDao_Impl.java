/*
 * Maps DataToExtract objects to rows of the dataToExtract table and back through a RoomDatabase.
 * The constructor builds the insert, delete and update adapters and a shared statement that clears
 * the table, and each write method runs its adapter inside a transaction. Reads bind their
 * arguments into a RoomSQLiteQuery and rebuild each object from the cursor, including its embedded
 * Datation. Besides the id-based lookups, one query selects every row belonging to a given data
 * extraction method. Cursors and queries are released in finally blocks, so failures do not leave
 * them open.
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
import org.welnetra.genesis.common.domain.entities.DataToExtract;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the dataToExtract table, keyed on id: the named values a data extraction method
 * pulls out of a provider message.
 */
public final class DataToExtractDao_Impl implements DataToExtractDao {
  /**
   * Database used by every adapter and query here; the write transactions are opened and ended on
   * this instance.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns for the INSERT OR REPLACE statement that insert and insertAll run.
   */
  private final EntityInsertionAdapter<DataToExtract> __insertionAdapterOfDataToExtract;

  /**
   * Binds only the id, which is the sole criterion for deletion.
   */
  private final EntityDeletionOrUpdateAdapter<DataToExtract> __deletionAdapterOfDataToExtract;

  /**
   * Binds ten parameters: the nine column values, then the id once more for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DataToExtract> __updateAdapterOfDataToExtract;

  /**
   * Parameterless DELETE statement that deleteAll() borrows and hands back on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataToExtractDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataToExtract = new EntityInsertionAdapter<DataToExtract>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an incoming row that breaks a uniqueness constraint replaces the stored
        // row it conflicts with, instead of the insert failing.
        return "INSERT OR REPLACE INTO `dataToExtract`(`id`,`name`,`occurrence`,`dataExtractionMethodId`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataToExtract value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOccurrence() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer occurrence is stored through bindLong and read back with getInt.
          stmt.bindLong(3, value.getOccurrence());
        }
        if (value.getDataExtractionMethodId() == null) {
          stmt.bindNull(4);
        } else {
          // Stores the owning method's id as plain text; findByIdDataExtractionMethod filters on
          // this column.
          stmt.bindString(4, value.getDataExtractionMethodId());
        }
        // The Datation is flattened into columns 5 to 9 of the same row.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp;
          _tmp = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp);
          }
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_2);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpDatation.getVersion());
          }
          final int _tmp_3;
          // The flag becomes 1 or 0, so column 9 is non-NULL whenever a Datation exists; the
          // readers depend on this to keep a present Datation from reading back as null.
          _tmp_3 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
        } else {
          // Without a Datation all five of its columns are NULL, the exact case the readers map
          // back to a null Datation.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfDataToExtract = new EntityDeletionOrUpdateAdapter<DataToExtract>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only; the other fields of the passed object are not consulted.
        return "DELETE FROM `dataToExtract` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataToExtract value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDataToExtract = new EntityDeletionOrUpdateAdapter<DataToExtract>(__db) {
      @Override
      public String createQuery() {
        // The id fills both SET id = ? at position 1 and WHERE id = ? at position 10 from the same
        // getter, so an update leaves the id unchanged. OR ABORT raises on a constraint violation,
        // which leaves the caller's transaction unmarked and rolled back.
        return "UPDATE OR ABORT `dataToExtract` SET `id` = ?,`name` = ?,`occurrence` = ?,`dataExtractionMethodId` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataToExtract value) {
        // Positions 1 to 9 mirror the insertion adapter exactly; a column change must be made in
        // both adapters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOccurrence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOccurrence());
        }
        if (value.getDataExtractionMethodId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataExtractionMethodId());
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp;
          _tmp = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp);
          }
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_2);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpDatation.getVersion());
          }
          final int _tmp_3;
          _tmp_3 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The WHERE id is bound last. With a null id it compares against NULL, so no row is
        // touched.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause and empties the whole table.
        final String _query = "DELETE FROM dataToExtract";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DataToExtract dataToExtract) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so a
    // throwing insert leaves no row behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataToExtract.insert(dataToExtract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final DataToExtract... dataToExtracts) {
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction, so a failure on any element rolls back the
      // rows written before it.
      __insertionAdapterOfDataToExtract.insert(dataToExtracts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataToExtract dataToExtract) {
    __db.beginTransaction();
    try {
      // Removes the row with this id; deleting a row that does not exist is silent.
      __deletionAdapterOfDataToExtract.handle(dataToExtract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final DataToExtract... dataToExtracts) {
    __db.beginTransaction();
    try {
      // Every element is deleted by id inside a single transaction, so the deletions either all
      // apply or none do.
      __deletionAdapterOfDataToExtract.handleMultiple(dataToExtracts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataToExtract dataToExtract) {
    __db.beginTransaction();
    try {
      // Finds the stored row by id. If there is no such row, zero rows change and the call still
      // returns normally.
      __updateAdapterOfDataToExtract.handle(dataToExtract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final DataToExtract... dataToExtracts) {
    __db.beginTransaction();
    try {
      // All updates share one transaction, so an abort midway undoes the earlier updates in the
      // batch too.
      __updateAdapterOfDataToExtract.handleMultiple(dataToExtracts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and released after it ends in finally,
    // so it returns for reuse even if the delete fails.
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
  public List<DataToExtract> findAll() {
    final String _sql = "SELECT * FROM dataToExtract";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name before any row is read; a missing column throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOccurrence = _cursor.getColumnIndexOrThrow("occurrence");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<DataToExtract> _result = new ArrayList<DataToExtract>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataToExtract _item;
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // When all five Datation columns are NULL the Datation is null; otherwise one is built
        // even if only some of its columns hold values. For example, version 4 with every other
        // Datation column NULL gives a Datation with version 4 and null times.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          // The column is read with getInt and no null check; any non-zero value means true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new DataToExtract();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_5;
        // A NULL occurrence becomes null rather than the 0 that getInt would return.
        if (_cursor.isNull(_cursorIndexOfOccurrence)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOccurrence);
        }
        _item.setOccurrence(_tmp_5);
        // The owning method id is copied as stored, which may be null.
        _item.setDataExtractionMethodId(_cursor.getString(_cursorIndexOfDataExtractionMethodId));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, closing the cursor and returning the query to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // Without GROUP BY this yields a single row holding the table's row count, 0 when the table is
    // empty.
    final String _sql = "SELECT COUNT(*) FROM dataToExtract";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
  public DataToExtract findById(final String id) {
    // Binding a null id produces id = NULL, which matches nothing, so findById(null) returns null.
    final String _sql = "SELECT * FROM dataToExtract where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOccurrence = _cursor.getColumnIndexOrThrow("occurrence");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final DataToExtract _result;
      // Only the first row is read; no match gives null.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _result = new DataToExtract();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOccurrence)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOccurrence);
        }
        _result.setOccurrence(_tmp_5);
        _result.setDataExtractionMethodId(_cursor.getString(_cursorIndexOfDataExtractionMethodId));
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
  public List<DataToExtract> findByIds(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled per call because the number of placeholders equals the number of ids.
    // Two ids give in (?,?), bound at positions 1 and 2.
    _stringBuilder.append("SELECT * FROM dataToExtract where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id goes to the next position in argument order; a null id is bound as NULL and matches
    // no row.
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
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOccurrence = _cursor.getColumnIndexOrThrow("occurrence");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Holds one object per matching row. Unmatched ids leave no entry, and the order is not tied
      // to the order of the ids passed.
      final List<DataToExtract> _result = new ArrayList<DataToExtract>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataToExtract _item_1;
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item_1 = new DataToExtract();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOccurrence)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOccurrence);
        }
        _item_1.setOccurrence(_tmp_5);
        _item_1.setDataExtractionMethodId(_cursor.getString(_cursorIndexOfDataExtractionMethodId));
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
  public List<DataToExtract> findByIdDataExtractionMethod(final String idDataExtractionMethod) {
    // Returns every row owned by the given data extraction method, or an empty list when none
    // exist.
    final String _sql = "SELECT * FROM dataToExtract where dataExtractionMethodId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null method id is bound as NULL, and dataExtractionMethodId = NULL is never true, so a
    // null argument returns an empty list even for rows whose method id is NULL.
    if (idDataExtractionMethod == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idDataExtractionMethod);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOccurrence = _cursor.getColumnIndexOrThrow("occurrence");
      final int _cursorIndexOfDataExtractionMethodId = _cursor.getColumnIndexOrThrow("dataExtractionMethodId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<DataToExtract> _result = new ArrayList<DataToExtract>(_cursor.getCount());
      // Rows are rebuilt the same way as in findAll, including the all-NULL rule for Datation.
      while(_cursor.moveToNext()) {
        final DataToExtract _item;
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new DataToExtract();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOccurrence)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOccurrence);
        }
        _item.setOccurrence(_tmp_5);
        _item.setDataExtractionMethodId(_cursor.getString(_cursorIndexOfDataExtractionMethodId));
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
  public Boolean exists(final String id) {
    // The count becomes true when non-zero and false when 0; an unknown or null id therefore gives
    // false.
    final String _sql = "SELECT COUNT(*) FROM dataToExtract where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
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
        if (_tmp == null) {
          _result = null;
        } else {
          // Any count above zero maps to true.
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
  public List<String> exists(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns which of the given ids are stored. A stored row is listed once even if its id is
    // passed several times; for x, y and x with only x stored, the result is [x].
    _stringBuilder.append("SELECT id FROM dataToExtract where id in (");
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
    // LIMIT 1 limits result rows, and COUNT(*) yields only one row anyway, so the whole table is
    // still counted; non-zero gives true.
    final String _sql = "SELECT COUNT(*) FROM dataToExtract LIMIT 1";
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
    // Because desc puts NULL last in SQLite, the largest non-null version is returned; versions 2,
    // 9 and NULL give 9. The result is null for an empty table or when every version is NULL.
    final String _sql = "SELECT version FROM dataToExtract ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
}
