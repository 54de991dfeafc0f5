/*
 * Wraps the UserInfos table accessor from DatabaseManager in static helpers that save, update,
 * delete, query and merge records. Most operations come in two forms. The blocking form gets the
 * accessor through tableManager(), catches DatabaseInstanceNotFoundException, prints it and
 * returns a fallback where a value is expected. The callback form runs the blocking form inside
 * CommonAsyncTask.execute and then passes the result or completion to the caller. List overloads
 * copy into arrays and delegate to the varargs forms. insertOrUpdateAll merges an incoming batch:
 * it deletes records marked DELETED and splits the rest into inserts and updates, depending on
 * whether they already exist locally.
 */
package org.welnetra.genesis.common.domain.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Holds only static members and is abstract, so callers use it through the class name and never
 * create instances.
 */
@SuppressWarnings("unused")
public abstract class UserInfosDaoService {

    /**
     * Looks up the accessor on every call instead of caching it, so each operation uses whatever
     * database instance DatabaseManager holds at that moment; every caller here catches the
     * not-found case itself.
     */
    protected static UserInfosDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().userInfosDao();
    }

    public static UserInfos save(UserInfos userInfos) {
        // buildId runs before the try block, so it is applied to the object even when the database
        // lookup fails and nothing is inserted.
        userInfos.buildId();
        try {
            tableManager().insert(userInfos);
            saveOrUpdateOthers(userInfos);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // Returns the same instance it was given, whether or not the insert happened.
        return userInfos;
    }

    public static void save(final Context context, final UserInfos userInfos, final DaoSingleQueryResult<UserInfos> onResult) {
        // Any exception thrown by onResult is caught and printed, so it stays inside the task.
        CommonAsyncTask.execute(() -> {
            save(userInfos);
            if (onResult != null) {
                try {
                    onResult.onResult(userInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(UserInfos... userInfos) {
        // Ids for the whole batch are built first so that insertAll receives everything in one
        // call; saveOrUpdateOthers runs only if insertAll returned without the not-found
        // exception.
        for (UserInfos instance : userInfos) {
            instance.buildId();
        }
        try {
            tableManager().insertAll(userInfos);
            saveOrUpdateOthers(userInfos);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void saveAll(final Runnable onExecutionEnd, final UserInfos... userInfos) {
        // onExecutionEnd runs after saveAll returns, including when the database was missing,
        // because that failure is already caught inside saveAll.
        CommonAsyncTask.execute(() -> {
            saveAll(userInfos);
            if (onExecutionEnd != null) {
                onExecutionEnd.run();
            }
        });
    }

    public static void saveAll(List<UserInfos> instances) {
        // Copies the list into an array and delegates to the varargs saveAll.
        saveAll(instances.toArray(new UserInfos[0]));
    }

    public static void saveAll(List<UserInfos> instances, final Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, instances.toArray(new UserInfos[0]));
    }

    /**
     * Unlike save, this does not call buildId, so the entity must already carry the id of the row
     * it replaces.
     */
    public static void update(UserInfos userInfos) {
        try {
            tableManager().update(userInfos);
            saveOrUpdateOthers(userInfos);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(final UserInfos userInfos, final Runnable onExecutionEnd) {
        // onExecutionEnd fires once the update call returns, and any exception it throws is caught
        // and printed.
        CommonAsyncTask.execute(() -> {
            update(userInfos);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(UserInfos... userInfos) {
        try {
            // Sends the whole batch in one call, then passes the same records to
            // saveOrUpdateOthers.
            tableManager().updateAll(userInfos);
            saveOrUpdateOthers(userInfos);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(final Runnable onExecutionEnd, final UserInfos... userInfos) {
        CommonAsyncTask.execute(() -> {
            updateAll(userInfos);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<UserInfos> instances) {
        updateAll(instances.toArray(new UserInfos[0]));
    }

    public static void updateAll(List<UserInfos> instances, final Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, instances.toArray(new UserInfos[0]));
    }

    /**
     * Blocking merge that checks existence one record at a time with exists(id). Example: with A
     * marked DELETED, B stored locally and C not stored, A is deleted, C goes to saveAll and B to
     * updateAll.
     */
    public static void insertOrUpdateAll(UserInfos... userInfos) {
        ArrayList<UserInfos> newItems = new ArrayList<>();
        ArrayList<UserInfos> existingItems = new ArrayList<>();

        for (UserInfos instance : userInfos) {

            //Get state to determine if the record was deleted
            if (DataState.DELETED.equals(instance.getDatation().getState())) {

                //If its deleted, remove the local instance if exists
                try {
                    // delete already catches the not-found case; this catch handles any other
                    // exception, so one failing delete does not stop the rest of the batch.
                    delete(instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //If not deleted check if exists locally
                if (!exists(instance.getId())) {
                    newItems.add(instance);
                } else {
                    existingItems.add(instance);
                }
            }
        }

        if (!newItems.isEmpty()) {
            // Inserts run before updates; clearing afterwards only empties the local list, because
            // saveAll received an array copy.
            saveAll(newItems.toArray(new UserInfos[0]));
            newItems.clear();
        }

        if (!existingItems.isEmpty()) {
            updateAll(existingItems.toArray(new UserInfos[0]));
            existingItems.clear();
        }
    }

    /**
     * Callback form of the merge. It checks existence of all remaining ids in one query and chains
     * inserts, then updates, then onExecutionEnd.
     */
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final UserInfos... userInfos) {
        // An empty batch runs the callback here, but execution continues to the exists lookup,
        // which then finds nothing to insert or update.
        if (userInfos.length == 0) {
            if (onExecutionEnd == null) {
                return;
            }
            try {
                onExecutionEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Gathers the ids of records not marked DELETED, so existence is checked in one query
        // instead of one per record.
        ArrayList<String> ids = new ArrayList<>();
        for (UserInfos instance : userInfos) {

            //Get state to determine if the record was deleted
            if (DataState.DELETED.equals(instance.getDatation().getState())) {

                //If its deleted, remove the local instance if exists
                try {
                    // Deleted records go through the callback form of delete with no completion
                    // callback, so each removal is handed to CommonAsyncTask.execute on its own
                    // and onExecutionEnd is not chained to it.
                    delete(instance, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ids.add(instance.getId());
                //If not deleted check if exists locally
            }
        }

        // existingIds is treated as the subset of ids already stored. Example: with A marked
        // DELETED, B stored and C new, ids is [B, C] and the lookup returns [B], so C is inserted,
        // then B is updated, then onExecutionEnd runs.
        exists(ids, (existingIds) -> {
            ArrayList<UserInfos> newItems = new ArrayList<>();
            ArrayList<UserInfos> existingItems = new ArrayList<>();
            for (UserInfos instance : userInfos) {

                //Split into records to insert and records to update
                if (DataState.DELETED.equals(instance.getDatation().getState())) {
                    continue;
                }
                if (!existingIds.contains(instance.getId())) {
                    newItems.add(instance);
                } else {
                    existingItems.add(instance);
                }
            }

            if (!newItems.isEmpty()) {
                // The update is started inside the save callback so that inserts finish first;
                // onExecutionEnd is passed on to updateAll so that it fires last.
                saveAll(newItems, () -> {
                    if (!existingItems.isEmpty()) {
                        updateAll(existingItems, onExecutionEnd);
                        // Safe to clear here because updateAll has already copied the list into an
                        // array.
                        existingItems.clear();
                    } else if (onExecutionEnd != null) {
                        try {
                            onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // saveAll copied the list into an array before returning, so clearing it does not
                // affect the queued insert.
                newItems.clear();
            } else if (!existingItems.isEmpty()) {
                updateAll(existingItems, onExecutionEnd);
                existingItems.clear();
            } else if (userInfos.length > 0 && onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<UserInfos> instances) {
        insertOrUpdateAll(instances.toArray(new UserInfos[0]));
    }

    public static void insertOrUpdateAll(List<UserInfos> instances, final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, instances.toArray(new UserInfos[0]));
    }

    /**
     * Removes the matching row only; saveOrUpdateOthers is not called for deletes.
     */
    public static void delete(UserInfos userInfos) {
        try {
            tableManager().delete(userInfos);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(final UserInfos userInfos, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(userInfos);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(UserInfos... userInfos) {
        try {
            // Deletes only the given entities in one call; the no-argument overload below clears
            // the whole table.
            tableManager().deleteAll(userInfos);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd, final UserInfos... userInfos) {
        CommonAsyncTask.execute(() -> {
            deleteAll(userInfos);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<UserInfos> instances) {
        deleteAll(instances.toArray(new UserInfos[0]));
    }

    public static void deleteAll(List<UserInfos> instances, final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, instances.toArray(new UserInfos[0]));
    }

    /**
     * Clears every row of the table.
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

    /**
     * The empty-list fallback means callers cannot tell an empty table from a missing database.
     */
    public static List<UserInfos> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findAll(final DaoMultipleQueryResult<UserInfos> onResult) {
        CommonAsyncTask.execute(() -> {
            // The query only runs when onResult is non-null; otherwise nothing is read.
            if (onResult != null) {
                try {
                    onResult.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static UserInfos findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            // Returns null when no database instance is available.
            return null;
        }
    }

    public static void findById(final String id, final DaoSingleQueryResult<UserInfos> onResult) {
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

    public static List<UserInfos> findByIds(String... ids) {
        try {
            // Looks up all given ids in one call and falls back to an empty list when the database
            // is missing.
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(final DaoMultipleQueryResult<UserInfos> onResult, final String... ids) {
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

    public static List<UserInfos> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, final DaoMultipleQueryResult<UserInfos> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            // Falls back to 0 when the database is missing.
            return 0L;
        }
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

    public static boolean tableEmpty() {
        try {
            // Inverts tableNotEmpty; a missing database is reported as empty.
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
            // A missing database yields false, so insertOrUpdateAll would treat the record as new
            // and try to insert it.
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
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

    public static List<String> exists(List<String> ids) {
        try {
            // insertOrUpdateAll treats the returned list as the ids already stored; with a missing
            // database it is empty, so every record counts as new.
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
            // The DAO's Long is returned as is, so this blocking form can pass null through; only
            // a missing database yields 0.
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long value = lastDataVersion();
                    // This callback form maps a null version to 0, so onResult never receives
                    // null.
                    onResult.onResult(value == null ? 0L : value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Hook for persisting related entities; UserInfos has none.
    private static void saveOrUpdateOthers(UserInfos... userInfos) {

    }
}
