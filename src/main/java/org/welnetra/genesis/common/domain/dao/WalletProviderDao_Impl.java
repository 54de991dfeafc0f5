/*
 * Stores and loads wallet provider records in the walletProvider SQLite table through Room,
 * mapping each object's fields to fourteen columns and back. Writes go through three prepared
 * adapters and one shared delete statement, all built once in the constructor, and every write
 * method wraps its work in a transaction that commits only if the call returns normally. Reads
 * acquire a pooled query, bind any arguments, walk the cursor and rebuild objects. The nested
 * Datation is flattened into five columns and restored only when at least one of them is non-null.
 * Country, fees, timestamps and state pass through converter classes in both directions, so those
 * columns hold whatever text or numbers the converters produce.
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
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Implements the DAO interface against one RoomDatabase. The column order in the INSERT and UPDATE
 * strings must stay in step with the numeric bind positions in the matching bind methods. The
 * row-to-object mapping is repeated in every finder that returns whole objects, so a column change
 * has to be made in each of those places.
 */
@SuppressWarnings("ALL")
public final class WalletProviderDao_Impl implements WalletProviderDao {
  /**
   * Database handle used for every transaction and query; each adapter and the shared statement
   * below is also constructed against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many objects with INSERT OR REPLACE. A row that clashes with an existing one on
   * a unique or primary key is removed, and the new values take its place instead of an error
   * being raised.
   */
  private final EntityInsertionAdapter<WalletProvider> __insertionAdapterOfWalletProvider;

  /**
   * Deletes rows by matching only the object's id; every other field of the passed object is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<WalletProvider> __deletionAdapterOfWalletProvider;

  /**
   * Rewrites all fourteen columns of the row whose id equals the object's id. With UPDATE OR
   * ABORT, a constraint failure aborts the statement and surfaces as an exception.
   */
  private final EntityDeletionOrUpdateAdapter<WalletProvider> __updateAdapterOfWalletProvider;

