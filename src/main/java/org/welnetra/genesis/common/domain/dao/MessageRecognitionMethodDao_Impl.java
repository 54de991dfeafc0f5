/*
 * Stores and loads MessageRecognitionMethod records in the messageRecognitionMethod table through
 * a Room database. The constructor builds three entity adapters (insert-or-replace, delete by id,
 * update by id) and one reusable statement that clears the table. Each write method runs its
 * adapter inside a transaction and marks it successful only after the call returns, so a thrown
 * exception rolls the work back. Read methods bind parameters by 1-based index, walk the Cursor,
 * and rebuild entities. Enums, dates, nested objects and lists are converted through
 * BasicConverter, EntityConverter and EntityArrayConverter. The five bookkeeping columns are
 * gathered into a nested Datation, and one query returns Transaction rows reached through joins on
 * other tables.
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
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Implements the MessageRecognitionMethodDao contract against one RoomDatabase. All state is the
 * database handle plus the prepared adapters, so every instance built on the same database acts on
 * the same table.
 */
public final class MessageRecognitionMethodDao_Impl implements MessageRecognitionMethodDao {
  /**
   * Database handle shared by every adapter and query here. Transactions are opened and closed on
   * it directly, so the write methods depend on it for atomicity.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for inserts. Its SQL uses INSERT OR REPLACE, so a row that violates a uniqueness
   * constraint replaces the existing row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<MessageRecognitionMethod> __insertionAdapterOfMessageRecognitionMethod;

  /**
   * Adapter for deletes. It matches rows only by the id column, so the other fields of the entity
   * passed in play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<MessageRecognitionMethod> __deletionAdapterOfMessageRecognitionMethod;

  /**
   * Adapter for updates. It rewrites all seventeen columns of the row whose id equals the entity's
   * id; under OR ABORT a constraint violation aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<MessageRecognitionMethod> __updateAdapterOfMessageRecognitionMethod;

  /**
   * Parameterless statement that empties the table. It is acquired and released around each use so
   * the compiled statement can be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and the shared statement from their SQL and binding code. No SQL is
   * executed against the database while the constructor runs.
   */
  public MessageRecognitionMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageRecognitionMethod = new EntityInsertionAdapter<MessageRecognitionMethod>(__db) {
      // The order of the seventeen columns listed here fixes the placeholder numbers used by bind
      // below. Adding or reordering a column means changing the SQL and every bind index together.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `messageRecognitionMethod`(`id`,`regex`,`likePattern`,`transactionStatus`,`operationType`,`flux`,`lastTimeUsed`,`applicationType`,`walletProviderId`,`walletProvider`,`walletOperation`,`dataExtractionMethods`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the seventeen placeholders in column order. Each nullable value is
      // bound explicitly as NULL, so every placeholder gets a value on every call.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecognitionMethod value) {
        // A null id is still bound, as NULL, rather than skipped. This keeps placeholder 1 set on
        // every call.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRegex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegex());
        }
        if (value.getLikePattern() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLikePattern());
        }
        // Enum fields are stored as text through EnumToString. When the converter returns null,
        // for example for an unset enum, the column is written as SQL NULL.
        final String _tmp = BasicConverter.EnumToString(value.getTransactionStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = BasicConverter.EnumToString(value.getOperationType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = BasicConverter.EnumToString(value.getFlux());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Dates are stored as Long timestamps. The read side turns them back with fromTimestamp,
        // so both converters must agree on the unit.
        final Long _tmp_3 = BasicConverter.dateToTimestamp(value.getLastTimeUsed());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final String _tmp_4 = BasicConverter.EnumToString(value.getApplicationType());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // The provider id goes into its own plain text column. findByIdMessageProvider joins
        // walletProvider on this column.
        if (value.getWalletProviderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWalletProviderId());
        }
        // The whole wallet provider object is serialized into a single text column. It is read
        // back with EntityConverter.stringToWalletProvider.
        final String _tmp_5 = EntityConverter.fromEntity(value.getWalletProvider());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6 = EntityConverter.fromEntity(value.getWalletOperation());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        // The list of data extraction methods is flattened into one text column by
        // EntityArrayConverter. The matching reader is stringToDataExtractionMethod.
        final String _tmp_7 = EntityArrayConverter.fromDataExtractionMethod(value.getDataExtractionMethods());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        // The embedded Datation is spread across columns 13 to 17. A null Datation writes NULL to
        // all five, which is exactly the pattern the read methods use to restore a null Datation.
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_8 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_8 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_8);
          }
          final Long _tmp_9 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_9 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_9);
          }
          final String _tmp_10 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_10 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_10);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpDatation.getVersion());
          }
          // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
          // map any nonzero value back to true.
          final int _tmp_11 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(17, _tmp_11);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.__deletionAdapterOfMessageRecognitionMethod = new EntityDeletionOrUpdateAdapter<MessageRecognitionMethod>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is used. A null id binds NULL, and since `id = NULL` is never
        // true in SQL, that deletes nothing.
        return "DELETE FROM `messageRecognitionMethod` WHERE `id` = ?";
      }

      // Binds just the id, the only placeholder in the delete statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecognitionMethod value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMessageRecognitionMethod = new EntityDeletionOrUpdateAdapter<MessageRecognitionMethod>(__db) {
      @Override
      public String createQuery() {
        // Has eighteen placeholders: seventeen SET values in insert order, then the id in the
        // WHERE clause. The same id value goes to both SET id and the WHERE clause, so an update
        // never changes a row's key.
        return "UPDATE OR ABORT `messageRecognitionMethod` SET `id` = ?,`regex` = ?,`likePattern` = ?,`transactionStatus` = ?,`operationType` = ?,`flux` = ?,`lastTimeUsed` = ?,`applicationType` = ?,`walletProviderId` = ?,`walletProvider` = ?,`walletOperation` = ?,`dataExtractionMethods` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      // Binds placeholders 1 to 17 exactly as the insert adapter does, then adds the WHERE id as
      // placeholder 18.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecognitionMethod value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRegex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegex());
        }
        if (value.getLikePattern() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLikePattern());
        }
        final String _tmp = BasicConverter.EnumToString(value.getTransactionStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = BasicConverter.EnumToString(value.getOperationType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = BasicConverter.EnumToString(value.getFlux());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final Long _tmp_3 = BasicConverter.dateToTimestamp(value.getLastTimeUsed());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final String _tmp_4 = BasicConverter.EnumToString(value.getApplicationType());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        if (value.getWalletProviderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWalletProviderId());
        }
        final String _tmp_5 = EntityConverter.fromEntity(value.getWalletProvider());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6 = EntityConverter.fromEntity(value.getWalletOperation());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        final String _tmp_7 = EntityArrayConverter.fromDataExtractionMethod(value.getDataExtractionMethods());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final Datation _tmpDatation = value.getDatation();
        if (_tmpDatation != null) {
          final Long _tmp_8 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
          if (_tmp_8 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_8);
          }
          final Long _tmp_9 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
          if (_tmp_9 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_9);
          }
          final String _tmp_10 = BasicConverter.EnumToString(_tmpDatation.getState());
          if (_tmp_10 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_10);
          }
          if (_tmpDatation.getVersion() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpDatation.getVersion());
          }
          final int _tmp_11 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(17, _tmp_11);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Placeholder 18 selects the row to update. If no row has this id, the update affects zero
        // rows and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM messageRecognitionMethod";
        return _query;
      }
    };
  }

  @Override
  public void insert(MessageRecognitionMethod messageRecognitionMethod) {
    // Opens a transaction so the insert is committed only when setTransactionSuccessful is
    // reached. An exception skips that call, and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      // Because the SQL is INSERT OR REPLACE, inserting an entity whose key already exists
      // overwrites the stored row.
      __insertionAdapterOfMessageRecognitionMethod.insert(messageRecognitionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(MessageRecognitionMethod... messageRecognitionMethods) {
    __db.beginTransaction();
    try {
      // Inserts all entities in one transaction. If any one fails, none of them are kept; an empty
      // array commits a transaction with no changes.
      __insertionAdapterOfMessageRecognitionMethod.insert(messageRecognitionMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MessageRecognitionMethod messageRecognitionMethod) {
    __db.beginTransaction();
    try {
      // Removes the row matching the entity's id. The affected-row count returned by handle is
      // discarded, so deleting a missing row passes silently.
      __deletionAdapterOfMessageRecognitionMethod.handle(messageRecognitionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(MessageRecognitionMethod... messageRecognitionMethods) {
    __db.beginTransaction();
    try {
      // Deletes every given entity by id inside one transaction, so either all deletions take
      // effect or none do.
      __deletionAdapterOfMessageRecognitionMethod.handleMultiple(messageRecognitionMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MessageRecognitionMethod messageRecognitionMethod) {
    __db.beginTransaction();
    try {
      // Updates by id. If the entity is not stored yet, zero rows change and the caller is not
      // told; insert must be used to create it.
      __updateAdapterOfMessageRecognitionMethod.handle(messageRecognitionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(MessageRecognitionMethod... messageRecognitionMethods) {
    __db.beginTransaction();
    try {
      // Applies every update in one transaction. A constraint failure on any element aborts the
      // statement and rolls back the whole batch.
      __updateAdapterOfMessageRecognitionMethod.handleMultiple(messageRecognitionMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Takes the shared compiled statement before the transaction starts. It is handed back in
    // finally, after endTransaction, even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so clearing an already empty table also returns
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MessageRecognitionMethod> findAll() {
    final String _sql = "SELECT * FROM messageRecognitionMethod";
    // Uses a pooled query object with zero arguments. It must be released in finally so it goes
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, for example after a schema change that did not update this
      // code.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfLikePattern = _cursor.getColumnIndexOrThrow("likePattern");
      final int _cursorIndexOfTransactionStatus = _cursor.getColumnIndexOrThrow("transactionStatus");
      final int _cursorIndexOfOperationType = _cursor.getColumnIndexOrThrow("operationType");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("applicationType");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfDataExtractionMethods = _cursor.getColumnIndexOrThrow("dataExtractionMethods");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Sizes the list from the row count so it needs no resizing. An empty table gives an empty
      // list, never null.
      final List<MessageRecognitionMethod> _result = new ArrayList<MessageRecognitionMethod>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // Builds a Datation unless all five of its columns are NULL. For example, a row with only
        // version = 3 still gets a Datation whose other fields are null, while a row written with
        // a null Datation comes back null.
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
          _tmpDatation = new Datation();
          final Long _tmp;
          // Each timestamp is checked for NULL before getLong. A missing time then stays null
          // instead of being read as a number.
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
          // The state text is passed to the converter as read. The converter is what decides how a
          // NULL column is handled.
          _tmpDatation.setState(BasicConverter.stringToDataState(_cursor.getString(_cursorIndexOfState)));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfVersion);
          }
          _tmpDatation.setVersion(_tmp_2);
          final int _tmp_3;
          // The stored integer becomes a boolean by comparing with zero, so 1 gives true and 0
          // gives false.
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_3 != 0);
        } else {
          _tmpDatation = null;
        }
        final MessageRecognitionMethod _item;
        _item = new MessageRecognitionMethod();
        // Text columns are copied as read, so a NULL id, regex or like-pattern column becomes a
        // null field on the entity.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _item.setLikePattern(_cursor.getString(_cursorIndexOfLikePattern));
        _item.setTransactionStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfTransactionStatus)));
        _item.setOperationType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperationType)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final Long _tmp_4;
        // lastTimeUsed gets the same NULL check as the Datation times, so an unset usage time
        // keeps the entity's field null.
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _item.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _item.setApplicationType(BasicConverter.stringToApplicationType(_cursor.getString(_cursorIndexOfApplicationType)));
        _item.setWalletProviderId(_cursor.getString(_cursorIndexOfWalletProviderId));
        // Nested objects are rebuilt from their serialized text with the same converters the
        // insert adapter used to write them.
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setDataExtractionMethods(EntityArrayConverter.stringToDataExtractionMethod(_cursor.getString(_cursorIndexOfDataExtractionMethods)));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both resources even if a
      // converter throws partway through a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // An aggregate with no GROUP BY always yields exactly one row, so the branch that returns null
    // for an empty cursor is not reached in practice.
    final String _sql = "SELECT COUNT(*) FROM messageRecognitionMethod";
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
  public MessageRecognitionMethod findById(String id) {
    // A null id binds NULL, which no row can equal, so in that case the method returns null.
    final String _sql = "SELECT * FROM messageRecognitionMethod where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfLikePattern = _cursor.getColumnIndexOrThrow("likePattern");
      final int _cursorIndexOfTransactionStatus = _cursor.getColumnIndexOrThrow("transactionStatus");
      final int _cursorIndexOfOperationType = _cursor.getColumnIndexOrThrow("operationType");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("applicationType");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfDataExtractionMethods = _cursor.getColumnIndexOrThrow("dataExtractionMethods");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final MessageRecognitionMethod _result;
      // Reads only the first matching row. When nothing matches, the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_3 != 0);
        } else {
          _tmpDatation = null;
        }
        _result = new MessageRecognitionMethod();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _result.setLikePattern(_cursor.getString(_cursorIndexOfLikePattern));
        _result.setTransactionStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfTransactionStatus)));
        _result.setOperationType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperationType)));
        _result.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _result.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _result.setApplicationType(BasicConverter.stringToApplicationType(_cursor.getString(_cursorIndexOfApplicationType)));
        _result.setWalletProviderId(_cursor.getString(_cursorIndexOfWalletProviderId));
        _result.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _result.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _result.setDataExtractionMethods(EntityArrayConverter.stringToDataExtractionMethod(_cursor.getString(_cursorIndexOfDataExtractionMethods)));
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
  public List<MessageRecognitionMethod> findByIds(String... id) {
    // Builds the IN list at run time with one placeholder per argument. For example, three ids
    // give `where id in (?,?,?)`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM messageRecognitionMethod where id in (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so the pooled query is sized to hold every
    // id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order from index 1. A null element binds NULL and matches nothing; a
    // duplicate id still returns its row only once, since IN tests membership.
    for (String _item : id) {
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
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfLikePattern = _cursor.getColumnIndexOrThrow("likePattern");
      final int _cursorIndexOfTransactionStatus = _cursor.getColumnIndexOrThrow("transactionStatus");
      final int _cursorIndexOfOperationType = _cursor.getColumnIndexOrThrow("operationType");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("applicationType");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfDataExtractionMethods = _cursor.getColumnIndexOrThrow("dataExtractionMethods");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<MessageRecognitionMethod> _result = new ArrayList<MessageRecognitionMethod>(_cursor.getCount());
      // There is no ORDER BY, so the returned order need not follow the order of the ids passed
      // in.
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_3 != 0);
        } else {
          _tmpDatation = null;
        }
        final MessageRecognitionMethod _item_1;
        _item_1 = new MessageRecognitionMethod();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _item_1.setLikePattern(_cursor.getString(_cursorIndexOfLikePattern));
        _item_1.setTransactionStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfTransactionStatus)));
        _item_1.setOperationType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperationType)));
        _item_1.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _item_1.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _item_1.setApplicationType(BasicConverter.stringToApplicationType(_cursor.getString(_cursorIndexOfApplicationType)));
        _item_1.setWalletProviderId(_cursor.getString(_cursorIndexOfWalletProviderId));
        _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item_1.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item_1.setDataExtractionMethods(EntityArrayConverter.stringToDataExtractionMethod(_cursor.getString(_cursorIndexOfDataExtractionMethods)));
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
    // Counts rows with the given id instead of loading them, so only one integer comes back.
    final String _sql = "SELECT COUNT(*) FROM messageRecognitionMethod where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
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
        // Turns the count into a Boolean by comparing with zero: a count of 1 gives true and 0
        // gives false. The result is null only if the single aggregate value was NULL.
        _result = _tmp == null ? null : _tmp != 0;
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
  public List<String> exists(String... id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns the subset of the given ids that exist in the table. Ids that are not found are
    // simply absent from the list rather than reported one by one.
    _stringBuilder.append("SELECT id FROM messageRecognitionMethod where id in (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : id) {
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
      while (_cursor.moveToNext()) {
        final String _item_1;
        // Column 0 is the id, the only column selected.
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
    // COUNT(*) counts the whole table. LIMIT 1 caps the output rows, not the rows counted, so the
    // result is true whenever any row exists.
    final String _sql = "SELECT COUNT(*) FROM messageRecognitionMethod LIMIT 1";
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
        _result = _tmp == null ? null : _tmp != 0;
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
    // Returns the highest stored version. In SQLite, NULLs sort before all other values, so under
    // DESC they come last, and null is returned only when the table is empty or every version is
    // NULL.
    final String _sql = "SELECT version FROM messageRecognitionMethod ORDER BY version desc LIMIT 1";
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
  public List<MessageRecognitionMethod> findByIdMessageProvider(String idMessage) {
    // The inner join keeps only methods whose walletProviderId matches a walletProvider row with
    // the given idMessage. Results are ordered by most recent lastTimeUsed first, and under DESC
    // rows with no usage time come last.
    final String _sql = "SELECT m.* FROM messageRecognitionMethod m INNER JOIN walletProvider p ON m.walletProviderId = p.id where p.idMessage = ? ORDER BY m.lastTimeUsed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (idMessage == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idMessage);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // m.* keeps the original column names, so the same name-based index lookup used by the other
      // readers works unchanged.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegex = _cursor.getColumnIndexOrThrow("regex");
      final int _cursorIndexOfLikePattern = _cursor.getColumnIndexOrThrow("likePattern");
      final int _cursorIndexOfTransactionStatus = _cursor.getColumnIndexOrThrow("transactionStatus");
      final int _cursorIndexOfOperationType = _cursor.getColumnIndexOrThrow("operationType");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfLastTimeUsed = _cursor.getColumnIndexOrThrow("lastTimeUsed");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("applicationType");
      final int _cursorIndexOfWalletProviderId = _cursor.getColumnIndexOrThrow("walletProviderId");
      final int _cursorIndexOfWalletProvider = _cursor.getColumnIndexOrThrow("walletProvider");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfDataExtractionMethods = _cursor.getColumnIndexOrThrow("dataExtractionMethods");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<MessageRecognitionMethod> _result = new ArrayList<MessageRecognitionMethod>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_3 != 0);
        } else {
          _tmpDatation = null;
        }
        final MessageRecognitionMethod _item;
        _item = new MessageRecognitionMethod();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setRegex(_cursor.getString(_cursorIndexOfRegex));
        _item.setLikePattern(_cursor.getString(_cursorIndexOfLikePattern));
        _item.setTransactionStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfTransactionStatus)));
        _item.setOperationType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfOperationType)));
        _item.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _item.setLastTimeUsed(BasicConverter.fromTimestamp(_tmp_4));
        _item.setApplicationType(BasicConverter.stringToApplicationType(_cursor.getString(_cursorIndexOfApplicationType)));
        _item.setWalletProviderId(_cursor.getString(_cursorIndexOfWalletProviderId));
        _item.setWalletProvider(EntityConverter.stringToWalletProvider(_cursor.getString(_cursorIndexOfWalletProvider)));
        _item.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item.setDataExtractionMethods(EntityArrayConverter.stringToDataExtractionMethod(_cursor.getString(_cursorIndexOfDataExtractionMethods)));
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
  public List<Transaction> findTransactionByIdMessageRecognitionMethod(
      String... idMessageRecognitionMethods) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Follows the chain transaction to provider message to extraction method to the recognition
    // method ids. DISTINCT stops a transaction reached through several extraction methods from
    // being returned more than once.
    _stringBuilder.append("SELECT DISTINCT t.* FROM appTransaction t INNER JOIN providerMessage p ON t.providerMessageId = p.id INNER JOIN dataExtractionMethod d ON p.dataExtractionMethodId = d.id where d.messageRecognitionMethodId in (");
    final int _inputSize = idMessageRecognitionMethods.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Puts the newest transactions first. The closing parenthesis here ends the IN list opened
    // above.
    _stringBuilder.append(") ORDER BY t.date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : idMessageRecognitionMethods) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // These are appTransaction columns, not recognition-method columns. Any column added to that
      // table must be mapped here too.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfFees = _cursor.getColumnIndexOrThrow("fees");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfNewBalance = _cursor.getColumnIndexOrThrow("newBalance");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlux = _cursor.getColumnIndexOrThrow("flux");
      final int _cursorIndexOfTransmitterNumber = _cursor.getColumnIndexOrThrow("transmitterNumber");
      final int _cursorIndexOfReceiverNumber = _cursor.getColumnIndexOrThrow("receiverNumber");
      final int _cursorIndexOfSubscriptionDesignation = _cursor.getColumnIndexOrThrow("subscriptionDesignation");
      final int _cursorIndexOfProviderMessageId = _cursor.getColumnIndexOrThrow("providerMessageId");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfDoneProperly = _cursor.getColumnIndexOrThrow("doneProperly");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfTransmitter = _cursor.getColumnIndexOrThrow("transmitter");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfProviderMessage = _cursor.getColumnIndexOrThrow("providerMessage");
      final int _cursorIndexOfWalletOperation = _cursor.getColumnIndexOrThrow("walletOperation");
      final int _cursorIndexOfExecutor = _cursor.getColumnIndexOrThrow("executor");
      final int _cursorIndexOfExecutorId = _cursor.getColumnIndexOrThrow("executorId");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Datation _tmpDatation;
        // Applies the same rule as for recognition methods: the Datation is null only when all
        // five bookkeeping columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade))) {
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_3 != 0);
        } else {
          _tmpDatation = null;
        }
        final Transaction _item_1;
        _item_1 = new Transaction();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setReference(_cursor.getString(_cursorIndexOfReference));
        final Long _tmp_5;
        // The transaction date is checked for NULL and then converted back from its Long
        // timestamp.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item_1.setDate(BasicConverter.fromTimestamp(_tmp_5));
        final Float _tmp_6;
        // Amounts are read as Float after a NULL check, so a missing amount, fee, commission or
        // balance stays null rather than becoming zero.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getFloat(_cursorIndexOfAmount);
        }
        _item_1.setAmount(_tmp_6);
        final Float _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getFloat(_cursorIndexOfFees);
        }
        _item_1.setFees(_tmp_7);
        final Float _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCommission)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getFloat(_cursorIndexOfCommission);
        }
        _item_1.setCommission(_tmp_8);
        final Float _tmp_9;
        if (_cursor.isNull(_cursorIndexOfNewBalance)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getFloat(_cursorIndexOfNewBalance);
        }
        _item_1.setNewBalance(_tmp_9);
        // The transaction's type and status columns reuse the same enum converters as the
        // recognition method's operationType and transactionStatus.
        _item_1.setType(BasicConverter.stringToOperationType(_cursor.getString(_cursorIndexOfType)));
        _item_1.setStatus(BasicConverter.stringToTransactionStatus(_cursor.getString(_cursorIndexOfStatus)));
        _item_1.setFlux(BasicConverter.stringToFlux(_cursor.getString(_cursorIndexOfFlux)));
        _item_1.setTransmitterNumber(_cursor.getString(_cursorIndexOfTransmitterNumber));
        _item_1.setReceiverNumber(_cursor.getString(_cursorIndexOfReceiverNumber));
        _item_1.setSubscriptionDesignation(_cursor.getString(_cursorIndexOfSubscriptionDesignation));
        _item_1.setProviderMessageId(_cursor.getString(_cursorIndexOfProviderMessageId));
        // uploaded is a three-way Boolean: NULL gives null, 0 gives false, and any other integer
        // gives true.
        final Boolean _tmp_10;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUploaded)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfUploaded);
        }
        _tmp_10 = _tmp_11 == null ? null : _tmp_11 != 0;
        _item_1.setUploaded(_tmp_10);
        // doneProperly is decoded with the same three-way rule as uploaded.
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDoneProperly)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfDoneProperly);
        }
        _tmp_12 = _tmp_13 == null ? null : _tmp_13 != 0;
        _item_1.setDoneProperly(_tmp_12);
        _item_1.setMode(BasicConverter.stringToTransactionMode(_cursor.getString(_cursorIndexOfMode)));
        // Transmitter and receiver are both stored as serialized wallets and decoded with the same
        // converter.
        _item_1.setTransmitter(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfTransmitter)));
        _item_1.setReceiver(EntityConverter.stringToWallet(_cursor.getString(_cursorIndexOfReceiver)));
        _item_1.setSubscription(EntityConverter.stringToSubscription(_cursor.getString(_cursorIndexOfSubscription)));
        _item_1.setProviderMessage(EntityConverter.stringToProviderMessage(_cursor.getString(_cursorIndexOfProviderMessage)));
        _item_1.setWalletOperation(EntityConverter.stringToWalletOperation(_cursor.getString(_cursorIndexOfWalletOperation)));
        _item_1.setExecutor(EntityConverter.stringToUserInfos(_cursor.getString(_cursorIndexOfExecutor)));
        _item_1.setExecutorId(_cursor.getString(_cursorIndexOfExecutorId));
        // The Datation built at the start of this row's loop pass is attached last. A row whose
        // bookkeeping columns are all NULL leaves the transaction with a null Datation.
        _item_1.setDatation(_tmpDatation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
