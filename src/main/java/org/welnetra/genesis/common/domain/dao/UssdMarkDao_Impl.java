/*
 * Stores UssdMark objects in the ussdMark table and reads them back, mapping each field to one
 * column through Room's SQLite layer. Statement adapters for insert, update and delete, plus a
 * shared delete-all statement, are built once in the constructor and reused. Every write wraps one
 * adapter call in a transaction on the shared database. Reads bind their arguments into a pooled
 * RoomSQLiteQuery and turn each cursor row into a UssdMark carrying a nested Datation, then free
 * the cursor and query in a finally block. findByUssdIds adds a lookup by parent code that sorts
 * the rows by position.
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
import org.welnetra.genesis.common.domain.entities.UssdMark;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the ussdMark table, keyed on id: the marks (inputs) of each USSD code, linked to
 * their code by ussdId.
 */
public final class UssdMarkDao_Impl implements UssdMarkDao {
  /**
   * Database shared by every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes all twelve columns with INSERT OR REPLACE. A row that clashes on a uniqueness
   * constraint replaces the stored row instead of raising an error.
   */
  private final EntityInsertionAdapter<UssdMark> __insertionAdapterOfUssdMark;

  /**
   * Deletes by id only; the mark's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<UssdMark> __deletionAdapterOfUssdMark;

  /**
   * Rewrites all twelve columns of the row that matches the mark's id. That id is bound a second
   * time, at position 13, for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<UssdMark> __updateAdapterOfUssdMark;

  /**
   * Reused across deleteAll calls; each use must acquire and later release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UssdMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUssdMark = new EntityInsertionAdapter<UssdMark>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ussdMark`(`id`,`designationEn`,`designationFr`,`value`,`position`,`type`,`ussdId`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions follow the createQuery column list: 1 to 4 are text fields, 5 is position, 6 is
      // type, 7 is ussdId and 8 to 12 are the Datation fields. Shifting a column in the SQL
      // without shifting its position here would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, UssdMark value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesignationEn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignationEn());
        }
        if (value.getDesignationFr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignationFr());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        // position is a nullable Integer, so it is null-checked before being widened to long for
        // bindLong.
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosition());
        }
        final String _tmp;
        // type is stored as the string the converter produces, and read back with
        // stringToMarkType. When the converter yields null, the column gets NULL.
        _tmp = BasicConverter.EnumToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // ussdId holds the parent code's id, which findByUssdIds filters on.
        if (value.getUssdId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUssdId());
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_1;
          // Each Date goes through the converter to a Long timestamp. A null result leaves the
          // column NULL.
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_2);
          }
          final String _tmp_3;
          _tmp_3 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_3);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpDatation.getVersion());
          }
          final int _tmp_4;
          // The boolean is stored as 1 for true and 0 for false.
          _tmp_4 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(12, _tmp_4);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__deletionAdapterOfUssdMark = new EntityDeletionOrUpdateAdapter<UssdMark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ussdMark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UssdMark value) {
        // A null id binds NULL, and because id = NULL never holds in SQL, nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUssdMark = new EntityDeletionOrUpdateAdapter<UssdMark>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement with an error on a constraint violation. It never deletes
        // and replaces rows the way the insert adapter does.
        return "UPDATE OR ABORT `ussdMark` SET `id` = ?,`designationEn` = ?,`designationFr` = ?,`value` = ?,`position` = ?,`type` = ?,`ussdId` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UssdMark value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesignationEn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignationEn());
        }
        if (value.getDesignationFr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignationFr());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosition());
        }
        final String _tmp;
        _tmp = BasicConverter.EnumToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getUssdId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUssdId());
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_2);
          }
          final String _tmp_3;
          _tmp_3 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_3);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpDatation.getVersion());
          }
          final int _tmp_4;
          _tmp_4 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(12, _tmp_4);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Binding the same id here as at position 1 keeps the id unchanged. Example: a mark with
        // id m3 writes m3 into slots 1 and 13 and updates only the row whose id is m3.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every mark row is removed, whatever code it belongs to.
        final String _query = "DELETE FROM ussdMark";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UssdMark ussdMark) {
    // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUssdMark.insert(ussdMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final UssdMark... ussdMarks) {
    __db.beginTransaction();
    try {
      // All marks are written in one transaction; a failure on any element undoes the whole batch.
      __insertionAdapterOfUssdMark.insert(ussdMarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UssdMark ussdMark) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a mark that is not stored is
      // silent.
      __deletionAdapterOfUssdMark.handle(ussdMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final UssdMark... ussdMarks) {
    __db.beginTransaction();
    try {
      // The whole batch is deleted in one transaction, so either every deletion lands or none
      // does.
      __deletionAdapterOfUssdMark.handleMultiple(ussdMarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UssdMark ussdMark) {
    __db.beginTransaction();
    try {
      // A mark whose id has no row updates nothing and reports no error.
      __updateAdapterOfUssdMark.handle(ussdMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final UssdMark... ussdMarks) {
    __db.beginTransaction();
    try {
      // A constraint failure on any element rolls back every update in the batch.
      __updateAdapterOfUssdMark.handleMultiple(ussdMarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, inside finally, so the statement is handed back even
      // if the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UssdMark> findAll() {
    final String _sql = "SELECT * FROM ussdMark";
    // No placeholders, so no arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved once before the loop. A missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUssdId = _cursor.getColumnIndexOrThrow("ussdId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Sizing the list by the row count lets every row be added without the list growing.
      final List<UssdMark> _result = new ArrayList<UssdMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UssdMark _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Creation time is fetched ahead of the null test and used only if a Datation is built.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Only when all five Datation columns are NULL is the Datation left null. A single
        // non-NULL column is enough to build one, with the other NULL columns left as null fields.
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
          // Any non-zero integer in the flag column reads back as true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new UssdMark();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        _item.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        final Integer _tmp_5;
        // The isNull test keeps a NULL position as null instead of reading it as a number.
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfType);
        // type comes back as a string and is turned into its enum by the converter.
        _item.setType(BasicConverter.stringToMarkType(_tmp_6));
        _item.setUssdId(_cursor.getString(_cursorIndexOfUssdId));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor and returns the pooled query even when reading fails
      // part way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) returns one row in every case, so an empty table reports 0.
    final String _sql = "SELECT COUNT(*) FROM ussdMark";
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
  public UssdMark findById(final String id) {
    // Gives the first row with this id, or null when there is none. A null id binds NULL and so
    // finds nothing.
    final String _sql = "SELECT * FROM ussdMark where id = ?";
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
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUssdId = _cursor.getColumnIndexOrThrow("ussdId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final UssdMark _result;
      // An empty cursor makes moveToFirst false, which leads to the null result.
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
        _result = new UssdMark();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        _result.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfType);
        _result.setType(BasicConverter.stringToMarkType(_tmp_6));
        _result.setUssdId(_cursor.getString(_cursorIndexOfUssdId));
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
  public List<UssdMark> findByIds(final String... ids) {
    // Placeholders are appended to match the number of ids. Example: two ids build where id in
    // (?,?) and bind them to positions 1 and 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ussdMark where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This count must match the appended placeholders, or binding would fall outside the query's
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at position 1. A null element binds NULL and cannot match any id.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Without ORDER BY the rows come back in no fixed order. A duplicated id still returns its row
    // once.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUssdId = _cursor.getColumnIndexOrThrow("ussdId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<UssdMark> _result = new ArrayList<UssdMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UssdMark _item_1;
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
        _item_1 = new UssdMark();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        _item_1.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item_1.setValue(_cursor.getString(_cursorIndexOfValue));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item_1.setPosition(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(BasicConverter.stringToMarkType(_tmp_6));
        _item_1.setUssdId(_cursor.getString(_cursorIndexOfUssdId));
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
  public List<UssdMark> findByUssdIds(final String... ussdIds) {
    // Filters on the parent code column rather than on the mark's own id.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ussdMark where ussdId in (");
    final int _inputSize = ussdIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ORDER BY must follow the closing parenthesis of the IN list, so both are appended together.
    // SQLite puts NULL positions before any numbered position in ascending order.
    _stringBuilder.append(") ORDER BY position asc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each code id takes the next bind position, with NULL for a null element, which matches no
    // mark.
    for (String _item : ussdIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Marks from several codes are sorted together by position rather than grouped by code.
    // Example: for codes u1 and u2, position 1 of both comes before position 2 of either, and rows
    // with equal positions come in no fixed order.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUssdId = _cursor.getColumnIndexOrThrow("ussdId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized up front from the row count.
      final List<UssdMark> _result = new ArrayList<UssdMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UssdMark _item_1;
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
        _item_1 = new UssdMark();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        _item_1.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item_1.setValue(_cursor.getString(_cursorIndexOfValue));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item_1.setPosition(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(BasicConverter.stringToMarkType(_tmp_6));
        _item_1.setUssdId(_cursor.getString(_cursorIndexOfUssdId));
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
    // Counts the rows carrying this id.
    final String _sql = "SELECT COUNT(*) FROM ussdMark where id = ?";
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
          // Any count other than 0 becomes true, and 0 becomes false.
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
    // Selects only id, so the result holds the subset of the given ids that are stored. Example:
    // m1 and m9 with only m9 stored give [m9].
    _stringBuilder.append("SELECT id FROM ussdMark where id in (");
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
      // Each row contributes its single column, the stored id.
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
    // LIMIT 1 trims the result rows, of which COUNT(*) gives only one, so the count still covers
    // every mark. A count above 0 gives true.
    final String _sql = "SELECT COUNT(*) FROM ussdMark LIMIT 1";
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
    // Descending order puts the largest version first, and SQLite sorts NULL versions last in this
    // order. An empty table gives no row, hence null.
    final String _sql = "SELECT version FROM ussdMark ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Reached when every stored version is NULL, which makes the result null as well.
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
