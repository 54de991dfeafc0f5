/*
 * Maps User objects to and from rows of the walletUser table through Android Room, with insert,
 * update and delete adapters and hand-written read queries. The constructor builds the write
 * statements once, and each public write method runs one of them inside its own transaction on the
 * shared RoomDatabase. Each read path acquires a pooled RoomSQLiteQuery, binds its arguments and
 * walks a Cursor, rebuilding a User and its Datation from the columns. It always closes the cursor
 * and releases the query in a finally block. The nested Datation is stored flat in five columns
 * and comes back as null only when all five are NULL.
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
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the walletUser table, keyed on id: the accounts that logged in on this device.
 * Lists come newest first. The user infos are kept as JSON in the userInfos column.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE, so a row that conflicts on a unique key is replaced
   * rather than the insert failing.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Deletes by the id column only; every other field of the User passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites all eleven columns of the row whose id matches, binding the id twice: once as a new
   * value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Parameterless statement that empties the table; SharedSQLiteStatement lets repeated calls
   * reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each adapter pairs its SQL text with a bind method whose parameter positions must follow that
   * SQL's column order, so changing one without the other shifts every value into the wrong
   * column.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `walletUser`(`id`,`username`,`password`,`accountActivate`,`userInfosId`,`userInfos`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Parameter indexes 1 to 11 follow the column list in the INSERT text; each nullable field
        // binds SQL NULL instead of a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        final Integer _tmp;
        // The Boolean is stored three-valued: true becomes 1, false becomes 0 and null stays NULL,
        // so the read side can restore all three states.
        if (value.isAccountActivate() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAccountActivate() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getUserInfosId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserInfosId());
        }
        final String _tmp_1;
        // The converter turns the user infos object into a single string for the userInfos column;
        // a null result from it is stored as NULL.
        _tmp_1 = EntityConverter.fromEntity(value.getUserInfos());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final Datation _tmpDatation = value.getDatation();
        // A present Datation spreads over columns 7 to 11; dates become epoch-style Long values
        // through the converter and the state enum becomes a string.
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
          // The cascade flag is a primitive boolean, so when a Datation is present this column
          // always gets 1 or 0 and is never NULL. The read side relies on this, since a non-NULL
          // column 11 is enough to rebuild a Datation.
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
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `walletUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null id binds NULL, and `id = NULL` matches no row in SQL, so deleting such a User
        // removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict, for example changing the
        // id to one already used. A User whose id has no row updates nothing and inserts nothing.
        return "UPDATE OR ABORT `walletUser` SET `id` = ?,`username` = ?,`password` = ?,`accountActivate` = ?,`userInfosId` = ?,`userInfos` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        final Integer _tmp;
        if (value.isAccountActivate() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAccountActivate() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getUserInfosId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserInfosId());
        }
        final String _tmp_1;
        _tmp_1 = EntityConverter.fromEntity(value.getUserInfos());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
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
        // Position 12 is the WHERE id. It reads the same getter as position 1, so the update can
        // only target the row the User already names.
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
        // No WHERE clause, so every row in walletUser is removed.
        final String _query = "DELETE FROM walletUser";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // setTransactionSuccessful is reached only if the adapter did not throw; otherwise
    // endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final User... users) {
    __db.beginTransaction();
    try {
      // All users go through one transaction, so a failure on any of them rolls back the ones
      // already written.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User user) {
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here, so the caller cannot tell
      // whether a row actually matched.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final User... users) {
    __db.beginTransaction();
    try {
      // A zero-argument call to deleteAll resolves to the parameterless overload below, which
      // wipes the table. An explicit empty array comes here and deletes nothing.
      __deletionAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.beginTransaction();
    try {
      // Matches on the current id, so the row must already exist for the update to take effect.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final User... users) {
    __db.beginTransaction();
    try {
      // All updates commit together or roll back together if any one throws.
      __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released only after it ends, so
    // it is not handed to another caller mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, inside finally, so the shared statement is returned
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<User> findAll() {
    // SQLite treats NULL as the smallest value, so under DESC the rows with no creationTime come
    // last.
    final String _sql = "SELECT * FROM walletUser ORDER BY creationTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query rather than per row; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAccountActivate = _cursor.getColumnIndexOrThrow("accountActivate");
      final int _cursorIndexOfUserInfosId = _cursor.getColumnIndexOrThrow("userInfosId");
      final int _cursorIndexOfUserInfos = _cursor.getColumnIndexOrThrow("userInfos");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // creationTime is read before the all-NULL check because the Datation branch below reuses
        // this value.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Datation is null only when all five of its columns are NULL. For example, a row with
        // only onDeleteCascade = 0 still yields a Datation with null dates, null state, null
        // version and the flag false.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          // The state string is passed to the converter as read, NULL included.
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          // Any non-zero value reads back as true, the inverse of the 1 or 0 bound on write.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new User();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAccountActivate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAccountActivate);
        }
        // NULL restores a null Boolean, 0 gives false and any other integer gives true.
        _item.setAccountActivate(_tmp_5 == null ? null : _tmp_5 != 0);
        _item.setUserInfosId(_cursor.getString(_cursorIndexOfUserInfosId));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUserInfos);
        // The stored string is turned back into the user infos object by the same converter family
        // used on write.
        _item.setUserInfos(EntityConverter.stringToUserInfos(_tmp_6));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) always yields exactly one non-null row, for example 0 for an empty table, so the
    // null branches below do not arise for this query.
    final String _sql = "SELECT COUNT(*) FROM walletUser";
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
  public User findById(final String id) {
    // Yields at most one row; when no id matches, the method returns null rather than throwing.
    final String _sql = "SELECT * FROM walletUser where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` is never true in SQL, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAccountActivate = _cursor.getColumnIndexOrThrow("accountActivate");
      final int _cursorIndexOfUserInfosId = _cursor.getColumnIndexOrThrow("userInfosId");
      final int _cursorIndexOfUserInfos = _cursor.getColumnIndexOrThrow("userInfos");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final User _result;
      // Only the first row is mapped, using the same column-to-User rules as findAll.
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
        _result = new User();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAccountActivate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAccountActivate);
        }
        _result.setAccountActivate(_tmp_5 == null ? null : _tmp_5 != 0);
        _result.setUserInfosId(_cursor.getString(_cursorIndexOfUserInfosId));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUserInfos);
        _result.setUserInfos(EntityConverter.stringToUserInfos(_tmp_6));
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
  public List<User> findByIds(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id. For example, three ids produce `in (?,?,?)`, bound
    // at positions 1, 2 and 3 in array order.
    _stringBuilder.append("SELECT * FROM walletUser where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null entries bind NULL and match no row, and a repeated id still returns its row only once,
    // so the result can be shorter than the input.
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
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAccountActivate = _cursor.getColumnIndexOrThrow("accountActivate");
      final int _cursorIndexOfUserInfosId = _cursor.getColumnIndexOrThrow("userInfosId");
      final int _cursorIndexOfUserInfos = _cursor.getColumnIndexOrThrow("userInfos");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // This query has no ORDER BY, so the rows come back in whatever order SQLite returns them,
      // not in the order of the ids given.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item_1;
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
        _item_1 = new User();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item_1.setPassword(_cursor.getString(_cursorIndexOfPassword));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAccountActivate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAccountActivate);
        }
        _item_1.setAccountActivate(_tmp_5 == null ? null : _tmp_5 != 0);
        _item_1.setUserInfosId(_cursor.getString(_cursorIndexOfUserInfosId));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUserInfos);
        _item_1.setUserInfos(EntityConverter.stringToUserInfos(_tmp_6));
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
  public User findByUsername(final String username) {
    // Several rows may share a username. ORDER BY creationTime DESC with LIMIT 1 picks the one
    // created most recently, and rows with a NULL creationTime are picked only if no dated row
    // matches.
    final String _sql = "SELECT * FROM walletUser where username = ? ORDER BY creationTime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAccountActivate = _cursor.getColumnIndexOrThrow("accountActivate");
      final int _cursorIndexOfUserInfosId = _cursor.getColumnIndexOrThrow("userInfosId");
      final int _cursorIndexOfUserInfos = _cursor.getColumnIndexOrThrow("userInfos");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final User _result;
      // No matching username leaves the cursor empty, so the method returns null.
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
        _result = new User();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAccountActivate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAccountActivate);
        }
        _result.setAccountActivate(_tmp_5 == null ? null : _tmp_5 != 0);
        _result.setUserInfosId(_cursor.getString(_cursorIndexOfUserInfosId));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUserInfos);
        _result.setUserInfos(EntityConverter.stringToUserInfos(_tmp_6));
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
  public Boolean exists(final String id) {
    // Counts matching rows, which is at most one if id is unique, and turns the count into a
    // Boolean.
    final String _sql = "SELECT COUNT(*) FROM walletUser where id = ?";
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
          // Any non-zero count is true; no match, including a null id, gives 0 and so false.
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
    // Selects only the id column, so the result lists which of the given ids exist. Ids that have
    // no row are simply absent and must be found by the caller by comparing lists.
    _stringBuilder.append("SELECT id FROM walletUser where id in (");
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
      // Each matching row adds its id once, read from column 0, the only column selected.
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
    // LIMIT 1 caps the result rows, which COUNT(*) already keeps at one, so the count still covers
    // the whole table.
    final String _sql = "SELECT COUNT(*) FROM walletUser LIMIT 1";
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
          // A count of 0 gives false and any positive count gives true.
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
    // The highest version wins. NULL versions sort last under DESC, so they are returned only when
    // no row has a version.
    final String _sql = "SELECT version FROM walletUser ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Null comes back both for an empty table and for a top row whose version is NULL; callers
        // cannot tell these apart.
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
