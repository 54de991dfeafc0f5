/*
 * Stores Ussd entities in the SQLite table ussd through Room and rebuilds them from query rows.
 * The constructor prepares four reusable statements on the shared RoomDatabase: insert-or-replace,
 * delete by id, update by id and delete-all. Each write method runs one of them inside its own
 * transaction. Each read method binds its arguments into a pooled RoomSQLiteQuery, walks the
 * cursor and maps every row to a Ussd with the same column lookups by name and the same
 * converters, then closes the cursor and releases the query. Booleans travel as 0/1 integers,
 * dates as longs, and enums and nested objects as strings, while the embedded Datation spans five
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
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Implements UssdDao by handing every call to the RoomDatabase it is given. It keeps no per-call
 * state: what a call needs lives in local variables, in the database, or in the four statement
 * holders built once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UssdDao_Impl implements UssdDao {
    // The database that every statement, transaction and query in this class runs against. The
    // constructor binds all four adapters to this same instance, so their transactions and the
    // queries share one connection source.
    private final RoomDatabase __db;

    // Writes a Ussd with INSERT OR REPLACE. Both insert and insertAll use it, executing the
    // statement once per entity.
    private final EntityInsertionAdapter __insertionAdapterOfUssd;

    // Deletes by id only and ignores the rest of the entity, so a Ussd that carries nothing but
    // the right id is enough to remove its row.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUssd;

    // Rewrites all 26 columns of the row whose id equals the entity's id. Both update and
    // updateAll use it.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUssd;

    // Parameterless DELETE FROM ussd used by the no-argument deleteAll. Each call acquires it and
    // releases it again, so the compiled statement can be reused on later calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds all four statement holders up front, each bound to the same database. Their SQL comes
    // from createQuery and Room compiles it when a statement is first acquired, so constructing
    // the DAO only stores objects and runs no SQL.
    public UssdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUssd = new EntityInsertionAdapter<Ussd>(__db) {
            @Override
            public String createQuery() {
                // The column list and its 26 placeholders fix the bind positions used below: 1 is
                // id, 15 is provider_id, 18 to 21 hold serialized objects and 22 to 26 are the
                // Datation columns. With OR REPLACE, SQLite deletes any row that would break a
                // uniqueness constraint and then inserts this one. A duplicate key therefore
                // overwrites the stored row instead of throwing.
                return "INSERT OR REPLACE INTO `ussd`(`id`,`title`,`designationFr`,`designationEn`,`format`,`type`,`flux`,`stepByStepExecution`,`canExecute`,`canAnalyseResultText`,`canAddFees`,`canContactBeneficiary`,`canUseHisPhoneNumber`,`effectiveExecutionRegex`,`provider_id`,`company_id`,`category_id`,`walletProvider`,`walletOperation`,`category`,`ussdMarks`,`creationTime`,`lastUpdateTime`,`state`,`version`,`onDeleteCascade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ussd value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDesignationFr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesignationFr());
                }
                if (value.getDesignationEn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDesignationEn());
                }
                if (value.getFormat() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFormat());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                final String _tmp;
                // flux is an enum that BasicConverter.EnumToString turns into text, and the
                // converter's result for a null flux decides whether column 7 gets NULL. The read
                // side turns the same text back through stringToFlux, so the two converters must
                // agree on the format.
                _tmp = BasicConverter.EnumToString(value.getFlux());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final Integer _tmp_1;
                // Nullable Booleans keep three states: null stays NULL, true becomes 1 and false
                // becomes 0. A Ussd with stepByStepExecution = FALSE therefore binds 0 at position
                // 8, not NULL. Positions 8 to 13 all follow this pattern.
                if (value.getStepByStepExecution() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getStepByStepExecution() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getCanExecute() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getCanExecute() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.getCanAnalyseResultText() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getCanAnalyseResultText() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.getCanAddFees() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getCanAddFees() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_4);
                }
                final Integer _tmp_5;
                if (value.getCanContactBeneficiary() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getCanContactBeneficiary() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_5);
                }
                final Integer _tmp_6;
                if (value.getCanUseHisPhoneNumber() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getCanUseHisPhoneNumber() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_6);
                }
                // The regex text is stored exactly as the getter returns it at position 14;
                // nothing here converts or validates it.
                if (value.getEffectiveExecutionRegex() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEffectiveExecutionRegex());
                }
                // The getter is walletProviderId but the column is provider_id. Queries that
                // filter by provider, such as findUssdsByIdProvider and
                // findUssdByProviderOperation, match this value, not the serialized walletProvider
                // object bound at position 18.
                if (value.getWalletProviderId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWalletProviderId());
                }
                if (value.getCompanyId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCompanyId());
                }
                // category_id is the column that findByOperationCategoryWalletProvider joins to
                // walletOperationCategory.id, so this value decides whether a Ussd shows up in
                // that query.
                if (value.getCategoryId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCategoryId());
                }
                final String _tmp_7;
                // EntityConverter.fromEntity serializes the whole walletProvider object to a
                // string, which is stored next to provider_id. Each of the two is copied from its
                // own getter, so the id and the object are written independently of each other.
                _tmp_7 = EntityConverter.fromEntity(value.getWalletProvider());
                if (_tmp_7 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_7);
                }
                final String _tmp_8;
                // walletOperation and category take the same serialization path. On reading, each
                // comes back through its own EntityConverter method, stringToWalletOperation and
                // stringToWalletOperationCategory, so each write and read pair must use one text
                // format.
                _tmp_8 = EntityConverter.fromEntity(value.getWalletOperation());
                if (_tmp_8 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = EntityConverter.fromEntity(value.getCategory());
                if (_tmp_9 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_9);
                }
                final String _tmp_10;
                // EntityArrayConverter.fromUssdMark turns the ussdMarks collection into one
                // string, and stringToUssdMark restores it on reading. The whole collection is
                // rewritten on every insert or update; there is no per-mark storage.
                _tmp_10 = EntityArrayConverter.fromUssdMark(value.getUssdMarks());
                if (_tmp_10 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_10);
                }
                // Datation is an embedded object spread over positions 22 to 26. It is read once
                // into a local, so the null check and the five getters work on the same instance.
                final Datation _tmpDatation = value.getDatation();
                if(_tmpDatation != null) {
                    final Long _tmp_11;
                    // BasicConverter.dateToTimestamp turns each date into an integer for storage,
                    // and the readers turn it back with fromTimestamp. A null result from the
                    // converter binds NULL.
                    _tmp_11 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
                    if (_tmp_11 == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindLong(22, _tmp_11);
                    }
                    final Long _tmp_12;
                    _tmp_12 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
                    if (_tmp_12 == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmp_12);
                    }
                    final String _tmp_13;
                    _tmp_13 = BasicConverter.EnumToString(_tmpDatation.getState());
                    if (_tmp_13 == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmp_13);
                    }
                    // version is a nullable Long bound directly without conversion.
                    // lastDataVersion and findUssdByProviderOperation sort on this column, so its
                    // stored value decides which row counts as newest.
                    if (_tmpDatation.getVersion() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindLong(25, _tmpDatation.getVersion());
                    }
                    // onDeleteCascade is a primitive boolean, so whenever a Datation exists
                    // position 26 holds 0 or 1, never NULL. That guarantee lets the readers tell
                    // an absent Datation (all five columns NULL) from a present one.
                    final int _tmp_14;
                    _tmp_14 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
                    stmt.bindLong(26, _tmp_14);
                } else {
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                }
            }
        };
        // Only the id is bound. Room's handle returns the number of rows the DELETE removed, and
        // the delete methods in this class discard that number.
        this.__deletionAdapterOfUssd = new EntityDeletionOrUpdateAdapter<Ussd>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ussd` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ussd value) {
                // A null id binds NULL. Since id = NULL is never true in SQL, such an entity
                // deletes nothing and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Used by update and updateAll. With UPDATE OR ABORT a constraint violation throws, and
        // after a throw the callers never reach setTransactionSuccessful, so their endTransaction
        // rolls the whole call back. A Ussd whose id has no row updates nothing and inserts
        // nothing.
        this.__updateAdapterOfUssd = new EntityDeletionOrUpdateAdapter<Ussd>(__db) {
            @Override
            public String createQuery() {
                // There are 27 placeholders: the first 26 follow the insert column order and the
                // 27th is the WHERE id. Adding or moving a column means editing this string, the
                // insert string, both bind methods and every reader together.
                return "UPDATE OR ABORT `ussd` SET `id` = ?,`title` = ?,`designationFr` = ?,`designationEn` = ?,`format` = ?,`type` = ?,`flux` = ?,`stepByStepExecution` = ?,`canExecute` = ?,`canAnalyseResultText` = ?,`canAddFees` = ?,`canContactBeneficiary` = ?,`canUseHisPhoneNumber` = ?,`effectiveExecutionRegex` = ?,`provider_id` = ?,`company_id` = ?,`category_id` = ?,`walletProvider` = ?,`walletOperation` = ?,`category` = ?,`ussdMarks` = ?,`creationTime` = ?,`lastUpdateTime` = ?,`state` = ?,`version` = ?,`onDeleteCascade` = ? WHERE `id` = ?";
            }

            // Positions 1 to 26 are bound exactly as in the insertion adapter. Keep the two bind
            // methods in step: a mismatch would store values in the wrong columns, and SQLite's
            // loose typing would not report it.
            @Override
            public void bind(SupportSQLiteStatement stmt, Ussd value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDesignationFr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesignationFr());
                }
                if (value.getDesignationEn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDesignationEn());
                }
                if (value.getFormat() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFormat());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                final String _tmp;
                _tmp = BasicConverter.EnumToString(value.getFlux());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final Integer _tmp_1;
                if (value.getStepByStepExecution() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getStepByStepExecution() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getCanExecute() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getCanExecute() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.getCanAnalyseResultText() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getCanAnalyseResultText() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.getCanAddFees() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getCanAddFees() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_4);
                }
                final Integer _tmp_5;
                if (value.getCanContactBeneficiary() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getCanContactBeneficiary() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_5);
                }
                final Integer _tmp_6;
                if (value.getCanUseHisPhoneNumber() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getCanUseHisPhoneNumber() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_6);
                }
                if (value.getEffectiveExecutionRegex() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEffectiveExecutionRegex());
                }
                if (value.getWalletProviderId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWalletProviderId());
                }
                if (value.getCompanyId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCompanyId());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCategoryId());
                }
                final String _tmp_7;
                _tmp_7 = EntityConverter.fromEntity(value.getWalletProvider());
                if (_tmp_7 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = EntityConverter.fromEntity(value.getWalletOperation());
                if (_tmp_8 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = EntityConverter.fromEntity(value.getCategory());
                if (_tmp_9 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_9);
                }
                final String _tmp_10;
                _tmp_10 = EntityArrayConverter.fromUssdMark(value.getUssdMarks());
                if (_tmp_10 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_10);
                }
                // An update with a null Datation sets creationTime, lastUpdateTime, state, version
                // and onDeleteCascade to NULL in the stored row; it does not leave the old values
                // in place.
                final Datation _tmpDatation = value.getDatation();
                if(_tmpDatation != null) {
                    final Long _tmp_11;
                    _tmp_11 = BasicConverter.dateToTimestamp(_tmpDatation.getCreationTime());
                    if (_tmp_11 == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindLong(22, _tmp_11);
                    }
                    final Long _tmp_12;
                    _tmp_12 = BasicConverter.dateToTimestamp(_tmpDatation.getLastUpdateTime());
                    if (_tmp_12 == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmp_12);
                    }
                    final String _tmp_13;
                    _tmp_13 = BasicConverter.EnumToString(_tmpDatation.getState());
                    if (_tmp_13 == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmp_13);
                    }
                    if (_tmpDatation.getVersion() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindLong(25, _tmpDatation.getVersion());
                    }
                    final int _tmp_14;
                    _tmp_14 = _tmpDatation.isOnDeleteCascade() ? 1 : 0;
                    stmt.bindLong(26, _tmp_14);
                } else {
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                }
                // The WHERE id reads the same getter as position 1, so SET id = ? writes back the
                // value the row already has. An update can locate a row by id but can never give
                // it a different id.
                if (value.getId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getId());
                }
            }
        };
        // The statement has no WHERE clause and no placeholders, so running it removes every row
        // of the ussd table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ussd";
                return _query;
            }
        };
    }

    // The order is begin, insert, mark success, end. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back,
    // leaving the table unchanged.
    @Override
    public void insert(Ussd ussd) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUssd.insert(ussd);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All entities are inserted in one transaction, so either every row is written or, if any
    // insert throws, none is. A call with no arguments inserts nothing and commits an empty
    // transaction.
    @Override
    public void insertAll(Ussd... ussds) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUssd.insert(ussds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the row with this entity's id. A missing row is not an error: the adapter's count is
    // discarded and the transaction commits normally.
    @Override
    public void delete(Ussd ussd) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfUssd.handle(ussd);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes each entity by id inside one transaction. A call to deleteAll() with no arguments
    // never reaches this method, because Java picks the parameterless overload below, which
    // empties the whole table.
    @Override
    public void deleteAll(Ussd... ussds) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfUssd.handleMultiple(ussds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the row with the entity's id. If no such row exists, nothing changes and no
    // exception is raised, so callers cannot tell a miss from a hit.
    @Override
    public void update(Ussd ussd) {
        __db.beginTransaction();
        try {
            __updateAdapterOfUssd.handle(ussd);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All updates share one transaction. If the third of five entities throws, the first two are
    // rolled back as well.
    @Override
    public void updateAll(Ussd... ussds) {
        __db.beginTransaction();
        try {
            __updateAdapterOfUssd.handleMultiple(ussds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The statement is acquired before the transaction begins and released in the finally block
    // after the transaction ends. It therefore goes back to the shared holder even when the delete
    // throws.
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows, but this method returns
            // nothing, so callers do not learn that count.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Loads every row of ussd into a new list in cursor order. The query has no ORDER BY, so no
    // order is promised. An empty table gives an empty list, never null.
    @Override
    public List<Ussd> findAll() {
        final String _sql = "SELECT * FROM ussd";
        // RoomSQLiteQuery.acquire takes a query object from Room's pool sized for zero arguments.
        // The release in the finally block hands it back, so it must not be kept or used after the
        // method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException when a column is missing, which is how a mismatch
            // between the table and these names surfaces.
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
            // The list is presized to the cursor's row count so that adding the rows does not make
            // it grow.
            final List<Ussd> _result = new ArrayList<Ussd>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ussd _item;
                final Datation _tmpDatation;
                final Long _tmp_15;
                // A Datation is built unless all five of its columns are NULL. A row with NULL
                // dates but version 4 still gets a Datation, with null dates and version 4. Only a
                // row where all five are NULL, as the write path produces for a missing Datation,
                // gets null.
                if(!((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
                    _tmpDatation = new Datation();
                    // A NULL creationTime reaches fromTimestamp as null, without a getLong call,
                    // so the converter receives the absence and not a number.
                    _tmp_15 = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_15));
                    final Long _tmp_16;
                    _tmp_16 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_16));
                    final String _tmp_17;
                    // The state text goes to stringToDataState even when it is NULL, so that
                    // converter decides what a missing state becomes.
                    _tmp_17 = _cursor.getString(_cursorIndexOfState);
                    _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_17));
                    final Long _tmpVersion;
                    // version is checked for NULL before getLong, so a missing version stays null
                    // instead of turning into a number.
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpOnDeleteCascade;
                    final int _tmp_18;
                    // onDeleteCascade is read with getInt and no NULL check, because the write
                    // path binds 0 or 1 whenever a Datation exists. Any nonzero value reads as
                    // true.
                    _tmp_18 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpOnDeleteCascade = _tmp_18 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
                // The entity is filled through its no-argument constructor and setters, one column
                // at a time. Columns are found by name, so the physical column order of the table
                // does not matter.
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
                final String _tmp_19;
                // The flux text goes through stringToFlux, the reverse of the EnumToString call on
                // the write side. That converter alone decides what NULL or unknown text becomes.
                _tmp_19 = _cursor.getString(_cursorIndexOfFlux);
                _item.setFlux(BasicConverter.stringToFlux(_tmp_19));
                final Boolean _tmpStepByStepExecution;
                final Integer _tmp_20;
                // Nullable Boolean columns come back in three states: NULL gives null, 0 gives
                // false and any other integer gives true, so a stored 1 reads as TRUE and a stored
                // 5 does too. The five columns after this one use the same pattern.
                if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
                }
                _tmpStepByStepExecution = _tmp_20 == null ? null : _tmp_20 != 0;
                _item.setStepByStepExecution(_tmpStepByStepExecution);
                final Boolean _tmpCanExecute;
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfCanExecute)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfCanExecute);
                }
                _tmpCanExecute = _tmp_21 == null ? null : _tmp_21 != 0;
                _item.setCanExecute(_tmpCanExecute);
                final Boolean _tmpCanAnalyseResultText;
                final Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
                }
                _tmpCanAnalyseResultText = _tmp_22 == null ? null : _tmp_22 != 0;
                _item.setCanAnalyseResultText(_tmpCanAnalyseResultText);
                final Boolean _tmpCanAddFees;
                final Integer _tmp_23;
                if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _cursor.getInt(_cursorIndexOfCanAddFees);
                }
                _tmpCanAddFees = _tmp_23 == null ? null : _tmp_23 != 0;
                _item.setCanAddFees(_tmpCanAddFees);
                final Boolean _tmpCanContactBeneficiary;
                final Integer _tmp_24;
                if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
                }
                _tmpCanContactBeneficiary = _tmp_24 == null ? null : _tmp_24 != 0;
                _item.setCanContactBeneficiary(_tmpCanContactBeneficiary);
                final Boolean _tmpCanUseHisPhoneNumber;
                final Integer _tmp_25;
                if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
                }
                _tmpCanUseHisPhoneNumber = _tmp_25 == null ? null : _tmp_25 != 0;
                _item.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
                final String _tmpEffectiveExecutionRegex;
                _tmpEffectiveExecutionRegex = _cursor.getString(_cursorIndexOfEffectiveExecutionRegex);
                _item.setEffectiveExecutionRegex(_tmpEffectiveExecutionRegex);
                final String _tmpWalletProviderId;
                // provider_id is read back into walletProviderId, the reverse of the write side's
                // mapping.
                _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
                _item.setWalletProviderId(_tmpWalletProviderId);
                final String _tmpCompanyId;
                _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmp_26;
                // EntityConverter.stringToWalletProvider parses the serialized walletProvider text
                // back into an object. A NULL column reaches the converter as null, and the
                // converter decides the result.
                _tmp_26 = _cursor.getString(_cursorIndexOfWalletProvider);
                _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_26));
                final String _tmp_27;
                _tmp_27 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_27));
                final String _tmp_28;
                _tmp_28 = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(EntityConverter.stringToWalletOperationCategory(_tmp_28));
                final String _tmp_29;
                _tmp_29 = _cursor.getString(_cursorIndexOfUssdMarks);
                // stringToUssdMark expands the stored text back into the marks collection, the
                // reverse of fromUssdMark on the write side.
                _item.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_29));
                // Datation is attached last, and it is null only when all five of its columns were
                // NULL.
                _item.setDatation(_tmpDatation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // COUNT(*) without GROUP BY returns exactly one row even for an empty table, which then yields
    // 0. The null branches apply only to a cursor with no row or a NULL value.
    @Override
    public Long count() {
        final String _sql = "SELECT COUNT(*) FROM ussd";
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

    // Returns the first matching row, or null when no row matches. A null id binds NULL, which id
    // = ? never matches, so findById(null) returns null.
    @Override
    public Ussd findById(String id) {
        final String _sql = "SELECT * FROM ussd where id = ?";
        // A query with one argument: the id is bound as a parameter, never spliced into the SQL
        // text, so any characters in it are safe from being read as SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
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
            // Only the first row is mapped; any further rows the cursor holds are ignored.
            if(_cursor.moveToFirst()) {
                final Ussd _item;
                final Datation _tmpDatation;
                final Long _tmp_15;
                // A Datation exists as soon as any one of its five columns is non-NULL. For
                // example, a row whose only set column is state gets a Datation with null dates
                // and a null version.
                if(!((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
                    _tmpDatation = new Datation();
                    _tmp_15 = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_15));
                    final Long _tmp_16;
                    _tmp_16 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_16));
                    final String _tmp_17;
                    _tmp_17 = _cursor.getString(_cursorIndexOfState);
                    _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_17));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpOnDeleteCascade;
                    final int _tmp_18;
                    _tmp_18 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpOnDeleteCascade = _tmp_18 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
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
                final String _tmp_19;
                _tmp_19 = _cursor.getString(_cursorIndexOfFlux);
                _item.setFlux(BasicConverter.stringToFlux(_tmp_19));
                final Boolean _tmpStepByStepExecution;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
                }
                _tmpStepByStepExecution = _tmp_20 == null ? null : _tmp_20 != 0;
                _item.setStepByStepExecution(_tmpStepByStepExecution);
                final Boolean _tmpCanExecute;
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfCanExecute)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfCanExecute);
                }
                _tmpCanExecute = _tmp_21 == null ? null : _tmp_21 != 0;
                _item.setCanExecute(_tmpCanExecute);
                final Boolean _tmpCanAnalyseResultText;
                final Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
                }
                _tmpCanAnalyseResultText = _tmp_22 == null ? null : _tmp_22 != 0;
                _item.setCanAnalyseResultText(_tmpCanAnalyseResultText);
                final Boolean _tmpCanAddFees;
                final Integer _tmp_23;
                if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _cursor.getInt(_cursorIndexOfCanAddFees);
                }
                _tmpCanAddFees = _tmp_23 == null ? null : _tmp_23 != 0;
                _item.setCanAddFees(_tmpCanAddFees);
                final Boolean _tmpCanContactBeneficiary;
                final Integer _tmp_24;
                if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
                }
                _tmpCanContactBeneficiary = _tmp_24 == null ? null : _tmp_24 != 0;
                _item.setCanContactBeneficiary(_tmpCanContactBeneficiary);
                final Boolean _tmpCanUseHisPhoneNumber;
                final Integer _tmp_25;
                if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
                }
                _tmpCanUseHisPhoneNumber = _tmp_25 == null ? null : _tmp_25 != 0;
                _item.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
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
                final String _tmp_26;
                _tmp_26 = _cursor.getString(_cursorIndexOfWalletProvider);
                _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_26));
                final String _tmp_27;
                _tmp_27 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_27));
                final String _tmp_28;
                _tmp_28 = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(EntityConverter.stringToWalletOperationCategory(_tmp_28));
                final String _tmp_29;
                _tmp_29 = _cursor.getString(_cursorIndexOfUssdMarks);
                _item.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_29));
                _item.setDatation(_tmpDatation);
                // _result stays null when the cursor is empty, and that null is how callers learn
                // the id is unknown.
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Builds the IN list at run time with one placeholder per id. For ids {"a", "b"} the SQL
    // becomes SELECT * FROM ussd where id in (?,?), with "a" bound at 1 and "b" at 2. ids must not
    // be null, since its length is read first.
    @Override
    public List<Ussd> findByIds(String... ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM ussd where id in (");
        final int _inputSize = ids.length;
        // appendPlaceholders writes n question marks separated by commas, and n must equal the
        // number of values bound below. That is why the same _inputSize sets both the SQL and the
        // argument count.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count is the fixed arguments, of which there are none, plus one per id.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Null elements bind NULL and match nothing. Duplicate ids still return each row only
        // once, because IN tests membership rather than joining.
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
            // Rows come back in whatever order SQLite yields, not in the order of ids, because the
            // query has no ORDER BY.
            final List<Ussd> _result = new ArrayList<Ussd>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ussd _item_1;
                final Datation _tmpDatation;
                final Long _tmp_30;
                // Datation is chosen or left null by the same five-column test as in the other
                // readers. A change to the embedded columns must be repeated in this reader and in
                // all the others.
                if(!((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
                    _tmpDatation = new Datation();
                    _tmp_30 = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_30));
                    final Long _tmp_31;
                    _tmp_31 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_31));
                    final String _tmp_32;
                    _tmp_32 = _cursor.getString(_cursorIndexOfState);
                    _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_32));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpOnDeleteCascade;
                    final int _tmp_33;
                    _tmp_33 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpOnDeleteCascade = _tmp_33 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
                _item_1 = new Ussd();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item_1.setTitle(_tmpTitle);
                final String _tmpDesignationFr;
                _tmpDesignationFr = _cursor.getString(_cursorIndexOfDesignationFr);
                _item_1.setDesignationFr(_tmpDesignationFr);
                final String _tmpDesignationEn;
                _tmpDesignationEn = _cursor.getString(_cursorIndexOfDesignationEn);
                _item_1.setDesignationEn(_tmpDesignationEn);
                final String _tmpFormat;
                _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                _item_1.setFormat(_tmpFormat);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item_1.setType(_tmpType);
                final String _tmp_34;
                _tmp_34 = _cursor.getString(_cursorIndexOfFlux);
                _item_1.setFlux(BasicConverter.stringToFlux(_tmp_34));
                final Boolean _tmpStepByStepExecution;
                final Integer _tmp_35;
                if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
                }
                _tmpStepByStepExecution = _tmp_35 == null ? null : _tmp_35 != 0;
                _item_1.setStepByStepExecution(_tmpStepByStepExecution);
                final Boolean _tmpCanExecute;
                final Integer _tmp_36;
                if (_cursor.isNull(_cursorIndexOfCanExecute)) {
                    _tmp_36 = null;
                } else {
                    _tmp_36 = _cursor.getInt(_cursorIndexOfCanExecute);
                }
                _tmpCanExecute = _tmp_36 == null ? null : _tmp_36 != 0;
                _item_1.setCanExecute(_tmpCanExecute);
                final Boolean _tmpCanAnalyseResultText;
                final Integer _tmp_37;
                if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
                    _tmp_37 = null;
                } else {
                    _tmp_37 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
                }
                _tmpCanAnalyseResultText = _tmp_37 == null ? null : _tmp_37 != 0;
                _item_1.setCanAnalyseResultText(_tmpCanAnalyseResultText);
                final Boolean _tmpCanAddFees;
                final Integer _tmp_38;
                if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
                    _tmp_38 = null;
                } else {
                    _tmp_38 = _cursor.getInt(_cursorIndexOfCanAddFees);
                }
                _tmpCanAddFees = _tmp_38 == null ? null : _tmp_38 != 0;
                _item_1.setCanAddFees(_tmpCanAddFees);
                final Boolean _tmpCanContactBeneficiary;
                final Integer _tmp_39;
                if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
                    _tmp_39 = null;
                } else {
                    _tmp_39 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
                }
                _tmpCanContactBeneficiary = _tmp_39 == null ? null : _tmp_39 != 0;
                _item_1.setCanContactBeneficiary(_tmpCanContactBeneficiary);
                final Boolean _tmpCanUseHisPhoneNumber;
                final Integer _tmp_40;
                if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
                    _tmp_40 = null;
                } else {
                    _tmp_40 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
                }
                _tmpCanUseHisPhoneNumber = _tmp_40 == null ? null : _tmp_40 != 0;
                _item_1.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
                final String _tmpEffectiveExecutionRegex;
                _tmpEffectiveExecutionRegex = _cursor.getString(_cursorIndexOfEffectiveExecutionRegex);
                _item_1.setEffectiveExecutionRegex(_tmpEffectiveExecutionRegex);
                final String _tmpWalletProviderId;
                _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
                _item_1.setWalletProviderId(_tmpWalletProviderId);
                final String _tmpCompanyId;
                _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                _item_1.setCompanyId(_tmpCompanyId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item_1.setCategoryId(_tmpCategoryId);
                final String _tmp_41;
                _tmp_41 = _cursor.getString(_cursorIndexOfWalletProvider);
                _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_41));
                final String _tmp_42;
                _tmp_42 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item_1.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_42));
                final String _tmp_43;
                _tmp_43 = _cursor.getString(_cursorIndexOfCategory);
                _item_1.setCategory(EntityConverter.stringToWalletOperationCategory(_tmp_43));
                final String _tmp_44;
                _tmp_44 = _cursor.getString(_cursorIndexOfUssdMarks);
                _item_1.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_44));
                _item_1.setDatation(_tmpDatation);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the rows with this id and turns the count into a Boolean: 0 gives false, 1 or more
    // gives true. A null id counts 0 rows and gives false.
    @Override
    public Boolean exists(String id) {
        final String _sql = "SELECT COUNT(*) FROM ussd where id = ?";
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
                // Null comes back only if the count itself is NULL or the cursor has no row.
                // COUNT(*) gives neither, so in practice the result is true or false.
                if(_tmp == null) {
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

    // Returns the ids among the arguments that have a row, not a Boolean. With ids {"a", "x"} and
    // only "a" stored, the result is ["a"]. A call with a single String argument resolves to
    // exists(String) above, so to reach this overload with one id pass it as an array.
    @Override
    public List<String> exists(String... ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id FROM ussd where id in (");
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
            // Column 0 is id, the only column selected. An id missing from the table is left out
            // of the result rather than reported, and the result order is not tied to the argument
            // order.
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

    // Answers whether ussd has any row. LIMIT 1 applies to the single result row of the aggregate,
    // not to the rows counted, so COUNT(*) still covers the whole table.
    @Override
    public Boolean tableNotEmpty() {
        final String _sql = "SELECT COUNT(*) FROM ussd LIMIT 1";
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
                if(_tmp == null) {
                    _result = null;
                } else {
                    // A count above zero gives true and zero gives false; a table with 3 rows
                    // gives a count of 3 and true.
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

    // Returns the highest stored version. SQLite sorts NULL below every value, so in descending
    // order NULL versions come last: with versions 3, NULL and 7 the result is 7. An empty table
    // gives null.
    @Override
    public Long lastDataVersion() {
        final String _sql = "SELECT version FROM ussd ORDER BY version desc LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Long _result;
            if(_cursor.moveToFirst()) {
                // A NULL in the top row can only mean every row's version is NULL, in which case
                // the method returns null, just as for an empty table.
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

    // Returns every row whose provider_id equals idProvider, in no set order. provider_id is the
    // column written from walletProviderId.
    @Override
    public List<Ussd> findUssdsByIdProvider(String idProvider) {
        final String _sql = "SELECT * FROM ussd where provider_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null idProvider binds NULL, which provider_id = ? never matches, so the result is an
        // empty list.
        if (idProvider == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, idProvider);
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
            final List<Ussd> _result = new ArrayList<Ussd>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ussd _item;
                final Datation _tmpDatation;
                final Long _tmp_45;
                if(!((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
                    _tmpDatation = new Datation();
                    _tmp_45 = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_45));
                    final Long _tmp_46;
                    _tmp_46 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_46));
                    final String _tmp_47;
                    _tmp_47 = _cursor.getString(_cursorIndexOfState);
                    _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_47));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpOnDeleteCascade;
                    final int _tmp_48;
                    _tmp_48 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpOnDeleteCascade = _tmp_48 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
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
                final String _tmp_49;
                _tmp_49 = _cursor.getString(_cursorIndexOfFlux);
                _item.setFlux(BasicConverter.stringToFlux(_tmp_49));
                final Boolean _tmpStepByStepExecution;
                final Integer _tmp_50;
                if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
                    _tmp_50 = null;
                } else {
                    _tmp_50 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
                }
                _tmpStepByStepExecution = _tmp_50 == null ? null : _tmp_50 != 0;
                _item.setStepByStepExecution(_tmpStepByStepExecution);
                final Boolean _tmpCanExecute;
                final Integer _tmp_51;
                if (_cursor.isNull(_cursorIndexOfCanExecute)) {
                    _tmp_51 = null;
                } else {
                    _tmp_51 = _cursor.getInt(_cursorIndexOfCanExecute);
                }
                _tmpCanExecute = _tmp_51 == null ? null : _tmp_51 != 0;
                _item.setCanExecute(_tmpCanExecute);
                final Boolean _tmpCanAnalyseResultText;
                final Integer _tmp_52;
                if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
                    _tmp_52 = null;
                } else {
                    _tmp_52 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
                }
                _tmpCanAnalyseResultText = _tmp_52 == null ? null : _tmp_52 != 0;
                _item.setCanAnalyseResultText(_tmpCanAnalyseResultText);
                final Boolean _tmpCanAddFees;
                final Integer _tmp_53;
                if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
                    _tmp_53 = null;
                } else {
                    _tmp_53 = _cursor.getInt(_cursorIndexOfCanAddFees);
                }
                _tmpCanAddFees = _tmp_53 == null ? null : _tmp_53 != 0;
                _item.setCanAddFees(_tmpCanAddFees);
                final Boolean _tmpCanContactBeneficiary;
                final Integer _tmp_54;
                if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
                    _tmp_54 = null;
                } else {
                    _tmp_54 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
                }
                _tmpCanContactBeneficiary = _tmp_54 == null ? null : _tmp_54 != 0;
                _item.setCanContactBeneficiary(_tmpCanContactBeneficiary);
                final Boolean _tmpCanUseHisPhoneNumber;
                final Integer _tmp_55;
                if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
                    _tmp_55 = null;
                } else {
                    _tmp_55 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
                }
                _tmpCanUseHisPhoneNumber = _tmp_55 == null ? null : _tmp_55 != 0;
                _item.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
                final String _tmpEffectiveExecutionRegex;
                _tmpEffectiveExecutionRegex = _cursor.getString(_cursorIndexOfEffectiveExecutionRegex);
                _item.setEffectiveExecutionRegex(_tmpEffectiveExecutionRegex);
                final String _tmpWalletProviderId;
                // Every returned entity carries walletProviderId equal to the requested
                // idProvider, because the WHERE clause filters on the column this value is read
                // from.
                _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
                _item.setWalletProviderId(_tmpWalletProviderId);
                final String _tmpCompanyId;
                _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmp_56;
                _tmp_56 = _cursor.getString(_cursorIndexOfWalletProvider);
                _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_56));
                final String _tmp_57;
                _tmp_57 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_57));
                final String _tmp_58;
                _tmp_58 = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(EntityConverter.stringToWalletOperationCategory(_tmp_58));
                final String _tmp_59;
                _tmp_59 = _cursor.getString(_cursorIndexOfUssdMarks);
                _item.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_59));
                _item.setDatation(_tmpDatation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Filters on type and provider_id and orders by version descending, so the newest version
    // comes first. With versions 2 and 5 for the same type and provider, the list is [v5, v2].
    // Rows with a NULL version sort last.
    @Override
    public List<Ussd> findUssdByProviderOperation(String type, String idProvider) {
        final String _sql = "SELECT * FROM ussd where type = ? and provider_id = ? ORDER BY version desc";
        // Two arguments: type at position 1 and idProvider at position 2, the same order as the
        // method parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        if (idProvider == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, idProvider);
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
            final List<Ussd> _result = new ArrayList<Ussd>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ussd _item;
                final Datation _tmpDatation;
                final Long _tmp_60;
                if(!((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
                    _tmpDatation = new Datation();
                    _tmp_60 = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_60));
                    final Long _tmp_61;
                    _tmp_61 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_61));
                    final String _tmp_62;
                    _tmp_62 = _cursor.getString(_cursorIndexOfState);
                    _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_62));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpOnDeleteCascade;
                    final int _tmp_63;
                    _tmp_63 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpOnDeleteCascade = _tmp_63 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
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
                // type always equals the requested type here, because the WHERE clause requires
                // it.
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmp_64;
                _tmp_64 = _cursor.getString(_cursorIndexOfFlux);
                _item.setFlux(BasicConverter.stringToFlux(_tmp_64));
                final Boolean _tmpStepByStepExecution;
                final Integer _tmp_65;
                if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
                    _tmp_65 = null;
                } else {
                    _tmp_65 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
                }
                _tmpStepByStepExecution = _tmp_65 == null ? null : _tmp_65 != 0;
                _item.setStepByStepExecution(_tmpStepByStepExecution);
                final Boolean _tmpCanExecute;
                final Integer _tmp_66;
                if (_cursor.isNull(_cursorIndexOfCanExecute)) {
                    _tmp_66 = null;
                } else {
                    _tmp_66 = _cursor.getInt(_cursorIndexOfCanExecute);
                }
                _tmpCanExecute = _tmp_66 == null ? null : _tmp_66 != 0;
                _item.setCanExecute(_tmpCanExecute);
                final Boolean _tmpCanAnalyseResultText;
                final Integer _tmp_67;
                if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
                    _tmp_67 = null;
                } else {
                    _tmp_67 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
                }
                _tmpCanAnalyseResultText = _tmp_67 == null ? null : _tmp_67 != 0;
                _item.setCanAnalyseResultText(_tmpCanAnalyseResultText);
                final Boolean _tmpCanAddFees;
                final Integer _tmp_68;
                if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
                    _tmp_68 = null;
                } else {
                    _tmp_68 = _cursor.getInt(_cursorIndexOfCanAddFees);
                }
                _tmpCanAddFees = _tmp_68 == null ? null : _tmp_68 != 0;
                _item.setCanAddFees(_tmpCanAddFees);
                final Boolean _tmpCanContactBeneficiary;
                final Integer _tmp_69;
                if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
                    _tmp_69 = null;
                } else {
                    _tmp_69 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
                }
                _tmpCanContactBeneficiary = _tmp_69 == null ? null : _tmp_69 != 0;
                _item.setCanContactBeneficiary(_tmpCanContactBeneficiary);
                final Boolean _tmpCanUseHisPhoneNumber;
                final Integer _tmp_70;
                if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
                    _tmp_70 = null;
                } else {
                    _tmp_70 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
                }
                _tmpCanUseHisPhoneNumber = _tmp_70 == null ? null : _tmp_70 != 0;
                _item.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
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
                final String _tmp_71;
                _tmp_71 = _cursor.getString(_cursorIndexOfWalletProvider);
                _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_71));
                final String _tmp_72;
                _tmp_72 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_72));
                final String _tmp_73;
                _tmp_73 = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(EntityConverter.stringToWalletOperationCategory(_tmp_73));
                final String _tmp_74;
                _tmp_74 = _cursor.getString(_cursorIndexOfUssdMarks);
                _item.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_74));
                _item.setDatation(_tmpDatation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The parameter order differs from the placeholder order: the types fill positions 1 to n and
    // idProvider goes last. For types {"A", "B"} and provider "p", the SQL is SELECT * FROM ussd
    // where type in (?,?) and provider_id = ?, with A at 1, B at 2 and p at 3.
    @Override
    public List<Ussd> findUssdsByProviderOperations(String idProvider, String... types) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM ussd where type in (");
        final int _inputSize = types.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and provider_id = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One placeholder per type plus one for the provider, so with two types the query takes
        // three arguments.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // types must not be null, since its length is read above. Null elements bind NULL and
        // match no row.
        for (String _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The provider position is computed from the count instead of being taken from the loop
        // counter. After the loop both equal 1 + n, so the provider always lands after the last
        // type.
        _argIndex = 1 + _inputSize;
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
            final List<Ussd> _result = new ArrayList<Ussd>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ussd _item_1;
                final Datation _tmpDatation;
                final Long _tmp_75;
                if(!((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
                    _tmpDatation = new Datation();
                    _tmp_75 = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_75));
                    final Long _tmp_76;
                    _tmp_76 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_76));
                    final String _tmp_77;
                    _tmp_77 = _cursor.getString(_cursorIndexOfState);
                    _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_77));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpOnDeleteCascade;
                    final int _tmp_78;
                    _tmp_78 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpOnDeleteCascade = _tmp_78 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
                _item_1 = new Ussd();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item_1.setTitle(_tmpTitle);
                final String _tmpDesignationFr;
                _tmpDesignationFr = _cursor.getString(_cursorIndexOfDesignationFr);
                _item_1.setDesignationFr(_tmpDesignationFr);
                final String _tmpDesignationEn;
                _tmpDesignationEn = _cursor.getString(_cursorIndexOfDesignationEn);
                _item_1.setDesignationEn(_tmpDesignationEn);
                final String _tmpFormat;
                _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                _item_1.setFormat(_tmpFormat);
                final String _tmpType;
                // The type read back always equals one of the requested types, and provider_id
                // equals idProvider. Rows come back in no set order.
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item_1.setType(_tmpType);
                final String _tmp_79;
                _tmp_79 = _cursor.getString(_cursorIndexOfFlux);
                _item_1.setFlux(BasicConverter.stringToFlux(_tmp_79));
                final Boolean _tmpStepByStepExecution;
                final Integer _tmp_80;
                if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
                    _tmp_80 = null;
                } else {
                    _tmp_80 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
                }
                _tmpStepByStepExecution = _tmp_80 == null ? null : _tmp_80 != 0;
                _item_1.setStepByStepExecution(_tmpStepByStepExecution);
                final Boolean _tmpCanExecute;
                final Integer _tmp_81;
                if (_cursor.isNull(_cursorIndexOfCanExecute)) {
                    _tmp_81 = null;
                } else {
                    _tmp_81 = _cursor.getInt(_cursorIndexOfCanExecute);
                }
                _tmpCanExecute = _tmp_81 == null ? null : _tmp_81 != 0;
                _item_1.setCanExecute(_tmpCanExecute);
                final Boolean _tmpCanAnalyseResultText;
                final Integer _tmp_82;
                if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
                    _tmp_82 = null;
                } else {
                    _tmp_82 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
                }
                _tmpCanAnalyseResultText = _tmp_82 == null ? null : _tmp_82 != 0;
                _item_1.setCanAnalyseResultText(_tmpCanAnalyseResultText);
                final Boolean _tmpCanAddFees;
                final Integer _tmp_83;
                if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
                    _tmp_83 = null;
                } else {
                    _tmp_83 = _cursor.getInt(_cursorIndexOfCanAddFees);
                }
                _tmpCanAddFees = _tmp_83 == null ? null : _tmp_83 != 0;
                _item_1.setCanAddFees(_tmpCanAddFees);
                final Boolean _tmpCanContactBeneficiary;
                final Integer _tmp_84;
                if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
                    _tmp_84 = null;
                } else {
                    _tmp_84 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
                }
                _tmpCanContactBeneficiary = _tmp_84 == null ? null : _tmp_84 != 0;
                _item_1.setCanContactBeneficiary(_tmpCanContactBeneficiary);
                final Boolean _tmpCanUseHisPhoneNumber;
                final Integer _tmp_85;
                if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
                    _tmp_85 = null;
                } else {
                    _tmp_85 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
                }
                _tmpCanUseHisPhoneNumber = _tmp_85 == null ? null : _tmp_85 != 0;
                _item_1.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
                final String _tmpEffectiveExecutionRegex;
                _tmpEffectiveExecutionRegex = _cursor.getString(_cursorIndexOfEffectiveExecutionRegex);
                _item_1.setEffectiveExecutionRegex(_tmpEffectiveExecutionRegex);
                final String _tmpWalletProviderId;
                _tmpWalletProviderId = _cursor.getString(_cursorIndexOfWalletProviderId);
                _item_1.setWalletProviderId(_tmpWalletProviderId);
                final String _tmpCompanyId;
                _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                _item_1.setCompanyId(_tmpCompanyId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item_1.setCategoryId(_tmpCategoryId);
                final String _tmp_86;
                _tmp_86 = _cursor.getString(_cursorIndexOfWalletProvider);
                _item_1.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_86));
                final String _tmp_87;
                _tmp_87 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item_1.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_87));
                final String _tmp_88;
                _tmp_88 = _cursor.getString(_cursorIndexOfCategory);
                _item_1.setCategory(EntityConverter.stringToWalletOperationCategory(_tmp_88));
                final String _tmp_89;
                _tmp_89 = _cursor.getString(_cursorIndexOfUssdMarks);
                _item_1.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_89));
                _item_1.setDatation(_tmpDatation);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Joins each ussd row to walletOperationCategory on category_id and keeps the rows with the
    // given provider, type and category, sorted by designationEn ascending. walletOperationCode is
    // matched against the type column. Because the join is an inner join, a ussd whose category_id
    // equals categoryId but has no walletOperationCategory row is left out.
    @Override
    public List<Ussd> findByOperationCategoryWalletProvider(String walletProviderId,
            String walletOperationCode, String categoryId) {
        // DISTINCT u.* returns each ussd row once even if the join pairs it with several category
        // rows that share the id. Selecting u.* keeps the plain column names, so the name lookups
        // below still find them.
        final String _sql = "SELECT DISTINCT u.* FROM ussd u INNER JOIN walletOperationCategory woc ON u.category_id = woc.id where u.provider_id  = ? AND u.type = ? AND woc.id = ? ORDER BY u.designationEn asc";
        // Three arguments, bound in the order of the placeholders: provider at 1, operation code
        // at 2 and category id at 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (walletProviderId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, walletProviderId);
        }
        if (walletOperationCode == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, walletOperationCode);
        }
        if (categoryId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, categoryId);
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
            final List<Ussd> _result = new ArrayList<Ussd>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ussd _item;
                final Datation _tmpDatation;
                final Long _tmp_90;
                if(!((_cursor.isNull(_cursorIndexOfCreationTime)) && (_cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfVersion)) && (_cursor.isNull(_cursorIndexOfOnDeleteCascade)))) {
                    _tmpDatation = new Datation();
                    _tmp_90 = _cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime);
                    _tmpDatation.setCreationTime(BasicConverter.fromTimestamp(_tmp_90));
                    final Long _tmp_91;
                    _tmp_91 = _cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _tmpDatation.setLastUpdateTime(BasicConverter.fromTimestamp(_tmp_91));
                    final String _tmp_92;
                    _tmp_92 = _cursor.getString(_cursorIndexOfState);
                    _tmpDatation.setState(BasicConverter.stringToDataState(_tmp_92));
                    final Long _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                    }
                    _tmpDatation.setVersion(_tmpVersion);
                    final boolean _tmpOnDeleteCascade;
                    final int _tmp_93;
                    _tmp_93 = _cursor.getInt(_cursorIndexOfOnDeleteCascade);
                    _tmpOnDeleteCascade = _tmp_93 != 0;
                    _tmpDatation.setOnDeleteCascade(_tmpOnDeleteCascade);
                } else {
                    _tmpDatation = null;
                }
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
                final String _tmp_94;
                _tmp_94 = _cursor.getString(_cursorIndexOfFlux);
                _item.setFlux(BasicConverter.stringToFlux(_tmp_94));
                final Boolean _tmpStepByStepExecution;
                final Integer _tmp_95;
                if (_cursor.isNull(_cursorIndexOfStepByStepExecution)) {
                    _tmp_95 = null;
                } else {
                    _tmp_95 = _cursor.getInt(_cursorIndexOfStepByStepExecution);
                }
                _tmpStepByStepExecution = _tmp_95 == null ? null : _tmp_95 != 0;
                _item.setStepByStepExecution(_tmpStepByStepExecution);
                final Boolean _tmpCanExecute;
                final Integer _tmp_96;
                if (_cursor.isNull(_cursorIndexOfCanExecute)) {
                    _tmp_96 = null;
                } else {
                    _tmp_96 = _cursor.getInt(_cursorIndexOfCanExecute);
                }
                _tmpCanExecute = _tmp_96 == null ? null : _tmp_96 != 0;
                _item.setCanExecute(_tmpCanExecute);
                final Boolean _tmpCanAnalyseResultText;
                final Integer _tmp_97;
                if (_cursor.isNull(_cursorIndexOfCanAnalyseResultText)) {
                    _tmp_97 = null;
                } else {
                    _tmp_97 = _cursor.getInt(_cursorIndexOfCanAnalyseResultText);
                }
                _tmpCanAnalyseResultText = _tmp_97 == null ? null : _tmp_97 != 0;
                _item.setCanAnalyseResultText(_tmpCanAnalyseResultText);
                final Boolean _tmpCanAddFees;
                final Integer _tmp_98;
                if (_cursor.isNull(_cursorIndexOfCanAddFees)) {
                    _tmp_98 = null;
                } else {
                    _tmp_98 = _cursor.getInt(_cursorIndexOfCanAddFees);
                }
                _tmpCanAddFees = _tmp_98 == null ? null : _tmp_98 != 0;
                _item.setCanAddFees(_tmpCanAddFees);
                final Boolean _tmpCanContactBeneficiary;
                final Integer _tmp_99;
                if (_cursor.isNull(_cursorIndexOfCanContactBeneficiary)) {
                    _tmp_99 = null;
                } else {
                    _tmp_99 = _cursor.getInt(_cursorIndexOfCanContactBeneficiary);
                }
                _tmpCanContactBeneficiary = _tmp_99 == null ? null : _tmp_99 != 0;
                _item.setCanContactBeneficiary(_tmpCanContactBeneficiary);
                final Boolean _tmpCanUseHisPhoneNumber;
                final Integer _tmp_100;
                if (_cursor.isNull(_cursorIndexOfCanUseHisPhoneNumber)) {
                    _tmp_100 = null;
                } else {
                    _tmp_100 = _cursor.getInt(_cursorIndexOfCanUseHisPhoneNumber);
                }
                _tmpCanUseHisPhoneNumber = _tmp_100 == null ? null : _tmp_100 != 0;
                _item.setCanUseHisPhoneNumber(_tmpCanUseHisPhoneNumber);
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
                final String _tmp_101;
                _tmp_101 = _cursor.getString(_cursorIndexOfWalletProvider);
                _item.setWalletProvider(EntityConverter.stringToWalletProvider(_tmp_101));
                final String _tmp_102;
                _tmp_102 = _cursor.getString(_cursorIndexOfWalletOperation);
                _item.setWalletOperation(EntityConverter.stringToWalletOperation(_tmp_102));
                final String _tmp_103;
                _tmp_103 = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(EntityConverter.stringToWalletOperationCategory(_tmp_103));
                final String _tmp_104;
                _tmp_104 = _cursor.getString(_cursorIndexOfUssdMarks);
                _item.setUssdMarks(EntityArrayConverter.stringToUssdMark(_tmp_104));
                _item.setDatation(_tmpDatation);
                // Appending rows in cursor order keeps the designationEn ordering in the returned
                // list.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
