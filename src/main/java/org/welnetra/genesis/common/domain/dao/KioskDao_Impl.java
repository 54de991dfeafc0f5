/*
 * Maps Kiosk objects to and from rows of the kiosk table through Room's statement adapters and
 * pooled queries. Each write method runs one adapter or shared statement inside its own
 * transaction. Each read method binds its arguments, runs a SQL query, and rebuilds Kiosk objects
 * column by column, turning the owner, wallets, times and state back through the converter
 * classes. A Kiosk's nested Datation is stored flat in five columns and rebuilt only when at least
 * one of them holds a value. Every query path closes its cursor and releases its statement in a
 * finally block, so an exception while reading does not leak them.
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
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the kiosk table, keyed on id. The owner and the kiosk's wallets are kept as JSON in
 * the owner and wallets columns.
 */
public final class KioskDao_Impl implements KioskDao {
  /**
   * Database shared by all adapters and queries; it supplies the transactions that wrap every
   * write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Kiosk in one statement; built once in the constructor and reused by insert and
   * insertAll.
   */
  private final EntityInsertionAdapter<Kiosk> __insertionAdapterOfKiosk;

  /**
   * Deletes by id alone; shared by delete and deleteAll(Kiosk...).
   */
  private final EntityDeletionOrUpdateAdapter<Kiosk> __deletionAdapterOfKiosk;

