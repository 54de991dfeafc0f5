/*
 * Stores and loads Fee rows in the SQLite table fee through Room, mapping each Fee field and its
 * embedded Datation to sixteen columns. Write operations go through adapters built once in the
 * constructor, and each write runs inside a database transaction that commits only if the
 * statement finishes without throwing. Read operations acquire a pooled RoomSQLiteQuery, bind
 * their arguments, and walk a Cursor. They rebuild Fee objects column by column, then close the
 * cursor and release the query in a finally block. Enum, date and nested-entity values pass
 * through BasicConverter and EntityConverter in both directions, so both directions must stay in
 * step for values to round-trip.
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

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.converters.BasicConverter;
import org.welnetra.genesis.common.domain.dao.converters.EntityConverter;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Implements FeeDao over one RoomDatabase. The adapters and the shared delete statement are final
 * and are built against that same database, so every method on an instance works on one connection
 * source. Column names in the SQL strings and in the cursor lookups must match the fee table
 * exactly, or getColumnIndexOrThrow fails at read time.
 */
@SuppressWarnings("unchecked")
public final class FeeDao_Impl implements FeeDao {
  /**
   * The database every statement and query in this class is compiled against and run on. It also
   * supplies the transaction calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding that copies one Fee into its sixteen
   * placeholders. The insert and insertAll methods both reuse it.
   */
  private final EntityInsertionAdapter<Fee> __insertionAdapterOfFee;

  /**
   * Deletes by id only, so any other field of the Fee passed in is ignored when the row is
   * matched.
   */
  private final EntityDeletionOrUpdateAdapter<Fee> __deletionAdapterOfFee;

