/*
 * Static facade over the UssdMark table: each method fetches the DAO through tableManager() and
 * passes the call on to it. Every operation has a blocking form and a callback form; the callback
 * form runs the blocking form inside CommonAsyncTask.execute and then hands over the result or
 * signals completion. A DatabaseInstanceNotFoundException is never rethrown: the stack trace is
 * printed and a fallback is returned instead (empty list, null, 0L, true or false).
 * insertOrUpdateAll sorts records into deleted, new and stored groups, and its async form chains
 * the existence check, the insert and the update before calling the completion callback.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdMark;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class UssdMarkDaoService {

    /**
     * The DAO is looked up again on every call rather than cached, so each public method catches
     * the checked exception itself and picks its own fallback.
     */
    protected static UssdMarkDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().ussdMarkDao();
    }

    public static UssdMark save(UssdMark ussdMark) {
        // The id is built before the insert and the same object is returned, so the caller gets
        // the id even when the insert failed because the database instance was missing.
        ussdMark.buildId();
        try {
            tableManager().insert(ussdMark);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
        }
        return ussdMark;
    }

    public static void save(
            final UssdMark ussdMark,
            final DaoSingleQueryResult<UssdMark> onResult) {
        // The callback always receives the instance passed in, with its built id, whether or not
        // the insert reached the database.
        CommonAsyncTask.execute(() -> {
            UssdMark insertedUssdMark = save(ussdMark);
            if (onResult != null) {
                try {
                    onResult.onResult(insertedUssdMark);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(UssdMark... ussdMarks) {
        // Ids are built for every record first, so the batch insert is a single DAO call over
        // records that all carry ids.
        for (UssdMark ussdMark : ussdMarks) {
            ussdMark.buildId();
        }
        try {
            tableManager().insertAll(ussdMarks);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    public static void saveAll(
            final Runnable onExecutionEnd,
            final UssdMark... ussdMarks) {
        CommonAsyncTask.execute(() -> {
            saveAll(ussdMarks);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(List<UssdMark> ussdMarks) {
        // Passing a zero-length array lets toArray allocate an array of the right size; an empty
        // list becomes an empty varargs call to insertAll.
        saveAll(ussdMarks.toArray(new UssdMark[0]));
    }

    public static void saveAll(
            List<UssdMark> ussdMarks,
            final Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, ussdMarks.toArray(new UssdMark[0]));
    }

    /**
     * Unlike save, no id is built here, so the record must already carry the id of a stored row.
     */
    public static void update(UssdMark ussdMark) {
        try {
            tableManager().update(ussdMark);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    public static void update(
            final UssdMark ussdMark,
            final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(ussdMark);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(UssdMark... ussdMarks) {
        try {
            tableManager().updateAll(ussdMarks);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    public static void updateAll(
            final Runnable onExecutionEnd,
            final UssdMark... ussdMarks) {
        CommonAsyncTask.execute(() -> {
            updateAll(ussdMarks);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<UssdMark> ussdMarks) {
        updateAll(ussdMarks.toArray(new UssdMark[0]));
    }

    public static void updateAll(
            List<UssdMark> ussdMarks,
            final Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, ussdMarks.toArray(new UssdMark[0]));
    }

    /**
     * Insert a list of UssdMark to the database when
     * the UssdMark does not exists in the database
     * and update when the UssdMark is already existing.
     */
    public static void insertOrUpdateAll(UssdMark... ussdMarks) {
        // Create list of the UssdMark that will be inserted
        List<UssdMark> ussdMarksToInsert = new ArrayList<>();
        // Create list of the UssdMark that will be updated
        List<UssdMark> ussdMarksToUpdate = new ArrayList<>();
        // filter UssdMarks
        for (UssdMark ussdMark : ussdMarks) {
            // If the state is DataState.DELETED, then delete the UssdMark
            if (DataState.DELETED.equals(ussdMark.getDatation().getState())) {
                try {
                    // The delete is synchronous, and any exception it throws is caught so the
                    // remaining records are still sorted.
                    delete(ussdMark);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Deleted records go into neither list, so they are never reinserted or updated.
                continue;
            }
            // Check the existence of the UssdMark
            if (!exists(ussdMark.getId())) {
                // exists makes one query per record and returns false when the database instance
                // is missing. For example, with three marks where one is DELETED, one is stored
                // and one is new, the result is one delete, saveAll of one and updateAll of one,
                // with inserts done before updates.
                ussdMarksToInsert.add(ussdMark);
            } else {
                ussdMarksToUpdate.add(ussdMark);
            }
        }
        if (!ussdMarksToInsert.isEmpty()) {
            saveAll(ussdMarksToInsert.toArray(new UssdMark[0]));
            ussdMarksToInsert.clear();
        }
        if (!ussdMarksToUpdate.isEmpty()) {
            updateAll(ussdMarksToUpdate.toArray(new UssdMark[0]));
            ussdMarksToUpdate.clear();
        }
    }

    /**
     * Insert a list of UssdMark to the database when
     * the UssdMark does not exists in the database
     * and update when the UssdMark is already existing.
     */
    public static void insertOrUpdateAll(
            final Runnable onExecutionEnd,
            final UssdMark... ussdMarks) {
        // For an empty input the callback runs here on the caller's thread. The method does not
        // return after that; it still schedules exists with an empty id list, and the length check
        // in the final branch stops the callback from running a second time.
        if (ussdMarks.length == 0) {
            if (onExecutionEnd == null) {
                return;
            }
            try {
                onExecutionEnd.run();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Delete UssdMarks in DataState.DELETED state and collect the ids of the others
        List<String> ids = new ArrayList<>();
        for (UssdMark ussdMark : ussdMarks) {
            if (DataState.DELETED.equals(ussdMark.getDatation().getState())) {
                try {
                    // Deletions are scheduled as separate async tasks with no callback, so
                    // onExecutionEnd does not wait for them.
                    delete(ussdMark, null);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // Only ids of records that are not DELETED are checked, which keeps the existence
                // query to the records that may be inserted or updated.
                ids.add(ussdMark.getId());
            }
        }
        // The callback runs on a background task and receives the subset of ids already stored, or
        // an empty list if the database instance is missing, in which case every record is treated
        // as new.
        exists(ids, onResult -> {
            List<UssdMark> insertionList = new ArrayList<>();
            List<UssdMark> deletionList = new ArrayList<>();
            for (UssdMark ussdMark : ussdMarks) {
                // Deleted UssdMarks are already handled above
                if (DataState.DELETED.equals(ussdMark.getDatation().getState())) {
                    continue;
                }
                // deletionList holds the records whose ids are already stored, and it is passed to
                // updateAll, not to a delete.
                if (!onResult.contains(ussdMark.getId())) {
                    insertionList.add(ussdMark);
                } else {
                    deletionList.add(ussdMark);
                }
            }
            if (!insertionList.isEmpty()) {
                // Updates start only in the completion callback of the insert, so onExecutionEnd
                // runs after both steps. For example, two new marks and one stored mark give
                // saveAll of two, then updateAll of one, then onExecutionEnd.
                saveAll(insertionList, () -> {
                    if (!deletionList.isEmpty()) {
                        updateAll(deletionList, onExecutionEnd);
                        // Clearing is harmless because updateAll(List, Runnable) copies the list
                        // into an array on the calling thread before scheduling the task.
                        deletionList.clear();
                    } else {
                        if (onExecutionEnd != null) {
                            try {
                                onExecutionEnd.run();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                });
                // saveAll(List, Runnable) has already copied insertionList into an array, so
                // clearing it does not empty the pending insert.
                insertionList.clear();
            } else {
                if (!deletionList.isEmpty()) {
                    updateAll(deletionList, onExecutionEnd);
                    deletionList.clear();
                } else if (onExecutionEnd != null && ussdMarks.length != 0) {
                    try {
                        onExecutionEnd.run();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Insert a list of UssdMark to the database when
     * the UssdMark does not exists in the database
     * and update when the UssdMark is already existing.
     */
    public static void insertOrUpdateAll(List<UssdMark> ussdMarks) {
        // The list is copied to an array, so later changes to it do not affect this call.
        insertOrUpdateAll(ussdMarks.toArray(new UssdMark[0]));
    }

    /**
     * Insert a list of UssdMark to the database when
     * the UssdMark does not exists in the database
     * and update when the UssdMark is already existing.
     */
    public static void insertOrUpdateAll(
            List<UssdMark> ussdMarks,
            final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, ussdMarks.toArray(new UssdMark[0]));
    }

    /**
     * Failures are swallowed, so a caller cannot tell whether the row was removed.
     */
    public static void delete(UssdMark ussdMark) {
        try {
            tableManager().delete(ussdMark);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    public static void delete(
            final UssdMark ussdMark,
            final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(ussdMark);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(UssdMark... ussdMarks) {
        try {
            tableManager().deleteAll(ussdMarks);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    public static void deleteAll(
            final Runnable onExecutionEnd,
            final UssdMark... ussdMarks) {
        CommonAsyncTask.execute(() -> {
            deleteAll(ussdMarks);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<UssdMark> ussdMarks) {
        deleteAll(ussdMarks.toArray(new UssdMark[0]));
    }

    public static void deleteAll(
            List<UssdMark> ussdMarks,
            final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, ussdMarks.toArray(new UssdMark[0]));
    }

    /**
     * A call with no arguments binds to this overload rather than to the varargs deleteAll with an
     * empty array, so deleteAll() goes to the DAO's no-argument deleteAll.
     */
    public static void deleteAll() {
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            deleteAll();
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Collections.emptyList is immutable, so a caller that adds to the fallback result gets an
     * UnsupportedOperationException.
     */
    public static List<UssdMark> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * When onResult is null no query is run at all, unlike the async save and update forms, which
     * still write.
     */
    public static void findAll(final DaoMultipleQueryResult<UssdMark> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findAll());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when the database instance is missing; otherwise it returns whatever the DAO
     * finds for the id.
     */
    public static UssdMark findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static void findById(
            final String id,
            final DaoSingleQueryResult<UssdMark> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findById(id));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * The ids are passed to the DAO as one varargs call, and the fallback is an immutable empty
     * list.
     */
    public static List<UssdMark> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(
            final DaoMultipleQueryResult<UssdMark> onResult,
            final String... ids) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIds(ids));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static List<UssdMark> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(
            List<String> ids,
            final DaoMultipleQueryResult<UssdMark> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * The fallback of 0L cannot be told apart from a table that really has no rows.
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return 0L;
        }
    }

    public static void count(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(count());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Negates the DAO's tableNotEmpty and reports true when the database instance is missing.
     */
    public static boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(tableEmpty());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * A missing database instance reads as "not stored", which sends records down the insert path
     * in the sync insertOrUpdateAll.
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public static void exists(
            final String id,
            final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(id));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the ids from the input that are already stored, not a boolean per id;
     * insertOrUpdateAll relies on this through contains.
     */
    public static List<String> exists(List<String> ids) {
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(
            final List<String> ids,
            final DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(ids));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static Long lastDataVersion() {
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return 0L;
        }
    }

    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long version = lastDataVersion();
                    // Only the async form maps a null version from the DAO to 0L; the blocking
                    // lastDataVersion passes a null through unchanged.
                    onResult.onResult(version == null ? 0L : version.longValue());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /*
        Dao tables relations
    */

    public static List<UssdMark> findByUssdIds(String... ussdIds) {
        // Selects the marks that reference any of the given Ussd ids, with an immutable empty list
        // as the fallback.
        try {
            return tableManager().findByUssdIds(ussdIds);
        } catch (DatabaseInstanceNotFoundException exception) {
            exception.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByUssdIds(
            final DaoMultipleQueryResult<UssdMark> onResult,
            final String... ussdIds) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByUssdIds(ussdIds));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static List<UssdMark> findByUssd(Ussd... ussds) {
        // Ids are collected in the order the Ussd objects are given; an empty input leads to an
        // empty varargs query.
        List<String> ids = new ArrayList<>();
        for (Ussd ussd : ussds) {
            ids.add(ussd.getId());
        }
        return findByUssdIds(ids.toArray(new String[0]));
    }

    public static void findByUssd(
            final DaoMultipleQueryResult<UssdMark> onResult,
            final Ussd... ussds) {
        // The ids are extracted on the caller's thread, and only the query itself runs on the
        // async task.
        List<String> ids = new ArrayList<>();
        for (Ussd ussd : ussds) {
            ids.add(ussd.getId());
        }
        findByUssdIds(onResult, ids.toArray(new String[0]));
    }

    public static List<UssdMark> findByUssd(List<Ussd> ussds) {
        return findByUssd(ussds.toArray(new Ussd[0]));
    }

    public static void findByUssd(
            List<Ussd> ussds,
            final DaoMultipleQueryResult<UssdMark> onResult) {
        findByUssd(onResult, ussds.toArray(new Ussd[0]));
    }

}
