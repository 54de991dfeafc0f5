/*
 * Keeps Subscription rows in the local database through static wrappers around the SubscriptionDao
 * from DatabaseManager. Each operation has a blocking form and a form that runs the blocking one
 * inside CommonAsyncTask.execute and then calls an optional callback. Before a subscription is
 * written, its attached company is stored and linked. When no database instance is available,
 * every method prints the exception and returns a neutral value instead of throwing.
 * insertOrUpdateAll combines delete, existence check, insert and update; its async form chains
 * them so the final callback fires once, after the inserts and updates.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Subscription;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Only static members are shown, so callers use the class directly and never need an instance.
 */
public abstract class SubscriptionDaoService {

    /**
     * Fetches the DAO again on each call instead of caching it. Every caller catches
     * DatabaseInstanceNotFoundException, so a missing database becomes a printed stack trace plus
     * a fallback value.
     */
    protected static SubscriptionDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().subscriptionDao();
    }

    /**
     * buildId runs first, so the id exists before the company link and the insert. The same object
     * comes back whether or not the insert reached a database, so a returned value does not prove
     * the row was written.
     */
    public static Subscription save(Subscription subscription) {
        subscription.buildId();
        saveOrUpdateOthers(subscription);
        try {
            tableManager().insert(subscription);
            return subscription;
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return subscription;
        }
    }

    /**
     * The callback gets the object returned by the blocking save. Anything the callback throws is
     * printed and not passed on, and a null callback still lets the save run.
     */
    public static void save(
            final Subscription subscription,
            final DaoSingleQueryResult<Subscription> onResult
    ) {
        CommonAsyncTask.execute(() -> {
            Subscription savedSubscription = save(subscription);
            if (onResult != null) {
                try {
                    onResult.onResult(savedSubscription);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every id is built before the company cascade, and then all rows go to the DAO in one
     * insertAll call.
     */
    public static void saveAll(Subscription... subscription) {
        for (Subscription s : subscription) s.buildId();
        saveOrUpdateOthers(subscription);
        try {
            tableManager().insertAll(subscription);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * onExecutionEnd runs after the blocking saveAll returns, even when the database was missing
     * and nothing was written.
     */
    public static void saveAll(
            final Runnable onExecutionEnd,
            final Subscription... subscription
    ) {
        CommonAsyncTask.execute(() -> {
            saveAll(subscription);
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
     * For each subscription with an attached company, the company is inserted or updated first and
     * its id is copied into companyId, so the stored row refers to a company that is already
     * stored. A null company leaves companyId as it was. Every save and update path calls this
     * before touching the subscription table.
     */
    private static void saveOrUpdateOthers(Subscription... subscription) {
        for (Subscription s : subscription) {
            if (s.getCompany() != null) {
                CompanyDaoService.insertOrUpdateAll(s.getCompany());
                s.setCompanyId(s.getCompany().getId());
            }
        }
    }

    /**
     * A null list throws NullPointerException at toArray, before anything is written.
     */
    public static void saveAll(List<Subscription> subscription) {
        saveAll(subscription.toArray(new Subscription[0]));
    }

    public static void saveAll(List<Subscription> subscription,
                               final Runnable onExecutionEnd) {
        // The list becomes an array here, on the caller's thread, so changing the list after this
        // call returns does not change what is saved.
        saveAll(onExecutionEnd, subscription.toArray(new Subscription[0]));
    }

    /**
     * No buildId here, unlike save, so the subscription must already carry the id of the row to
     * change.
     */
    public static void update(Subscription subscription) {
        saveOrUpdateOthers(subscription);
        try {
            tableManager().update(subscription);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(
            final Subscription subscription,
            final Runnable onExecutionEnd
    ) {
        CommonAsyncTask.execute(() -> {
            update(subscription);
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
     * Runs the company cascade on all rows, then sends them to the DAO in one updateAll call.
     */
    public static void updateAll(Subscription... subscription) {
        saveOrUpdateOthers(subscription);
        try {
            tableManager().updateAll(subscription);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(
            final Runnable onExecutionEnd,
            final Subscription... subscription
    ) {
        CommonAsyncTask.execute(() -> {
            updateAll(subscription);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<Subscription> subscription) {
        updateAll(subscription.toArray(new Subscription[0]));
    }

    public static void updateAll(List<Subscription> subscription,
                                 final Runnable onExecutionEnd) {
        // The array copy is made before the async task starts, so the caller may clear or reuse
        // the list right away.
        updateAll(onExecutionEnd, subscription.toArray(new Subscription[0]));
    }


    /**
     * Splits the input into three groups: rows marked DELETED are deleted one by one at once, rows
     * whose id is not found are inserted, and the rest are updated. Each row costs one exists
     * query. Example: A is DELETED, B is stored and C is new, so A is deleted, then saveAll([C])
     * runs, then updateAll([B]). If the database is missing, exists returns false, so every row
     * not marked deleted goes down the insert path.
     */
    public static void insertOrUpdateAll(Subscription... subscription) {
        List<Subscription> subscriptionsToInsert = new ArrayList<>();
        List<Subscription> subscriptionsToUpdate = new ArrayList<>();
        for (Subscription s : subscription) {
            // getDatation() must not be null. A null here throws out of the loop after earlier
            // rows were already deleted, and no insert or update runs.
            if (DataState.DELETED.equals(s.getDatation().getState())) {
                try {
                    delete(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!exists(s.getId())) {
                subscriptionsToInsert.add(s);
            } else {
                subscriptionsToUpdate.add(s);
            }
        }
        if (!subscriptionsToInsert.isEmpty()) {
            SubscriptionDaoService.saveAll(subscriptionsToInsert.toArray(new Subscription[0]));
            subscriptionsToInsert.clear();
        }
        if (!subscriptionsToUpdate.isEmpty()) {
            SubscriptionDaoService.updateAll(subscriptionsToUpdate.toArray(new Subscription[0]));
            subscriptionsToUpdate.clear();
        }
    }

    public static void insertOrUpdateAll(
            final Runnable onExecutionEnd,
            final Subscription... subscription
    ) {
        // An empty input calls onExecutionEnd straight away on the caller's thread, with no async
        // task and no query.
        if (subscription.length == 0) {
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Ids are collected only for rows not marked deleted, so one batched exists query can
        // replace the per-row checks of the blocking overload.
        final List<String> subscriptionIds = new ArrayList<>();
        for (Subscription s : subscription) {
            if (DataState.DELETED.equals(s.getDatation().getState())) {
                try {
                    // Each delete starts its own async task with no callback, so onExecutionEnd
                    // can fire before these deletes finish.
                    delete(s, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                subscriptionIds.add(s.getId());
            }
        }
        // existingIds holds the ids already stored. If the database is missing it is empty, so all
        // rows are treated as new.
        SubscriptionDaoService.exists(subscriptionIds, (existingIds) -> {
            final List<Subscription> subscriptionsToInsert = new ArrayList<>();
            final List<Subscription> subscriptionsToUpdate = new ArrayList<>();
            for (Subscription s : subscription) {
                // deleted entries were already removed above
                if (DataState.DELETED.equals(s.getDatation().getState())) continue;
                if (!existingIds.contains(s.getId())) {
                    subscriptionsToInsert.add(s);
                } else {
                    subscriptionsToUpdate.add(s);
                }
            }
            if (!subscriptionsToInsert.isEmpty()) {
                // Inserts run first. Updates start only from the insert callback, and
                // onExecutionEnd is passed on to updateAll, so it runs once at the very end.
                // Example: two new rows and one stored row give saveAll(2), then updateAll(1),
                // then onExecutionEnd.
                SubscriptionDaoService.saveAll(subscriptionsToInsert, () -> {
                    if (!subscriptionsToUpdate.isEmpty()) {
                        SubscriptionDaoService.updateAll(
                                subscriptionsToUpdate,
                                onExecutionEnd
                        );
                        // Clearing is safe because updateAll has already copied the list into an
                        // array before returning.
                        subscriptionsToUpdate.clear();
                    } else if (onExecutionEnd != null) {
                        try {
                            onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The insert callback reads only subscriptionsToUpdate, and saveAll has already
                // copied this list, so clearing it does not affect the pending insert.
                subscriptionsToInsert.clear();
            } else if (!subscriptionsToUpdate.isEmpty()) {
                SubscriptionDaoService.updateAll(
                        subscriptionsToUpdate,
                        onExecutionEnd
                );
                subscriptionsToUpdate.clear();
            } else if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<Subscription> subscription) {
        insertOrUpdateAll(subscription.toArray(new Subscription[0]));
    }

    public static void insertOrUpdateAll(List<Subscription> subscription,
                                         final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, subscription.toArray(new Subscription[0]));
    }

    /**
     * The DAO's delete is given the whole entity.
     */
    public static void delete(Subscription subscription) {
        try {
            tableManager().delete(subscription);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(
            final Subscription subscription,
            final Runnable onExecutionEnd
    ) {
        CommonAsyncTask.execute(() -> {
            delete(subscription);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(Subscription... subscription) {
        try {
            tableManager().deleteAll(subscription);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(
            final Runnable onExecutionEnd,
            final Subscription... subscription
    ) {
        CommonAsyncTask.execute(() -> {
            deleteAll(subscription);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<Subscription> subscription) {
        deleteAll(subscription.toArray(new Subscription[0]));
    }

    public static void deleteAll(List<Subscription> subscription,
                                 final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, subscription.toArray(new Subscription[0]));
    }

    /**
     * Removes every subscription row, not only the ones passed in by other overloads.
     */
    public static void deleteAll() {
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(
            final Runnable onExecutionEnd
    ) {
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
     * A missing database gives an empty, immutable list, the same as an empty table.
     */
    public static List<Subscription> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findAll(
            final DaoMultipleQueryResult<Subscription> onResult
    ) {
        // When onResult is null, the query is skipped entirely, not just its result. The other
        // async finders work the same way.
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
     * Returns null when the database is missing, so null does not only mean that no row matched.
     */
    public static Subscription findByDesignation(String designation) {
        try {
            return tableManager().findByDesignation(designation);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findByDesignation(
            final String designation,
            final DaoSingleQueryResult<Subscription> onResult
    ) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByDesignation(designation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Subscription findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(
            final String id,
            final DaoSingleQueryResult<Subscription> onResult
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

    public static List<Subscription> findByIds(String... id) {
        try {
            return tableManager().findByIds(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(
            final DaoMultipleQueryResult<Subscription> onResult,
            final String... id
    ) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIds(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<Subscription> findByIds(List<String> id) {
        return findByIds(id.toArray(new String[0]));
    }

    public static void findByIds(List<String> id,
                                 final DaoMultipleQueryResult<Subscription> onResult) {
        findByIds(onResult, id.toArray(new String[0]));
    }

    /**
     * 0L when the database is missing, so it cannot be told apart from an empty table.
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void count(
            final DaoSingleQueryResult<Long> onResult
    ) {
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
     * Inverts the DAO's non-empty check. A missing database reports the table as empty.
     */
    public static boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(
            final DaoSingleQueryResult<Boolean> onResult
    ) {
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
     * False when the database is missing, which insertOrUpdateAll reads as "insert this row".
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void exists(
            final String id,
            final DaoSingleQueryResult<Boolean> onResult
    ) {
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
     * Returns the subset of the given ids that are already stored. The fallback, an empty list,
     * means none exist.
     */
    public static List<String> exists(List<String> id) {
        try {
            return tableManager().exists(id.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(
            final List<String> id,
            final DaoMultipleQueryResult<String> onResult
    ) {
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
     * The DAO value is returned as is. The async overload below maps a null result to 0L, but this
     * one does not.
     */
    public static Long lastDataVersion() {
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void lastDataVersion(
            final DaoSingleQueryResult<Long> onResult
    ) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long lastDataVersion = lastDataVersion();
                    // A null maximum becomes 0L, so callers of the async form always get a number.
                    onResult.onResult(lastDataVersion == null ? 0L : lastDataVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