  /**
   * Rewrites every column of the row matched by id; shared by update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<Kiosk> __updateAdapterOfKiosk;

  /**
   * Pooled statement for emptying the table, acquired and released around each deleteAll() call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three entity adapters and the shared statement once, so each write method reuses
   * the same statement text and binding logic.
   */
  public KioskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKiosk = new EntityInsertionAdapter<Kiosk>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a kiosk whose id already exists replaces the old row instead
        // of failing.
        return "INSERT OR REPLACE INTO `kiosk`(`id`,`designation`,`description`,`longitude`,`latitude`,`owner`,`ownerId`,`wallets`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kiosk value) {
        // Bind positions 1 to 13 must follow the column order in the INSERT text; reordering one
        // side without the other writes values into the wrong columns.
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        // The owner object is turned into a string before binding; a null result from the
        // converter is stored as SQL NULL.
        final String _tmp;
        _tmp = EntityConverter.fromEntity(value.getOwner());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerId());
        }
        final String _tmp_1;
        _tmp_1 = EntityArrayConverter.fromWallet(value.getWallets());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // Datation is stored flat across columns 9 to 13, so a null Datation must still bind all
        // five positions.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          // SQLite has no boolean type, so the flag is stored as 1 or 0.
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfKiosk = new EntityDeletionOrUpdateAdapter<Kiosk>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row, so the other fields of the kiosk passed in are
        // ignored.
        return "DELETE FROM `kiosk` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kiosk value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfKiosk = new EntityDeletionOrUpdateAdapter<Kiosk>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on the id bound at position 14; a kiosk whose id is not in the
        // table updates zero rows and raises no error.
        return "UPDATE OR ABORT `kiosk` SET `id` = ?,`designation` = ?,`description` = ?,`longitude` = ?,`latitude` = ?,`owner` = ?,`ownerId` = ?,`wallets` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kiosk value) {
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        final String _tmp;
        _tmp = EntityConverter.fromEntity(value.getOwner());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerId());
        }
        final String _tmp_1;
        _tmp_1 = EntityArrayConverter.fromWallet(value.getWallets());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The id is bound twice: position 1 sets the column and position 14 selects the row. Both
        // come from the same getter, so the row's id is rewritten to its own value.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement, with no WHERE clause.
        final String _query = "DELETE FROM kiosk";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Kiosk kiosk) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKiosk.insert(kiosk);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Kiosk... kiosks) {
    __db.beginTransaction();
    try {
      // All kiosks go into one transaction, so a failure on any of them undoes the whole batch.
      __insertionAdapterOfKiosk.insert(kiosks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Kiosk kiosk) {
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches the kiosk; the other fields are not compared.
      __deletionAdapterOfKiosk.handle(kiosk);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Kiosk... kiosks) {
    __db.beginTransaction();
    try {
      // Called with no arguments, Java picks the parameterless deleteAll(), which empties the
      // table, rather than this overload.
      __deletionAdapterOfKiosk.handleMultiple(kiosks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Kiosk kiosk) {
    __db.beginTransaction();
    try {
      // Matches the row on the kiosk's id and overwrites every column from the object.
      __updateAdapterOfKiosk.handle(kiosk);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Kiosk... kiosks) {
    __db.beginTransaction();
    try {
      // Each kiosk is updated by its own id inside one transaction, so a failure on any of them
      // rolls back all of them.
      __updateAdapterOfKiosk.handleMultiple(kiosks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and is released only in the finally
    // block, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Kiosk> findAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM kiosk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; if the table lacks any of
      // these columns, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("ownerId");
      final int _cursorIndexOfWallets = _cursor.getColumnIndexOrThrow("wallets");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized to the row count, so adding rows does not grow it.
      final List<Kiosk> _result = new ArrayList<Kiosk>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Kiosk _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Creation time is read before the all-null test so the same value can be reused when the
        // Datation is built.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Datation becomes null only when all five of its columns are NULL. On write, a present
        // Datation always binds 0 or 1 into onDeleteCascade, so a kiosk saved with a Datation,
        // even one with every other field empty, reads back with a non-null Datation. One saved
        // without a Datation reads back with null.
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
          // Any nonzero stored value counts as true, not just 1.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new Kiosk();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmp_6);
        final String _tmp_7;
        // The owner string is turned back into an object by stringToUserInfos, the reverse of
        // fromEntity used on write.
        _tmp_7 = _cursor.getString(_cursorIndexOfOwner);
        _item.setOwner(EntityConverter.stringToUserInfos(_tmp_7));
        _item.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWallets);
        _item.setWallets(EntityArrayConverter.stringToWallet(_tmp_8));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      // The list is returned from inside try, and the finally block still closes the cursor and
      // releases the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) always yields one non-null row in SQL, so the null branches apply only if the
    // cursor is empty.
    final String _sql = "SELECT COUNT(*) FROM kiosk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // moveToFirst returns false only when there is no row, and the result then stays null.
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
  public Kiosk findById(final String id) {
    // A null id is bound as NULL, and in SQL "id = NULL" matches no row, so the method then
    // returns null.
    final String _sql = "SELECT * FROM kiosk where id = ?";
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
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("ownerId");
      final int _cursorIndexOfWallets = _cursor.getColumnIndexOrThrow("wallets");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Kiosk _result;
      // Only the first matching row is read; if no row matches, the method returns null instead of
      // an empty Kiosk.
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
        _result = new Kiosk();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOwner);
        _result.setOwner(EntityConverter.stringToUserInfos(_tmp_7));
        _result.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWallets);
        _result.setWallets(EntityArrayConverter.stringToWallet(_tmp_8));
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
  public List<Kiosk> findByIds(final String... ids) {
    // The IN list is built at call time because its size depends on how many ids are passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM kiosk where id in (");
    final int _inputSize = ids.length;
    // One placeholder per id, separated by commas: with three ids the text ends in "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in array order starting at index 1. Null ids bind NULL and match no row,
    // and repeated ids still return each matching row only once.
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
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("ownerId");
      final int _cursorIndexOfWallets = _cursor.getColumnIndexOrThrow("wallets");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // No ORDER BY, so the kiosks need not come back in the order of the ids passed in.
      final List<Kiosk> _result = new ArrayList<Kiosk>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Kiosk _item_1;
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
        _item_1 = new Kiosk();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item_1.setLongitude(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item_1.setLatitude(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOwner);
        _item_1.setOwner(EntityConverter.stringToUserInfos(_tmp_7));
        _item_1.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWallets);
        _item_1.setWallets(EntityArrayConverter.stringToWallet(_tmp_8));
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
    // A null id binds NULL, which matches nothing, so the count is 0 and the result is false.
    final String _sql = "SELECT COUNT(*) FROM kiosk where id = ?";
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
          // Any count above zero gives true; with id as the key, the count is 0 or 1.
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
    // Returns only the ids that exist: given ids a, b and c where only b is stored, the list is
    // [b].
    _stringBuilder.append("SELECT id FROM kiosk where id in (");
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
        // Column 0 is the only column selected, which is id.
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
    // COUNT(*) produces a single row whatever the LIMIT is, so this counts the whole table and
    // then reports whether the count is above zero.
    final String _sql = "SELECT COUNT(*) FROM kiosk LIMIT 1";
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
          // For example, a count of 5 gives true and a count of 0 gives false.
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
    // In a descending order SQLite places NULL versions last, so this returns the largest non-null
    // version. It yields null only if the table is empty or every version is NULL.
    final String _sql = "SELECT version FROM kiosk ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // A NULL in the first row means every stored version is NULL, and the method returns null.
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
