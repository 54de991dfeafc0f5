/*
 * Wraps BalanceDao in static helpers that turn a missing database instance into a printed stack
 * trace and a default value: the unchanged input, an empty list, null, 0, false or true. Most
 * operations come in pairs: a blocking form that queries on the caller's thread, and a callback
 * form that runs the blocking one through CommonAsyncTask and then calls the callback. Any
 * exception the callback throws is printed. insertOrUpdateAll reconciles a batch with the table.
 * Records marked DELETED are removed, and the rest are split by whether their id already exists
 * into inserts and updates.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class BalanceDaoService {
    /**
     * Fetches the database singleton on every call; every caller catches the exception thrown when
     * no instance exists.
     */
    protected static BalanceDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().balanceDao();
    }

    /**
     * Save new structure in database by adding it into its table
     */
    public static Balance save(Balance balance) {
        // The id is built before inserting, so the row has a primary key. Only a missing database
        // is caught here; any other exception from Room reaches the caller.
        balance.buildId();
        try {
            tableManager().insert(balance);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return balance;
    }

    /**
     * The callback receives the balance even when the database was missing and nothing was
     * written.
     */
    public static void save(Balance balance, DaoSingleQueryResult<Balance> onResult) {
        CommonAsyncTask.execute(() -> {
            Balance result = save(balance);
            if (onResult != null) {
                try {
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Save new structures in database by adding it into its table
     */
    public static void saveAll(Balance... balance) {
        // Ids are built for every element first; insertAll's REPLACE strategy then overwrites rows
        // that share an id.
        for (Balance b : balance) b.buildId();
        try {
            tableManager().insertAll(balance);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback runs on the same background task, after the insert returns.
     */
    public static void saveAll(Runnable onExecutionEnd, Balance... balance) {
        CommonAsyncTask.execute(() -> {
            saveAll(balance);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(List<Balance> balances) {
        // The list is copied into an array; an empty list gives an empty batch.
        saveAll(balances.toArray(new Balance[0]));
    }

    public static void saveAll(List<Balance> balances, Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, balances.toArray(new Balance[0]));
    }

    /**
     * Update existing structure in database
     */
    public static void update(Balance balance) {
        // Room matches the row by primary key; a balance with no stored row changes nothing.
        try {
            tableManager().update(balance);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(Balance balance, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(balance);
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
     * Update existing structures in database
     */
    public static void updateAll(Balance... balance) {
        try {
            tableManager().updateAll(balance);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(Runnable onExecutionEnd, Balance... balance) {
        CommonAsyncTask.execute(() -> {
            updateAll(balance);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<Balance> balances) {
        updateAll(balances.toArray(new Balance[0]));
    }

    public static void updateAll(List<Balance> balances, Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, balances.toArray(new Balance[0]));
    }

    public static void insertOrUpdateAll(List<Balance> balances) {
        insertOrUpdateAll(balances.toArray(new Balance[0]));
    }

    public static void insertOrUpdateAll(List<Balance> balances, Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, balances.toArray(new Balance[0]));
    }

    /**
     * Blocking form. It runs one exists query per record, and each balance must have a non-null
     * datation. Example: A is new, B is stored and C is marked DELETED. C is deleted, A is
     * inserted, then B is updated.
     */
    public static void insertOrUpdateAll(Balance... balances) {
        List<Balance> toInsert = new ArrayList<>();
        List<Balance> toUpdate = new ArrayList<>();
        for (Balance balance : balances) {
            if (DataState.DELETED.equals(balance.getDatation().getState())) {
                try {
                    delete(balance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A separate exists query runs for each record, unlike the asynchronous form,
                // which checks all ids in one query.
                if (!exists(balance.getId())) toInsert.add(balance);
                else toUpdate.add(balance);
            }
        }
        // Inserts run before updates, each as a single batch.
        if (!toInsert.isEmpty()) {
            saveAll(toInsert.toArray(new Balance[0]));
            toInsert.clear();
        }
        if (!toUpdate.isEmpty()) {
            updateAll(toUpdate.toArray(new Balance[0]));
            toUpdate.clear();
        }
    }

    /**
     * Asynchronous form: deletions are scheduled first, then a single query finds which ids exist,
     * then inserts and updates are chained so that onExecutionEnd runs once, at the end.
     */
    public static void insertOrUpdateAll(Runnable onExecutionEnd, Balance... balances) {
        // With an empty batch and a callback, the callback runs here and execution continues into
        // an empty lookup; the length guard at the end stops it from running twice. With no
        // callback, the method simply returns.
        if (balances.length == 0) {
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else return;
        }
        final List<String> ids = new ArrayList<>();
        for (Balance balance : balances) {
            if (DataState.DELETED.equals(balance.getDatation().getState())) {
                try {
                    // Each deletion runs on its own background task, and nothing waits for it
                    // before onExecutionEnd is called.
                    delete(balance, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else ids.add(balance.getId());
        }
        // The lookup runs in the background; existIds holds the ids from this batch that already
        // have rows.
        exists(ids, existIds -> {
            List<Balance> toInsert = new ArrayList<>();
            List<Balance> toUpdate = new ArrayList<>();
            for (Balance obj : balances) {
                // Deleted balances were already removed above
                if (DataState.DELETED.equals(obj.getDatation().getState())) continue;
                // contains scans the list, so each check is linear in the number of existing ids.
                if (!existIds.contains(obj.getId())) toInsert.add(obj);
                else toUpdate.add(obj);
            }
            if (!toInsert.isEmpty()) {
                // Updates are started only after the inserts finish, so onExecutionEnd follows
                // both.
                saveAll(toInsert, () -> {
                    if (!toUpdate.isEmpty()) {
                        updateAll(toUpdate, onExecutionEnd);
                        // updateAll copies the list into an array before scheduling, so clearing
                        // it here does not change what is updated.
                        toUpdate.clear();
                    } else {
                        if (onExecutionEnd != null) {
                            try {
                                onExecutionEnd.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // saveAll copies the list into an array before scheduling, so this clear leaves
                // the pending insert intact.
                toInsert.clear();
            } else if (!toUpdate.isEmpty()) {
                updateAll(toUpdate, onExecutionEnd);
                toUpdate.clear();
            } else if (balances.length > 0 && onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delete an existing structure in database
     */
    public static void delete(Balance balance) {
        // Room deletes by primary key; a balance with no stored row is ignored.
        try {
            tableManager().delete(balance);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(Balance balance, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(balance);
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
     * Delete existing structures in database
     */
    public static void deleteAll(Balance... balance) {
        try {
            tableManager().deleteAll(balance);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(Runnable onExecutionEnd, Balance... balance) {
        CommonAsyncTask.execute(() -> {
            deleteAll(balance);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<Balance> balances) {
        deleteAll(balances.toArray(new Balance[0]));
    }

    public static void deleteAll(List<Balance> balances, Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, balances.toArray(new Balance[0]));
    }

    /**
     * Delete all structures in the table
     */
    public static void deleteAll() {
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(Runnable onExecutionEnd) {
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
     * Get all structures saved in the table
     */
    public static List<Balance> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // When the database is missing, the caller gets an empty, immutable list.
        return Collections.emptyList();
    }

    /**
     * Get all structures saved in the table
     */
    public static void findAll(DaoMultipleQueryResult<Balance> onResult) {
        CommonAsyncTask.execute(() -> {
            // With a null callback, no query is made at all.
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
     * Get structure by its id
     */
    public static Balance findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // Null means either no row has that id or the database is missing.
        return null;
    }

    public static void findById(String id, DaoSingleQueryResult<Balance> onResult) {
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
     * Get structures by their ids
     */
    public static List<Balance> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findByIds(DaoMultipleQueryResult<Balance> onResult, String... ids) {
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

    /**
     * Get structures by their ids
     */
    public static List<Balance> findByIds(List<String> ids) {
        // The list is copied into an array and forwarded to the varargs query.
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, DaoMultipleQueryResult<Balance> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * Get the number of structures saved in the table
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0 when the database is missing, which is the same value as an empty table.
        return 0L;
    }

    public static void count(DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Check whether the table is empty
     */
    public static boolean tableEmpty() {
        try {
            // Inverts the EXISTS result; a missing database is reported as empty.
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void tableEmpty(DaoSingleQueryResult<Boolean> onResult) {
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
     * Check whether a structure with the given id exists
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // A missing database is reported as no match.
        return false;
    }

    public static void exists(String id, DaoSingleQueryResult<Boolean> onResult) {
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
     * Get the ids among the given ones that exist in the table
     */
    public static List<String> exists(List<String> ids) {
        try {
            // Returns the subset of the given ids that have rows; insertOrUpdateAll uses this to
            // split a batch.
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void exists(List<String> ids, DaoMultipleQueryResult<String> onResult) {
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
     * Get the last data version saved in Balance
     */
    public static Long lastDataVersion() {
        try {
            // Can return null: MAX over an empty table is NULL, and this form passes that through
            // unchanged.
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static void lastDataVersion(DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long result = lastDataVersion();
                    // This form maps the NULL from an empty table to 0, so an empty table and a
                    // missing database both give 0.
                    onResult.onResult(result == null ? 0L : result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
