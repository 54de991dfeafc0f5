/*
 * Stores `Country` rows in the `country` SQLite table through Room, reads them back, and also
 * lists the `walletProvider` rows that carry a given country code. The constructor builds one
 * insert, one delete, one update and one delete-everything statement object, and the write methods
 * reuse them. Each write runs inside a database transaction that is committed only if no exception
 * escapes. Each read acquires a `RoomSQLiteQuery`, binds its arguments, finds the cursor columns
 * by name and copies them into entities, then closes the cursor and releases the query in a
 * `finally` block. A `Country` is stored as plain string columns, a nullable Boolean kept as 1, 0
 * or NULL, two values turned into text by converters, and a `Datation` flattened into five
 * columns.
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
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Implements `CountryDao` on top of a `RoomDatabase`; the adapter fields are declared with raw
 * types, so their generic calls are unchecked, which the annotation silences.
 */
@SuppressWarnings("unchecked")
public final class CountryDao_Impl implements CountryDao {
  /**
   * Instance converter, used only for `donationAmountRange` (`fromArray` when writing, `toArray`
   * when reading); the date, enum and entity conversions elsewhere go through static methods
   * instead.
   */
  private final BasicConverter __basicConverter = new BasicConverter();
  private final RoomDatabase __db;
  /**
   * Built once in the constructor and reused by every insert call, so the SQL text and the binding
   * code live in one place for `insert` and `insertAll`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCountry;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCountry;
  /**
   * Shares the same sixteen-column binding as the insertion adapter plus a seventeenth argument
   * for the WHERE clause; both must change together if a column is added.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCountry;
  /**
   * Statement used by the no-argument `deleteAll`; it is acquired and released around each use
   * rather than being built anew each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  /**
   * Only builds adapter objects and runs no SQL, so constructing the DAO does not touch the
   * database; every statement later executes against the `__db` passed here.
   */
  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a uniqueness constraint
        // makes SQLite delete the old row and insert this one, instead of raising an error. The
        // order of the sixteen column names fixes which placeholder each bind index fills.
        return "INSERT OR REPLACE INTO `country`(`code`,`currency`,`indicator`,`supportEmail`,`supportForum`,`supportNumber`,`supportTutorial`,`acceptDecimalNumber`,`ussdExecutionProcessId`,`donationAmountRange`,`ussdExecutionProcess`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrency());
        }
        if (value.getIndicator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndicator());
        }
        if (value.getSupportEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupportEmail());
        }
        if (value.getSupportForum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportForum());
        }
        if (value.getSupportNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupportNumber());
        }
        if (value.getSupportTutorial() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupportTutorial());
        }
        // Keeps the Boolean three-valued: true is stored as 1, false as 0 and null as NULL, and
        // the read side turns any nonzero value back into true.
        final Integer _tmp;
        if (value.getAcceptDecimalNumber() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAcceptDecimalNumber() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getUssdExecutionProcessId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUssdExecutionProcessId());
        }
        // The donation range is turned into a single string by the shared converter instance; a
        // null result from the converter is stored as NULL.
        final String _tmp_1 = __basicConverter.fromArray(value.getDonationAmountRange());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        // The USSD execution process is stored as a text value in this column and is rebuilt by
        // `EntityConverter.stringToUssdExecutionProcess` on read.
        final String _tmp_2 = EntityConverter.fromEntity(value.getUssdExecutionProcess());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // The `Datation` has no table of its own; its five fields occupy placeholders 12 to 16 in
        // this row. When it is null, all five are bound as NULL.
        final Datation datation = value.getDatation();
        if (datation != null) {
          // Dates are stored as the Long that `dateToTimestamp` returns; a null result from it is
          // written as NULL so the column stays empty.
          final Long _tmp_3 = BasicConverter.dateToTimestamp(datation.getCreationTime());
          if (_tmp_3 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_3);
          }
          final Long _tmp_4 = BasicConverter.dateToTimestamp(datation.getLastUpdateTime());
          if (_tmp_4 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_4);
          }
          // The state enum is stored as text produced by `EnumToString`, and read back with
          // `stringToDataState`.
          final String _tmp_5 = BasicConverter.EnumToString(datation.getState());
          if (_tmp_5 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_5);
          }
          if (datation.getVersion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, datation.getVersion());
          }
          // Because this flag is a primitive, any present `Datation` always writes 0 or 1 here. A
          // saved `Datation` therefore never has all five columns NULL, and the read methods
          // rebuild it instead of returning null.
          final int _tmp_6;
          _tmp_6 = datation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(16, _tmp_6);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Deletion matches on `code` alone; every other field of the passed `Country` is ignored.
    this.__deletionAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `country` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // A null code binds NULL, and `code = NULL` is never true in SQL, so deleting a `Country`
        // without a code removes no row.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    // Writes every column of the row located by the entity's own code, so an update cannot move a
    // row to a different code.
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement with an exception; the calling
        // method then ends its transaction without marking it successful, so the work is rolled
        // back.
        return "UPDATE OR ABORT `country` SET `code` = ?,`currency` = ?,`indicator` = ?,`supportEmail` = ?,`supportForum` = ?,`supportNumber` = ?,`supportTutorial` = ?,`acceptDecimalNumber` = ?,`ussdExecutionProcessId` = ?,`donationAmountRange` = ?,`ussdExecutionProcess` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrency());
        }
        if (value.getIndicator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndicator());
        }
        if (value.getSupportEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupportEmail());
        }
        if (value.getSupportForum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportForum());
        }
        if (value.getSupportNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupportNumber());
        }
        if (value.getSupportTutorial() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupportTutorial());
        }
        final Integer _tmp;
        if (value.getAcceptDecimalNumber() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAcceptDecimalNumber() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getUssdExecutionProcessId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUssdExecutionProcessId());
        }
        final String _tmp_1 = __basicConverter.fromArray(value.getDonationAmountRange());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = EntityConverter.fromEntity(value.getUssdExecutionProcess());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final Datation datation = value.getDatation();
        if (datation != null) {
          final Long _tmp_3 = BasicConverter.dateToTimestamp(datation.getCreationTime());
          if (_tmp_3 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_3);
          }
          final Long _tmp_4 = BasicConverter.dateToTimestamp(datation.getLastUpdateTime());
          if (_tmp_4 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_4);
          }
          final String _tmp_5 = BasicConverter.EnumToString(datation.getState());
          if (_tmp_5 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_5);
          }
          if (datation.getVersion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, datation.getVersion());
          }
          final int _tmp_6;
          _tmp_6 = datation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(16, _tmp_6);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Placeholder 17 is the WHERE argument and repeats the code from placeholder 1. For
        // example, updating a country whose code is "X" rewrites only the row already stored under
        // "X", and a null code matches nothing.
        if (value.getCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCode());
        }
      }
    };
    // Single statement that empties the whole table; it takes no arguments, so nothing is bound
    // before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM country";
        return _query;
      }
    };
  }

  /**
   * Wraps a single insert in its own transaction; if the insert throws, `setTransactionSuccessful`
   * is skipped and `endTransaction` rolls it back.
   */
  @Override
  public void insert(final Country country) {
    __db.beginTransaction();
    try {
      // Calls the insert adapter, which runs the INSERT OR REPLACE statement with this country's
      // sixteen column values.
      __insertionAdapterOfCountry.insert(country);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, and commits only if the success flag was set before the exception-free
      // exit.
      __db.endTransaction();
    }
  }

  /**
   * All the countries are inserted in one transaction, so a failure part way through undoes the
   * rows already inserted by this call.
   */
  @Override
  public void insertAll(final Country... countries) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose code matches the given country; the affected-row count from `handle` is
   * discarded, so a missing row is not reported.
   */
  @Override
  public void delete(final Country country) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCountry.handle(country);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given country by code in one transaction, all or nothing; zero arguments run no
   * statement. A plain `deleteAll()` call resolves to the no-argument overload below, not to this
   * one.
   */
  @Override
  public void deleteAll(final Country... countries) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCountry.handleMultiple(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one existing row matched by code; if no row has that code, nothing changes and no
   * error is raised, since the count from `handle` is ignored.
   */
  @Override
  public void update(final Country country) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCountry.handle(country);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each country is updated in turn inside one transaction, so if one update aborts on a
   * constraint, the earlier ones in this call are rolled back too.
   */
  @Override
  public void updateAll(final Country... countries) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCountry.handleMultiple(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of the `country` table, regardless of its contents.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and must be handed back through
    // `release` once it is no longer needed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not reused while its
      // own execution is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every country row into a new list; an empty table yields an empty list, never null.
   */
  @Override
  public List<Country> findAll() {
    final String _sql = "SELECT * FROM country";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found once by name before the row loop; if the table lacks any of
      // these columns, `getColumnIndexOrThrow` throws and no list is returned.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final int _cursorIndexOfSupportEmail = _cursor.getColumnIndexOrThrow("supportEmail");
      final int _cursorIndexOfSupportForum = _cursor.getColumnIndexOrThrow("supportForum");
      final int _cursorIndexOfSupportNumber = _cursor.getColumnIndexOrThrow("supportNumber");
      final int _cursorIndexOfSupportTutorial = _cursor.getColumnIndexOrThrow("supportTutorial");
      final int _cursorIndexOfAcceptDecimalNumber = _cursor.getColumnIndexOrThrow("acceptDecimalNumber");
      final int _cursorIndexOfUssdExecutionProcessId = _cursor.getColumnIndexOrThrow("ussdExecutionProcessId");
      final int _cursorIndexOfDonationAmountRange = _cursor.getColumnIndexOrThrow("donationAmountRange");
      final int _cursorIndexOfUssdExecutionProcess = _cursor.getColumnIndexOrThrow("ussdExecutionProcess");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is presized to the cursor's row count so that adding the rows does not need to
      // grow it.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // Builds a `Datation` unless all five of its columns are NULL. For example, a row saved
        // with a null `Datation` has NULL in all five and gets null back, while a row with only
        // `onDeleteCascade` = 0 still gets a `Datation` object.
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          // The state text is passed to the converter without a null check, so a NULL state column
          // is handed to `stringToDataState` as null.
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
          // The flag is read as an int and any nonzero value becomes true, matching the 0 or 1
          // that the bind code writes.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmp_3 = _tmp_4 != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_3);
        } else {
          _tmpDatation = null;
        }
        final Country _item;
        _item = new Country();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        final String _tmpSupportEmail;
        _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        _item.setSupportEmail(_tmpSupportEmail);
        final String _tmpSupportForum;
        _tmpSupportForum = _cursor.getString(_cursorIndexOfSupportForum);
        _item.setSupportForum(_tmpSupportForum);
        final String _tmpSupportNumber;
        _tmpSupportNumber = _cursor.getString(_cursorIndexOfSupportNumber);
        _item.setSupportNumber(_tmpSupportNumber);
        final String _tmpSupportTutorial;
        _tmpSupportTutorial = _cursor.getString(_cursorIndexOfSupportTutorial);
        _item.setSupportTutorial(_tmpSupportTutorial);
        final Boolean _tmpAcceptDecimalNumber;
        final Integer _tmp_5;
        // A NULL here stays a null Boolean rather than false, so the three states written by the
        // bind code come back unchanged.
        if (_cursor.isNull(_cursorIndexOfAcceptDecimalNumber)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAcceptDecimalNumber);
        }
        if (_tmp_5 == null) {
          _tmpAcceptDecimalNumber = null;
        } else {
          _tmpAcceptDecimalNumber = _tmp_5 != 0;
        }
        _item.setAcceptDecimalNumber(_tmpAcceptDecimalNumber);
        final String _tmpUssdExecutionProcessId;
        _tmpUssdExecutionProcessId = _cursor.getString(_cursorIndexOfUssdExecutionProcessId);
        _item.setUssdExecutionProcessId(_tmpUssdExecutionProcessId);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDonationAmountRange);
        // The stored text goes back through the same converter instance that produced it on write,
        // giving the donation range value again.
        _item.setDonationAmountRange(__basicConverter.toArray(_tmp_6));
        // Rebuilds the USSD execution process from the text stored by
        // `EntityConverter.fromEntity`.
        _item.setUssdExecutionProcess(EntityConverter.stringToUssdExecutionProcess(_cursor.getString(_cursorIndexOfUssdExecutionProcess)));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when a column lookup or a converter
      // throws, so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in the table as a Long.
   */
  @Override
  public Long count() {
    final String _sql = "SELECT COUNT(*) FROM country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // COUNT(*) returns one row even for an empty table, so this normally yields 0 for an empty
      // table; the null branches apply only if no row or a NULL value came back.
      if (_cursor.moveToFirst()) {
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
   * Looks up a single country by code and returns null when no row matches.
   */
  @Override
  public Country findById(final String code) {
    final String _sql = "SELECT * FROM country where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and `code = NULL` matches no row, so the result is null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final int _cursorIndexOfSupportEmail = _cursor.getColumnIndexOrThrow("supportEmail");
      final int _cursorIndexOfSupportForum = _cursor.getColumnIndexOrThrow("supportForum");
      final int _cursorIndexOfSupportNumber = _cursor.getColumnIndexOrThrow("supportNumber");
      final int _cursorIndexOfSupportTutorial = _cursor.getColumnIndexOrThrow("supportTutorial");
      final int _cursorIndexOfAcceptDecimalNumber = _cursor.getColumnIndexOrThrow("acceptDecimalNumber");
      final int _cursorIndexOfUssdExecutionProcessId = _cursor.getColumnIndexOrThrow("ussdExecutionProcessId");
      final int _cursorIndexOfDonationAmountRange = _cursor.getColumnIndexOrThrow("donationAmountRange");
      final int _cursorIndexOfUssdExecutionProcess = _cursor.getColumnIndexOrThrow("ussdExecutionProcess");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Country _result;
      // Only the first matching row is read; any further rows with the same code are ignored.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
        } else {
          _tmpDatation = null;
        }
        _result = new Country();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _result.setIndicator(_tmpIndicator);
        final String _tmpSupportEmail;
        _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        _result.setSupportEmail(_tmpSupportEmail);
        final String _tmpSupportForum;
        _tmpSupportForum = _cursor.getString(_cursorIndexOfSupportForum);
        _result.setSupportForum(_tmpSupportForum);
        final String _tmpSupportNumber;
        _tmpSupportNumber = _cursor.getString(_cursorIndexOfSupportNumber);
        _result.setSupportNumber(_tmpSupportNumber);
        final String _tmpSupportTutorial;
        _tmpSupportTutorial = _cursor.getString(_cursorIndexOfSupportTutorial);
        _result.setSupportTutorial(_tmpSupportTutorial);
        final Boolean _tmpAcceptDecimalNumber;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAcceptDecimalNumber)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAcceptDecimalNumber);
        }
        if (_tmp_5 == null) {
          _tmpAcceptDecimalNumber = null;
        } else {
          _tmpAcceptDecimalNumber = _tmp_5 != 0;
        }
        _result.setAcceptDecimalNumber(_tmpAcceptDecimalNumber);
        final String _tmpUssdExecutionProcessId;
        _tmpUssdExecutionProcessId = _cursor.getString(_cursorIndexOfUssdExecutionProcessId);
        _result.setUssdExecutionProcessId(_tmpUssdExecutionProcessId);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDonationAmountRange);
        _result.setDonationAmountRange(__basicConverter.toArray(_tmp_6));
        _result.setUssdExecutionProcess(EntityConverter.stringToUssdExecutionProcess(_cursor.getString(_cursorIndexOfUssdExecutionProcess)));
        _result.setDatation(_tmpDatation);
      } else {
        // An empty result gives null rather than an empty `Country`, so callers must check for
        // null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads all countries whose code is among the arguments, in one query.
   */
  @Override
  public List<Country> findByIds(final String... code) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM country where code in (");
    // The argument array must not be null; reading its length would throw a NullPointerException
    // before any SQL runs.
    final int _inputSize = code.length;
    // Appends one placeholder per argument. For three codes the SQL becomes `SELECT * FROM country
    // where code in (?,?,?)`, acquired with three arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count passed here must equal the number of placeholders appended above, which
    // is why it is the same input size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Binds the codes to placeholders 1, 2, 3 and so on in array order; a null element binds NULL
    // and matches no row.
    for (String _item : code) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query has no ORDER BY, so the rows may come back in any order. Codes passed twice do not
    // repeat rows, and codes not found are simply absent from the list.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final int _cursorIndexOfSupportEmail = _cursor.getColumnIndexOrThrow("supportEmail");
      final int _cursorIndexOfSupportForum = _cursor.getColumnIndexOrThrow("supportForum");
      final int _cursorIndexOfSupportNumber = _cursor.getColumnIndexOrThrow("supportNumber");
      final int _cursorIndexOfSupportTutorial = _cursor.getColumnIndexOrThrow("supportTutorial");
      final int _cursorIndexOfAcceptDecimalNumber = _cursor.getColumnIndexOrThrow("acceptDecimalNumber");
      final int _cursorIndexOfUssdExecutionProcessId = _cursor.getColumnIndexOrThrow("ussdExecutionProcessId");
      final int _cursorIndexOfDonationAmountRange = _cursor.getColumnIndexOrThrow("donationAmountRange");
      final int _cursorIndexOfUssdExecutionProcess = _cursor.getColumnIndexOrThrow("ussdExecutionProcess");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // An empty list means none of the given codes were found; the method never returns null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
        } else {
          _tmpDatation = null;
        }
        final Country _item_1;
        _item_1 = new Country();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item_1.setCurrency(_tmpCurrency);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _item_1.setIndicator(_tmpIndicator);
        final String _tmpSupportEmail;
        _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        _item_1.setSupportEmail(_tmpSupportEmail);
        final String _tmpSupportForum;
        _tmpSupportForum = _cursor.getString(_cursorIndexOfSupportForum);
        _item_1.setSupportForum(_tmpSupportForum);
        final String _tmpSupportNumber;
        _tmpSupportNumber = _cursor.getString(_cursorIndexOfSupportNumber);
        _item_1.setSupportNumber(_tmpSupportNumber);
        final String _tmpSupportTutorial;
        _tmpSupportTutorial = _cursor.getString(_cursorIndexOfSupportTutorial);
        _item_1.setSupportTutorial(_tmpSupportTutorial);
        final Boolean _tmpAcceptDecimalNumber;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAcceptDecimalNumber)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfAcceptDecimalNumber);
        }
        if (_tmp_5 == null) {
          _tmpAcceptDecimalNumber = null;
        } else {
          _tmpAcceptDecimalNumber = _tmp_5 != 0;
        }
        _item_1.setAcceptDecimalNumber(_tmpAcceptDecimalNumber);
        final String _tmpUssdExecutionProcessId;
        _tmpUssdExecutionProcessId = _cursor.getString(_cursorIndexOfUssdExecutionProcessId);
        _item_1.setUssdExecutionProcessId(_tmpUssdExecutionProcessId);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDonationAmountRange);
        _item_1.setDonationAmountRange(__basicConverter.toArray(_tmp_6));
        _item_1.setUssdExecutionProcess(EntityConverter.stringToUssdExecutionProcess(_cursor.getString(_cursorIndexOfUssdExecutionProcess)));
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
   * Counts the rows with the given code and reports true when the count is nonzero.
   */
  @Override
  public Boolean exists(final String code) {
    final String _sql = "SELECT COUNT(*) FROM country where code = ?";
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
          // Any positive count gives true; for example, a count of 1 gives true and 0 gives false.
          // A null code always yields false, since `code = NULL` matches nothing.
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
   * Returns the subset of the given codes that are stored, not one Boolean per code. For example,
   * for inputs "A" and "B" with only "A" present, the result is ["A"].
   */
  @Override
  public List<String> exists(final String... code) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT code FROM country where code in (");
    final int _inputSize = code.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : code) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each result row holds a single column, the matching code, read from index 0; the rows may
      // be in any order.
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

  /**
   * Reports true when the table has at least one row and false when it is empty.
   */
  @Override
  public Boolean tableNotEmpty() {
    // LIMIT 1 limits output rows, not the counted rows; COUNT(*) already returns a single row, so
    // the full table is still counted.
    final String _sql = "SELECT COUNT(*) FROM country LIMIT 1";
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

  /**
   * Returns the highest stored `version`, or null when the table is empty.
   */
  @Override
  public Long lastDataVersion() {
    // In descending order SQLite places NULL versions last, so a non-null maximum is returned
    // whenever one exists; a result of null with rows present means every version is NULL.
    final String _sql = "SELECT version FROM country ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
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
   * Reads from the `walletProvider` table, not from `country`, returning every provider whose
   * `country_code` equals the argument; a null code yields an empty list.
   */
  @Override
  public List<WalletProvider> findWalletProviders(final String code) {
    // The column named `code` on the country side is matched through `country_code` here; a null
    // argument binds NULL and matches nothing.
    final String _sql = "SELECT * FROM walletProvider where country_code = ?";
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
      final List<WalletProvider> _result = new ArrayList<WalletProvider>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // Same all-five-NULL rule as the country reads: a provider row gets a null `Datation` only
        // when all five of these columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
        } else {
          _tmpDatation = null;
        }
        final WalletProvider _item;
        _item = new WalletProvider();
        final String _tmpId;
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
        // `isOperator` keeps three states: NULL stays null, 0 becomes false and any other value
        // becomes true.
        final Boolean _tmpIsOperator;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsOperator)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsOperator);
        }
        if (_tmp_5 == null) {
          _tmpIsOperator = null;
        } else {
          _tmpIsOperator = _tmp_5 != 0;
        }
        _item.setIsOperator(_tmpIsOperator);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final Country _tmpCountry;
        // The provider row carries its own text copy of a country in the `country` column, and it
        // is decoded here with `EntityConverter.stringToCountry` rather than loaded from the
        // `country` table.
        _tmpCountry = EntityConverter.stringToCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setCountry(_tmpCountry);
        // Fees are stored as a single text value and turned back into the provider's fee
        // collection by `EntityArrayConverter.stringToFee`.
        _item.setFees(EntityArrayConverter.stringToFee(_cursor.getString(_cursorIndexOfFees)));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
