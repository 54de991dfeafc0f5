/*
 * Wraps the kiosk table accessor in static helpers that store, query and remove Kiosk rows, each
 * with a blocking form and an asynchronous twin. Every blocking method asks tableManager() for the
 * accessor on each call. When no database instance is available it prints the stack trace and
 * returns a neutral value: an empty list, null, 0, false, or true for tableEmpty. Each
 * asynchronous overload hands its blocking form to CommonAsyncTask.execute, then passes on the
 * result or runs the end callback. An exception thrown by a callback is printed, not propagated.
 * Saves and updates then pass the kiosk's wallets to WalletDaoService.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class KioskDaoService {

    /**
     * Nothing is cached in this class. A DatabaseInstanceNotFoundException from DatabaseManager
     * goes to the caller, and each public method here catches it itself.
     */
    protected static KioskDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().kioskDao();
    }

    // ------------Save------------

    public static Kiosk save(Kiosk kiosk) {
        // buildId is called before the insert and before saveOrUpdateOthers reads getId() for the
        // wallets. If the database is missing, neither the kiosk nor its wallets are written, but
        // the same kiosk object is still returned.
        kiosk.buildId();
        try {
            tableManager().insert(kiosk);
            saveOrUpdateOthers(kiosk);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return kiosk;
    }

    /**
     * The save happens even when onResult is null, and the callback receives the same object that
     * save returned.
     */
    public static void save(final Kiosk kiosk, final DaoSingleQueryResult<Kiosk> onResult) {
        CommonAsyncTask.execute(() -> {
            Kiosk kiosk1 = save(kiosk);
            if (onResult != null) {
                try {
                    onResult.onResult(kiosk1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gathers the wallets of all given kiosks into one list, sets each wallet's kiosk id to its
     * owner's id, and writes them in a single WalletDaoService.insertOrUpdateAll call. This runs
     * whether the kiosks were inserted or updated. For example, two kiosks with 2 and 3 wallets
     * produce one call with 5 wallets.
     */
    private static void saveOrUpdateOthers(Kiosk... kiosks) {
        List<Wallet> wallets = new ArrayList<>();
        for (Kiosk kiosk : kiosks) {
            for (Wallet wallet : kiosk.getWallets()) {
                wallet.setKioskId(kiosk.getId());
            }
            wallets.addAll(kiosk.getWallets());
        }
        WalletDaoService.insertOrUpdateAll(wallets);
    }

    /**
     * All ids are built before the batch insert, so the insert and the wallet pass both see them.
     * A missing database skips the kiosk insert and the wallets alike.
     */
    public static void saveAll(Kiosk... kiosks) {
        for (Kiosk kiosk : kiosks) {
            kiosk.buildId();
        }
        try {
            tableManager().insertAll(kiosks);
            saveOrUpdateOthers(kiosks);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Runnable comes first because the kiosks are varargs. It runs after both the kiosk batch
     * and the wallet writes have returned.
     */
    public static void saveAll(final Runnable onExecutionEnd, final Kiosk... kiosks) {
        CommonAsyncTask.execute(() -> {
            saveAll(kiosks);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(List<Kiosk> entities) {
        // With an empty list this delegates with a zero-length array, not to any no-argument
        // overload.
        saveAll(entities.toArray(new Kiosk[0]));
    }

    /**
     * The list is copied into an array on the calling thread before the task is queued, so later
     * changes to the list do not change what is written.
     */
    public static void saveAll(List<Kiosk> entities, final Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, entities.toArray(new Kiosk[0]));
    }

    // ------------Update------------

    public static void update(Kiosk kiosk) {
        // There is no buildId call here, so the kiosk must already carry the id that both the
        // update and the wallet pass use.
        try {
            tableManager().update(kiosk);
            saveOrUpdateOthers(kiosk);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(final Kiosk kiosk, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(kiosk);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(Kiosk... kiosks) {
        try {
            tableManager().updateAll(kiosks);
            saveOrUpdateOthers(kiosks);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(final Runnable onExecutionEnd, final Kiosk... kiosks) {
        CommonAsyncTask.execute(() -> {
            updateAll(kiosks);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<Kiosk> entities) {
        updateAll(entities.toArray(new Kiosk[0]));
    }

    public static void updateAll(List<Kiosk> entities, final Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, entities.toArray(new Kiosk[0]));
    }

    // ------------InsertOrUpdateAll------------

    public static void insertOrUpdateAll(Kiosk... kiosks) {
        // Example: kiosk A is DELETED, B is already stored and C is new. A is deleted at once, C
        // goes to saveAll, then B goes to updateAll, and the wallets of B and C are written along
        // the way.
        List<Kiosk> forInsert = new ArrayList<>();
        List<Kiosk> forUpdate = new ArrayList<>();

        for (Kiosk kiosk : kiosks) {
            // Every kiosk needs a non-null datation, because its state decides between deleting
            // and writing.
            if (DataState.DELETED.equals(kiosk.getDatation().getState())) {
                // A failing delete is caught per kiosk, so the remaining kiosks are still
                // processed.
                try {
                    delete(kiosk);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Makes one blocking existence query per kiosk.
                if (!exists(kiosk.getId())) {
                    forInsert.add(kiosk);
                } else {
                    forUpdate.add(kiosk);
                }
            }
        }

        // Inserts run before updates, and both go through saveAll and updateAll so the wallets are
        // written as well.
        if (!forInsert.isEmpty()) {
            saveAll(forInsert.toArray(new Kiosk[0]));
            forInsert.clear();
        }
        if (!forUpdate.isEmpty()) {
            updateAll(forUpdate.toArray(new Kiosk[0]));
            forUpdate.clear();
        }
    }

    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final Kiosk... kiosks) {
        // With no kiosks, the callback runs here on the caller's thread. The length check at the
        // end keeps the callback from being called again.
        if (kiosks.length == 0) {
            if (onExecutionEnd == null) {
                return;
            }
            try {
                onExecutionEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        List<Kiosk> forInsert = new ArrayList<>();
        List<Kiosk> forUpdate = new ArrayList<>();
        List<String> ids = new ArrayList<>();

        for (Kiosk kiosk : kiosks) {
            if (DataState.DELETED.equals(kiosk.getDatation().getState())) {
                try {
                    // Each deletion is queued as its own task with no callback, and nothing here
                    // waits for it before onExecutionEnd runs.
                    delete(kiosk, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only the ids of kiosks that are not deleted go into the single batch existence
                // query.
                ids.add(kiosk.getId());
            }
        }

        // The callback treats the returned list as the ids already stored. The split into inserts
        // and updates happens only once that result is known.
        exists(ids, exists -> {
            for (Kiosk kiosk : kiosks) {
                // deleted kiosks are already handled above
                if (DataState.DELETED.equals(kiosk.getDatation().getState())) {
                    continue;
                }
                if (!exists.contains(kiosk.getId())) {
                    forInsert.add(kiosk);
                } else {
                    forUpdate.add(kiosk);
                }
            }

            if (!forInsert.isEmpty()) {
                // Updates start from the save's end callback, so they begin only after the inserts
                // and their wallets are done. onExecutionEnd is passed down so it runs once, after
                // the last batch. Example: 2 new and 3 stored kiosks give saveAll of 2, then
                // updateAll of 3, then onExecutionEnd.
                saveAll(forInsert, () -> {
                    if (!forUpdate.isEmpty()) {
                        updateAll(forUpdate, onExecutionEnd);
                        forUpdate.clear();
                    } else if (onExecutionEnd != null) {
                        try {
                            onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Clearing the list does not affect the pending save, because saveAll(List,
                // Runnable) has already copied it into an array.
                forInsert.clear();
            } else if (!forUpdate.isEmpty()) {
                updateAll(forUpdate, onExecutionEnd);
                forUpdate.clear();
            } else if (onExecutionEnd != null && kiosks.length > 0) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<Kiosk> entities) {
        insertOrUpdateAll(entities.toArray(new Kiosk[0]));
    }

    public static void insertOrUpdateAll(List<Kiosk> entities, final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, entities.toArray(new Kiosk[0]));
    }

    // ------------Delete------------

    public static void delete(Kiosk kiosk) {
        try {
            // Only the kiosk row is passed to the accessor; its wallets are not sent to
            // WalletDaoService here.
            tableManager().delete(kiosk);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(final Kiosk kiosk, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(kiosk);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(Kiosk... kiosks) {
        try {
            tableManager().deleteAll(kiosks);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd, final Kiosk... kiosks) {
        CommonAsyncTask.execute(() -> {
            deleteAll(kiosks);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<Kiosk> entities) {
        deleteAll(entities.toArray(new Kiosk[0]));
    }

    public static void deleteAll(List<Kiosk> entities, final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, entities.toArray(new Kiosk[0]));
    }

    /**
     * A call to deleteAll() with no arguments resolves to this overload, not to the varargs one,
     * because Java prefers the non-varargs match. In the same way, deleteAll(runnable) resolves to
     * the no-kiosk overload below.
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
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ------------Select------------

    public static List<Kiosk> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // Collections.emptyList() is immutable, so callers that want to add to the result must
        // copy it first.
        return Collections.emptyList();
    }

    public static void findAll(final DaoMultipleQueryResult<Kiosk> onResult) {
        CommonAsyncTask.execute(() -> {
            // When onResult is null the task still runs, but no query is made.
            if (onResult != null) {
                try {
                    onResult.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Kiosk findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // null is also what callers get when no database instance is available.
        return null;
    }

    public static void findById(final String id, final DaoSingleQueryResult<Kiosk> onResult) {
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

    public static List<Kiosk> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findByIds(final DaoMultipleQueryResult<Kiosk> onResult, final String... ids) {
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

    public static List<Kiosk> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, final DaoMultipleQueryResult<Kiosk> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // A missing database reads as a count of 0, which looks the same as an empty table.
        return 0L;
    }

    public static void count(final DaoSingleQueryResult<Long> onResult) {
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

    public static Boolean tableEmpty() {
        try {
            // Inverts the accessor's tableNotEmpty. With no database, this method reports the
            // table as empty.
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return true;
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

    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // false on failure means insertOrUpdateAll would route the kiosk to insert.
        return false;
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

    public static List<String> exists(final List<String> ids) {
        try {
            // Returns the subset of the given ids that are already stored. The empty fallback
            // makes insertOrUpdateAll treat every kiosk as new.
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult) {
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
                    Long l = lastDataVersion();
                    // A null version from the accessor is passed on as 0, the same value the
                    // blocking form returns when no database is available.
                    onResult.onResult(l != null ? l : 0L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
