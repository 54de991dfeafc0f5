/*
 * Maps UserInfos objects to rows of the userInfos table and back, through Room on a single shared
 * RoomDatabase. The constructor builds four reusable statements (insert-or-replace, delete by id,
 * update by id, delete every row), and each bind method writes entity fields into fixed positional
 * parameters, converting the two lists with EntityArrayConverter and the nested Datation with
 * BasicConverter. Every write method runs its adapter inside a transaction, so a call with several
 * entities commits all of them or none. Read methods take a pooled RoomSQLiteQuery, rebuild
 * entities column by column with the reverse converters, and always close the cursor and release
 * the query in a finally block.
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
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Room access to the userInfos table, keyed on id. The applications and countries lists are kept
 * as JSON.
 */
public final class UserInfosDao_Impl implements UserInfosDao {
  /**
   * Database shared by every statement and query below; all transactions begin and end on it, so a
   * caller's outer transaction on the same database encloses these writes.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with twelve positional parameters; the column list in its SQL and the
   * bind positions must be kept in the same order.
   */
  private final EntityInsertionAdapter<UserInfos> __insertionAdapterOfUserInfos;

  /**
   * Deletes by id alone, so only getId() matters on the entity passed in.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfos> __deletionAdapterOfUserInfos;

  /**
   * Rewrites all twelve columns of the row whose id matches; it takes thirteen parameters because
   * the id is bound both as a new value and in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfos> __updateAdapterOfUserInfos;

  /**
   * Shared statement for wiping the table; it is acquired and released around each deleteAll()
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserInfosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfos = new EntityInsertionAdapter<UserInfos>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose id is already present delete the old row and store the
        // new one, so insert doubles as an upsert instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `userInfos`(`id`,`name`,`email`,`lang`,`sponsorshipCode`,`applications`,`countries`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfos value) {
        // Each nullable field is checked first, because a null must be bound with bindNull rather
        // than bindString; positions 1 to 5 follow the column list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getSponsorshipCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSponsorshipCode());
        }
        final String _tmp;
        // The application list is turned into one string for column 6; a null result from the
        // converter is stored as SQL NULL.
        _tmp = EntityArrayConverter.fromApplicationType(value.getApplications());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EntityArrayConverter.fromCountry(value.getCountries());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Datation is flattened into columns 8 to 12; a null Datation leaves all five of them
        // NULL, which is the exact pattern the read methods treat as "no Datation".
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
          // The boolean is stored as 1 or 0, so whenever a Datation exists column 12 is never
          // NULL; that is what lets a Datation whose other fields are all null still come back as
          // a non-null object.
          _tmp_5 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
          stmt.bindLong(12, _tmp_5);
        } else {
          // With no Datation, the onDeleteCascade column is also NULL rather than 0, so the read
          // side can tell the two cases apart.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__deletionAdapterOfUserInfos = new EntityDeletionOrUpdateAdapter<UserInfos>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id only; a null id binds NULL, and since "id = NULL" is never true in
        // SQL, nothing is deleted.
        return "DELETE FROM `userInfos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfos value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUserInfos = new EntityDeletionOrUpdateAdapter<UserInfos>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint failure; the
        // error then leaves the surrounding transaction unmarked, so it rolls back too.
        return "UPDATE OR ABORT `userInfos` SET `id` = ?,`name` = ?,`email` = ?,`lang` = ?,`sponsorshipCode` = ?,`applications` = ?,`countries` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfos value) {
        // Positions 1 to 12 are bound exactly as in the insert adapter; any column added there
        // must be added here in the same place.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getSponsorshipCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSponsorshipCode());
        }
        final String _tmp;
        _tmp = EntityArrayConverter.fromApplicationType(value.getApplications());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EntityArrayConverter.fromCountry(value.getCountries());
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
        // Position 13 fills the WHERE id = ? clause with the same id, so this statement never
        // moves a row to a new id; an entity whose id is absent updates nothing and raises no
        // error.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    // Holds the statement that removes every row, without a WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userInfos";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserInfos userInfos) {
    // Begin, mark successful, end: if the adapter throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfos.insert(userInfos);
      // Must come after the adapter call and before endTransaction; without it every change made
      // here would be discarded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and the database
      // is not left locked.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final UserInfos... userInfosList) {
    __db.beginTransaction();
    try {
      // All entities go through one transaction; if the third of five inserts fails, the first two
      // are rolled back as well.
      __insertionAdapterOfUserInfos.insert(userInfosList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserInfos userInfos) {
    __db.beginTransaction();
    try {
      // handle returns how many rows were removed, but the count is dropped, so deleting an entity
      // that is not stored passes without notice.
      __deletionAdapterOfUserInfos.handle(userInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final UserInfos... userInfosList) {
    __db.beginTransaction();
    try {
      // Deletes each entity by its id in one transaction; ids that match no row are skipped, and a
      // failure on one entity rolls back the rest.
      __deletionAdapterOfUserInfos.handleMultiple(userInfosList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfos userInfos) {
    __db.beginTransaction();
    try {
      // Rows are matched by id; an entity that is not stored leaves the table unchanged and is not
      // inserted.
      __updateAdapterOfUserInfos.handle(userInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final UserInfos... userInfosList) {
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id in one transaction, so a constraint failure on any of
      // them undoes all of them.
      __updateAdapterOfUserInfos.handleMultiple(userInfosList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released in the finally
    // block, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not reused while this transaction
      // is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserInfos> findAll() {
    final String _sql = "SELECT * FROM userInfos";
    // The second argument is the number of bound parameters, zero here; release in the finally
    // block returns the query to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfSponsorshipCode = _cursor.getColumnIndexOrThrow("sponsorshipCode");
      final int _cursorIndexOfApplications = _cursor.getColumnIndexOrThrow("applications");
      final int _cursorIndexOfCountries = _cursor.getColumnIndexOrThrow("countries");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<UserInfos> _result = new ArrayList<UserInfos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfos _item;
        final Datation _tmpDatation;
        final Long _tmp;
        // The creation time is read before the all-null check but is only used when a Datation is
        // built.
        _tmp = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
        // Datation is null only when all five of its columns are NULL, mirroring the insert
        // adapter: a stored Datation always has onDeleteCascade set to 0 or 1, so it always comes
        // back as an object.
        if (_cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOnDeleteCascade)) {
          _tmpDatation = null;
        } else {
          _tmpDatation = new Datation();
          _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_1));
          final String _tmp_2;
          // State is read as a string, possibly null, and turned back into its enum by
          // BasicConverter.stringToDataState.
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_2));
          final Long _tmp_3;
          _tmp_3 = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getLong(_cursorIndexOfVersion);
          _tmpDatation.setVersion(_tmp_3);
          final int _tmp_4;
          // Any nonzero stored value reads as true, so a 1 written by the adapter returns true; a
          // NULL here reads as 0, and therefore false, in the branch where another Datation column
          // is set.
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
          _tmpDatation.setOnDeleteCascade(_tmp_4 != 0);
        }
        // The entity is filled only through setters; a NULL text column gives a null field, and
        // the two list columns go through the converters that reverse the write side.
        _item = new UserInfos();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setLang(_cursor.getString(_cursorIndexOfLang));
        _item.setSponsorshipCode(_cursor.getString(_cursorIndexOfSponsorshipCode));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfApplications);
        _item.setApplications(EntityArrayConverter.stringToApplicationType(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCountries);
        _item.setCountries(EntityArrayConverter.stringToCountry(_tmp_6));
        _item.setDatation(_tmpDatation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, and both happen even when a column
      // lookup or a converter throws.
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // COUNT(*) always returns exactly one row, so the result is 0 for an empty table and never
    // null in practice.
    final String _sql = "SELECT COUNT(*) FROM userInfos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // Both null paths fall back to null rather than 0, so callers unboxing the Long should allow
      // for null.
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
  public UserInfos findById(final String id) {
    // Selects by id; since the id column is the match key, at most the first matching row is
    // turned into an entity.
    final String _sql = "SELECT * FROM userInfos where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so findById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfSponsorshipCode = _cursor.getColumnIndexOrThrow("sponsorshipCode");
      final int _cursorIndexOfApplications = _cursor.getColumnIndexOrThrow("applications");
      final int _cursorIndexOfCountries = _cursor.getColumnIndexOrThrow("countries");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      final UserInfos _result;
      // Only the first row is read; if no row matches, the method returns null instead of
      // throwing.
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
        _result = new UserInfos();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setLang(_cursor.getString(_cursorIndexOfLang));
        _result.setSponsorshipCode(_cursor.getString(_cursorIndexOfSponsorshipCode));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfApplications);
        _result.setApplications(EntityArrayConverter.stringToApplicationType(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCountries);
        _result.setCountries(EntityArrayConverter.stringToCountry(_tmp_6));
        _result.setDatation(_tmpDatation);
      } else {
        // A missing row yields null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserInfos> findByIds(final String... ids) {
    // The IN list is built with one placeholder per id, so the SQL text depends on how many ids
    // are passed; three ids give "in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM userInfos where id in (");
    final int _inputSize = ids.length;
    // With zero ids no placeholder is appended, and the argument count below is zero too.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count must equal the number of placeholders appended above, or binding would go
    // past the statement's slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order from position 1; a null element binds NULL and matches nothing.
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
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfSponsorshipCode = _cursor.getColumnIndexOrThrow("sponsorshipCode");
      final int _cursorIndexOfApplications = _cursor.getColumnIndexOrThrow("applications");
      final int _cursorIndexOfCountries = _cursor.getColumnIndexOrThrow("countries");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfOnDeleteCascade = _cursor.getColumnIndexOrThrow("onDeleteCascade");
      // Each matching row appears once, even if its id is passed twice, and with no ORDER BY the
      // list order need not follow the order of the ids.
      final List<UserInfos> _result = new ArrayList<UserInfos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfos _item_1;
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
        _item_1 = new UserInfos();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item_1.setLang(_cursor.getString(_cursorIndexOfLang));
        _item_1.setSponsorshipCode(_cursor.getString(_cursorIndexOfSponsorshipCode));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfApplications);
        _item_1.setApplications(EntityArrayConverter.stringToApplicationType(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCountries);
        _item_1.setCountries(EntityArrayConverter.stringToCountry(_tmp_6));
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
    // Counts matching rows instead of loading them; with id as the match key the count is normally
    // 0 or 1.
    final String _sql = "SELECT COUNT(*) FROM userInfos where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so the count is 0 and the method returns false.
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
        // The null checks cover an empty cursor or a NULL count; for COUNT(*) the result is true
        // exactly when at least one row has this id.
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
    // Only the id column is selected, so the result lists which of the given ids are stored,
    // without building entities.
    _stringBuilder.append("SELECT id FROM userInfos where id in (");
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
      // Ids that are not stored are simply left out; comparing sizes with the input tells whether
      // all of them exist, as long as the input holds no duplicates.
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
    // COUNT(*) gives one row whatever the LIMIT, so this counts the whole table and reports
    // whether the count is above zero.
    final String _sql = "SELECT COUNT(*) FROM userInfos LIMIT 1";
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
          // Any count above zero becomes true; for an empty table the count is 0 and the result is
          // false.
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
    // SQLite sorts NULL below every number, so in descending order a row with a version wins over
    // rows whose version is NULL.
    final String _sql = "SELECT version FROM userInfos ORDER BY version desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Null is returned when the table is empty or when every stored version is NULL.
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
