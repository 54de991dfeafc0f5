/*
 * Maps Subscription objects to and from rows of the subscription table through a RoomDatabase.
 * Writes go through three prebuilt adapters and one shared statement, and each write runs inside
 * its own transaction on __db. Reads build a RoomSQLiteQuery, look up cursor columns by name, and
 * rebuild each Subscription with its nested Datation, then release the cursor and statement in a
 * finally block. The five Datation fields are flattened into columns six to ten, while company and
 * dates pass through EntityConverter and BasicConverter in both directions.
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
import org.welnetra.genesis.common.domain.entities.Subscription;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the subscription table, keyed on id. The company is kept as JSON in the company
 * column, its id in company_id.
 */
public final class SubscriptionDao_Impl implements SubscriptionDao {
  /**
   * Every adapter and statement below is bound to this database. Each write method wraps its work
   * in beginTransaction and endTransaction on it, and each read runs through its query method.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts with an existing one replaces it instead of
   * making the insert fail.
   */
  private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;

  /**
   * Matches rows on id alone; the other fields of the passed Subscription play no part in a
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<Subscription> __deletionAdapterOfSubscription;

  /**
   * Uses UPDATE OR ABORT, so a constraint violation aborts the statement. It binds eleven
   * parameters: ten column values and the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Subscription> __updateAdapterOfSubscription;

  /**
   * Parameterless statement used only by deleteAll(); it must be acquired before use and released
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The ten placeholders are filled by bind in the order the columns are listed in the query, so
    // a column added to the query needs a matching bind at the same index.
    this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subscription`(`id`,`reference`,`designation`,`company_id`,`company`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscription value) {
        // A null value is bound with bindNull instead of being passed to bindString. The same
        // pattern repeats for every nullable column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReference());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignation());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyId());
        }
        final String _tmp;
        // The company object goes through EntityConverter as a string. A null result from the
        // converter stores NULL in column five.
        _tmp = EntityConverter.fromEntity(value.getCompany());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Datation is flattened into columns six to ten. When the whole Datation is null, all five
        // columns are bound NULL, and the readers turn a row with all five NULL back into a null
        // Datation.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_1;
          // Dates are stored as Long timestamps via BasicConverter. A null result becomes NULL in
          // the column.
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_1);
          }
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_2);
          }
          final String _tmp_3;
          // The state enum is stored as a string, and stringToDataState reverses it on read.
          _tmp_3 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_3);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpDatation.getVersion());
          }
          final int _tmp_4;
          // Stored as 1 or 0, for example true gives 1. Because this column is never NULL when a
          // Datation exists, a written non-null Datation never reads back as null.
          _tmp_4 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(10, _tmp_4);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    // Delete binds only the id. A null id binds NULL, and since `id = NULL` is never true in SQL,
    // no row is deleted.
    this.__deletionAdapterOfSubscription = new EntityDeletionOrUpdateAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `subscription` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The SET clause rewrites id with the same value used in the WHERE clause, so the id never
    // changes. A Subscription whose id has no row updates nothing, and no row is inserted.
    this.__updateAdapterOfSubscription = new EntityDeletionOrUpdateAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `subscription` SET `id` = ?,`reference` = ?,`designation` = ?,`company_id` = ?,`company` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReference());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignation());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyId());
        }
        final String _tmp;
        _tmp = EntityConverter.fromEntity(value.getCompany());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_1;
          _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_1);
          }
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_2);
          }
          final String _tmp_3;
          _tmp_3 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_3);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpDatation.getVersion());
          }
          final int _tmp_4;
          _tmp_4 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(10, _tmp_4);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // Parameter eleven is the WHERE key. It is read from the same getId as parameter one, so
        // both positions always hold the same value.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    // Holds no placeholders, so one compiled statement can be reused across calls to deleteAll().
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscription";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful runs only if the insert returns normally. If the insert throws,
   * endTransaction in the finally block rolls the write back.
   */
  @Override
  public void insert(final Subscription subscription) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscription.insert(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All elements are inserted in one transaction, so a failure on any element rolls back the ones
   * inserted before it.
   */
  @Override
  public void insertAll(final Subscription... subscriptions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscription.insert(subscriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The number of rows deleted that handle returns is discarded, so the caller cannot tell whether
   * a row matched.
   */
  @Override
  public void delete(final Subscription subscription) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubscription.handle(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Java resolves a call with no arguments to the parameterless deleteAll below, which empties the
   * table, not to this overload. All listed rows are deleted in one transaction.
   */
  @Override
  public void deleteAll(final Subscription... subscriptions) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubscription.handleMultiple(subscriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An update that matches no row affects zero rows and raises nothing.
   */
  @Override
  public void update(final Subscription subscription) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSubscription.handle(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All elements are updated in one transaction; an abort on any element rolls back the earlier
   * updates.
   */
  @Override
  public void updateAll(final Subscription... subscriptions) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSubscription.handleMultiple(subscriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction starts. It is released in the finally
   * block after endTransaction, so it goes back to the pool even when the delete throws.
   */
  @Override
  public void deleteAll() {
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

  /**
   * Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if the
   * table lacks a column. The list is sized from getCount, and an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<Subscription> findAll() {
    final String _sql = "SELECT * FROM subscription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Subscription _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // creationTime is read before the all-NULL test because the else branch needs it.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Datation becomes null only when all five of its columns are NULL. For example, a row
        // holding only version 3 still yields a Datation with version 3 and null creation and
        // update times.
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
          // Any non-zero stored value reads back as true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        // Builds the Subscription after its Datation so that setDatation can receive the finished
        // object.
        _item = new Subscription();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setReference(_cursor.getString(_cursorIndexOfReference));
        _item.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _item.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCompany);
        // EntityConverter.stringToCompany reverses the conversion that fromEntity applies on
        // write.
        _item.setCompany(EntityConverter.stringToCompany(_tmp_5));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(*) always yields exactly one row, so the result is the row count, 0 for an empty table.
   */
  @Override
  public Long count() {
    final String _sql = "SELECT COUNT(*) FROM subscription";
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

  /**
   * Returns null when no row matches. A null id binds NULL, which matches no row, so it also
   * returns null.
   */
  @Override
  public Subscription findById(final String id) {
    final String _sql = "SELECT * FROM subscription where id = ?";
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
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Subscription _result;
      // Only the first row is mapped; moveToFirst returns false on an empty result, which gives
      // null.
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
        _result = new Subscription();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setReference(_cursor.getString(_cursorIndexOfReference));
        _result.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCompany);
        _result.setCompany(EntityConverter.stringToCompany(_tmp_5));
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

  /**
   * Builds one placeholder per id; for example, three ids give "in (?,?,?)" and an argument count
   * of 3. Duplicate ids do not duplicate rows, and without ORDER BY the rows need not follow the
   * order of the ids.
   */
  @Override
  public List<Subscription> findByIds(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM subscription where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per id, so each id lands on its own placeholder.
    // A null id binds NULL, which matches no row.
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
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Subscription _item_1;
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
        _item_1 = new Subscription();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setReference(_cursor.getString(_cursorIndexOfReference));
        _item_1.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _item_1.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCompany);
        _item_1.setCompany(EntityConverter.stringToCompany(_tmp_5));
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * With LIMIT 1 and no ORDER BY, when several rows share the designation one of them is returned,
   * and which one is not fixed. Returns null when none matches.
   */
  @Override
  public Subscription findByDesignation(final String designation) {
    final String _sql = "SELECT * FROM subscription where designation = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (designation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, designation);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Subscription _result;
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
        _result = new Subscription();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setReference(_cursor.getString(_cursorIndexOfReference));
        _result.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCompany);
        _result.setCompany(EntityConverter.stringToCompany(_tmp_5));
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

  /**
   * Counts rows with this id and turns the count into a Boolean. A null id binds NULL and counts
   * 0, giving false.
   */
  @Override
  public Boolean exists(final String id) {
    final String _sql = "SELECT COUNT(*) FROM subscription where id = ?";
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
          // A count of 1 gives true and a count of 0 gives false.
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

  /**
   * Returns the subset of the given ids that have a row. For example, asking for "a" and "b" when
   * only "a" is stored gives ["a"]. Missing ids are left out and duplicates collapse.
   */
  @Override
  public List<String> exists(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM subscription where id in (");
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

  /**
   * COUNT(*) already yields a single row, so LIMIT 1 does not shorten the count. The result is
   * true when the table has at least one row.
   */
  @Override
  public Boolean tableNotEmpty() {
    final String _sql = "SELECT COUNT(*) FROM subscription LIMIT 1";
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

  /**
   * Returns the highest version in the table. SQLite sorts NULL below every value, so NULL
   * versions come last in DESC order and are returned only when every version is NULL. An empty
   * table has no row, which gives null.
   */
  @Override
  public Long lastDataVersion() {
    final String _sql = "SELECT version FROM subscription ORDER BY version desc LIMIT 1";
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
