/*
 * Maps UssdExecutionProcess objects to rows of the ussdExecutionProcess table and back, using
 * Room's SQLite wrapper. The constructor builds three statement adapters and one shared statement,
 * once each. Every write method runs one of them inside its own transaction on the shared
 * database. Every read method acquires a RoomSQLiteQuery, binds its arguments, walks the cursor
 * and then closes the cursor and releases the query in a finally block. The embedded Datation
 * fields fill columns 7 to 11 on write and are rebuilt from those same columns on read, with
 * BasicConverter handling the time and state values.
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
import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the ussdExecutionProcess table, keyed on id: the regex keys that drive the steps
 * of a USSD execution.
 */
public final class UssdExecutionProcessDao_Impl implements UssdExecutionProcessDao {
  /**
   * Database that every statement here is compiled against. Its transactions wrap each write
   * method.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eleven columns with INSERT OR REPLACE. If a new row clashes with an existing one on
   * a uniqueness constraint, SQLite removes the old row and stores the new one instead of failing.
   */
  private final EntityInsertionAdapter<UssdExecutionProcess> __insertionAdapterOfUssdExecutionProcess;

  /**
   * Deletes by the id column alone; no other field of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter<UssdExecutionProcess> __deletionAdapterOfUssdExecutionProcess;

  /**
   * Rewrites every column, id included, of the row whose id equals the object's id. The id is
   * bound twice, once as the new value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<UssdExecutionProcess> __updateAdapterOfUssdExecutionProcess;

  /**
   * Compiled once and shared across deleteAll calls. Each acquire must be paired with a release so
   * that the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UssdExecutionProcessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUssdExecutionProcess = new EntityInsertionAdapter<UssdExecutionProcess>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ussdExecutionProcess`(`id`,`title`,`ignoreRegexKey`,`continueRegexKey`,`finalRegexKey`,`errorRegexKey`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions must follow the column list in createQuery: 1 is id, 2 to 6 are the
      // text fields, and 7 to 11 are the Datation fields. Each nullable getter is checked first,
      // so a null field becomes SQL NULL instead of being passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, UssdExecutionProcess value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIgnoreRegexKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIgnoreRegexKey());
        }
        if (value.getContinueRegexKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContinueRegexKey());
        }
        if (value.getFinalRegexKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFinalRegexKey());
        }
        if (value.getErrorRegexKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getErrorRegexKey());
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp;
          // The converter turns the Date into a Long. When it yields null, the column is left
          // NULL.
          _tmp = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          final String _tmp_2;
          // State is stored as the string the converter produces, and read back through
          // stringToDataState.
          _tmp_2 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpDatation.getVersion());
          }
          final int _tmp_3;
          // The boolean is stored as an integer: true writes 1 and false writes 0.
          _tmp_3 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfUssdExecutionProcess = new EntityDeletionOrUpdateAdapter<UssdExecutionProcess>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ussdExecutionProcess` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UssdExecutionProcess value) {
        // A null id binds NULL. Because id = NULL is never true in SQL, the delete then removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUssdExecutionProcess = new EntityDeletionOrUpdateAdapter<UssdExecutionProcess>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and raises an error. Unlike
        // the insert adapter, it never replaces a row.
        return "UPDATE OR ABORT `ussdExecutionProcess` SET `id` = ?,`title` = ?,`ignoreRegexKey` = ?,`continueRegexKey` = ?,`finalRegexKey` = ?,`errorRegexKey` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UssdExecutionProcess value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIgnoreRegexKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIgnoreRegexKey());
        }
        if (value.getContinueRegexKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContinueRegexKey());
        }
        if (value.getFinalRegexKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFinalRegexKey());
        }
        if (value.getErrorRegexKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getErrorRegexKey());
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp;
          _tmp = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpDatation.getVersion());
          }
          final int _tmp_3;
          _tmp_3 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Position 12 feeds the WHERE clause with the same id that position 1 writes, so an update
        // never changes a row's id. Example: an object with id p7 fills slots 1 and 12 with p7 and
        // touches only the row whose id is p7; if there is no such row, nothing changes.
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
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM ussdExecutionProcess";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UssdExecutionProcess ussdExecutionProcess) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUssdExecutionProcess.insert(ussdExecutionProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final UssdExecutionProcess... ussdExecutionProcesses) {
    __db.beginTransaction();
    try {
      // The whole array goes through one transaction, so a failure on any element also undoes the
      // elements inserted before it.
      __insertionAdapterOfUssdExecutionProcess.insert(ussdExecutionProcesses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UssdExecutionProcess ussdExecutionProcess) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but the count is discarded, so deleting an
      // absent row is silent.
      __deletionAdapterOfUssdExecutionProcess.handle(ussdExecutionProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final UssdExecutionProcess... ussdExecutionProcesses) {
    __db.beginTransaction();
    try {
      // All deletions share one transaction and either all take effect or none do.
      __deletionAdapterOfUssdExecutionProcess.handleMultiple(ussdExecutionProcesses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UssdExecutionProcess ussdExecutionProcess) {
    __db.beginTransaction();
    try {
      // An object whose id matches no row changes nothing and raises no error.
      __updateAdapterOfUssdExecutionProcess.handle(ussdExecutionProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final UssdExecutionProcess... ussdExecutionProcesses) {
    __db.beginTransaction();
    try {
      // One transaction covers every element, so a constraint failure on any of them rolls back
      // the updates already made.
      __updateAdapterOfUssdExecutionProcess.handleMultiple(ussdExecutionProcesses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts. It is returned in the finally block
    // after the transaction ends, so it is released even when the delete throws.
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
  public List<UssdExecutionProcess> findAll() {
    final String _sql = "SELECT * FROM ussdExecutionProcess";
    // The query has no placeholders, so zero arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once per query rather than once per row.
      // getColumnIndexOrThrow throws if the table lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIgnoreRegexKey = _cursor.getColumnIndexOrThrow("ignoreRegexKey");
      final int _cursorIndexOfContinueRegexKey = _cursor.getColumnIndexOrThrow("continueRegexKey");
      final int _cursorIndexOfFinalRegexKey = _cursor.getColumnIndexOrThrow("finalRegexKey");
      final int _cursorIndexOfErrorRegexKey = _cursor.getColumnIndexOrThrow("errorRegexKey");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized to the cursor's row count before reading, so it does not need to grow.
      final List<UssdExecutionProcess> _result = new ArrayList<UssdExecutionProcess>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UssdExecutionProcess _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Creation time is read before the null test; its value is used only if the else branch
        // builds a Datation.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // The Datation stays null only when all five of its columns are NULL, which is exactly
        // what the insert adapter writes for a missing Datation. If any one of the five holds a
        // value, a Datation is created, and the remaining NULL columns become null fields on it.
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
          // The flag comes back as an int, and any non-zero value reads as true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new UssdExecutionProcess();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setIgnoreRegexKey(_cursor.getString(_cursorIndexOfIgnoreRegexKey));
        _item.setContinueRegexKey(_cursor.getString(_cursorIndexOfContinueRegexKey));
        _item.setFinalRegexKey(_cursor.getString(_cursorIndexOfFinalRegexKey));
        _item.setErrorRegexKey(_cursor.getString(_cursorIndexOfErrorRegexKey));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens in finally, so the cursor and pooled query are returned even when a column
      // lookup throws mid-read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) always produces exactly one row, so an empty table yields 0 rather than null.
    final String _sql = "SELECT COUNT(*) FROM ussdExecutionProcess";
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
  public UssdExecutionProcess findById(final String id) {
    // Returns the first matching row, or null when none match. A null id binds NULL, which matches
    // nothing.
    final String _sql = "SELECT * FROM ussdExecutionProcess where id = ?";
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
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIgnoreRegexKey = _cursor.getColumnIndexOrThrow("ignoreRegexKey");
      final int _cursorIndexOfContinueRegexKey = _cursor.getColumnIndexOrThrow("continueRegexKey");
      final int _cursorIndexOfFinalRegexKey = _cursor.getColumnIndexOrThrow("finalRegexKey");
      final int _cursorIndexOfErrorRegexKey = _cursor.getColumnIndexOrThrow("errorRegexKey");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final UssdExecutionProcess _result;
      // moveToFirst returns false on an empty cursor, and that is the only path to a null result.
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
        _result = new UssdExecutionProcess();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setIgnoreRegexKey(_cursor.getString(_cursorIndexOfIgnoreRegexKey));
        _result.setContinueRegexKey(_cursor.getString(_cursorIndexOfContinueRegexKey));
        _result.setFinalRegexKey(_cursor.getString(_cursorIndexOfFinalRegexKey));
        _result.setErrorRegexKey(_cursor.getString(_cursorIndexOfErrorRegexKey));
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
  public List<UssdExecutionProcess> findByIds(final String... ids) {
    // The IN list gets one placeholder per id, built at call time. Example: three ids produce
    // where id in (?,?,?), and the ids are bound to positions 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ussdExecutionProcess where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count given to acquire must equal the number of placeholders appended above;
    // otherwise a bind position would fall outside the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1, as SQLite parameters do. A null element binds NULL and matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Rows come back in no fixed order because there is no ORDER BY. An id passed twice still
    // yields its row only once.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIgnoreRegexKey = _cursor.getColumnIndexOrThrow("ignoreRegexKey");
      final int _cursorIndexOfContinueRegexKey = _cursor.getColumnIndexOrThrow("continueRegexKey");
      final int _cursorIndexOfFinalRegexKey = _cursor.getColumnIndexOrThrow("finalRegexKey");
      final int _cursorIndexOfErrorRegexKey = _cursor.getColumnIndexOrThrow("errorRegexKey");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<UssdExecutionProcess> _result = new ArrayList<UssdExecutionProcess>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UssdExecutionProcess _item_1;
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
        _item_1 = new UssdExecutionProcess();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item_1.setIgnoreRegexKey(_cursor.getString(_cursorIndexOfIgnoreRegexKey));
        _item_1.setContinueRegexKey(_cursor.getString(_cursorIndexOfContinueRegexKey));
        _item_1.setFinalRegexKey(_cursor.getString(_cursorIndexOfFinalRegexKey));
        _item_1.setErrorRegexKey(_cursor.getString(_cursorIndexOfErrorRegexKey));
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
    // The count is tested only for being non-zero, so a count of 1 or more reads as true and 0
    // reads as false.
    final String _sql = "SELECT COUNT(*) FROM ussdExecutionProcess where id = ?";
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
    // Only the id column is selected, so the result lists those requested ids that have a stored
    // row. Example: asking for a, b and c when only b is stored returns [b].
    _stringBuilder.append("SELECT id FROM ussdExecutionProcess where id in (");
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
    // LIMIT 1 applies to the single row that COUNT(*) returns, not to the rows being counted. The
    // whole table is therefore counted, and any count above 0 gives true.
    final String _sql = "SELECT COUNT(*) FROM ussdExecutionProcess LIMIT 1";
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
    // SQLite sorts NULL below every other value, so descending order puts the highest non-null
    // version first. The result is null only for an empty table or when every version is NULL.
    final String _sql = "SELECT version FROM ussdExecutionProcess ORDER BY version desc LIMIT 1";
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
