/*
 * Static wrappers around the wallet-operation table DAO, each with a blocking form and an
 * asynchronous form that runs on CommonAsyncTask. Every call fetches the DAO again through
 * DatabaseManager and swallows DatabaseInstanceNotFoundException, printing it and returning a
 * neutral value: an empty list, null, 0, true for emptiness or false for existence. Before insert
 * or update, the string operation group is filled from the attached WalletOperationGroup's
 * designation so the stored column matches the object. insertOrUpdateAll sorts records into
 * deletes, inserts and updates by their data state and by whether their code is already stored.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class WalletOperationDaoService {
    /**
     * Looked up on every call rather than cached, so a database instance that becomes available
     * later is picked up by the next call.
     */
    protected static WalletOperationDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().walletOperationDao();
    }

    /**
     * Returns the same instance it was given, even when the insert was skipped because no database
     * instance was found.
     */
    public static WalletOperation save(WalletOperation walletOperation) {
        // Only overwrites the group string when a group object is attached; with no group object,
        // any group string already set is stored as it is.
        if (walletOperation.getWalletOperationGroup() != null)
            walletOperation.setOperationGroup(walletOperation.getWalletOperationGroup().getDesignation());

        try {
            tableManager().insert(walletOperation);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return walletOperation;
    }

    /**
     * Runs the blocking save on a background task. onResult is then called with the saved object,
     * and any exception it throws is printed, not propagated. A null onResult still performs the
     * save.
     */
    public static void save(final WalletOperation walletOperation, final DaoSingleQueryResult<WalletOperation> onResult) {
        CommonAsyncTask.execute(() -> {
            final WalletOperation result = save(walletOperation);

            if (onResult != null)
                try {
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Each record gets its group designation copied first, so the whole batch goes to the DAO in
     * one insertAll call.
     */
    public static void saveAll(final WalletOperation... walletOperations) {
        for (WalletOperation walletOperation : walletOperations) {
            if (walletOperation.getWalletOperationGroup() != null)
                walletOperation.setOperationGroup(walletOperation.getWalletOperationGroup().getDesignation());
        }

        try {
            tableManager().insertAll(walletOperations);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback runs only after the whole batch insert has returned on the background task.
     */
    public static void saveAll(final Runnable onExecutionEnd, final WalletOperation... walletOperations) {
        CommonAsyncTask.execute(() -> {
            saveAll(walletOperations);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void saveAll(final List<WalletOperation> walletOperations) {
        // The list is copied into an array here, so callers may clear or reuse the list once this
        // returns.
        saveAll(walletOperations.toArray(new WalletOperation[0]));
    }

    public static void saveAll(final List<WalletOperation> walletOperations, final Runnable onExecutionEnd) {
        // The array copy is taken synchronously, before the background task starts, which lets
        // insertOrUpdateAll clear its list right after calling this.
        saveAll(onExecutionEnd, walletOperations.toArray(new WalletOperation[0]));
    }

    /**
     * Applies the same group-designation copy as save, so an update also refreshes the stored
     * group string.
     */
    public static void update(final WalletOperation walletOperation) {
        if (walletOperation.getWalletOperationGroup() != null)
            walletOperation.setOperationGroup(walletOperation.getWalletOperationGroup().getDesignation());

        try {
            tableManager().update(walletOperation);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(final WalletOperation walletOperation, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(walletOperation);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Copies each record's group designation, then sends the batch in a single updateAll call.
     */
    public static void updateAll(final WalletOperation... walletOperations) {
        for (WalletOperation walletOperation : walletOperations) {
            if (walletOperation.getWalletOperationGroup() != null)
                walletOperation.setOperationGroup(walletOperation.getWalletOperationGroup().getDesignation());
        }

        try {
            tableManager().updateAll(walletOperations);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(final Runnable onExecutionEnd, final WalletOperation... walletOperations) {
        CommonAsyncTask.execute(() -> {
            updateAll(walletOperations);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void updateAll(final List<WalletOperation> walletOperations) {
        updateAll(walletOperations.toArray(new WalletOperation[0]));
    }

    public static void updateAll(final List<WalletOperation> walletOperations, final Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, walletOperations.toArray(new WalletOperation[0]));
    }

    /**
     * Blocking upsert. It needs a non-null datation on every record, because getState() is read
     * for each one. Example: A is DELETED, B's code is absent and C's code is stored; A is
     * deleted, B is inserted and C is updated. Each non-deleted record costs its own exists query.
     */
    public static void insertOrUpdateAll(final WalletOperation... walletOperations) {
        ArrayList<WalletOperation> notExistList = new ArrayList<>();
        ArrayList<WalletOperation> existList = new ArrayList<>();

        for (WalletOperation walletOperation : walletOperations) {
            if (DataState.DELETED.equals(walletOperation.getDatation().getState()))
                try {
                    // A failed delete is printed and the loop goes on, so one bad record does not
                    // stop the rest of the batch.
                    delete(walletOperation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else if (!exists(walletOperation.getCode()))
                notExistList.add(walletOperation);
            else
                existList.add(walletOperation);
        }

        // Inserts run before updates. The empty checks skip DAO calls that would have nothing to
        // do.
        if (!notExistList.isEmpty()) {
            saveAll(notExistList.toArray(new WalletOperation[0]));
            notExistList.clear();
        }

        if (!existList.isEmpty()) {
            updateAll(existList.toArray(new WalletOperation[0]));
            existList.clear();
        }
    }

    /**
     * Asynchronous upsert. It checks existence with one batched query instead of one query per
     * record, then chains insert, update and the callback in order.
     */
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final WalletOperation... walletOperations) {
        // With no records, the callback runs at once on the caller's thread and no background task
        // is started.
        if (walletOperations.length == 0) {
            if (onExecutionEnd == null)
                return;
            try {
                onExecutionEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        final ArrayList<String> codes = new ArrayList<>();

        for (WalletOperation walletOperation : walletOperations) {
            if (DataState.DELETED.equals(walletOperation.getDatation().getState()))
                try {
                    // Deletes are started as separate background tasks with no callback. The
                    // completion callback below does not wait for them.
                    delete(walletOperation, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else
                codes.add(walletOperation.getCode());
        }

        // obtainedResult holds the codes that are already stored. If every record was DELETED,
        // codes is empty, both lists stay empty, and only the callback runs.
        exists(codes, obtainedResult -> {
            ArrayList<WalletOperation> notExistList = new ArrayList<>();
            ArrayList<WalletOperation> existList = new ArrayList<>();

            // Goes through the original array again instead of the codes list, so each record
            // keeps its object and is matched by its code.
            for (WalletOperation walletOperation : walletOperations) {
                // deleted operations are already being removed above
                if (DataState.DELETED.equals(walletOperation.getDatation().getState()))
                    continue;
                if (!obtainedResult.contains(walletOperation.getCode()))
                    notExistList.add(walletOperation);
                else
                    existList.add(walletOperation);
            }

            if (!notExistList.isEmpty()) {
                // Updates start only inside the insert's completion callback, so inserts finish
                // before any update begins and onExecutionEnd runs once at the very end.
                saveAll(notExistList, () -> {
                    if (!existList.isEmpty()) {
                        updateAll(existList, onExecutionEnd);
                        // Safe to clear here because updateAll has already copied the list into an
                        // array.
                        existList.clear();
                    } else if (onExecutionEnd != null)
                        try {
                            onExecutionEnd.run();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                });

                // Clears only the insert list. existList is still needed by the pending insert
                // callback, so it is left as it is.
                notExistList.clear();
            } else if (!existList.isEmpty()) {
                updateAll(existList, onExecutionEnd);
                existList.clear();
            } else if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        });
    }

    public static void insertOrUpdateAll(final List<WalletOperation> walletOperations) {
        insertOrUpdateAll(walletOperations.toArray(new WalletOperation[0]));
    }

    public static void insertOrUpdateAll(final List<WalletOperation> walletOperations, final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, walletOperations.toArray(new WalletOperation[0]));
    }

    public static void delete(final WalletOperation walletOperation) {
        try {
            tableManager().delete(walletOperation);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the delete in the background; the callback follows once the DAO call returns.
     */
    public static void delete(final WalletOperation walletOperation, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(walletOperation);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void deleteAll(final WalletOperation... walletOperations) {
        try {
            tableManager().deleteAll(walletOperations);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd, final WalletOperation... walletOperations) {
        CommonAsyncTask.execute(() -> {
            deleteAll(walletOperations);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void deleteAll(final List<WalletOperation> walletOperations) {
        deleteAll(walletOperations.toArray(new WalletOperation[0]));
    }

    public static void deleteAll(final List<WalletOperation> walletOperations, final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, walletOperations.toArray(new WalletOperation[0]));
    }

    /**
     * The overload with no arguments empties the whole table, unlike the varargs form, which
     * deletes only the records it is given.
     */
    public static void deleteAll() {
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            deleteAll();

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static List<WalletOperation> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * If onResult is null the query is skipped entirely, not just its result. The same holds for
     * every asynchronous query below.
     */
    public static void findAll(DaoMultipleQueryResult<WalletOperation> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * The group is passed to the DAO as the enum constant's name(), so the stored group strings
     * must match the constant names. A null group throws a NullPointerException before the DAO is
     * reached.
     */
    public static List<WalletOperation> findByGroup(OperationGroup operationGroup, String walletProviderId) {
        try {
            return tableManager().findByGroup(operationGroup.name(), walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByGroup(OperationGroup operationGroup, String walletProviderId, DaoMultipleQueryResult<WalletOperation> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(findByGroup(operationGroup, walletProviderId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Returns null both when no database instance is found and when the DAO returns null for an
     * unknown code.
     */
    public static WalletOperation findById(final String code) {
        try {
            return tableManager().findById(code);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(final String code, DaoSingleQueryResult<WalletOperation> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(findById(code));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * The result comes from one DAO call holding all the codes; with no database instance it is an
     * immutable empty list.
     */
    public static List<WalletOperation> findByIds(final String... codes) {
        try {
            return tableManager().findByIds(codes);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(DaoMultipleQueryResult<WalletOperation> onResult, final String... codes) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(findByIds(codes));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static List<WalletOperation> findByIds(final List<String> codes) {
        return findByIds(codes.toArray(new String[0]));
    }

    public static void findByIds(final List<String> codes, DaoMultipleQueryResult<WalletOperation> onResult) {
        findByIds(onResult, codes.toArray(new String[0]));
    }

    /**
     * A missing database reports 0, the same as an empty table.
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void count(DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Inverts the DAO's non-empty check; a missing database is reported as empty.
     */
    public static Boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(tableEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * A missing database reports false, so insertOrUpdateAll treats every record as new and tries
     * to insert it.
     */
    public static boolean exists(String code) {
        try {
            return tableManager().exists(code);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void exists(String code, DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(exists(code));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Returns the codes from the argument that are present in the table. Example: with A and C
     * stored, the codes [A, B, C] give back A and C. A missing database gives an empty list, so
     * every record counts as new.
     */
    public static List<String> exists(final List<String> codes) {
        try {
            return tableManager().exists(codes.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(final List<String> codes, DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    onResult.onResult(exists(codes));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * May return null if the DAO finds no version; only the asynchronous form below turns that
     * null into 0.
     */
    public static Long lastDataVersion() {
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void lastDataVersion(DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null)
                try {
                    Long dataVersion = lastDataVersion();
                    // A null from the DAO, for instance on an empty table, is handed to the
                    // callback as 0L.
                    onResult.onResult(dataVersion == null ? 0L : dataVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }
}
