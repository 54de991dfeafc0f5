/*
 * Maps Wallet objects to and from rows of the wallet table in a Room database. It can also rebuild
 * wallets from text that kiosk rows hold. Writes use three statement adapters, built once in the
 * constructor, plus a shared statement that empties the table. The adapters insert or replace,
 * delete by id, and update by id, and each write method wraps its adapter call in a transaction on
 * the one RoomDatabase in __db. Reads take a pooled RoomSQLiteQuery, bind their arguments, walk
 * the cursor and rebuild each Wallet field by field, then close the cursor and release the query
 * in finally. The embedded Datation spans five columns, and converter classes turn balance, wallet
 * provider, dates and state into stored text or numbers and back.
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
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Nothing in this class keeps rows in memory between calls. Every read queries __db again and
 * every write goes straight to it, so each call sees the table as it stands at that moment.
 */
public final class WalletDao_Impl implements WalletDao {
  /**
   * The single database that every adapter, shared statement and query in this class runs against.
   * The adapters receive it in the constructor, so one DAO instance always works on one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement that insert and insertAll reuse. Its bind method fills
   * all 16 placeholders from one Wallet.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWallet;

  /**
   * Removes rows by id alone. No other Wallet field has any part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWallet;

  /**
   * Rewrites all 16 columns of the row whose id equals the Wallet's id. Its bind method must keep
   * the same column order as the insertion adapter.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWallet;

  /**
   * One DELETE statement with no parameters, shared by every deleteAll() call. Each acquire must
   * be paired with a release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the four statement holders that the write methods share. It runs no SQL itself;
   * each holder supplies its SQL text through createQuery.
   */
  public WalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind call covers a single Wallet. insertAll reaches it once per element of the array.
    this.__insertionAdapterOfWallet = new EntityInsertionAdapter<Wallet>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders pair by position, so the k-th column takes placeholder k, which
        // bind fills. Adding a column needs a new name, a new ? and a bind step at the same index,
        // or every later value lands in the wrong column. With OR REPLACE, a new row that clashes
        // with a uniqueness constraint makes SQLite delete the old row and insert the new one.
        // Writing a wallet that is already stored therefore overwrites every column instead of
        // failing.
        return "INSERT OR REPLACE INTO `wallet`(`id`,`code`,`phoneNumber`,`simIndex`,`balanceId`,`walletProviderId`,`kioskId`,`secretCode`,`merchantCode`,`balance`,`walletProvider`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wallet value) {
        // Android statements refuse a null in bindString, so each nullable text field is checked
        // first and a null goes through bindNull. Whether the table accepts a NULL id depends on
        // its schema, not on this code.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        // Phone number is stored exactly as given. phoneNumberExists, findByPhoneNumber,
        // findByPhoneNumberUser, find and findWalletUser all compare against this stored text with
        // =.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        // simIndex is an Integer, which is unboxed and widened for bindLong. A null one becomes
        // NULL, and the read methods turn that NULL back into a null Integer through their isNull
        // check.
        if (value.getSimIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSimIndex());
        }
        // balanceId decides which wallets the queries with a balanceId is not null condition
        // return. Storing NULL here keeps the wallet out of those queries.
        if (value.getBalanceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBalanceId());
        }
        // walletProviderId is the column that findByIdWalletProvider, findByIdWalletProviderUser,
        // find, findWalletUser and findByWalletProviderWalletUser filter on.
        if (value.getWalletProviderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWalletProviderId());
        }
        // kioskId links the wallet to a kiosk row. findByWalletProviderWalletUser joins through
        // it, so a NULL here keeps the wallet out of that query.
        if (value.getKioskId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKioskId());
        }
        if (value.getSecretCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecretCode());
        }
        if (value.getMerchantCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchantCode());
        }
        // The balance object is stored as whatever text EntityConverter.fromEntity returns, and a
        // null return stores NULL. The read methods hand this column to
        // EntityConverter.stringToBalance, so the two converters must agree on the text form.
        final String _tmp;
        _tmp = EntityConverter.fromEntity(value.getBalance());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // Stored with the same generic fromEntity call but read back with stringToWalletProvider.
        // A change to the stored form must therefore be matched in both places.
        final String _tmp_1;
        _tmp_1 = EntityConverter.fromEntity(value.getWalletProvider());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // Datation is flattened into columns 12 to 16 instead of being stored as one value. Every
        // read method rebuilds it from these same five columns.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          // Dates are stored as the Long that dateToTimestamp returns, or NULL when it returns
          // null. BasicConverter.fromTimestamp turns them back into dates on read.
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_2);
          }
          final Long _tmp_3;
          // Same conversion for the last update time, into column 13.
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_3);
          }
          final String _tmp_4;
          // State is stored as the text EnumToString produces and read back with
          // stringToDataState. Renaming a state value changes the stored text that existing rows
          // must still match.
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_4);
          }
          // version is a boxed Long and a null one stores NULL. lastDataVersion orders the table
          // by this column.
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpDatation.getVersion());
          }
          // onDeleteCascade is a primitive boolean, so whenever a Datation exists it is stored as
          // 1 or 0, never NULL. That lets the read path tell a missing Datation from one whose
          // other fields are empty. Example: null dates, a null state text, a null version and
          // false store NULL, NULL, NULL, NULL, 0, so reading back builds a Datation instead of
          // leaving it null.
          final int _tmp_5;
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(16, _tmp_5);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Statement for delete and deleteAll(Wallet...). It runs once per wallet given.
    this.__deletionAdapterOfWallet = new EntityDeletionOrUpdateAdapter<Wallet>(__db) {
      @Override
      public String createQuery() {
        // If no row has the bound id, nothing changes and no error is raised.
        return "DELETE FROM `wallet` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wallet value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting a wallet that has
        // no id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Statement for update and updateAll. Its bind repeats the insert bindings and then adds the
    // WHERE argument.
    this.__updateAdapterOfWallet = new EntityDeletionOrUpdateAdapter<Wallet>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 16 set the columns and placeholder 17 in WHERE picks the row. With OR
        // ABORT, a constraint violation stops the statement with an exception. The transaction
        // around it is then never marked successful, so the whole call rolls back.
        return "UPDATE OR ABORT `wallet` SET `id` = ?,`code` = ?,`phoneNumber` = ?,`simIndex` = ?,`balanceId` = ?,`walletProviderId` = ?,`kioskId` = ?,`secretCode` = ?,`merchantCode` = ?,`balance` = ?,`walletProvider` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      // Must stay in step with the insertion adapter's bind. Both map the same field to the same
      // column index, and a change to one has to be copied to the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, Wallet value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getSimIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSimIndex());
        }
        if (value.getBalanceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBalanceId());
        }
        if (value.getWalletProviderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWalletProviderId());
        }
        if (value.getKioskId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKioskId());
        }
        if (value.getSecretCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecretCode());
        }
        if (value.getMerchantCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchantCode());
        }
        final String _tmp;
        // Balance text comes from the same converter as on insert, so an updated row reads back
        // exactly like an inserted one.
        _tmp = EntityConverter.fromEntity(value.getBalance());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EntityConverter.fromEntity(value.getWalletProvider());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // An update whose Wallet has no Datation sets all five Datation columns of the stored row
        // to NULL. It does not keep the values already there.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          // Bound as 1 or 0, as on insert, so a row written by update reads back with a Datation
          // whenever one was present.
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(16, _tmp_5);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Placeholder 17 reuses the wallet's id, so SET id = ? writes back the same value and the
        // row keeps its key. A wallet whose id is null matches no row, and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // Backs deleteAll(). The statement is compiled once and then handed out through acquire and
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every wallet row is removed whatever it holds.
        final String _query = "DELETE FROM wallet";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one wallet inside its own transaction.
   */
  @Override
  public void insert(final Wallet wallet) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallet.insert(wallet);
      // Reached only if insert returned normally. If it threw, endTransaction in finally runs
      // without this mark and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All wallets go in one transaction. If the third of five fails, the first two are rolled back
   * as well, so the call either stores every wallet or none. An empty array commits a transaction
   * with no writes.
   */
  @Override
  public void insertAll(final Wallet... wallets) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallet.insert(wallets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns how many rows it removed, but that count is dropped here. Callers cannot tell
   * whether the wallet existed.
   */
  @Override
  public void delete(final Wallet wallet) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWallet.handle(wallet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given wallet by its id. A call written as deleteAll() with no arguments picks the
   * no-argument overload below, because Java prefers a non-varargs match, and that call empties
   * the whole table instead of deleting nothing.
   */
  @Override
  public void deleteAll(final Wallet... wallets) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound DELETE once per element, and the total count it returns is
      // ignored.
      __deletionAdapterOfWallet.handleMultiple(wallets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An update that matches zero rows is not an error here. The matched-row count is discarded, as
   * in delete.
   */
  @Override
  public void update(final Wallet wallet) {
    __db.beginTransaction();
    try {
      __updateAdapterOfWallet.handle(wallet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All updates share one transaction. One constraint failure under OR ABORT undoes every update
   * in the array.
   */
  @Override
  public void updateAll(final Wallet... wallets) {
    __db.beginTransaction();
    try {
      __updateAdapterOfWallet.handleMultiple(wallets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction.
   */
  @Override
  public void deleteAll() {
    // Acquired before the transaction begins and released in finally after endTransaction. The
    // shared statement is therefore handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method does not pass
      // on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every wallet in the table.
   */
  @Override
  public List<Wallet> findAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite yields, and callers
    // must not rely on it.
    final String _sql = "SELECT * FROM wallet";
    // The second argument is the number of bound parameters, zero here. The pooled query it
    // returns goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, instead of once per row.
      // getColumnIndexOrThrow raises IllegalArgumentException when a column is missing, for
      // example when the table's columns no longer match this code.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is sized from the cursor's row count, so adding rows does not make it grow again.
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Datation stays null only when all five of its columns are NULL. Because writes always
        // store 0 or 1 for onDeleteCascade when a Datation exists, this means the row was written
        // without one. Example: a row holding version 4 and NULL in the other four columns yields
        // a Datation with only version set.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          // fromTimestamp receives null for a NULL column. What a missing creation time turns into
          // is decided by that converter.
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          // Same handling for the last update time in its own column.
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          // getString is called without an isNull check, so a NULL state column reaches
          // stringToDataState as null.
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          // The version stays a boxed Long, so a NULL column gives a null version instead of 0.
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          // Any nonzero stored integer reads as true. The 1 and 0 written by bind map back to true
          // and false.
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        // A new Wallet is made for every row and each field is set from that row, so no value
        // carries over from the previous one.
        _item = new Wallet();
        final String _tmpId;
        // getString on a NULL column returns null, so text fields need no isNull check. simIndex
        // does need one, because getInt returns a primitive that can never be null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        // The isNull check keeps a NULL simIndex null instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        // Balance text is parsed by stringToBalance, the read-side partner of the fromEntity call
        // in bind.
        _item.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        // Parsed by stringToWalletProvider, the partner of the fromEntity call that stored it.
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        // The Datation was built first from this same row and is attached only after every column
        // has been read.
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query released even if a converter throws partway through the
      // loop. In that case the half-built list is thrown away.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows. COUNT(*) without GROUP BY always yields exactly one row holding a number, so
   * the result is the row count, and 0 for an empty table.
   */
  @Override
  public Long count() {
    final String _sql = "SELECT COUNT(*) FROM wallet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // The count is the only column, at index 0.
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
   * Looks up a single wallet by its id.
   */
  @Override
  public Wallet findById(final String id) {
    // One bound argument. A null id binds NULL, the comparison is never true, and the method
    // returns null.
    final String _sql = "SELECT * FROM wallet where id = ?";
    // The second argument says one parameter will be bound, at index 1.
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
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final Wallet _result;
      // moveToFirst is false when no row matches, which makes the result null. Only the first
      // matching row is turned into a Wallet; any further match is not read.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        // Same rule as in findAll: Datation stays null only when all five of its columns are NULL.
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
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          // Nonzero is true, zero is false, just as bind stored it.
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        // Built only on the matched row, so a miss allocates no Wallet.
        _result = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _result.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _result.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _result.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _result.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _result.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _result.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _result.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _result.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _result.setDatation(_tmpDatation);
      } else {
        _result = null;
      }
      // Returns either one Wallet or null. It never returns an empty object.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored wallets whose id is among the given ids.
   */
  @Override
  public List<Wallet> findByIds(final String... ids) {
    // The SQL is built for each call because the number of placeholders depends on the array
    // length. Example: three ids give "SELECT * FROM wallet where id in (?,?,?)" and an argument
    // count of 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wallet where id in (");
    // A null array fails here with a NullPointerException before any query runs.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, since the query has no fixed arguments
    // besides the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Elements are bound in array order from index 1, one per placeholder. A null element binds
    // NULL, which IN never matches. A repeated id still returns its row only once, because IN
    // tests membership and does not multiply rows.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs only after every placeholder has a value.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Sized from the number of matched rows, which can be smaller than the number of ids passed.
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      // Rows come back in SQLite's order, not in the order of the ids array, and ids with no
      // stored row are simply absent.
      while(_cursor.moveToNext()) {
        final Wallet _item_1;
        final Datation _tmpDatation;
        final Long _tmp;
        // Same five-column NULL test that decides whether a Datation is built.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        // The loop variable is _item_1 because _item already names the loop variable that bound
        // the ids.
        _item_1 = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item_1.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item_1.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item_1.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item_1.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item_1.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item_1.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _item_1.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      // No matches give an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tells whether any wallet row has the given id.
   */
  @Override
  public Boolean exists(final String id) {
    // COUNT(*) always returns one row, so the count decides the answer.
    final String _sql = "SELECT COUNT(*) FROM wallet where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the count is 0 and the answer is false.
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
          // Any count above zero is true. Example: a count of 1 gives true and 0 gives false, and
          // a count of 2 from a repeated id would also give true.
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
   * Tells whether any wallet uses the given phone number. Several wallets may share one number.
   */
  @Override
  public Boolean phoneNumberExists(final String phoneNumber) {
    // Compares the stored text exactly as bound.
    final String _sql = "SELECT COUNT(*) FROM wallet where phoneNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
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
          // Example: three wallets on the same number give a count of 3, which reads as true.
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
   * Unlike exists(String), returns the subset of the given ids that are stored, not a boolean.
   * Example: for ids a, b and c with only a and c stored, the list holds a and c in whatever order
   * SQLite yields.
   */
  @Override
  public List<String> exists(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the id column is selected, so each row is read at index 0 without any lookup by name.
    _stringBuilder.append("SELECT id FROM wallet where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each given id in turn. Null elements bind NULL and never appear in the result.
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
        // getString(0) reads the single selected column.
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      // Empty when none of the ids is stored, or when the array is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tells whether the table holds at least one wallet.
   */
  @Override
  public Boolean tableNotEmpty() {
    // LIMIT 1 bounds the result, which COUNT already makes a single row. The count itself still
    // covers the whole table.
    final String _sql = "SELECT COUNT(*) FROM wallet LIMIT 1";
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
          // True when the count is above zero, and false for an empty table.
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
   * Returns the largest stored Datation version.
   */
  @Override
  public Long lastDataVersion() {
    // SQLite orders NULL below every number, so DESC puts rows without a version last and the
    // first row holds the largest one. Example: versions 3, NULL and 7 give 7. If every row has a
    // NULL version the first value is NULL and the result is null, and an empty table also gives
    // null.
    final String _sql = "SELECT version FROM wallet ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // moveToFirst is false only for an empty table.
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
   * Filters on walletProviderId, taking any number of provider ids.
   */
  @Override
  public List<Wallet> findByIdWalletProvider(final String... walletProviderId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per provider id. Example: two ids give "where walletProviderId in (?,?)".
    _stringBuilder.append("SELECT * FROM wallet where walletProviderId in (");
    final int _inputSize = walletProviderId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order from index 1. A null element matches nothing.
    for (String _item : walletProviderId) {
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
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Every wallet of every listed provider ends up in this one list, in SQLite's order.
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item_1;
        final Datation _tmpDatation;
        final Long _tmp;
        // Same Datation rule as the other row readers.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        _item_1 = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item_1.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item_1.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item_1.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item_1.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item_1.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item_1.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        // Balance text parsed the same way as in findAll.
        _item_1.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      // Returns an empty list when no listed provider has a stored wallet.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findByIdWalletProvider, but drops wallets whose balanceId is NULL.
   */
  @Override
  public List<Wallet> findByIdWalletProviderUser(final String... walletProviderId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wallet where walletProviderId in (");
    final int _inputSize = walletProviderId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The closing parenthesis is appended together with the extra condition. Example: provider p1
    // owns w1 with balanceId b1 and w2 with a NULL balanceId, so only w1 is returned.
    _stringBuilder.append(") and balanceId is not null");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding is the same as in findByIdWalletProvider. The fixed condition adds no arguments.
    for (String _item : walletProviderId) {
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
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item_1;
        final Datation _tmpDatation;
        final Long _tmp;
        // Same five-column NULL test as elsewhere.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        _item_1 = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item_1.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item_1.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item_1.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item_1.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item_1.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item_1.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _item_1.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      // Returns only wallets that have a balanceId, from the listed providers.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The arguments are matched against userInfos ids. A kiosk contributes only when its ownerId
   * equals one of them.
   */
  @Override
  public List<Wallet> findByIdWalletUser(final String... walletUserId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows come from the kiosk table's wallets column rather than from the wallet table. Only the
    // first result column is read, and each value, a kiosk's JSON list of wallets, becomes Wallets
    // through EntityArrayConverter.stringToWallet. DISTINCT compares the stored strings, so two
    // kiosks holding identical text give one list. Different text for the same wallet gives two
    // entries.
    _stringBuilder.append("SELECT DISTINCT k.wallets FROM kiosk k INNER JOIN userInfos ui ON k.ownerId = ui.id where ui.id in (");
    // One placeholder per user id, as in the other IN queries.
    final int _inputSize = walletUserId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL and joins no kiosk.
    for (String _item : walletUserId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query joins kiosk and userInfos, so both tables must exist in the same database.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each result row adds its kiosk's wallets, including any duplicates the DISTINCT above does
      // not merge.
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        // The list is sized by the number of kiosk rows, but each row can add several wallets, so
        // it may grow past that size.
        _result.addAll(EntityArrayConverter.stringToWallet(_tmp));
      }
      // Returns an empty list when no kiosk belongs to the given users.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the wallets stored under any of the given phone numbers.
   */
  @Override
  public List<Wallet> findByPhoneNumber(final String... phoneNumber) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per phone number. Each number matches exactly as stored.
    _stringBuilder.append("SELECT * FROM wallet where phoneNumber in (");
    final int _inputSize = phoneNumber.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound in order from index 1. A null number matches no row.
    for (String _item : phoneNumber) {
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
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item_1;
        final Datation _tmpDatation;
        final Long _tmp;
        // Same five-column NULL test as elsewhere.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        _item_1 = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item_1.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item_1.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item_1.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item_1.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item_1.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item_1.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _item_1.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      // One number shared by several wallets returns all of them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findByPhoneNumber, but keeps only wallets that have a balanceId.
   */
  @Override
  public List<Wallet> findByPhoneNumberUser(final String... phoneNumber) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wallet where phoneNumber in (");
    final int _inputSize = phoneNumber.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The balanceId condition is appended after the list. Example: numbers n1 and n2 whose wallets
    // have balanceIds b1 and NULL give only the n1 wallet.
    _stringBuilder.append(") and balanceId is not null");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : phoneNumber) {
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
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item_1;
        final Datation _tmpDatation;
        final Long _tmp;
        // Datation is rebuilt by the same rule as in the other row readers.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        _item_1 = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item_1.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item_1.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item_1.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item_1.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item_1.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item_1.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _item_1.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      // Empty when none of the numbers has a wallet with a balance id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns wallets that match both the phone number and the provider id.
   */
  @Override
  public List<Wallet> find(final String phoneNumber, final String walletProviderId) {
    // Both conditions must hold. A null in either argument binds NULL, so the list comes back
    // empty.
    final String _sql = "SELECT * FROM wallet where phoneNumber = ? and walletProviderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // The index is set explicitly for the second placeholder, walletProviderId.
    _argIndex = 2;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Returns a list, not one wallet, because nothing in this query limits a number and provider
      // pair to one row.
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Same five-column NULL test as elsewhere.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        _item = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _item.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      // An empty list means no wallet has both values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same match as find, plus a non-null balanceId.
   */
  @Override
  public List<Wallet> findWalletUser(final String phoneNumber, final String walletProviderId) {
    // Three conditions are combined, but only two are bound. A wallet whose balanceId is NULL is
    // left out even when both arguments match.
    final String _sql = "SELECT * FROM wallet where phoneNumber = ? and walletProviderId = ? and balanceId is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // The second placeholder takes the provider id.
    _argIndex = 2;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Datation is rebuilt by the same rule as in the other row readers.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        _item = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _item.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      // Empty when no wallet for that pair has a balanceId.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one provider's wallets that sit on kiosks owned by the user behind a given walletUser
   * id.
   */
  @Override
  public List<Wallet> findByWalletProviderWalletUser(final String walletUserId,
      final String walletProviderId) {
    // The joins run wallet to kiosk by kioskId, kiosk to userInfos by ownerId, and userInfos to
    // walletUser by userInfosId. A wallet with a NULL kioskId never joins, so it is left out.
    // DISTINCT w.* collapses result rows that agree in every wallet column when the joins produce
    // the same wallet more than once.
    final String _sql = "SELECT DISTINCT w.* FROM wallet w INNER JOIN kiosk k ON k.id = w.kioskId INNER JOIN userInfos ui ON k.ownerId = ui.id INNER JOIN walletUser wu ON wu.userInfosId = ui.id  where walletProviderId = ? and wu.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 takes walletProviderId, which is the method's second parameter. Swapping the
    // two bindings would compare each value against the wrong column and quietly return an empty
    // list.
    int _argIndex = 1;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    // Placeholder 2 takes walletUserId, the method's first parameter, and is compared with wu.id.
    _argIndex = 2;
    if (walletUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletUserId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only wallet columns are selected through w.*, so the name lookups find the wallet's own id
      // and fields and no joined table's.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSimIndex = _cursor.getColumnIndexOrThrow("simIndex");
      final int _cursorIndexOfBalanceId = _cursor.getColumnIndexOrThrow("balanceId");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfKioskId = _cursor.getColumnIndexOrThrow("kioskId");
      final int _cursorIndexOfSecretCode = _cursor.getColumnIndexOrThrow("secretCode");
      final int _cursorIndexOfMerchantCode = _cursor.getColumnIndexOrThrow("merchantCode");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallet _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Datation is rebuilt by the same five-column rule as the other row readers.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
          }
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          }
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_2));
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnDeleteCascade) != 0;
          _tmpDatation.setOnDeleteCascade(_tmp_6);
        }
        _item = new Wallet();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpSimIndex;
        if (_cursor.isNull(_cursorIndexOfSimIndex)) {
          _tmpSimIndex = null;
        } else {
          _tmpSimIndex = _cursor.getInt(_cursorIndexOfSimIndex);
        }
        _item.setSimIndex(_tmpSimIndex);
        final String _tmpBalanceId;
        _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        _item.setBalanceId(_tmpBalanceId);
        final String _tmpWalletProviderId;
        _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
        _item.setWalletProviderId(_tmpWalletProviderId);
        final String _tmpKioskId;
        _tmpKioskId = _cursor.getString(_cursorIndexOfKioskId);
        _item.setKioskId(_tmpKioskId);
        final String _tmpSecretCode;
        _tmpSecretCode = _cursor.getString(_cursorIndexOfSecretCode);
        _item.setSecretCode(_tmpSecretCode);
        final String _tmpMerchantCode;
        _tmpMerchantCode = _cursor.getString(_cursorIndexOfMerchantCode);
        _item.setMerchantCode(_tmpMerchantCode);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBalance);
        _item.setBalance(EntityConverter.stringToBalance(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfWalletProvider);
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_8));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      // Empty when the user has no kiosk with a wallet of that provider.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
