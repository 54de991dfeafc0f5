/*
 * Reads and writes WalletOperationGroup entities in the walletOperationGroup table through Room.
 * Three adapters hold the SQL for insert-or-replace, delete by id and update by id. Each adapter
 * binds the entity's fields and spreads the embedded Datation across five columns. Every write
 * method wraps its adapter call in a transaction on the shared RoomDatabase. Every read method
 * acquires a RoomSQLiteQuery, binds its arguments, walks the cursor to rebuild results, and closes
 * the cursor and releases the query in a finally block. On read, a Datation is set to null only
 * when all five of its columns are NULL, which matches how the insert and update bindings write a
 * missing Datation.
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
import org.welnetra.genesis.common.domain.entities.WalletOperationGroup;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the walletOperationGroup table, keyed on id.
 */
public final class WalletOperationGroupDao_Impl implements WalletOperationGroupDao {
  /**
   * The database that every adapter and query here runs against; each write method opens and ends
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR REPLACE, an entity whose id matches an existing row replaces that
   * row instead of failing.
   */
  private final EntityInsertionAdapter<WalletOperationGroup> __insertionAdapterOfWalletOperationGroup;

  /**
   * Only the id is bound for a delete, so the entity's other fields have no effect on which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<WalletOperationGroup> __deletionAdapterOfWalletOperationGroup;

  /**
   * UPDATE OR ABORT binds all seven columns and then the id once more as the WHERE key, so an
   * entity whose id matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<WalletOperationGroup> __updateAdapterOfWalletOperationGroup;

  /**
   * Holds the statement that empties the table; deleteAll() acquires it and releases it again on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WalletOperationGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletOperationGroup = new EntityInsertionAdapter<WalletOperationGroup>(__db) {
      @Override
      public String createQuery() {
        // The placeholders 1 to 7 follow this column order, and bind() below writes to exactly
        // these indexes, so adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `walletOperationGroup`(`id`,`designation`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperationGroup value) {
        // A null id is written as SQL NULL instead of throwing; the same null-or-value pattern is
        // used for every nullable column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignation());
        }
        // The Datation fields map to columns 3 to 7: the two times become timestamps through
        // BasicConverter, the state becomes a string, and the version becomes a long.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp;
          _tmp = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindLong(3, _tmp);
          }
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_1 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmpDatation.getVersion());
          }
          final int _tmp_3;
          // The flag is stored as an integer, true as 1 and false as 0, so column 7 is never NULL
          // while a Datation is present.
          _tmp_3 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(7, _tmp_3);
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfWalletOperationGroup = new EntityDeletionOrUpdateAdapter<WalletOperationGroup>(__db) {
      @Override
      public String createQuery() {
        // Matching uses the id alone; a null id binds NULL, and since id = NULL is never true in
        // SQL, no row is deleted.
        return "DELETE FROM `walletOperationGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperationGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWalletOperationGroup = new EntityDeletionOrUpdateAdapter<WalletOperationGroup>(__db) {
      @Override
      public String createQuery() {
        // Column 1 is set to the same id that the WHERE clause matches, so an update never moves a
        // row to a different id.
        return "UPDATE OR ABORT `walletOperationGroup` SET `id` = ?,`designation` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperationGroup value) {
        // Positions 1 to 7 are bound the same way as in the insertion adapter; only position 8 is
        // extra.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignation());
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp;
          _tmp = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindLong(3, _tmp);
          }
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_1 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmpDatation.getVersion());
          }
          final int _tmp_3;
          _tmp_3 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(7, _tmp_3);
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // The WHERE key comes from the entity's current id; a null id here matches no row, so the
        // update does nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM walletOperationGroup";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WalletOperationGroup walletOperationGroup) {
    // setTransactionSuccessful is only reached if the insert does not throw; endTransaction in
    // finally then commits, or else rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletOperationGroup.insert(walletOperationGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final WalletOperationGroup... walletOperationGroups) {
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so if one insert throws, the rows already
      // inserted by this call are rolled back too.
      __insertionAdapterOfWalletOperationGroup.insert(walletOperationGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WalletOperationGroup walletOperationGroup) {
    __db.beginTransaction();
    try {
      // The row is deleted inside its own transaction, with the same commit-or-rollback behaviour
      // as insert.
      __deletionAdapterOfWalletOperationGroup.handle(walletOperationGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final WalletOperationGroup... walletOperationGroups) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per entity, all within this single
      // transaction.
      __deletionAdapterOfWalletOperationGroup.handleMultiple(walletOperationGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WalletOperationGroup walletOperationGroup) {
    __db.beginTransaction();
    try {
      // The update runs in a transaction; with OR ABORT, a constraint failure throws and the
      // transaction is rolled back.
      __updateAdapterOfWalletOperationGroup.handle(walletOperationGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final WalletOperationGroup... walletOperationGroups) {
    __db.beginTransaction();
    try {
      // Every entity is updated inside one transaction, so a failure part way through undoes the
      // earlier updates of this call.
      __updateAdapterOfWalletOperationGroup.handleMultiple(walletOperationGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released only after
    // endTransaction, so it can be reused by later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the unfiltered DELETE, which clears the whole table in one
      // statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WalletOperationGroup> findAll() {
    final String _sql = "SELECT * FROM walletOperationGroup";
    // The query takes no bind arguments, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result set.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is given a starting capacity equal to the cursor's row count, so it does not grow
      // during the loop.
      final List<WalletOperationGroup> _result = new ArrayList<WalletOperationGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperationGroup _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // The isNull check is needed because getLong cannot report NULL; without it, a NULL
        // creationTime would be read as a number instead of null.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Datation is null only when all five of its columns are NULL. For example, a row with a
        // NULL creationTime but onDeleteCascade 0 still gets a Datation, with a null creation time
        // and the flag set to false.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          // The state string goes to stringToDataState without a null check, so a NULL state
          // column reaches the converter as null.
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          // Any non-zero value reads as true, which matches the 1 or 0 written by the adapters.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new WalletOperationGroup();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        // The Datation, or null, is attached after the id and designation are set, so each item is
        // complete before it is added to the list.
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
  public Long count() {
    // COUNT(*) always returns exactly one row, so an empty table gives 0 rather than null; the
    // null branches cover a cursor that has no row or a NULL value.
    final String _sql = "SELECT COUNT(*) FROM walletOperationGroup";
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
  public WalletOperationGroup findById(final String code) {
    // A null code binds NULL, and id = NULL never matches, so the method returns null in that
    // case.
    final String _sql = "SELECT * FROM walletOperationGroup where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final WalletOperationGroup _result;
      // Only the first row is read; any further rows are ignored, and an empty result returns
      // null.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // The all-five-NULL rule for Datation is applied here exactly as in findAll, so both
        // methods rebuild a row the same way.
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
        _result = new WalletOperationGroup();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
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
  public List<WalletOperationGroup> findByIds(final String... codes) {
    // The IN list gets one placeholder per code. For example, three codes give "in (?,?,?)", bound
    // at indexes 1 to 3 by the loop below.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM walletOperationGroup where id in (");
    final int _inputSize = codes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of codes, because the IN list is the only set of
    // placeholders in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and moves up by one per code; a null code binds NULL, which
    // matches no row.
    for (String _item : codes) {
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
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Rows come back in whatever order the database returns them, since there is no ORDER BY,
      // and codes with no matching row are simply missing from the list.
      final List<WalletOperationGroup> _result = new ArrayList<WalletOperationGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperationGroup _item_1;
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Each row goes through the same Datation rebuild as findAll, including the rule that all
        // five columns must be NULL for the Datation to be null.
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
        _item_1 = new WalletOperationGroup();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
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
  public Boolean exists(final String code) {
    // The rows whose id equals the code are counted. A count of 0 gives false and any other count
    // gives true; a null code counts 0 and so gives false.
    final String _sql = "SELECT COUNT(*) FROM walletOperationGroup where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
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
          // Any non-zero count becomes true, so duplicate rows with the same id would still give
          // true rather than an error.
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
  public List<String> exists(final String... codes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the ids that are found are returned. For example, codes {"a","b"} with only "a" stored
    // give ["a"]. There is no ORDER BY, so the order of the returned ids is not fixed.
    _stringBuilder.append("SELECT id FROM walletOperationGroup where id in (");
    final int _inputSize = codes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codes) {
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
        // Column 0 is read because the query selects only id.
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
    // LIMIT 1 applies to the single COUNT row, so the full count is still computed; a non-zero
    // count means the table has at least one row.
    final String _sql = "SELECT COUNT(*) FROM walletOperationGroup LIMIT 1";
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
          // A count of 0 gives false and a positive count gives true; null is returned only if the
          // cursor has no row or the value is NULL.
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
    // Sorting by version descending puts the highest version first, and SQLite sorts NULLs last in
    // descending order. The result is null only if the table is empty or every row's version is
    // NULL.
    final String _sql = "SELECT version FROM walletOperationGroup ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // The top row's version is returned as a Long; a NULL in that row means no row has a
          // non-NULL version.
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
