/*
 * Maps WalletOperation objects to rows of the walletOperation table in a Room database and back.
 * Writes go through three statement adapters built once in the constructor (insert-or-replace,
 * delete by code, update by code) plus a shared delete-everything statement, and every write
 * method wraps its work in its own transaction on the database passed to the constructor.
 * Entity-returning queries run a query, walk the cursor and rebuild each WalletOperation,
 * including its embedded Datation spread over five columns, then close the cursor and release the
 * query in a finally block. Enum and entity fields pass through BasicConverter and EntityConverter
 * in both directions, so a column change has to be mirrored in the bind code and in every read
 * loop.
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
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Implements WalletOperationDao over one RoomDatabase; all members share that database and no
 * other state is kept between calls.
 */
public final class WalletOperationDao_Impl implements WalletOperationDao {
  /**
   * Database used for every transaction and query; the adapters below are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once and reused for insert and insertAll; binds the twelve columns in the same order
   * as the INSERT column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWalletOperation;

  /**
   * Deletes by the code column only, so the other fields of the passed object do not matter for
   * matching.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWalletOperation;

  /**
   * Updates every column of the row whose code equals the object's code.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWalletOperation;

  /**
   * Statement object shared across calls to deleteAll(); it must be acquired before use and
   * released afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WalletOperationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing one on a unique constraint
    // replaces it instead of failing, so inserting the same code twice leaves one row holding the
    // newer values.
    this.__insertionAdapterOfWalletOperation = new EntityInsertionAdapter<WalletOperation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `walletOperation`(`code`,`designationFr`,`designationEn`,`position`,`icon`,`operationGroup`,`walletOperationGroup`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperation value) {
        // Each nullable field binds SQL NULL instead of a value, so a null getter result is stored
        // as NULL rather than throwing.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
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
          // Position is a boxed number checked for null above, so unboxing into bindLong only
          // happens for a real value.
          stmt.bindLong(4, value.getPosition());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        final String _tmp;
        // The enum is stored as text through BasicConverter; a null converter result is stored as
        // NULL.
        _tmp = BasicConverter.EnumToString(value.getOperationGroup());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // The nested wallet-operation group is flattened to a single text column by
        // EntityConverter, so only what that converter writes is kept for the group.
        _tmp_1 = EntityConverter.fromEntity(value.getWalletOperationGroup());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Datation is embedded: its five fields occupy columns 8 to 12 of the same row rather than
        // a separate table.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          // The boolean is stored as 1 or 0; because this column is always non-NULL when a
          // Datation exists, such a row is read back with a non-null Datation even if every other
          // Datation field is null.
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(12, _tmp_5);
        } else {
          // With no Datation all five embedded columns become NULL, which is exactly the pattern
          // the read loops treat as a missing Datation.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // The adapter's handle methods bind the object's code and run this DELETE; rows whose code
    // does not match are untouched, and a null code binds NULL, which matches no row since NULL =
    // NULL is not true in SQL.
    this.__deletionAdapterOfWalletOperation = new EntityDeletionOrUpdateAdapter<WalletOperation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `walletOperation` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperation value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    // UPDATE OR ABORT stops this statement on a constraint violation; placeholder 13 feeds the
    // WHERE clause while 1 to 12 feed the SET list.
    this.__updateAdapterOfWalletOperation = new EntityDeletionOrUpdateAdapter<WalletOperation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `walletOperation` SET `code` = ?,`designationFr` = ?,`designationEn` = ?,`position` = ?,`icon` = ?,`operationGroup` = ?,`walletOperationGroup` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletOperation value) {
        // Columns 1 to 12 are bound exactly as in the insertion adapter, so both must be kept in
        // step when a field is added.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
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
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        final String _tmp;
        _tmp = BasicConverter.EnumToString(value.getOperationGroup());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EntityConverter.fromEntity(value.getWalletOperationGroup());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_2;
          _tmp_2 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_3 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpDatation.getVersion());
          }
          final int _tmp_5;
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(12, _tmp_5);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The WHERE code is taken from the same getter as column 1, so an update always writes the
        // row back under the code it already has and cannot rename it.
        if (value.getCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCode());
        }
      }
    };
    // Holds the statement that empties the table; it takes no arguments, so the same compiled
    // statement can be reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM walletOperation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WalletOperation walletOperation) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletOperation.insert(walletOperation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final WalletOperation... walletOperations) {
    // All rows are inserted inside one transaction, so a failure on any of them rolls back every
    // row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletOperation.insert(walletOperations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WalletOperation walletOperation) {
    __db.beginTransaction();
    try {
      // The adapter's handle returns the number of rows deleted, which this method drops; deleting
      // a code that is absent simply affects zero rows.
      __deletionAdapterOfWalletOperation.handle(walletOperation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final WalletOperation... walletOperations) {
    __db.beginTransaction();
    try {
      // Deletes each object by code in one transaction; if one delete fails none of them are kept.
      __deletionAdapterOfWalletOperation.handleMultiple(walletOperations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WalletOperation walletOperation) {
    __db.beginTransaction();
    try {
      // A WalletOperation whose code is not in the table matches no row, so nothing is written and
      // no error is raised.
      __updateAdapterOfWalletOperation.handle(walletOperation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final WalletOperation... walletOperations) {
    __db.beginTransaction();
    try {
      // Each object is updated by its code within a single transaction, so a constraint abort on
      // one undoes the earlier ones.
      __updateAdapterOfWalletOperation.handleMultiple(walletOperations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after the transaction ends, so it returns to the shared slot even when the delete throws.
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
  public List<WalletOperation> findAll() {
    // No ORDER BY is given, so the order of the returned list is whatever SQLite yields and must
    // not be relied on.
    final String _sql = "SELECT * FROM walletOperation";
    // Takes a pooled query object sized for zero arguments; it is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfOperationGroup = _cursor.getColumnIndexOrThrow("operationGroup");
      final int _cursorIndexOfWalletOperationGroup = _cursor.getColumnIndexOrThrow("walletOperationGroup");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is presized to the row count; an empty table returns an empty list, never null.
      final List<WalletOperation> _result = new ArrayList<WalletOperation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperation _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // Creation time is read first because it is needed both for the all-null test below and,
        // when present, for the Datation itself.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Datation is null only when all five embedded columns are NULL; for example a row written
        // with a null Datation reads back as null, while a row with only onDeleteCascade set to 0
        // gives a Datation whose other fields are null.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          // The stored long timestamp is turned back into a date value by BasicConverter; a NULL
          // column passes null to the converter.
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          // State comes back as text and is turned back into its enum by BasicConverter, mirroring
          // EnumToString on the write side.
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          // Any non-zero stored value is read as true, so 1 gives true and 0 gives false.
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        _item = new WalletOperation();
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        // Position is checked for NULL first so an absent value becomes null instead of a number.
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmp_5);
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfOperationGroup);
        _item.setOperationGroup(BasicConverter.stringToOperationGroup(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfWalletOperationGroup);
        // The group text written by EntityConverter.fromEntity is turned back into an object by
        // stringToWalletOperationGroup.
        _item.setWalletOperationGroup(EntityConverter.stringToWalletOperationGroup(_tmp_7));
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
  public Long count() {
    // COUNT(*) with no WHERE counts every row in the table.
    final String _sql = "SELECT COUNT(*) FROM walletOperation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // Null is returned only if the cursor has no row or the count column is NULL; otherwise the
      // row count is returned, which is 0 for an empty table.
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
  public WalletOperation findById(final String code) {
    // Only the first matching row is used; a null code binds NULL, which equals nothing in SQL, so
    // the method then returns null.
    final String _sql = "SELECT * FROM walletOperation where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfOperationGroup = _cursor.getColumnIndexOrThrow("operationGroup");
      final int _cursorIndexOfWalletOperationGroup = _cursor.getColumnIndexOrThrow("walletOperationGroup");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final WalletOperation _result;
      // No matching row leaves the result null rather than throwing.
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
        _result = new WalletOperation();
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _result.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmp_5);
        _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfOperationGroup);
        _result.setOperationGroup(BasicConverter.stringToOperationGroup(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfWalletOperationGroup);
        _result.setWalletOperationGroup(EntityConverter.stringToWalletOperationGroup(_tmp_7));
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
  public List<WalletOperation> findByIds(final String... codes) {
    // The SQL is built at call time because the IN list needs one placeholder per code; for three
    // codes it reads "in (?,?,?)" and the codes are bound at positions 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM walletOperation where code in (");
    final int _inputSize = codes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Codes are bound in array order; a null entry binds NULL and matches no row.
    for (String _item : codes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each stored row is returned at most once even if its code appears several times in the
    // array, and rows come back in no guaranteed order.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfOperationGroup = _cursor.getColumnIndexOrThrow("operationGroup");
      final int _cursorIndexOfWalletOperationGroup = _cursor.getColumnIndexOrThrow("walletOperationGroup");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<WalletOperation> _result = new ArrayList<WalletOperation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperation _item_1;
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
        _item_1 = new WalletOperation();
        _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
        _item_1.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item_1.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item_1.setPosition(_tmp_5);
        _item_1.setIcon(_cursor.getString(_cursorIndexOfIcon));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfOperationGroup);
        _item_1.setOperationGroup(BasicConverter.stringToOperationGroup(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfWalletOperationGroup);
        _item_1.setWalletOperationGroup(EntityConverter.stringToWalletOperationGroup(_tmp_7));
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
  public List<WalletOperation> findByGroup(final String operationGroup, final String walletProviderId) {
    // Operations are joined to ussd rows whose type equals the operation code and that belong to
    // the given provider; DISTINCT keeps one copy of an operation that matches several ussd rows,
    // and results are sorted by position, smallest first.
    final String _sql = "SELECT DISTINCT wo.* FROM walletOperation wo INNER JOIN ussd u ON wo.code = u.type where wo.operationGroup like ? and u.provider_id = ? order by wo.position asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The group is matched with LIKE, so the caller may pass % or _ wildcards; by SQLite's
    // default, LIKE also ignores ASCII letter case.
    if (operationGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationGroup);
    }
    _argIndex = 2;
    if (walletProviderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletProviderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The selected columns come from wo.* and keep their bare names, so the same lookups by name
      // as in findAll work here.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDesignationFr = _cursor.getColumnIndexOrThrow("designationFr");
      final int _cursorIndexOfDesignationEn = _cursor.getColumnIndexOrThrow("designationEn");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfOperationGroup = _cursor.getColumnIndexOrThrow("operationGroup");
      final int _cursorIndexOfWalletOperationGroup = _cursor.getColumnIndexOrThrow("walletOperationGroup");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // An empty list is returned when no operation of that group has a ussd row for the provider.
      final List<WalletOperation> _result = new ArrayList<WalletOperation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletOperation _item;
        final Datation _tmpDatation;
        final Long _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Same Datation rule as the other reads: null only if all five embedded columns are NULL.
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
        _item = new WalletOperation();
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setDesignationFr(_cursor.getString(_cursorIndexOfDesignationFr));
        _item.setDesignationEn(_cursor.getString(_cursorIndexOfDesignationEn));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmp_5);
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfOperationGroup);
        _item.setOperationGroup(BasicConverter.stringToOperationGroup(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfWalletOperationGroup);
        _item.setWalletOperationGroup(EntityConverter.stringToWalletOperationGroup(_tmp_7));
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
  public Boolean exists(final String code) {
    // Counts rows with this code; a null code binds NULL and the count is 0, so the result is
    // false.
    final String _sql = "SELECT COUNT(*) FROM walletOperation where code = ?";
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
      // A count above zero gives true, so two matching rows (count 2) give true and none give
      // false; null is returned only when there is no row or the count is NULL.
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
   * Returns those of the given codes that are stored, so asking for A and B when only A is stored
   * yields a list holding A.
   */
  @Override
  public List<String> exists(final String... codes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the code column is selected, which is why each row is read with getString at index 0.
    _stringBuilder.append("SELECT code FROM walletOperation where code in (");
    final int _inputSize = codes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Codes are bound in array order at positions 1 to n; null entries bind NULL and never match.
    for (String _item : codes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Codes that are not stored are simply absent from the result; no matches gives an empty
      // list.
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
    // LIMIT 1 caps the result rows, and COUNT(*) already yields exactly one row, so the whole
    // table is still counted.
    final String _sql = "SELECT COUNT(*) FROM walletOperation LIMIT 1";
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
        // The count becomes true when above zero and false for an empty table; null is returned
        // only when there is no row or the value is NULL.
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
    // Sorting by version descending puts the highest version first; SQLite sorts NULLs last in
    // descending order, so rows without a version come after any numbered one.
    final String _sql = "SELECT version FROM walletOperation ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // Null is returned when the table is empty or when every stored version is NULL, since the
      // top row then holds NULL.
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
