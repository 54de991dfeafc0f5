/*
 * Maps Balance objects to rows of the balance table and back through a RoomDatabase. The
 * constructor builds three statement adapters, for insert, delete and update, plus a shared
 * statement that empties the table. Each write method wraps its adapter call in a transaction.
 * Reads bind their arguments into a RoomSQLiteQuery, walk the cursor and rebuild each Balance with
 * its embedded Datation, converting dates and the provider message through BasicConverter and
 * EntityConverter. Every read closes its cursor and releases its query in a finally block, so both
 * are returned even when a conversion throws.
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
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the balance table, keyed on id. The provider message the balance was read from is
 * kept as JSON in the providerMessage column.
 */
public final class BalanceDao_Impl implements BalanceDao {
  /**
   * Database that every adapter, shared statement and query runs against; the transactions opened
   * by the write methods are on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns of a Balance for the INSERT OR REPLACE statement; insert and insertAll
   * both use it.
   */
  private final EntityInsertionAdapter<Balance> __insertionAdapterOfBalance;

  /**
   * Binds only the id, because deletion matches rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<Balance> __deletionAdapterOfBalance;

  /**
   * Binds ten parameters: the nine columns in insertion order, then the id again for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<Balance> __updateAdapterOfBalance;

  /**
   * Parameterless DELETE statement that is acquired and released around each deleteAll() call
   * instead of being rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBalance = new EntityInsertionAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that breaks a uniqueness constraint deletes the stored row it
        // conflicts with and is then written, so such an insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `balance`(`id`,`value`,`lastTimeChecked`,`providerMessage`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          // The value is widened to double for binding; the read methods bring it back with
          // getFloat.
          stmt.bindDouble(2, value.getValue());
        }
        final Long _tmp;
        // BasicConverter turns the date into a Long timestamp; a null result is stored as NULL.
        _tmp = BasicConverter.dateToTimestamp(value.getLastTimeChecked());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1;
        // The provider message is serialized to a string before binding; a null string leaves the
        // column NULL.
        _tmp_1 = EntityConverter.fromEntity(value.getProviderMessage());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Datation is embedded: its fields live in columns 5 to 9 of this same row, not in a
        // separate table.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          // The flag is stored as 1 or 0. Column 9 is therefore never NULL when a Datation is
          // present, and the readers rely on this to tell an empty Datation from a missing one.
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(9, _tmp_5);
        } else {
          // A missing Datation writes NULL into all five of its columns, which is the pattern the
          // readers turn back into a null Datation.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfBalance = new EntityDeletionOrUpdateAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed Balance takes part in matching; its other fields are ignored.
        return "DELETE FROM `balance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBalance = new EntityDeletionOrUpdateAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, as SET id = ? at position 1 and WHERE id = ? at position 10, and
        // both are bound from the same getId(), so an update never changes a row's id. OR ABORT
        // makes a constraint violation throw, and the surrounding transaction then ends without
        // being marked successful.
        return "UPDATE OR ABORT `balance` SET `id` = ?,`value` = ?,`lastTimeChecked` = ?,`providerMessage` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        // Positions 1 to 9 are bound exactly as in the insertion adapter; keep both adapters in
        // step whenever a column changes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getValue());
        }
        final Long _tmp;
        _tmp = BasicConverter.dateToTimestamp(value.getLastTimeChecked());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EntityConverter.fromEntity(value.getProviderMessage());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(9, _tmp_5);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Bound last for the WHERE clause. A null id compares against NULL, which is never true in
        // SQL, so no row is updated.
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
        // There is no WHERE clause, so every row of balance is removed.
        final String _query = "DELETE FROM balance";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Balance balance) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBalance.insert(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Balance... balances) {
    __db.beginTransaction();
    try {
      // All balances are written in one transaction, so a failure on any one of them rolls back
      // the whole batch.
      __insertionAdapterOfBalance.insert(balances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Balance balance) {
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; if no row matches, nothing changes and no error is
      // raised.
      __deletionAdapterOfBalance.handle(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Balance... balances) {
    __db.beginTransaction();
    try {
      // Each balance is deleted by its id inside a single transaction, so either all of the
      // deletions take effect or none do.
      __deletionAdapterOfBalance.handleMultiple(balances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Balance balance) {
    __db.beginTransaction();
    try {
      // Matches the stored row by id. If no row has that id, zero rows change and nothing signals
      // it.
      __updateAdapterOfBalance.handle(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Balance... balances) {
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction, so an abort on one balance also undoes the updates
      // already applied to the balances before it.
      __updateAdapterOfBalance.handleMultiple(balances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released in finally after
    // the transaction ends, so it is handed back for reuse even when the delete throws.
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
  public List<Balance> findAll() {
    final String _sql = "SELECT * FROM balance";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // result throws at this point rather than partway through the rows.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfLastTimeChecked = _cursor.getColumnIndexOrThrow("lastTimeChecked");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized up front to the cursor's row count.
      final List<Balance> _result = new ArrayList<Balance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Balance _item;
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // A row whose five Datation columns are all NULL yields a null Datation, matching what the
        // writers store for a Balance without one. Any single non-null column yields a Datation.
        // For example, a row with creationTime NULL but onDeleteCascade 0 gives a Datation with
        // null times and onDeleteCascade false.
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
          // The column is read with getInt and no null check; any non-zero value becomes true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new Balance();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        final Float _tmp_5;
        // The stored double comes back as a Float, or as null when the column is NULL.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getFloat(_cursorIndexOfValue);
        }
        _item.setValue(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastTimeChecked)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastTimeChecked);
        }
        _item.setLastTimeChecked(BasicConverter.fromTimestamp(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfProviderMessage);
        // EntityConverter turns the stored string back into a provider message, reversing the
        // serialization done on write.
        _item.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_7));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or a conversion throws, so the cursor is always closed and
      // the pooled query always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // An aggregate with no GROUP BY returns exactly one row, so the result is the table's row
    // count, which is 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM balance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Null is returned only if no row, or a NULL cell, comes back.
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
  public Balance findById(final String id) {
    // A null id is bound as NULL. Because id = NULL is never true, findById(null) returns null.
    final String _sql = "SELECT * FROM balance where id = ?";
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
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfLastTimeChecked = _cursor.getColumnIndexOrThrow("lastTimeChecked");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Balance _result;
      // Only the first matching row is read. When no row matches, the method returns null rather
      // than throwing.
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
        _result = new Balance();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final Float _tmp_5;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getFloat(_cursorIndexOfValue);
        }
        _result.setValue(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastTimeChecked)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastTimeChecked);
        }
        _result.setLastTimeChecked(BasicConverter.fromTimestamp(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfProviderMessage);
        _result.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_7));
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
  public List<Balance> findByIds(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at call time because its length depends on how many ids are passed. For
    // three ids the SQL ends in (?,?,?), and the ids are bound to positions 1, 2 and 3.
    _stringBuilder.append("SELECT * FROM balance where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in argument order; a null id is bound as NULL and matches no row.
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
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfLastTimeChecked = _cursor.getColumnIndexOrThrow("lastTimeChecked");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The result holds one Balance per matching row. Ids with no stored row are simply absent,
      // and the row order is not tied to the order of the ids passed.
      final List<Balance> _result = new ArrayList<Balance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Balance _item_1;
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
        _item_1 = new Balance();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        final Float _tmp_5;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getFloat(_cursorIndexOfValue);
        }
        _item_1.setValue(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastTimeChecked)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastTimeChecked);
        }
        _item_1.setLastTimeChecked(BasicConverter.fromTimestamp(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfProviderMessage);
        _item_1.setProviderMessage(EntityConverter.stringToProviderMessage(_tmp_7));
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
    // Counts the rows with this id. The count becomes true when non-zero and false when it is 0,
    // so an unknown or null id gives false.
    final String _sql = "SELECT COUNT(*) FROM balance where id = ?";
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
          // Any count above zero maps to true, not only a count of 1.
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
    // Returns the stored ids among those passed, so a caller can see which ones are missing. A row
    // appears once however many times its id is repeated in the arguments; for ids a, b and a with
    // only a stored, the result is [a].
    _stringBuilder.append("SELECT id FROM balance where id in (");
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
    // LIMIT 1 caps the result rows, not the rows counted, so COUNT(*) still counts the whole
    // table. The Boolean is true when that count is non-zero.
    final String _sql = "SELECT COUNT(*) FROM balance LIMIT 1";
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
    // SQLite sorts NULL first in ascending order and so last under desc, which means the highest
    // non-null version comes back. For versions 3, 7 and NULL the result is 7. The result is null
    // for an empty table or when every version is NULL.
    final String _sql = "SELECT version FROM balance ORDER BY version desc LIMIT 1";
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