  /**
   * Reusable statement that empties the whole table; deleteAll() acquires it before each use and
   * releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every write statement up front from the given database. The SQL strings are fixed, so
   * only the bound values change between calls.
   */
  public WalletProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletProvider = new EntityInsertionAdapter<WalletProvider>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders, numbered 1 to 14 in this exact column order. The bind method
        // below fills them by those numbers, so adding or reordering a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `walletProvider`(`id`,`designation`,`idMessage`,`bgColor`,`textBgColor`,`isOperator`,`country_code`,`country`,`fees`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletProvider value) {
        // Each nullable string is checked first and written as SQL NULL when missing, so
        // bindString never receives null. The same pattern repeats for positions 2 to 5 and 7.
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
        if (value.getIdMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdMessage());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBgColor());
        }
        if (value.getTextBgColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTextBgColor());
        }
        // The Boolean flag is stored as an integer with three states: true becomes 1, false
        // becomes 0, and null stays NULL. Keeping null separate lets the read side tell an unset
        // flag apart from false.
        final Integer _tmp;
        if (value.isOperator() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOperator() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        final String _tmp_1;
        // Country is turned into text by EntityConverter; a null result from the converter is
        // written as NULL.
        _tmp_1 = EntityConverter.fromEntity(value.getCountry());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        // Fees are flattened into one text column by EntityArrayConverter, so the whole fee
        // collection is stored and replaced as a single value, not row by row.
        _tmp_2 = EntityArrayConverter.fromFee(value.getFees());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // Datation has no table of its own: its five fields become columns 10 to 14 of the same
        // walletProvider row.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_3;
          // Dates are written as the long timestamps BasicConverter returns; a null result leaves
          // the column NULL.
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_3);
          }
          final Long _tmp_4;
          _tmp_4 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_4 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_4);
          }
          final String _tmp_5;
          // State is written as the string BasicConverter produces for the enum value, and NULL
          // when the converter returns null.
          _tmp_5 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_5);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpDatation.getVersion());
          }
          // onDeleteCascade is a primitive boolean, so whenever a Datation is present, column 14
          // gets 0 or 1 and is never NULL. Because of this, the readers rebuild a non-null
          // Datation even when its other four fields are empty.
          final int _tmp_6;
          _tmp_6 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__deletionAdapterOfWalletProvider = new EntityDeletionOrUpdateAdapter<WalletProvider>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only. An object with a null id binds NULL, and since id = NULL is never
        // true in SQL, such a delete removes nothing.
        return "DELETE FROM `walletProvider` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletProvider value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWalletProvider = new EntityDeletionOrUpdateAdapter<WalletProvider>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: 1 to 14 mirror the insert order and 15 is the WHERE key. Positions
        // 1 and 15 both receive the object's current id, so this update cannot move a row to a new
        // id. It only refreshes the other columns of the row that already has that id.
        return "UPDATE OR ABORT `walletProvider` SET `id` = ?,`designation` = ?,`idMessage` = ?,`bgColor` = ?,`textBgColor` = ?,`isOperator` = ?,`country_code` = ?,`country` = ?,`fees` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletProvider value) {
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
        if (value.getIdMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdMessage());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBgColor());
        }
        if (value.getTextBgColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTextBgColor());
        }
        final Integer _tmp;
        if (value.isOperator() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOperator() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        final String _tmp_1;
        _tmp_1 = EntityConverter.fromEntity(value.getCountry());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EntityArrayConverter.fromFee(value.getFees());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // Columns 10 to 14 are written the same way as on insert, so updating an object whose
        // Datation is null clears all five stored Datation columns to NULL.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_3);
          }
          final Long _tmp_4;
          _tmp_4 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_4 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_4);
          }
          final String _tmp_5;
          _tmp_5 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_5);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpDatation.getVersion());
          }
          final int _tmp_6;
          _tmp_6 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The WHERE argument comes from the same getter as position 1, so the row is located by
        // the id the object carries at the time of the call.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed regardless of its contents.
        final String _query = "DELETE FROM walletProvider";
        return _query;
      }
    };
  }

  @Override
  public void insert(WalletProvider walletProvider) {
    // Pattern shared by all write methods: begin, run, mark successful, then end in finally. If
    // the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the work
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletProvider.insert(walletProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(WalletProvider... walletProviders) {
    __db.beginTransaction();
    try {
      // All objects are inserted under one transaction, so if any single insert fails, none of the
      // others in the same call are kept. An empty array inserts nothing.
      __insertionAdapterOfWalletProvider.insert(walletProviders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WalletProvider walletProvider) {
    __db.beginTransaction();
    try {
      // handle runs the prepared DELETE for one object and returns an affected-row count. This
      // method drops that count, so deleting a row that is not there raises no error.
      __deletionAdapterOfWalletProvider.handle(walletProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(WalletProvider... walletProviders) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per object inside this single transaction. A failure
      // part-way rolls back the deletions already made in the call.
      __deletionAdapterOfWalletProvider.handleMultiple(walletProviders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WalletProvider walletProvider) {
    __db.beginTransaction();
    try {
      // An object whose id has no matching row updates nothing and reports nothing, because the
      // returned count is discarded.
      __updateAdapterOfWalletProvider.handle(walletProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(WalletProvider... walletProviders) {
    __db.beginTransaction();
    try {
      // Every object is updated within the same transaction, so the batch succeeds or fails as a
      // whole.
      __updateAdapterOfWalletProvider.handleMultiple(walletProviders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction. That way it is handed back for reuse even when the delete throws.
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
  public List<WalletProvider> findAll() {
    // SELECT * returns columns in table order, but each column is looked up by name below, so the
    // mapping does not depend on that order.
    final String _sql = "SELECT * FROM walletProvider";
    // Takes a pooled query object sized for zero arguments; the finally block below releases it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a named column is absent, which happens if these names and the
      // table schema drift apart.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfIdMessage = _cursor.getColumnIndexOrThrow("idMessage");
      final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextBgColor = _cursor.getColumnIndexOrThrow("textBgColor");
      final int _cursorIndexOfIsOperator = _cursor.getColumnIndexOrThrow("isOperator");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is pre-sized to the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<WalletProvider> _result = new ArrayList<WalletProvider>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletProvider _item;
        final Datation _tmpDatation;
        // Datation is left null only when all five of its columns are NULL; a row with any one of
        // them filled gets a Datation object. For example, creationTime NULL, lastUpdateTime NULL,
        // state NULL, version 3 and onDeleteCascade 0 produce a Datation with version 3,
        // onDeleteCascade false and the other three fields null.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          final Long _tmp;
          // isNull is checked before getLong so that a NULL timestamp reaches
          // BasicConverter.fromTimestamp as null rather than as a number.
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
          final String _tmp_2;
          // There is no isNull check here, so whatever getString yields for the state column is
          // handed directly to BasicConverter.stringToDataState.
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          // Version stays a boxed Long, so a NULL column maps to null instead of 0.
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          // Read into a primitive without a null check. Any non-zero value counts as true, so a
          // stored 1 gives true and 0 gives false.
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _item = new WalletProvider();
        final String _tmpId;
        // Plain text columns are copied as they are, with no null check, straight into their
        // setters.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _item.setDesignation(_tmpDesignation);
        final String _tmpIdMessage;
        _tmpIdMessage = _cursor.getString(_cursorIndexOfIdMessage);
        _item.setIdMessage(_tmpIdMessage);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        _item.setBgColor(_tmpBgColor);
        final String _tmpTextBgColor;
        _tmpTextBgColor = _cursor.getString(_cursorIndexOfTextBgColor);
        _item.setTextBgColor(_tmpTextBgColor);
        final Boolean _tmpIsOperator;
        final Integer _tmp_4;
        // Mirror of the write side: NULL stays null, and any non-zero integer becomes true. A
        // stored 1 reads back as true and 0 as false, so all three states come back intact.
        if (_cursor.isNull(_cursorIndexOfIsOperator)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOperator);
        }
        if (_tmp_4 == null) {
          _tmpIsOperator = null;
        } else {
          _tmpIsOperator = _tmp_4 != 0;
        }
        _item.setIsOperator(_tmpIsOperator);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCountry);
        // Country text goes back through EntityConverter.stringToCountry, and the fees text on the
        // next step through EntityArrayConverter.stringToFee. These are the counterparts of the
        // converters used in bind.
        _item.setCountry(EntityConverter.stringToCountry(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFees);
        _item.setFees(EntityArrayConverter.stringToFee(_tmp_6));
        // Datation is attached last and may be null, according to the all-NULL test made at the
        // start of this row.
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool in finally, so both happen whether
      // the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) over the whole table, read from column 0 as a boxed Long.
    final String _sql = "SELECT COUNT(*) FROM walletProvider";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // The method returns null rather than 0 only if no row comes back or the count column is
      // NULL.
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

  @Override
  public WalletProvider findById(String id) {
    // Looks up a single row by id. A null id binds NULL, and because id = NULL never matches in
    // SQL, that call returns null.
    final String _sql = "SELECT * FROM walletProvider where id = ?";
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
      final int _cursorIndexOfIdMessage = _cursor.getColumnIndexOrThrow("idMessage");
      final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextBgColor = _cursor.getColumnIndexOrThrow("textBgColor");
      final int _cursorIndexOfIsOperator = _cursor.getColumnIndexOrThrow("isOperator");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final WalletProvider _result;
      // Only the first row is mapped; when nothing matches, the result is null. The mapping inside
      // is the same as in findAll and the other single-row finders.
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
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _result = new WalletProvider();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final String _tmpIdMessage;
        _tmpIdMessage = _cursor.getString(_cursorIndexOfIdMessage);
        _result.setIdMessage(_tmpIdMessage);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        _result.setBgColor(_tmpBgColor);
        final String _tmpTextBgColor;
        _tmpTextBgColor = _cursor.getString(_cursorIndexOfTextBgColor);
        _result.setTextBgColor(_tmpTextBgColor);
        final Boolean _tmpIsOperator;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOperator)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOperator);
        }
        if (_tmp_4 == null) {
          _tmpIsOperator = null;
        } else {
          _tmpIsOperator = _tmp_4 != 0;
        }
        _result.setIsOperator(_tmpIsOperator);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(EntityConverter.stringToCountry(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFees);
        _result.setFees(EntityArrayConverter.stringToFee(_tmp_6));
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
  public List<WalletProvider> findByIds(String... ids) {
    // The IN list gets one placeholder per id. For three ids the SQL becomes ...where id in
    // (?,?,?), and the query is acquired with three arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM walletProvider where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the query has no bound arguments besides
    // the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order starting at index 1. A null element binds NULL and therefore
    // matches no row.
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
      final int _cursorIndexOfIdMessage = _cursor.getColumnIndexOrThrow("idMessage");
      final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextBgColor = _cursor.getColumnIndexOrThrow("textBgColor");
      final int _cursorIndexOfIsOperator = _cursor.getColumnIndexOrThrow("isOperator");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Rows come back in whatever order SQLite yields them, not in the order of the ids. An id
      // repeated in the input still yields its row only once, because IN only tests membership.
      final List<WalletProvider> _result = new ArrayList<WalletProvider>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletProvider _item_1;
        final Datation _tmpDatation;
        // The same five-column test as in findAll decides whether each row gets a Datation.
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
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _item_1 = new WalletProvider();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _item_1.setDesignation(_tmpDesignation);
        final String _tmpIdMessage;
        _tmpIdMessage = _cursor.getString(_cursorIndexOfIdMessage);
        _item_1.setIdMessage(_tmpIdMessage);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        _item_1.setBgColor(_tmpBgColor);
        final String _tmpTextBgColor;
        _tmpTextBgColor = _cursor.getString(_cursorIndexOfTextBgColor);
        _item_1.setTextBgColor(_tmpTextBgColor);
        final Boolean _tmpIsOperator;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOperator)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOperator);
        }
        if (_tmp_4 == null) {
          _tmpIsOperator = null;
        } else {
          _tmpIsOperator = _tmp_4 != 0;
        }
        _item_1.setIsOperator(_tmpIsOperator);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item_1.setCountryCode(_tmpCountryCode);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCountry);
        _item_1.setCountry(EntityConverter.stringToCountry(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFees);
        _item_1.setFees(EntityArrayConverter.stringToFee(_tmp_6));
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
  public Boolean exists(String id) {
    // Counts matching rows instead of loading them. Any count above zero becomes true, so a count
    // of 1 gives true and 0 gives false.
    final String _sql = "SELECT COUNT(*) FROM walletProvider where id = ?";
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
        // null comes back only when the query returns no row or the count is NULL.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> exists(String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns only the ids that have a row, so a caller can find the missing ones by subtracting
    // this list from its input. For the input a, b, c where only b is stored, the result is [b].
    _stringBuilder.append("SELECT id FROM walletProvider where id in (");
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
        // Column 0 is the only selected column, the stored id.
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
    // LIMIT 1 caps the result rows, not the counted rows. COUNT(*) still covers the whole table
    // and yields one row, so five stored rows give 5 and the result true; an empty table gives 0
    // and false.
    final String _sql = "SELECT COUNT(*) FROM walletProvider LIMIT 1";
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
    // The highest version wins. In SQLite, descending order places NULL after all numbers, so
    // versions 2, 7 and NULL return 7. Only an empty table, or one where every version is NULL,
    // gives null.
    final String _sql = "SELECT version FROM walletProvider ORDER BY version desc LIMIT 1";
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

  @Override
  public List<String> findIdMessageProviders() {
    // One entry per row, with null and repeated idMessage values kept, because the query has
    // neither DISTINCT nor WHERE.
    final String _sql = "SELECT wp.idMessage FROM walletProvider wp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WalletProvider findByIdMessage(String idMessage) {
    // LIMIT 1 with no ORDER BY: if several rows share the idMessage, the query does not fix which
    // one is returned.
    final String _sql = "SELECT * FROM walletProvider wp where idMessage = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idMessage binds NULL, which never matches under =, so the method returns null.
    if (idMessage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMessage);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfIdMessage = _cursor.getColumnIndexOrThrow("idMessage");
      final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextBgColor = _cursor.getColumnIndexOrThrow("textBgColor");
      final int _cursorIndexOfIsOperator = _cursor.getColumnIndexOrThrow("isOperator");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final WalletProvider _result;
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
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _result = new WalletProvider();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final String _tmpIdMessage;
        _tmpIdMessage = _cursor.getString(_cursorIndexOfIdMessage);
        _result.setIdMessage(_tmpIdMessage);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        _result.setBgColor(_tmpBgColor);
        final String _tmpTextBgColor;
        _tmpTextBgColor = _cursor.getString(_cursorIndexOfTextBgColor);
        _result.setTextBgColor(_tmpTextBgColor);
        final Boolean _tmpIsOperator;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOperator)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOperator);
        }
        if (_tmp_4 == null) {
          _tmpIsOperator = null;
        } else {
          _tmpIsOperator = _tmp_4 != 0;
        }
        _result.setIsOperator(_tmpIsOperator);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(EntityConverter.stringToCountry(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFees);
        _result.setFees(EntityArrayConverter.stringToFee(_tmp_6));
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
  public WalletProvider findByWalletPhoneNumber(String phoneNumber) {
    // Joins each wallet to its provider through wallet.walletProviderId and filters on the
    // wallet's phone number. DISTINCT collapses repeats when several wallets with that number
    // point at the same provider. LIMIT 1 keeps a single provider if they point at different ones.
    final String _sql = "SELECT distinct wp.* FROM walletProvider wp INNER JOIN wallet w on wp.id = w.walletProviderId where w.phoneNumber = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // wp.* yields the provider table's own column names, so the same by-name lookups work here
      // as in findAll.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfIdMessage = _cursor.getColumnIndexOrThrow("idMessage");
      final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextBgColor = _cursor.getColumnIndexOrThrow("textBgColor");
      final int _cursorIndexOfIsOperator = _cursor.getColumnIndexOrThrow("isOperator");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final WalletProvider _result;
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
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmpVersion);
          final boolean _tmpOnDeleteCascade;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpOnDeleteCascade = _tmp_3 != 0;
          _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
        }
        _result = new WalletProvider();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final String _tmpIdMessage;
        _tmpIdMessage = _cursor.getString(_cursorIndexOfIdMessage);
        _result.setIdMessage(_tmpIdMessage);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        _result.setBgColor(_tmpBgColor);
        final String _tmpTextBgColor;
        _tmpTextBgColor = _cursor.getString(_cursorIndexOfTextBgColor);
        _result.setTextBgColor(_tmpTextBgColor);
        final Boolean _tmpIsOperator;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOperator)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOperator);
        }
        if (_tmp_4 == null) {
          _tmpIsOperator = null;
        } else {
          _tmpIsOperator = _tmp_4 != 0;
        }
        _result.setIsOperator(_tmpIsOperator);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(EntityConverter.stringToCountry(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfFees);
        _result.setFees(EntityArrayConverter.stringToFee(_tmp_6));
        _result.setDatation(_tmpDatation);
      } else {
        // null results when no wallet has that phone number, or when the matching wallet's
        // walletProviderId has no provider row, since the inner join drops such wallets.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
