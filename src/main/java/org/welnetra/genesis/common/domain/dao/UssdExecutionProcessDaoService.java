/*
 * Static data-access facade for UssdExecutionProcess records that hands each call to a table
 * manager looked up from DatabaseManager. Most operations come in two forms. The blocking form
 * runs on the caller's thread, catches DatabaseInstanceNotFoundException, prints it, and returns a
 * fallback such as an empty list, null, 0, true or false. The asynchronous form runs the blocking
 * one inside CommonAsyncTask.execute and then hands the result to a callback. List overloads turn
 * the list into an array and delegate to the varargs forms. insertOrUpdateAll sends each record to
 * delete, insert or update according to its DataState and whether its id is already stored.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Holds no instance state, so every member is reached through the class name; callback exceptions
 * in the asynchronous forms are caught and printed, so they never escape onto the worker that ran
 * them.
 */
public abstract class UssdExecutionProcessDaoService {

    /**
     * Resolved again on every call rather than cached, so each operation sees whatever instance
     * DatabaseManager holds at that moment; protected so subclasses can reach the raw table
     * manager.
     */
    protected static UssdExecutionProcessDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().ussdExecutionProcessDao();
    }

    /**
     * The id is built before the insert because the table manager receives the record as given.
     * The same object comes back whether or not the insert ran, so the return value cannot tell a
     * caller that no database instance existed.
     */
    public static UssdExecutionProcess save(UssdExecutionProcess ussdExecutionProcess) {
        ussdExecutionProcess.buildId();
        try {
            tableManager().insert(ussdExecutionProcess);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return ussdExecutionProcess;
    }

    public static void save(
            final UssdExecutionProcess ussdExecutionProcess,
            final DaoSingleQueryResult<UssdExecutionProcess> onResult
    ) {
        // The callback receives the record after buildId, so it sees the generated id; a null
        // callback still performs the save.
        CommonAsyncTask.execute(() -> {
            UssdExecutionProcess ussdExecutionProcess1 = save(ussdExecutionProcess);
            if (onResult != null) {
                try {
                    onResult.onResult(ussdExecutionProcess1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every id is built first, then all records go to the table manager in one insertAll call; an
     * empty array still reaches insertAll.
     */
    public static void saveAll(UssdExecutionProcess... ussdExecutionProcesses) {
        for (UssdExecutionProcess item : ussdExecutionProcesses) {
            item.buildId();
        }

        try {
            tableManager().insertAll(ussdExecutionProcesses);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The varargs parameter must come last in Java, so here the Runnable leads, while the List
     * overloads put the callback last.
     */
    public static void saveAll(
            final Runnable onExecutionEnd,
            final UssdExecutionProcess... ussdExecutionProcesses
    ) {
        CommonAsyncTask.execute(() -> {
            saveAll(ussdExecutionProcesses);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * toArray with a zero-length array returns an array sized to the list; a null list throws
     * NullPointerException here.
     */
    public static void saveAll(List<UssdExecutionProcess> ussdExecutionProcesses) {
        saveAll(
                ussdExecutionProcesses.toArray(new UssdExecutionProcess[0])
        );
    }

    public static void saveAll(
            List<UssdExecutionProcess> ussdExecutionProcesses,
            final Runnable onExecutionEnd
    ) {
        saveAll(
                onExecutionEnd,
                ussdExecutionProcesses.toArray(new UssdExecutionProcess[0])
        );
    }

    /**
     * Unlike save, no id is built here, so the record must already carry the id of the stored row.
     */
    public static void update(UssdExecutionProcess ussdExecutionProcess) {
        try {
            tableManager().update(ussdExecutionProcess);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(
            final UssdExecutionProcess ussdExecutionProcess,
            final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(ussdExecutionProcess);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No buildId pass, unlike saveAll, so each record must already have its id.
     */
    public static void updateAll(UssdExecutionProcess... ussdExecutionProcesses) {

        try {
            tableManager().updateAll(ussdExecutionProcesses);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(
            final Runnable onExecutionEnd,
            final UssdExecutionProcess... ussdExecutionProcesses
    ) {
        CommonAsyncTask.execute(() -> {
            updateAll(ussdExecutionProcesses);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<UssdExecutionProcess> ussdExecutionProcesses) {
        updateAll(
                ussdExecutionProcesses.toArray(new UssdExecutionProcess[0])
        );
    }

    public static void updateAll(
            List<UssdExecutionProcess> ussdExecutionProcesses,
            final Runnable onExecutionEnd
    ) {
        updateAll(
                onExecutionEnd,
                ussdExecutionProcesses.toArray(new UssdExecutionProcess[0])
        );
    }

    /**
     * Issues one exists query per non-deleted record, then batches inserts and updates. DELETED
     * records are removed at once inside the loop. Example: A is DELETED, B is not stored and C is
     * stored. A is deleted, B goes through saveAll and C through updateAll. getDatation() must not
     * be null for any record.
     */
    public static void insertOrUpdateAll(UssdExecutionProcess... ussdExecutionProcesses) {
        List<UssdExecutionProcess> ussdExecutionProcessesFinalInsert = new ArrayList<>();
        List<UssdExecutionProcess> ussdExecutionProcessesFinalUpdate = new ArrayList<>();
        for (UssdExecutionProcess ussdExecutionProcess : ussdExecutionProcesses) {
            // The constant is on the left of equals, so a null state counts as not deleted instead
            // of throwing.
            if (DataState.DELETED.equals(ussdExecutionProcess.getDatation().getState())) {
                try {
                    delete(ussdExecutionProcess);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!exists(ussdExecutionProcess.getId())) {
                ussdExecutionProcessesFinalInsert.add(ussdExecutionProcess);
            } else {
                ussdExecutionProcessesFinalUpdate.add(ussdExecutionProcess);
            }
        }
        if (!ussdExecutionProcessesFinalInsert.isEmpty()) {
            saveAll(
                    ussdExecutionProcessesFinalInsert.toArray(new UssdExecutionProcess[0])
            );
            ussdExecutionProcessesFinalInsert.clear();
        }
        if (!ussdExecutionProcessesFinalUpdate.isEmpty()) {
            updateAll(
                    ussdExecutionProcessesFinalUpdate.toArray(new UssdExecutionProcess[0])
            );
            ussdExecutionProcessesFinalUpdate.clear();
        }
    }

    /**
     * Asynchronous variant: a single batched exists query replaces the per-record checks of the
     * blocking version. Example: A is DELETED, B is new and C is stored. delete(A) is submitted,
     * exists([B, C]) yields [C], and B is inserted. Then updateAll([C], onExecutionEnd) runs and
     * calls the callback after the update.
     */
    public static void insertOrUpdateAll(
            final Runnable onExecutionEnd,
            final UssdExecutionProcess... ussdExecutionProcesses
    ) {
        // With no records, onExecutionEnd runs on the caller's thread, not on a CommonAsyncTask
        // worker, and the method ends.
        if (ussdExecutionProcesses.length == 0) {
            if (onExecutionEnd == null) return;
            else {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }


        // Only non-deleted ids are collected; duplicate ids are passed to the query as they
        // appear.
        List<String> ids = new ArrayList<>();
        for (UssdExecutionProcess ussdExecutionProcess : ussdExecutionProcesses) {
            if (DataState.DELETED.equals(ussdExecutionProcess.getDatation().getState())) {
                try {
                    // Each deletion is submitted as its own CommonAsyncTask with no callback, and
                    // nothing below waits for it before onExecutionEnd runs.
                    delete(ussdExecutionProcess, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ids.add(ussdExecutionProcess.getId());
            }
        }
        // Records whose id already exists are updated, the others are inserted; updates run after inserts finish
        exists(ids, existingIds -> {
            // Runs on the worker that answered the exists query; the record array is captured from
            // the enclosing call.
            List<UssdExecutionProcess> ussdExecutionProcessesFinalInsert = new ArrayList<>();
            List<UssdExecutionProcess> ussdExecutionProcessesFinalUpdate = new ArrayList<>();
            for (UssdExecutionProcess ussdExecutionProcess : ussdExecutionProcesses) {
                // DELETED records were already handed to delete above, so they are skipped instead
                // of being inserted or updated.
                if (DataState.DELETED.equals(ussdExecutionProcess.getDatation().getState())) continue;
                // existingIds is the list returned by exists(ids). It is empty when no database
                // instance exists, and then every remaining record is inserted.
                if (!existingIds.contains(ussdExecutionProcess.getId())) {
                    ussdExecutionProcessesFinalInsert.add(ussdExecutionProcess);
                } else {
                    ussdExecutionProcessesFinalUpdate.add(ussdExecutionProcess);
                }
            }
            if (!ussdExecutionProcessesFinalInsert.isEmpty()) {
                saveAll(
                        ussdExecutionProcessesFinalInsert,
                        () -> {
                            if (!ussdExecutionProcessesFinalUpdate.isEmpty()) {
                                // Passing onExecutionEnd on lets updateAll run it after the
                                // updates, so the caller's callback fires only once both writes
                                // are done.
                                updateAll(
                                        ussdExecutionProcessesFinalUpdate,
                                        onExecutionEnd
                                );
                                // updateAll(List, ...) copies the list into an array before
                                // submitting its task, so clearing it here does not empty the
                                // pending update.
                                ussdExecutionProcessesFinalUpdate.clear();
                            } else {
                                if (onExecutionEnd != null) {
                                    try {
                                        onExecutionEnd.run();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                );
                // saveAll(List, ...) likewise copies to an array first, and the completion lambda
                // reads only the update list, so clearing the insert list is harmless.
                ussdExecutionProcessesFinalInsert.clear();
            } else {
                if (!ussdExecutionProcessesFinalUpdate.isEmpty()) {
                    // No inserts were needed, so updates start directly and the callback is
                    // chained to them.
                    updateAll(
                            ussdExecutionProcessesFinalUpdate,
                            onExecutionEnd
                    );
                    ussdExecutionProcessesFinalUpdate.clear();
                } else if (onExecutionEnd != null) {
                    // Every record was DELETED, so there is nothing left to write.
                    try {
                        onExecutionEnd.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public static void insertOrUpdateAll(
            List<UssdExecutionProcess> ussdExecutionProcesses,
            final Runnable onExecutionEnd
    ) {
        // An empty list becomes a zero-length array, which takes the early branch that runs the
        // callback on the caller's thread.
        insertOrUpdateAll(
                onExecutionEnd,
                ussdExecutionProcesses.toArray(new UssdExecutionProcess[0])
        );
    }

    /**
     * Deletes the single given record through the table manager; a missing instance is printed and
     * otherwise ignored.
     */
    public static void delete(UssdExecutionProcess ussdExecutionProcess) {
        try {
            tableManager().delete(ussdExecutionProcess);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(
            final UssdExecutionProcess ussdExecutionProcess,
            final Runnable onExecutionEnd
    ) {
        // A null onExecutionEnd still performs the delete; insertOrUpdateAll relies on this when
        // it passes null.
        CommonAsyncTask.execute(() -> {
            delete(ussdExecutionProcess);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only reached with explicit arguments or an array. A bare deleteAll() call binds to the
     * zero-argument overload that clears the whole table, not to this method with an empty array.
     */
    public static void deleteAll(UssdExecutionProcess... ussdExecutionProcesses) {
        try {
            tableManager().deleteAll(ussdExecutionProcesses);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(
            final Runnable onExecutionEnd,
            final UssdExecutionProcess... ussdExecutionProcesses
    ) {
        CommonAsyncTask.execute(() -> {
            deleteAll(ussdExecutionProcesses);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<UssdExecutionProcess> ussdExecutionProcesses) {
        // An empty list becomes an empty array and so goes to the varargs form, not to the
        // whole-table deleteAll().
        deleteAll(
                ussdExecutionProcesses.toArray(new UssdExecutionProcess[0])
        );
    }

    public static void deleteAll(
            List<UssdExecutionProcess> ussdExecutionProcesses,
            final Runnable onExecutionEnd
    ) {

        deleteAll(
                onExecutionEnd,
                ussdExecutionProcesses.toArray(new UssdExecutionProcess[0])
        );
    }

    /**
     * Removes every row of the table, not just a given set.
     */
    public static void deleteAll() {
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only asynchronous method taking a single Runnable, so deleteAll(runnable) clears the
     * whole table rather than deleting a record list.
     */
    public static void deleteAll(final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            deleteAll();
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The fallback is Collections.emptyList(), which is immutable, so callers that add to the
     * result would fail only in the missing-instance case.
     */
    public static List<UssdExecutionProcess> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findAll(final DaoMultipleQueryResult<UssdExecutionProcess> onResult) {
        // The query runs only when onResult is non-null, so passing null skips the database read
        // entirely.
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when no database instance is found, the same value a caller gets if the table
     * manager itself returns null.
     */
    public static UssdExecutionProcess findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(
            final String id,
            final DaoSingleQueryResult<UssdExecutionProcess> onResult
    ) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findById(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The fallback is an immutable empty list, as in findAll.
     */
    public static List<UssdExecutionProcess> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(
            final DaoMultipleQueryResult<UssdExecutionProcess> onResult,
            final String... ids
    ) {
        // As with the other lookups, a null onResult means the query never runs.
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIds(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<UssdExecutionProcess> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(
            List<String> ids,
            final DaoMultipleQueryResult<UssdExecutionProcess> onResult
    ) {
        // The list is copied to an array on the caller's thread before the task is submitted, so
        // later changes to the list do not affect the query.
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * Returns a boxed Long; a missing instance yields 0, the same value as an empty table.
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void count(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    // Uses count(), so a missing instance is reported to onResult as 0.
                    onResult.onResult(count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inverts tableNotEmpty, so a missing instance is reported as an empty table (true).
     */
    public static boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(tableEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A missing instance yields false, which the blocking insertOrUpdateAll reads as not stored
     * and answers with an insert.
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void exists(final String id, final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The returned list is read by insertOrUpdateAll as the subset of ids already stored; a
     * missing instance gives an empty list.
     */
    public static List<String> exists(List<String> ids) {
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(
            final List<String> ids,
            final DaoMultipleQueryResult<String> onResult
    ) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns 0 when no instance is found; otherwise it passes on whatever the table manager
     * returns, which may be null.
     */
    public static Long lastDataVersion() {
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long r = lastDataVersion();
                    // A null version from the table manager reaches the callback as 0, so onResult
                    // never receives null here. Example: an empty table returning null is reported
                    // as 0.
                    onResult.onResult(r == null ? 0L : r);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
