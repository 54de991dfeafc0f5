/*
 * Maps WalletOperationCategory objects to rows of the walletOperationCategory table and back,
 * using Room statement adapters for writes and RoomSQLiteQuery objects for reads. Every write runs
 * inside a transaction on the one RoomDatabase the class holds, through one of three adapters or
 * the shared delete statement. Every read binds its arguments, runs the query and turns each
 * cursor row into a fresh entity. The nested Datation object is stored flat as five columns of the
 * same row, with BasicConverter turning dates and the state to and from column values. Every read
 * closes its cursor and releases its query in a finally block, so callers get plain objects and
 * hold no database resources.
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
import org.welnetra.genesis.common.domain.entities.WalletOperationCategory;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the walletOperationCategory table, keyed on id. A category belongs to a wallet
 * provider and an operation through the ussd rows that name it in category_id.
 */
public final class WalletOperationCategoryDao_Impl implements WalletOperationCategoryDao {
  /**
   * Database that every adapter and query below runs against; it also supplies the transactions
   * that wrap each write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so inserting an id that is already stored
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<WalletOperationCategory> __insertionAdapterOfWalletOperationCategory;

  /**
   * Removes rows by id only; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<WalletOperationCategory> __deletionAdapterOfWalletOperationCategory;

  /**
   * Rewrites all nine columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<WalletOperationCategory> __updateAdapterOfWalletOperationCategory;

  /**
   * Reusable statement that empties the table; the no-argument deleteAll acquires it and then
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each adapter is built once here, supplying its SQL through createQuery and filling the
   * placeholders through bind, and bind must use the same column order as that SQL.
   */
  public WalletOperationCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletOperationCategory = new EntityInsertionAdapter<WalletOperationCategory>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are filled by bind below in exactly this column order, so adding
        // or moving a column means changing both places.
        return "INSERT OR REPLACE INTO `walletOperationCategory`(`id`,`designationFr`,`designationEn`,`position`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperationCategory value) {
        // Each nullable field is bound with bindNull when absent, because the typed bind calls
        // take non-null values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesignationFr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignationFr());
        }
        if (value.getDesignationEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignationEn());
        }
        // position is an Integer and is widened to a long for the integer column.
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPosition());
        }
        // Datation is not a table of its own; its fields are stored in columns 5 to 9 of this same
        // row.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp;
          // BasicConverter turns the date into a Long timestamp, and a null result is stored as
          // NULL.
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
          // state is stored as the text BasicConverter produces for it and is read back with
          // stringToDataState.
          _tmp_2 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_2);
          }
          // version is a nullable Long; a NULL here sorts last in the descending order used by
          // lastDataVersion.
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpDatation.getVersion());
          }
          // The flag has no null form, so a present Datation always writes 0 or 1 and its row
          // never has all five Datation columns NULL; such a row therefore reads back with a
          // non-null Datation.
          final int _tmp_3;
          _tmp_3 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
        } else {
          // Without a Datation all five columns become NULL, which is exactly the pattern the
          // readers treat as a missing Datation.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfWalletOperationCategory = new EntityDeletionOrUpdateAdapter<WalletOperationCategory>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound; if it is null, the comparison matches no row and nothing is deleted.
        return "DELETE FROM `walletOperationCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperationCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWalletOperationCategory = new EntityDeletionOrUpdateAdapter<WalletOperationCategory>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint error, and the exception that
        // follows leaves setTransactionSuccessful uncalled in update. The SET id = ? part writes
        // back the same id that is bound to the WHERE clause.
        return "UPDATE OR ABORT `walletOperationCategory` SET `id` = ?,`designationFr` = ?,`designationEn` = ?,`position` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperationCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesignationFr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignationFr());
        }
        if (value.getDesignationEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignationEn());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPosition());
        }
        // Same flattening as the insert adapter, so the two bind methods must stay identical for
        // parameters 1 to 9.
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
        // Parameter 10 is the WHERE key; an entity whose id is not stored updates no row and
        // raises no error.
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
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM walletOperationCategory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WalletOperationCategory walletOperationCategory) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletOperationCategory.insert(walletOperationCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final WalletOperationCategory... walletOperationCategories) {
    // All entities are written in one transaction, so a failure on any of them leaves none of them
    // stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletOperationCategory.insert(walletOperationCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WalletOperationCategory walletOperationCategory) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity's id; the count of affected rows it reports is not
      // used.
      __deletionAdapterOfWalletOperationCategory.handle(walletOperationCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final WalletOperationCategory... walletOperationCategories) {
    __db.beginTransaction();
    try {
      // Deletes each entity by its id within one transaction; an entity with no stored row simply
      // matches nothing.
      __deletionAdapterOfWalletOperationCategory.handleMultiple(walletOperationCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WalletOperationCategory walletOperationCategory) {
    __db.beginTransaction();
    try {
      // A failed update is rolled back in endTransaction because setTransactionSuccessful is never
      // reached.
      __updateAdapterOfWalletOperationCategory.handle(walletOperationCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final WalletOperationCategory... walletOperationCategories) {
    __db.beginTransaction();
    try {
      // Updates every entity in one transaction, so they all apply or none do.
      __updateAdapterOfWalletOperationCategory.handleMultiple(walletOperationCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns for reuse even when the delete throws.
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
  public List<WalletOperationCategory> findAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns rows, not in position
    // order.
    final String _sql = "SELECT * FROM walletOperationCategory";
    // The second argument is the number of bind slots, 0 here because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized from the row count up front, so an empty table gives an empty list,
      // never null.
      final List<WalletOperationCategory> _result = new ArrayList<WalletOperationCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperationCategory _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // creationTime is read before the null check so that the same value can be reused when the
        // Datation is built.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // A Datation is created only when at least one of its five columns is non-null; a row with
        // all five NULL gets a null Datation, matching how a null Datation was written.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          // state is read as raw text, which may be null, and BasicConverter turns it back into
          // the state value.
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          // The flag comes back as an int, and any non-zero value means true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new WalletOperationCategory();
        // id and both designations are read without null checks; a NULL column yields a null
        // field.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        // A NULL position stays a null Integer instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmp_5);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) always returns exactly one row, so an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM walletOperationCategory";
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
  public WalletOperationCategory findById(final String id) {
    // A null id is bound as NULL, and because id = NULL is never true in SQL the method then
    // returns null.
    final String _sql = "SELECT * FROM walletOperationCategory where id = ?";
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
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final WalletOperationCategory _result;
      // Only the first row is mapped; when nothing matches, the result is null rather than an
      // exception.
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
        _result = new WalletOperationCategory();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _result.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmp_5);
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
  public List<WalletOperationCategory> findByIds(final String... ids) {
    // The IN list gets one placeholder per argument: for three ids the SQL ends in "in (?,?,?)"
    // and the ids are bound to parameters 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM walletOperationCategory where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // _argCount must equal the number of placeholders, since the query is acquired with that many
    // bind slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The parameter index starts at 1 and advances once per id, null ones included, so it stays
    // aligned with the placeholders.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // A repeated id still returns its row once, an id with no row is simply absent, and the result
    // order is not tied to the order of the arguments.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<WalletOperationCategory> _result = new ArrayList<WalletOperationCategory>(_cursor.getCount());
      // Each row is mapped the same way as in findAll, including the all-NULL test for Datation.
      while(_cursor.moveToNext()) {
        final WalletOperationCategory _item_1;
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
        _item_1 = new WalletOperationCategory();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item_1.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item_1.setPosition(_tmp_5);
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
  public List<WalletOperationCategory> findByOperationWalletProvider(final String operation, final String walletProviderId) {
    // DISTINCT keeps one copy of a category even when several ussd rows of this type and provider
    // point to it: two ussd rows naming category C give a single C. In SQLite, NULL positions sort
    // first in ascending order.
    final String _sql = "SELECT DISTINCT c.* FROM walletOperationCategory c INNER JOIN ussd u ON u.category_id = c.id where u.type = ? and u.provider_id = ? order by c.position asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation);
    }
    // operation fills the u.type placeholder and walletProviderId fills the u.provider_id one; a
    // null for either matches no ussd row and yields an empty list.
    _argIndex = 2;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // c.* yields the plain column names, so the same by-name lookups as in the single-table
      // queries work on this join.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<WalletOperationCategory> _result = new ArrayList<WalletOperationCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperationCategory _item;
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
        _item = new WalletOperationCategory();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmp_5);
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
  public List<WalletOperationCategory> findByWalletProviderId(final String walletProviderId) {
    // Same join as findByOperationWalletProvider without the type filter, so a category used by
    // any ussd row of the provider is listed once, lowest position first.
    final String _sql = "SELECT DISTINCT c.* FROM walletOperationCategory c INNER JOIN ussd u ON u.category_id = c.id where u.provider_id = ? order by c.position asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null provider id matches nothing and gives an empty list.
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<WalletOperationCategory> _result = new ArrayList<WalletOperationCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperationCategory _item;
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
        _item = new WalletOperationCategory();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmp_5);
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
    // Counts the rows carrying this id; any non-zero count becomes true.
    final String _sql = "SELECT COUNT(*) FROM walletOperationCategory where id = ?";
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
      // COUNT(*) returns one row even when there is no match, so an unknown or null id gives false
      // here, not null.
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
    // Only the id column is selected, which is why getString(0) below can read it by position.
    _stringBuilder.append("SELECT id FROM walletOperationCategory where id in (");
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
      // An empty list means none of the given ids are stored.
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
    // LIMIT 1 limits the result rows, not the rows counted; COUNT(*) still counts every row, and
    // any count above zero gives true.
    final String _sql = "SELECT COUNT(*) FROM walletOperationCategory LIMIT 1";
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
    // Returns the highest version: for stored versions 3, 7 and NULL, the descending sort puts 7
    // first, because SQLite orders NULL last when descending.
    final String _sql = "SELECT version FROM walletOperationCategory ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // An empty table gives no row and a null result, and a table whose versions are all NULL
      // also yields null.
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