  /**
   * Rewrites every column of the row whose id equals the Fee's current id. Its binding has
   * seventeen placeholders, sixteen for the new values and one for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Fee> __updateAdapterOfFee;

  /**
   * Shared statement that empties the whole table. It is acquired and released around each
   * deleteAll() call so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Wires the four statement helpers to the given database. No SQL runs here; each createQuery
   * string is compiled when its helper is first used.
   */
  public FeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFee = new EntityInsertionAdapter<Fee>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind order used below: id is 1, minAmount 2, maxAmount 3,
        // value 4, isPercent 5, operation 6, provider_id 7, company_id 8, the three nested
        // entities 9 to 11, and the Datation columns 12 to 16. With OR REPLACE, a row that
        // conflicts with a uniqueness constraint is removed and the new row takes its place, so
        // the insert does not fail on such a conflict.
        return "INSERT OR REPLACE INTO `fee`(`id`,`minAmount`,`maxAmount`,`value`,`isPercent`,`operation`,`provider_id`,`company_id`,`walletProvider`,`company`,`walletOperation`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fee value) {
        // Every nullable field follows the same pattern: a null Java value binds SQL NULL, and
        // anything else binds the typed value at the same index the column list assigns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMinAmount() == null) {
          stmt.bindNull(2);
        } else {
          // The amounts and value are bound as doubles. The read methods later rebuild them with
          // getFloat into Float fields, so the read path keeps only float precision.
          stmt.bindDouble(2, value.getMinAmount());
        }
        if (value.getMaxAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getMaxAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        // isPercent is stored three ways: null becomes NULL, true becomes 1 and false becomes 0.
        // The readers map NULL back to null and any nonzero number back to true, so the three
        // states survive a round trip.
        final Integer _tmp;
        if (value.getPercent() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPercent() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The operation enum is stored as the string BasicConverter makes of it. The finder
        // methods convert their operation argument with the same call, so their string comparison
        // matches what was written here.
        final String _tmp_1 = BasicConverter.EnumToString(value.getOperation());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getWalletProviderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWalletProviderId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyId());
        }
        // WalletProvider, Company and WalletOperation are each turned into a single string by
        // EntityConverter and kept in their own text column. provider_id and company_id are stored
        // separately in columns 7 and 8, so the id columns and the nested copies can differ if a
        // caller sets them apart.
        final String _tmp_2 = EntityConverter.fromEntity(value.getWalletProvider());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = EntityConverter.fromEntity(value.getCompany());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = EntityConverter.fromEntity(value.getWalletOperation());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        // The embedded Datation is flattened into columns 12 to 16. Dates become Long timestamps,
        // the state becomes a string, and version is stored as a long.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_5 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_5);
          }
          final Long _tmp_6 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_6);
          }
          final String _tmp_7 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_7);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpDatation.getVersion());
          }
          // Whenever a Datation is present, onDeleteCascade is always bound as 0 or 1 and never
          // NULL. The readers rely on this: a row gets a null Datation back only when all five
          // columns are NULL, which happens when it was written with no Datation.
          final int _tmp_8 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(16, _tmp_8);
        } else {
          // A missing Datation writes NULL to all five of its columns. The read side treats that
          // exact all-NULL pattern as meaning the Datation is absent.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__deletionAdapterOfFee = new EntityDeletionOrUpdateAdapter<Fee>(__db) {
      @Override
      public String createQuery() {
        // A Fee whose id is null binds NULL here. In SQL, `id = NULL` is never true, so such a
        // delete removes nothing.
        return "DELETE FROM `fee` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fee value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFee = new EntityDeletionOrUpdateAdapter<Fee>(__db) {
      @Override
      public String createQuery() {
        // The row is found by the Fee's current id in the WHERE clause, and that id is also
        // written back as the new id, so the key stays the same. OR ABORT makes a constraint
        // violation throw instead of skipping the row. A Fee whose id matches no row changes
        // nothing and does not throw.
        return "UPDATE OR ABORT `fee` SET `id` = ?,`minAmount` = ?,`maxAmount` = ?,`value` = ?,`isPercent` = ?,`operation` = ?,`provider_id` = ?,`company_id` = ?,`walletProvider` = ?,`company` = ?,`walletOperation` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 16 are filled exactly as in the insert binding, and placeholder 17
      // carries the id again for the WHERE clause. If the column order in the SET list changes,
      // both parts must change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, Fee value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMinAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getMinAmount());
        }
        if (value.getMaxAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getMaxAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        final Integer _tmp;
        if (value.getPercent() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPercent() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1 = BasicConverter.EnumToString(value.getOperation());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getWalletProviderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWalletProviderId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyId());
        }
        final String _tmp_2 = EntityConverter.fromEntity(value.getWalletProvider());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = EntityConverter.fromEntity(value.getCompany());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = EntityConverter.fromEntity(value.getWalletOperation());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_5 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_5);
          }
          final Long _tmp_6 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_6);
          }
          final String _tmp_7 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_7);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpDatation.getVersion());
          }
          final int _tmp_8 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(16, _tmp_8);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Placeholder 17 is the WHERE id. A null id binds NULL, which matches no row, so updating
        // a Fee with no id has no effect.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // Takes no arguments, so the same compiled statement can run unchanged each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fee";
        return _query;
      }
    };
  }

  /**
   * The write runs inside a transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back, then the exception reaches the caller.
   */
  @Override
  public void insert(Fee item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFee.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All the given fees are inserted in one transaction, so either every row is written or none is.
   * For example, with three fees where the third insert throws, the first two are rolled back too.
   * An empty array commits an empty transaction.
   */
  @Override
  public void insertAll(Fee... item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFee.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with this Fee's id. The count of deleted rows that handle returns is
   * discarded, so a missing row is not reported.
   */
  @Override
  public void delete(Fee item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFee.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This deletes only the rows whose ids are passed in, all in one transaction. A call written as
   * deleteAll() with no arguments resolves to the no-argument overload below, because Java prefers
   * the fixed-arity method, and that overload empties the whole table.
   */
  @Override
  public void deleteAll(Fee... item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFee.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The update runs in a transaction. If UPDATE OR ABORT throws on a constraint, the transaction
   * is not marked successful and endTransaction rolls it back.
   */
  @Override
  public void update(Fee item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFee.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each Fee is updated by its own id inside a single transaction. A failure on any one of them
   * undoes the updates already made to the others in this call.
   */
  @Override
  public void updateAll(Fee... item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFee.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in fee, whatever its data. Rows in other tables are affected only as far as
   * the table's own schema rules say.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released in the finally block
    // after the transaction ends. This returns it for reuse even when executeUpdateDelete throws.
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
   * Returns every row, or an empty list when the table is empty, never null. The order is whatever
   * SQLite returns, because the query has no ORDER BY.
   */
  @Override
  public List<Fee> findAll() {
    final String _sql = "SELECT * FROM fee";
    // The query is taken from Room's pool sized for zero arguments and is handed back by release
    // in the finally block. It must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so each row reads by index. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
      final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("isPercent");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is pre-sized to the cursor's row count, so no resizing happens while rows are
      // added.
      final List<Fee> _result = new ArrayList<Fee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fee _item;
        final Datation _tmpDatation;
        // The Datation is left null only when all five of its columns are NULL, which mirrors the
        // insert binding for a missing Datation. If any one column holds a value, a Datation is
        // built, and its other fields take null, or false for onDeleteCascade.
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
          // The state text goes straight to BasicConverter without a null check here, so how a
          // NULL state column is handled depends on that converter.
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_2);
          final boolean _tmp_3;
          final int _tmp_4;
          // onDeleteCascade is read with getInt without a null check. Any nonzero number becomes
          // true, so a stored 1 gives true and a stored 0 gives false.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_3 = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        _item = new Fee();
        final String _tmpId;
        // The id, provider_id and company_id strings are read with getString without a null check,
        // unlike the numeric columns above.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Float _tmpMinAmount;
        if (_cursor.isNull(_cursorIndexOfMinAmount)) {
          _tmpMinAmount = null;
        } else {
          // A NULL minAmount stays null rather than becoming 0. The same holds for maxAmount and
          // value, so callers can tell an unset bound from a bound of zero.
          _tmpMinAmount = _cursor.getFloat(_cursorIndexOfMinAmount);
        }
        _item.setMinAmount(_tmpMinAmount);
        final Float _tmpMaxAmount;
        if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
          _tmpMaxAmount = null;
        } else {
          _tmpMaxAmount = _cursor.getFloat(_cursorIndexOfMaxAmount);
        }
        _item.setMaxAmount(_tmpMaxAmount);
        final Float _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        // This reverses the insert's encoding. For example, a stored 1 gives true, a stored 0
        // gives false, and NULL gives null.
        final Boolean _tmpPercent;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_5 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_5 != 0;
        }
        _item.setPercent(_tmpPercent);
        final OperationType _tmpOperation;
        // The operation column text is turned back into an OperationType by BasicConverter, the
        // counterpart of the EnumToString call used when writing.
        _tmpOperation = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation));
        _item.setOperation(_tmpOperation);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        // Each nested entity is rebuilt from its own text column by a type-specific
        // EntityConverter method, the counterpart of fromEntity on the write side.
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item.setCompany(EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in fee as a Long.
   */
  @Override
  public Long count() {
    final String _sql = "SELECT COUNT(*) FROM fee";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so an empty table returns 0
      // rather than null. The null branches are reached only if no row comes back at all.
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

  /**
   * Looks up a single Fee by id and returns null when no row matches.
   */
  @Override
  public Fee findById(String id) {
    final String _sql = "SELECT * FROM fee where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because `id = NULL` is never true in SQL, findById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
      final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("isPercent");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Fee _result;
      // Only the first matching row is mapped. If several rows shared an id, the rest would be
      // ignored.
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_3 = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        // The row is rebuilt with the same steps as findAll, so changes to the column mapping must
        // be made in every reader in this class.
        _result = new Fee();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Float _tmpMinAmount;
        if (_cursor.isNull(_cursorIndexOfMinAmount)) {
          _tmpMinAmount = null;
        } else {
          _tmpMinAmount = _cursor.getFloat(_cursorIndexOfMinAmount);
        }
        _result.setMinAmount(_tmpMinAmount);
        final Float _tmpMaxAmount;
        if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
          _tmpMaxAmount = null;
        } else {
          _tmpMaxAmount = _cursor.getFloat(_cursorIndexOfMaxAmount);
        }
        _result.setMaxAmount(_tmpMaxAmount);
        final Float _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Boolean _tmpPercent;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_5 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_5 != 0;
        }
        _result.setPercent(_tmpPercent);
        final OperationType _tmpOperation;
        _tmpOperation = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation));
        _result.setOperation(_tmpOperation);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _result.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        _result.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _result.setCompany(EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany)));
        _result.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _result.setDatation(_tmpDatation);
      } else {
        // No matching row gives null. Callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Fee rows whose ids appear in the given array. Ids with no row are simply absent
   * from the list, and the list can be empty but is not null.
   */
  @Override
  public List<Fee> findByIds(String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM fee where id in (");
    final int _inputSize = ids.length;
    // One placeholder is added per id. For example, three ids build `where id in (?,?,?)`, and the
    // query is acquired for three arguments, bound as 1, 2 and 3 below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are filled in the order of the array. A null element binds NULL, which an IN
    // list never matches, so it adds no row.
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
      final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
      final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("isPercent");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Fee> _result = new ArrayList<Fee>(_cursor.getCount());
      // Each matching row appears once, even if its id was passed twice. The order follows the
      // query result, not the order of the ids array.
      while(_cursor.moveToNext()) {
        final Fee _item_1;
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_3 = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        // The mapping matches findAll, including the rule that a Datation is null only when all
        // five of its columns are NULL.
        _item_1 = new Fee();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final Float _tmpMinAmount;
        if (_cursor.isNull(_cursorIndexOfMinAmount)) {
          _tmpMinAmount = null;
        } else {
          _tmpMinAmount = _cursor.getFloat(_cursorIndexOfMinAmount);
        }
        _item_1.setMinAmount(_tmpMinAmount);
        final Float _tmpMaxAmount;
        if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
          _tmpMaxAmount = null;
        } else {
          _tmpMaxAmount = _cursor.getFloat(_cursorIndexOfMaxAmount);
        }
        _item_1.setMaxAmount(_tmpMaxAmount);
        final Float _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        _item_1.setValue(_tmpValue);
        final Boolean _tmpPercent;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_5 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_5 != 0;
        }
        _item_1.setPercent(_tmpPercent);
        final OperationType _tmpOperation;
        _tmpOperation = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation));
        _item_1.setOperation(_tmpOperation);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item_1.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item_1.setCompanyId(_tmpCompanyId);
        _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item_1.setCompany(EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany)));
        _item_1.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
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
   * Counts the rows with this id and turns the count into a Boolean. For example, a count of 1
   * gives true and 0 gives false.
   */
  @Override
  public Boolean exists(String id) {
    final String _sql = "SELECT COUNT(*) FROM fee where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. No row satisfies `id = NULL`, so the count is 0 and the result is
    // false.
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
          // Any nonzero count is true, so duplicated ids would still report true. The null result
          // is reached only if the count query returns no row.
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
   * Returns which of the given ids are stored. For example, with only a stored, exists("a", "b",
   * "a") returns a list holding "a" once, because each matching row comes back once.
   */
  @Override
  public List<String> exists(String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the id column is selected, so no Fee objects are built, and the placeholders are
    // appended one per input id.
    _stringBuilder.append("SELECT id FROM fee where id in (");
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
        // The id is read from column 0, the only column in this SELECT.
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
   * Reports whether fee has at least one row. An empty table gives false, because the count is 0.
   */
  @Override
  public Boolean tableNotEmpty() {
    // LIMIT 1 applies to the result rows, and COUNT(*) yields one row anyway, so the whole table
    // is still counted.
    final String _sql = "SELECT COUNT(*) FROM fee LIMIT 1";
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
          // For example, a table of 5 rows gives a count of 5, which is nonzero and so true.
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
   * Returns the highest version stored in fee, or null when the table is empty.
   */
  @Override
  public Long lastDataVersion() {
    // SQLite sorts NULLs before every other value, so in descending order they come last. The
    // first row therefore holds the largest non-NULL version, and it is NULL only when every
    // version is NULL.
    final String _sql = "SELECT version FROM fee ORDER BY version desc LIMIT 1";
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
        // For example, versions 3, NULL and 7 yield 7. A table whose versions are all NULL yields
        // null, the same as an empty table.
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

  /**
   * Returns every Fee whose provider_id equals the argument, or an empty list when none match. It
   * matches on the stored provider_id column, not on the text held in the walletProvider column.
   */
  @Override
  public List<Fee> findByWalletProvider(String walletProviderId) {
    final String _sql = "SELECT * FROM fee where provider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null provider id binds NULL, which `provider_id = NULL` never matches, so the result is an
    // empty list.
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
      final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("isPercent");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Fee> _result = new ArrayList<Fee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fee _item;
        final Datation _tmpDatation;
        // The Datation rule and all the field conversions below match findAll, so the same Fee
        // comes back whichever finder loads it.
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_3 = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        }
        _item = new Fee();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Float _tmpMinAmount;
        if (_cursor.isNull(_cursorIndexOfMinAmount)) {
          _tmpMinAmount = null;
        } else {
          _tmpMinAmount = _cursor.getFloat(_cursorIndexOfMinAmount);
        }
        _item.setMinAmount(_tmpMinAmount);
        final Float _tmpMaxAmount;
        if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
          _tmpMaxAmount = null;
        } else {
          _tmpMaxAmount = _cursor.getFloat(_cursorIndexOfMaxAmount);
        }
        _item.setMaxAmount(_tmpMaxAmount);
        final Float _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Boolean _tmpPercent;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_5 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_5 != 0;
        }
        _item.setPercent(_tmpPercent);
        final OperationType _tmpOperation;
        _tmpOperation = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation));
        _item.setOperation(_tmpOperation);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item.setCompany(EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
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
   * Lists the operation of each fee row stored for the provider, one entry per row. If two rows
   * share an operation, it appears twice, since the query has no DISTINCT.
   */
  @Override
  public List<OperationType> findOperationWithFee(String walletProviderId) {
    final String _sql = "SELECT operation FROM fee where provider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<OperationType> _result = new ArrayList<OperationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperationType _item;
        // Only the operation column is read, from index 0, and each value is converted back with
        // the same converter the full-row readers use.
        _item = BasicConverter.stringToOperationType(_cursor.getString(0));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Fee for one operation and provider, whatever its amount range. The single-result
   * overload below also filters by an amount.
   */
  @Override
  public List<Fee> findByWalletProviderOperation(OperationType operation, String walletProviderId) {
    final String _sql = "SELECT * FROM fee where operation = ? and provider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The operation argument is converted with the same EnumToString call used when writing, so
    // the text comparison lines up with the stored values. A null operation binds NULL and matches
    // no row.
    final String _tmp = BasicConverter.EnumToString(operation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
      final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("isPercent");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Fee> _result = new ArrayList<Fee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fee _item;
        final Datation _tmpDatation;
        // The Datation is rebuilt only when at least one of its five columns is not NULL, as in
        // the other readers.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_3);
          final boolean _tmp_4;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_4 = _tmp_5 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_4);
        }
        // Each row becomes a new Fee. Rows from one call do not share any object with each other.
        _item = new Fee();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Float _tmpMinAmount;
        if (_cursor.isNull(_cursorIndexOfMinAmount)) {
          _tmpMinAmount = null;
        } else {
          _tmpMinAmount = _cursor.getFloat(_cursorIndexOfMinAmount);
        }
        _item.setMinAmount(_tmpMinAmount);
        final Float _tmpMaxAmount;
        if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
          _tmpMaxAmount = null;
        } else {
          _tmpMaxAmount = _cursor.getFloat(_cursorIndexOfMaxAmount);
        }
        _item.setMaxAmount(_tmpMaxAmount);
        final Float _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Boolean _tmpPercent;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_6 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_6 != 0;
        }
        _item.setPercent(_tmpPercent);
        final OperationType _tmpOperation;
        _tmpOperation = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation));
        _item.setOperation(_tmpOperation);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item.setCompany(EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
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
   * Finds one fee for the operation and provider whose range contains the given amount, or null
   * when none does.
   */
  @Override
  public Fee findByWalletProviderOperation(OperationType operation, String walletProviderId,
      Float bruteAmount) {
    // Both bounds are inclusive. For example, with minAmount 100 and maxAmount 500, an amount of
    // 100 or 500 matches and 500.5 does not. A row whose minAmount or maxAmount is NULL never
    // matches, because the comparison is not true. Without ORDER BY, the query does not fix which
    // row is returned when several ranges overlap.
    final String _sql = "SELECT * FROM fee where operation = ? and provider_id = ? and ? >= minAmount and ? <= maxAmount limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final String _tmp = BasicConverter.EnumToString(operation);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    // The amount fills two placeholders, 3 for the lower bound and 4 for the upper, so both
    // comparisons use the same value. A null amount binds NULL to both, which makes every range
    // test fail, and the method returns null.
    _argIndex = 3;
    if (bruteAmount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, bruteAmount);
    }
    _argIndex = 4;
    if (bruteAmount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, bruteAmount);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
      final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("isPercent");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Fee _result;
      // Only the first row is read, which matches the LIMIT 1 in the query.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_3);
          final boolean _tmp_4;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_4 = _tmp_5 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_4);
        }
        // The Fee is rebuilt with the same column mapping as every other reader in this class.
        _result = new Fee();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Float _tmpMinAmount;
        if (_cursor.isNull(_cursorIndexOfMinAmount)) {
          _tmpMinAmount = null;
        } else {
          _tmpMinAmount = _cursor.getFloat(_cursorIndexOfMinAmount);
        }
        _result.setMinAmount(_tmpMinAmount);
        final Float _tmpMaxAmount;
        if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
          _tmpMaxAmount = null;
        } else {
          _tmpMaxAmount = _cursor.getFloat(_cursorIndexOfMaxAmount);
        }
        _result.setMaxAmount(_tmpMaxAmount);
        final Float _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Boolean _tmpPercent;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_6 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_6 != 0;
        }
        _result.setPercent(_tmpPercent);
        final OperationType _tmpOperation;
        _tmpOperation = BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation));
        _result.setOperation(_tmpOperation);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _result.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        _result.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _result.setCompany(EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany)));
        _result.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _result.setDatation(_tmpDatation);
      } else {
        // No fee covers the amount for this operation and provider, so the caller receives null
        // and must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
