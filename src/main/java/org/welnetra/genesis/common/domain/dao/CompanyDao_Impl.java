/*
 * Stores Company objects in the SQLite table company through Room, and reads rows of the ussd, fee
 * and subscription tables that belong to one company. Writes go through three statement adapters
 * that the constructor builds once. Each adapter binds the columns in a fixed order, and each
 * write method wraps its work in a transaction on the shared RoomDatabase. Reads follow the same
 * steps: acquire a pooled query, bind arguments from position 1, walk the cursor, rebuild each
 * entity column by column, then close the cursor and release the query in a finally block. An
 * embedded Datation is stored as five flat columns and is read back as null only when all five are
 * NULL.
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
import org.welnetra.genesis.common.domain.entities.Company;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.Subscription;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Keeps no row data of its own. Every method reads or writes through __db, and the only per-call
 * state is the statement or query it acquires and hands back before returning.
 */
public final class CompanyDao_Impl implements CompanyDao {
  /**
   * The database that every adapter, shared statement, transaction and query in this class runs
   * against. The constructor passes this same instance to each adapter so they all share its
   * connection handling.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many Company rows with INSERT OR REPLACE. If a row's key clashes with an
   * existing row, the old row is replaced instead of the insert failing with a constraint error.
   */
  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  /**
   * Deletes rows by id alone. The designation, ussds and Datation of the Company passed in play no
   * part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<Company> __deletionAdapterOfCompany;

  /**
   * Rewrites all eight columns of the row whose id matches. Under UPDATE OR ABORT, a constraint
   * violation stops the statement and surfaces as an exception, which the caller's transaction
   * then rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<Company> __updateAdapterOfCompany;

  /**
   * A single reusable DELETE statement for the whole table. Each acquire must be paired with a
   * release so the statement can be handed out again on a later call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates the three write adapters and the shared delete statement, each tied to __db. Their SQL
   * comes from createQuery and their arguments from bind, which the DAO methods below trigger.
   */
  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // The placeholders at positions 1 to 8 follow this column list, and bind fills them in
        // exactly this order. Adding or moving a column means changing both this string and bind.
        return "INSERT OR REPLACE INTO `company`(`id`,`designation`,`ussds`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // A null id is bound as SQL NULL rather than skipped. This way every placeholder position
        // is set before the statement executes.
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
        // The Ussd list is flattened into one text column by EntityArrayConverter.fromUssd.
        // Whatever that converter returns is stored as is, and a null result becomes NULL.
        final String _tmp = EntityArrayConverter.fromUssd(value.getUssds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Datation is embedded in the row: its five fields fill positions 4 to 8 of the same row
        // instead of living in a separate table. That is why every reader below checks those five
        // columns together.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          // Dates are stored as Long timestamps produced by BasicConverter.dateToTimestamp, so
          // they fit an INTEGER column. A null timestamp, whatever the cause, stores NULL.
          final Long _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_1 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmp_1);
          }
          final Long _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_2);
          }
          // The state enum is stored as text through BasicConverter.EnumToString. The readers turn
          // it back with stringToDataState, so the two converters must agree on the text form.
          final String _tmp_3 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_3);
          }
          // The version is a boxed Long, so it may be missing. A missing version stores NULL, and
          // such rows sort after all others in lastDataVersion and findUssd-style descending
          // orders.
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpDatation.getVersion());
          }
          // The primitive boolean is always written as 1 or 0. So whenever a Datation exists this
          // column is not NULL, which lets the readers rebuild a Datation even when its other four
          // fields are all null.
          final int _tmp_4 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__deletionAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `company` WHERE `id` = ?";
      }

      // The DELETE has one placeholder, so only the id is bound. With a null id the clause becomes
      // id = NULL, which matches no row, and nothing is deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. Position 1 sets the id column and position 9 in the WHERE clause
        // picks the row; both get the same value, so the update never moves a row to a new id.
        return "UPDATE OR ABORT `company` SET `id` = ?,`designation` = ?,`ussds` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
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
        // Same conversions as the insert adapter for positions 1 to 8. The two bind methods must
        // stay in step so that an update stores exactly what an insert of the same object would.
        final String _tmp = EntityArrayConverter.fromUssd(value.getUssds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Datation _tmpDatation = value.getDatation();
        // The same all-or-nothing split for Datation as in the insert adapter. An update with a
        // null Datation clears all five embedded columns of the existing row to NULL.
        if (_tmpDatation != null) {
          final Long _tmp_1 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_1 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmp_1);
          }
          final Long _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_2);
          }
          final String _tmp_3 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_3);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpDatation.getVersion());
          }
          final int _tmp_4 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Position 9 fills the WHERE clause. With a null id the clause is id = NULL, which is
        // never true in SQL, so no row is updated and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // Used only by the no-argument deleteAll. It is not used by deleteAll(Company...), which goes
    // through the deletion adapter row by row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every company row is removed. Rows in ussd, fee or
        // subscription that carry a company_id are not touched by this statement itself.
        final String _query = "DELETE FROM company";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Company company) {
    // Opens the transaction before the write. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // One INSERT OR REPLACE for this company, bound by the adapter's bind method.
      __insertionAdapterOfCompany.insert(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Company... companies) {
    // All companies are written inside one transaction, so a failure on any element leaves none of
    // them written. An empty array commits an empty transaction and changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompany.insert(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Company company) {
    __db.beginTransaction();
    try {
      // handle binds and runs the DELETE for this one company. An id with no row simply deletes
      // nothing and does not throw.
      __deletionAdapterOfCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Company... companies) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element. Because all of these run inside the same
      // transaction, either every matching row goes or, on an exception, none does.
      __deletionAdapterOfCompany.handleMultiple(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Company company) {
    __db.beginTransaction();
    try {
      // A company whose id has no row is not inserted. The UPDATE just changes zero rows, so
      // callers that need an upsert should use insert, whose REPLACE covers that case.
      __updateAdapterOfCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Company... companies) {
    __db.beginTransaction();
    try {
      // Each company is updated by its own id inside one shared transaction. A constraint error on
      // any element aborts and rolls back the whole batch.
      __updateAdapterOfCompany.handleMultiple(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in the finally block. This returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE. The number of removed rows it returns is discarded,
      // so callers cannot learn how many companies were deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets another call reuse the compiled statement. Skipping
      // the release would leave it held.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Company> findAll() {
    // Reads the whole table into memory in cursor order. An empty table yields an empty list,
    // never null.
    final String _sql = "SELECT * FROM company";
    // Zero arguments, because the SQL has no placeholders. The query object comes from a shared
    // pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfUssds = _cursor.getColumnIndexOrThrow("ussds");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // getCount sizes the list up front, so adding every row needs no regrowth.
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // A Datation is built unless all five of its columns are NULL. For example, a row with
        // creationTime NULL but onDeleteCascade 0 still gets a Datation, whose creationTime is
        // null and whose onDeleteCascade is false.
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp;
          // isNull is checked first because getLong cannot express NULL. The boxed Long keeps the
          // difference between a missing timestamp and a real value of 0.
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
          // The state text is passed as read, null included, to BasicConverter.stringToDataState.
          // What a null or unknown string turns into is up to that converter.
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          // Any nonzero stored value reads as true. The adapters above only ever write 1 or 0
          // here.
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        final Company _item;
        // The Company is built with its no-argument constructor and filled through setters, so
        // Company must keep both for this mapping to compile.
        _item = new Company();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _item.setDesignation(_tmpDesignation);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUssds);
        // The ussds text is turned back into a list by EntityArrayConverter.stringToUssd, the
        // counterpart of the fromUssd call the adapters use when binding.
        _item.setUssds(EntityArrayConverter.stringToUssd(_tmp_3));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally. Both are freed whether the
      // loop ends normally or throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) always yields exactly one row, so an empty table gives 0, not null. The null
    // branches below only cover an empty cursor or a NULL value.
    final String _sql = "SELECT COUNT(*) FROM company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // moveToFirst places the cursor on the single result row. Column 0 is the count, because the
      // SQL selects nothing else.
      if (_cursor.moveToFirst()) {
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
  public Company findById(final String id) {
    // Returns the row with this id, or null when none matches. If more than one row matched, only
    // the first row the cursor returns would be mapped.
    final String _sql = "SELECT * FROM company where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so findById(null) returns null
    // instead of throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfUssds = _cursor.getColumnIndexOrThrow("ussds");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Company _result;
      // No rows means a null result rather than an exception, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        // Same Datation rule as in findAll: the Datation is null only when creationTime,
        // lastUpdateTime, state, version and onDeleteCascade are all NULL.
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _result = new Company();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUssds);
        // The ussds column goes through the same converter as in findAll, so a company read here
        // carries the list embedded in its own row, not the rows of the ussd table that findUssds
        // returns.
        _result.setUssds(EntityArrayConverter.stringToUssd(_tmp_3));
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
  public List<Company> findByIds(final String... ids) {
    // The SQL is built at call time because the IN list's length depends on ids. With three ids it
    // becomes "SELECT * FROM company where id in (?,?,?)", and the arguments are bound at
    // positions 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM company where id in (");
    // ids must not be null: reading ids.length on a null array throws NullPointerException before
    // any query is made.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so each id gets its own slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex_1 = 1;
    // A null element binds NULL, which never matches inside an IN list, so it adds no rows. A
    // duplicate id does not duplicate a row, because each table row is tested once against the
    // whole list.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item);
      }
      _argIndex_1++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfUssds = _cursor.getColumnIndexOrThrow("ussds");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list follows the order in which the cursor returns rows, which need not match the
      // order of ids. Ids with no row are simply absent from the list.
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        // The item variable carries a suffix because the loop variable for the ids above already
        // uses the name _item in this method.
        final Company _item_1;
        _item_1 = new Company();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _item_1.setDesignation(_tmpDesignation);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUssds);
        _item_1.setUssds(EntityArrayConverter.stringToUssd(_tmp_3));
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
  public Company findByDesignation(final String designation) {
    // Lower-cases both sides and compares them with LIKE, so the match ignores case, and "%" and
    // "_" in the argument act as wildcards; for example, "ab%" matches a designation of "ABC".
    // LIMIT 1 keeps one of possibly many matches, and with no ORDER BY the SQL does not fix which
    // one.
    final String _sql = "SELECT * FROM company where lower(designation) like lower(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null designation binds NULL, lower(NULL) LIKE anything is not true, and the method returns
    // null.
    if (designation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, designation);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfUssds = _cursor.getColumnIndexOrThrow("ussds");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Company _result;
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _result = new Company();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUssds);
        _result.setUssds(EntityArrayConverter.stringToUssd(_tmp_3));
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
    // Counts rows with this id and maps the count to a Boolean: 0 gives false, any other count
    // gives true. Null comes back only for an empty cursor or a NULL count, which COUNT(*) does
    // not produce.
    final String _sql = "SELECT COUNT(*) FROM company where id = ?";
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
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // The Integer step keeps a NULL value null instead of turning it into false. The
        // comparison with 0 then turns any positive count into true.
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
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns those of the given ids that have a row. The values are read from column 0 of each
    // result row, because only id is selected.
    _stringBuilder.append("SELECT id FROM company where id in (");
    // ids must not be null, since its length is read here. The IN list gets one placeholder per
    // element, exactly as in findByIds.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex_1 = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item);
      }
      _argIndex_1++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is as long as the number of matching rows. Ids absent from the table are missing
      // from the result, so comparing it with the input shows which ids are new.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
    // LIMIT 1 applies to the single COUNT(*) result row, not to the rows being counted, so the
    // whole table is still counted. Any count above 0 gives true, and an empty table gives false.
    final String _sql = "SELECT COUNT(*) FROM company LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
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
    // Takes the highest version. SQLite sorts NULL below every number, so in descending order NULL
    // versions come last and are returned only when every row's version is NULL. An empty table
    // gives null too.
    final String _sql = "SELECT version FROM company ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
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
  public List<Ussd> findUssds(final String id) {
    // Reads the ussd table rather than company, keeping rows whose company_id equals the given id.
    // Each row is mapped in full to a Ussd, and the list is empty when the company has none.
    final String _sql = "SELECT * FROM ussd where company_id = ?";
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
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfStepByStepExecution = _cursor.getColumnIndexOrThrow("stepByStepExecution");
      final int _cursorIndexOfCanExecute = _cursor.getColumnIndexOrThrow("canExecute");
      final int _cursorIndexOfCanAnalyseResultText = _cursor.getColumnIndexOrThrow("canAnalyseResultText");
      final int _cursorIndexOfCanAddFees = _cursor.getColumnIndexOrThrow("canAddFees");
      final int _cursorIndexOfCanContactBeneficiary = _cursor.getColumnIndexOrThrow("canContactBeneficiary");
      final int _cursorIndexOfCanUseHisPhoneNumber = _cursor.getColumnIndexOrThrow("canUseHisPhoneNumber");
      final int _cursorIndexOfEffectiveExecutionRegex = _cursor.getColumnIndexOrThrow("effectiveExecutionRegex");
      // The provider_id column feeds walletProviderId. It is separate from the walletProvider
      // column, which holds text turned into an object further down.
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfUssdMarks = _cursor.getColumnIndexOrThrow("ussdMarks");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Ussd> _result = new ArrayList<Ussd>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // Ussd rows embed the same five Datation columns as company, so the rule carries over: a
        // Datation is built unless all five are NULL.
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        final Ussd _item;
        _item = new Ussd();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDesignationFr;
        _tmpDesignationFr = _cursor.getString(_cursorIndexOfDesignationFr);
        _item.setDesignationFr(_tmpDesignationFr);
        final String _tmpDesignationEn;
        _tmpDesignationEn = _cursor.getString(_cursorIndexOfDesignationEn);
        _item.setDesignationEn(_tmpDesignationEn);
        final String _tmpFormat;
        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        _item.setFormat(_tmpFormat);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        // flux is stored as text and converted by BasicConverter.stringToFlux. A NULL column
        // passes null to that converter.
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        // Nullable boolean columns are read through an Integer first, so NULL stays null instead
        // of becoming false. A stored 2 would read as true, like any nonzero value.
        final Boolean _tmpStepByStepExecution;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
        }
        if (_tmp_3 == null) {
          _tmpStepByStepExecution = null;
        } else {
          _tmpStepByStepExecution = _tmp_3 != 0;
        }
        _item.setStepByStepExecution(_tmpStepByStepExecution);
        final Boolean _tmpCanExecute;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCanExecute)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanExecute);
        }
        if (_tmp_4 == null) {
          _tmpCanExecute = null;
        } else {
          _tmpCanExecute = _tmp_4 != 0;
        }
        _item.setCanExecute(_tmpCanExecute);
        final Boolean _tmpCanAnalyseResultText;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
        }
        if (_tmp_5 == null) {
          _tmpCanAnalyseResultText = null;
        } else {
          _tmpCanAnalyseResultText = _tmp_5 != 0;
        }
        _item.setCanAnalyseResultText(_tmpCanAnalyseResultText);
        final Boolean _tmpCanAddFees;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanAddFees);
        }
        if (_tmp_6 == null) {
          _tmpCanAddFees = null;
        } else {
          _tmpCanAddFees = _tmp_6 != 0;
        }
        _item.setCanAddFees(_tmpCanAddFees);
        final Boolean _tmpCanContactBeneficiary;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
        }
        if (_tmp_7 == null) {
          _tmpCanContactBeneficiary = null;
        } else {
          _tmpCanContactBeneficiary = _tmp_7 != 0;
        }
        _item.setCanContactBeneficiary(_tmpCanContactBeneficiary);
        final Boolean _tmpCanUseHisPhoneNumber;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
        }
        if (_tmp_8 == null) {
          _tmpCanUseHisPhoneNumber = null;
        } else {
          _tmpCanUseHisPhoneNumber = _tmp_8 != 0;
        }
        _item.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
        // The regex is kept as stored text; nothing here compiles or checks it.
        final String _tmpEffectiveExecutionRegex;
        _tmpEffectiveExecutionRegex = _cursor.getString(_cursorIndexOfEffectiveExecutionRegex);
        _item.setEffectiveExecutionRegex(_tmpEffectiveExecutionRegex);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        // walletProvider, walletOperation and category are stored as text and rebuilt into objects
        // by EntityConverter. These objects and the id columns above come from separate columns
        // and are not checked against each other.
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setCategory(EntityConverter.stringToWalletOperationCategory(_cursor.getString(_cursorIndexOfCategory)));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfUssdMarks);
        // ussdMarks is a text column turned into a collection by
        // EntityArrayConverter.stringToUssdMark.
        _item.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_9));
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
  public Ussd findUssd(final String idCompany, final String idProvider) {
    // Among the ussd rows for one company and one provider, picks the one with the highest
    // version, or returns null when none exist. A row with a NULL version is chosen only if every
    // matching row has one.
    final String _sql = "SELECT * FROM ussd where company_id = ? and provider_id = ? ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind by position, idCompany at 1 and idProvider at 2, matching the placeholder
    // order in the SQL. A null for either argument compares as = NULL and matches no row.
    if (idCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCompany);
    }
    // The index is reset explicitly to 2 for the second placeholder. Swapping the two arguments'
    // positions would search for the provider id among company ids.
    _argIndex = 2;
    if (idProvider == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idProvider);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfStepByStepExecution = _cursor.getColumnIndexOrThrow("stepByStepExecution");
      final int _cursorIndexOfCanExecute = _cursor.getColumnIndexOrThrow("canExecute");
      final int _cursorIndexOfCanAnalyseResultText = _cursor.getColumnIndexOrThrow("canAnalyseResultText");
      final int _cursorIndexOfCanAddFees = _cursor.getColumnIndexOrThrow("canAddFees");
      final int _cursorIndexOfCanContactBeneficiary = _cursor.getColumnIndexOrThrow("canContactBeneficiary");
      final int _cursorIndexOfCanUseHisPhoneNumber = _cursor.getColumnIndexOrThrow("canUseHisPhoneNumber");
      final int _cursorIndexOfEffectiveExecutionRegex = _cursor.getColumnIndexOrThrow("effectiveExecutionRegex");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("provider_id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfUssdMarks = _cursor.getColumnIndexOrThrow("ussdMarks");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Ussd _result;
      // LIMIT 1 yields at most one row, so moveToFirst alone decides between a mapped Ussd and
      // null.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _result = new Ussd();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpDesignationFr;
        _tmpDesignationFr = _cursor.getString(_cursorIndexOfDesignationFr);
        _result.setDesignationFr(_tmpDesignationFr);
        final String _tmpDesignationEn;
        _tmpDesignationEn = _cursor.getString(_cursorIndexOfDesignationEn);
        _result.setDesignationEn(_tmpDesignationEn);
        final String _tmpFormat;
        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        _result.setFormat(_tmpFormat);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        // Same per-column mapping as findUssds: strings are copied, nullable booleans keep NULL as
        // null, and text-encoded objects go through the converters.
        _result.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final Boolean _tmpStepByStepExecution;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
        }
        if (_tmp_3 == null) {
          _tmpStepByStepExecution = null;
        } else {
          _tmpStepByStepExecution = _tmp_3 != 0;
        }
        _result.setStepByStepExecution(_tmpStepByStepExecution);
        final Boolean _tmpCanExecute;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCanExecute)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanExecute);
        }
        if (_tmp_4 == null) {
          _tmpCanExecute = null;
        } else {
          _tmpCanExecute = _tmp_4 != 0;
        }
        _result.setCanExecute(_tmpCanExecute);
        final Boolean _tmpCanAnalyseResultText;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
        }
        if (_tmp_5 == null) {
          _tmpCanAnalyseResultText = null;
        } else {
          _tmpCanAnalyseResultText = _tmp_5 != 0;
        }
        _result.setCanAnalyseResultText(_tmpCanAnalyseResultText);
        final Boolean _tmpCanAddFees;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanAddFees);
        }
        if (_tmp_6 == null) {
          _tmpCanAddFees = null;
        } else {
          _tmpCanAddFees = _tmp_6 != 0;
        }
        _result.setCanAddFees(_tmpCanAddFees);
        final Boolean _tmpCanContactBeneficiary;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
        }
        if (_tmp_7 == null) {
          _tmpCanContactBeneficiary = null;
        } else {
          _tmpCanContactBeneficiary = _tmp_7 != 0;
        }
        _result.setCanContactBeneficiary(_tmpCanContactBeneficiary);
        final Boolean _tmpCanUseHisPhoneNumber;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
        }
        if (_tmp_8 == null) {
          _tmpCanUseHisPhoneNumber = null;
        } else {
          _tmpCanUseHisPhoneNumber = _tmp_8 != 0;
        }
        _result.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
        final String _tmpEffectiveExecutionRegex;
        _tmpEffectiveExecutionRegex = _cursor.getString(_cursorIndexOfEffectiveExecutionRegex);
        _result.setEffectiveExecutionRegex(_tmpEffectiveExecutionRegex);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _result.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        _result.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _result.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _result.setCategory(EntityConverter.stringToWalletOperationCategory(_cursor.getString(_cursorIndexOfCategory)));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfUssdMarks);
        _result.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_9));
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
  public List<Fee> findFees(final String id) {
    // Returns every fee row of one company with all columns mapped to Fee objects, in cursor
    // order. The list is empty when the company has no fees.
    final String _sql = "SELECT * FROM fee where company_id = ?";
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
      final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
      final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // The isPercent column maps to setPercent. A nullable Integer read keeps NULL apart from
      // false, as the block below shows.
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
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        final Fee _item;
        _item = new Fee();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        // Amounts are read as floats, and NULL is kept as a null Float rather than 0. So an unset
        // minAmount or maxAmount can be told apart from a zero bound.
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
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_3 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_3 != 0;
        }
        _item.setPercent(_tmpPercent);
        // The operation text is converted by BasicConverter.stringToOperationType, and the column
        // value is passed on even when it is null.
        _item.setOperation(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation)));
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        // The company column holds a text form of a Company, rebuilt by
        // EntityConverter.stringToCompany. It is separate from company_id and is not looked up in
        // the company table.
        final Company _tmpCompany;
        _tmpCompany = EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany));
        _item.setCompany(_tmpCompany);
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

  @Override
  public List<Fee> findFees(final String idCompany, final String idProvider) {
    // Narrows findFees(String) to one provider as well. Unlike findUssd, it returns every match,
    // with no ordering and no limit.
    final String _sql = "SELECT * FROM fee where company_id = ? and provider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCompany);
    }
    // The second placeholder takes idProvider. A null for either argument produces an empty list,
    // because = NULL matches nothing.
    _argIndex = 2;
    if (idProvider == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idProvider);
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
      // Rows are mapped exactly as in the single-argument findFees, so a change to the fee columns
      // has to be made in both methods.
      final List<Fee> _result = new ArrayList<Fee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        final Fee _item;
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
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPercent);
        }
        if (_tmp_3 == null) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _tmp_3 != 0;
        }
        _item.setPercent(_tmpPercent);
        // operation goes through the same converter as in the other findFees, keeping both
        // methods' Fee objects alike.
        _item.setOperation(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperation)));
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        final Company _tmpCompany;
        _tmpCompany = EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany));
        _item.setCompany(_tmpCompany);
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

  @Override
  public List<Subscription> findSubscriptions(final String id) {
    // Returns the subscription rows of one company. Each row is mapped with its id, reference,
    // designation, company id, embedded company text and Datation.
    final String _sql = "SELECT * FROM subscription where company_id = ?";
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
      final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // The Datation rule is the same as for company rows: the Datation is null only when all
        // five embedded columns are NULL.
        if ((_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_2 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        final Subscription _item;
        _item = new Subscription();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _item.setDesignation(_tmpDesignation);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        // As in the fee rows, the company column is text rebuilt by
        // EntityConverter.stringToCompany, independent of company_id and of any row in the company
        // table.
        final Company _tmpCompany;
        _tmpCompany = EntityConverter.stringToCompany(_cursor.getString(_cursorIndexOfCompany));
        _item.setCompany(_tmpCompany);
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors every other query here: close the cursor, then release the pooled
      // statement, even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }
}
