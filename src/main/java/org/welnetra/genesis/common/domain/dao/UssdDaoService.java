package org.welnetra.genesis.common.domain.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdMark;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.domain.entities.WalletOperationCategory;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;
import org.welnetra.genesis.walletmanager.services.SettingsService;

/**
 * Represents the ussds table access service
 */
@SuppressWarnings({"ConstantConditions", "unused"})
public abstract class UssdDaoService {
    // Every caller catches the exception this throws, logs it, and returns a fallback: an empty
    // list, null, 0 or false.
    protected static UssdDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().ussdDao();
    }

    //region save
    @NonNull
    public static Ussd save(@NonNull Ussd ussd) {
        // The id is set before the insert so the row key and the ussdId later written on each mark
        // are the same.
        ussd.buildId();
        // The provider and category are written before the ussd so the copied walletProviderId and
        // categoryId name rows already stored.
        if(ussd.getWalletProvider() != null) {
            WalletProviderDaoService.insertOrUpdateAll(ussd.getWalletProvider());
            ussd.setWalletProviderId(ussd.getWalletProvider().getId());
        }
        if(ussd.getCategory() != null) {
            WalletOperationCategoryDaoService.insertOrUpdateAll(ussd.getCategory());
            ussd.setCategoryId(ussd.getCategory().getId());
        }
        try {
            // With IGNORE, an existing id keeps its old row, but the marks and operation below are
            // still written.
            tableManager().insert(ussd);
            saveOrUpdateOthers(ussd);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return ussd;
    }

    /**
     * Saves the ussd and returns it as parameter to the callback
     * @param ussd : Ussd
     * @param onResult : DaoSingleQueryResult<Ussd>
     * @link Ussd
     * @link DaoSingleQueryResult
     */
    public static void save(@NonNull Ussd ussd, @Nullable DaoSingleQueryResult<Ussd> onResult) {
        // Runs off the caller's thread. An exception thrown by the callback is logged and not
        // rethrown.
        CommonAsyncTask.execute(() -> {
            Ussd savedItem = save(ussd);
            if(onResult != null) {
                try {
                    onResult.onResult(savedItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Save the ussd list in parameter to the database
     * @param ussds : Ussd[]
     * @link Ussd
     */
    public static void saveAll(@NonNull Ussd... ussds) {
        // Providers and categories are collected so each related table gets one batch write for
        // the whole array.
        List<WalletProvider> walletProviderList = new ArrayList<>();
        List<WalletOperationCategory> categoryList = new ArrayList<>();
        for (Ussd ussd : ussds) {
            ussd.buildId();
            if (ussd.getWalletProvider() != null) {
                walletProviderList.add(ussd.getWalletProvider());
                ussd.setWalletProviderId(ussd.getWalletProvider().getId());
            }
            if(ussd.getCategory() != null) {
                categoryList.add(ussd.getCategory());
                ussd.setCategoryId(ussd.getCategory().getId());
            }
        }
        try {
            WalletProviderDaoService.insertOrUpdateAll(walletProviderList);
            WalletOperationCategoryDaoService.insertOrUpdateAll(categoryList);
            // The parent tables are written first, as in the single save.
            tableManager().insertAll(ussds);
            saveOrUpdateOthers(ussds);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Save the ussd list in parameter to the database and run the callback if
     * the task is completed having a fail situation or not
     * @param onExecutionFinish : Runnable
     * @param ussds : Ussd[]
     * @link Ussd
     */
    public static void saveAll(@Nullable Runnable onExecutionFinish, @NonNull Ussd... ussds) {
        CommonAsyncTask.execute(() -> {
            saveAll(ussds);
            if(onExecutionFinish != null) {
                try {
                    onExecutionFinish.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Shared by save and update. Each ussd must return a non-null mark collection, which is
    // iterated here.
    private static void saveOrUpdateOthers(@NonNull Ussd... ussds) {
        List<UssdMark> markList = new ArrayList<>();
        List<WalletOperation> operations = new ArrayList<>();
        for (Ussd ussd:ussds) {

            // Each mark is tied to its parent's current id before being written, so buildId must
            // already have run on the parent.
            for (UssdMark mark : ussd.getUssdMarks()) {
                mark.setUssdId(ussd.getId());
            }
            markList.addAll(ussd.getUssdMarks());
            // One operation is added per ussd, so ussds sharing an operation add it more than
            // once.
            operations.add(ussd.getWalletOperation());
        }

        WalletOperationDaoService.insertOrUpdateAll(operations);
        UssdMarkDaoService.insertOrUpdateAll(markList);
    }

    /**
     * Save the ussd list in parameter to the database
     * @param ussds : List<Ussd>
     */
    public static void saveAll(@NonNull List<Ussd> ussds) {
        // The list is copied into an array at call time, so later changes to the list do not
        // affect this save.
        saveAll(ussds.toArray(new Ussd[]{}));
    }

    /**
     * Save the ussd list in parameter to the database and runs the
     * onExecutionFinish function when the task is completed not matter what case is
     * @param ussds : List<Ussd>
     * @param onExecutionFinish : Runnable
     * @link Ussd
     */
    public static void saveAll(@NonNull List<Ussd> ussds, @Nullable Runnable onExecutionFinish) {
        // The copy is taken before the task is scheduled, so callers may clear the list right
        // after this returns.
        saveAll(onExecutionFinish, ussds.toArray(new Ussd[]{}));
    }
    //endregion

    //region update
    /**
     * Update the ussd in parameter to the database
     * @param ussd : Ussd
     * @link Ussd
     */
    public static void update(@NonNull Ussd ussd) {
        // Unlike save, buildId is not called here. The id must already match a stored row or the
        // update changes nothing.
        if(ussd.getWalletProvider() != null) {
            WalletProviderDaoService.insertOrUpdateAll(ussd.getWalletProvider());
            ussd.setWalletProviderId(ussd.getWalletProvider().getId());
        }
        if(ussd.getCategory() != null) {
            WalletOperationCategoryDaoService.insertOrUpdateAll(ussd.getCategory());
            ussd.setCategoryId(ussd.getCategory().getId());
        }
        try {
            tableManager().update(ussd);
            saveOrUpdateOthers(ussd);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the ussd in parameter and runs the onExecutionFinish function when
     * the task is completed not taking care of the execution state
     * @param ussd : Ussd
     * @param onExecutionFinish : Runnable (Not required)
     * @link Ussd
     */
    public static void update(@NonNull Ussd ussd, @Nullable Runnable onExecutionFinish) {
        CommonAsyncTask.execute(() -> {
            update(ussd);
            if(onExecutionFinish != null) {
                try {
                    onExecutionFinish.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Update all the ussds in the database matching the same id in parameter
     * @param ussds : Ussd[]
     * @link Ussd
     */
    public static void updateAll(@NonNull Ussd... ussds) {
        // Providers and categories are batched as in saveAll.
        List<WalletProvider> walletProviderList = new ArrayList<>();
        List<WalletOperationCategory> categoryList = new ArrayList<>();
        for (Ussd ussd : ussds) {
            if (ussd.getWalletProvider() != null) {
                walletProviderList.add(ussd.getWalletProvider());
                ussd.setWalletProviderId(ussd.getWalletProvider().getId());
            }
            if(ussd.getCategory() != null) {
                categoryList.add(ussd.getCategory());
                ussd.setCategoryId(ussd.getCategory().getId());
            }
        }
        try {
            WalletProviderDaoService.insertOrUpdateAll(walletProviderList);
            WalletOperationCategoryDaoService.insertOrUpdateAll(categoryList);
            // Rows are matched by primary key, and ids with no stored row are skipped.
            tableManager().updateAll(ussds);
            saveOrUpdateOthers(ussds);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update all the ussds in the array in parameter and runs the
     * callback function when the task completes not matter what is the execution state
     * @param onExecutionFinish : Runnable
     * @param ussds : Ussd[]
     * @link Ussd
     */
    public static void updateAll(@Nullable Runnable onExecutionFinish, @NonNull Ussd... ussds) {
        CommonAsyncTask.execute(() -> {
            updateAll(ussds);
            if(onExecutionFinish != null) {
                try {
                    onExecutionFinish.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Update all the ussds in the list matching the id cell data
     * @param ussds : List<Ussd>
     * @link Ussd
     */
    public static void updateAll(@NonNull List<Ussd> ussds) {
        updateAll(ussds.toArray(new Ussd[]{}));
    }
    /**
     * Update all the ussds in the list matching the id cell data and runs the
     * callback function when the task completes not matter what is the execution state
     * @param ussds : List<Ussd>
     * @param onExecutionFinish : Runnable
     * @link Ussd
     */
    public static void updateAll(@NonNull List<Ussd> ussds, @Nullable Runnable onExecutionFinish) {
        updateAll(onExecutionFinish, ussds.toArray(new Ussd[]{}));
    }
    //endregion

    //region custom inserts/updates
    /**
     * Saves the ussds in the array in parameter that do not exists in the database
     * and update those are already in the database matching the same id, Determines
     * if an ussd already exists or not based on it's id and update state
     * @param ussds : Ussd[]
     * @link Ussd
     */
    public static void insertOrUpdateAll(@NonNull Ussd... ussds) {
        // Synchronous variant: all work runs on the calling thread, and every save finishes before
        // any update starts.
        List<Ussd> saveable = new ArrayList<>();
        List<Ussd> updateable = new ArrayList<>();
        for (Ussd ussd : ussds) {
            // An item marked DELETED is removed instead of written, and it never reaches the
            // insert or update lists.
            if(DataState.DELETED.equals(ussd.getDatation().getState())) {
                try {
                    delete(ussd);
                } catch (Exception e) {
                    //noinspection CallToPrintStackTrace
                    e.printStackTrace();
                }
            } else {
                // One existence query per item. For example, 50 ussds cost 50 lookups, where the
                // async variant uses one.
                if(!exists(ussd.getId())) {
                    saveable.add(ussd);
                } else {
                    updateable.add(ussd);
                }
            }
        }
        if(!saveable.isEmpty()) {
            saveAll(saveable.toArray(new Ussd[]{}));
            saveable.clear();
        }
        if(!updateable.isEmpty()) {
            updateAll(updateable.toArray(new Ussd[]{}));
            updateable.clear();
        }
    }

    /**
     * Saves the ussds in the array in parameter that do not exists in the database
     * and update those are already in the database matching the same id, Determines
     * if an ussd already exists or not based on it's id and update state. after the
     * task completion the function param is called.
     * @param onExecutionFinish : Runnable
     * @param ussds : Ussd[]
     * @link Ussd
     */
    public static void insertOrUpdateAll(@Nullable Runnable onExecutionFinish, @NonNull Ussd... ussds) {
        // An empty array runs the callback here, and nothing else is done.
        if(ussds.length == 0) {
            if(onExecutionFinish == null)
                return;
            try {
                onExecutionFinish.run();
            } catch (Exception e) {
                //noinspection CallToPrintStackTrace
                e.printStackTrace();
            }
            return;
        }
        List<String> idList = new ArrayList<>();
        for (Ussd ussd : ussds) {
            if(DataState.DELETED.equals(ussd.getDatation().getState())) {
                try {
                    // Deletions are scheduled on their own and are not awaited before the save and
                    // update chain below.
                    delete(ussd, null);
                } catch (Exception e) {
                    //noinspection CallToPrintStackTrace
                    e.printStackTrace();
                }
            } else {
                idList.add(ussd.getId());
            }
        }
        // One IN query returns the stored ids. Items whose id is in that list are updated, and the
        // rest are inserted.
        exists(idList, existList -> {
            List<Ussd> saveable = new ArrayList<>();
            List<Ussd> updateable = new ArrayList<>();
            for (Ussd ussd : ussds) {
                // deleted ussds are already being removed above
                if(DataState.DELETED.equals(ussd.getDatation().getState()))
                    continue;
                // Both lists are filled from the full array again, so deleted items must be
                // skipped once more.
                if(!existList.contains(ussd.getId())) {
                    saveable.add(ussd);
                } else {
                    updateable.add(ussd);
                }
            }
            if(!saveable.isEmpty()) {
                // The updates start only from the save callback, so saves always finish first and
                // onExecutionFinish runs once, after the last step.
                saveAll(saveable, () -> {
                    if(!updateable.isEmpty()) {
                        updateAll(updateable, onExecutionFinish);
                        // Clearing is harmless here because updateAll has already copied the list
                        // into an array.
                        updateable.clear();
                    } else {
                        if(onExecutionFinish == null)
                            return;
                        try {
                            onExecutionFinish.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Runs right after scheduling. saveAll has already copied the list, so clearing
                // only drops this reference.
                saveable.clear();
            } else if(!updateable.isEmpty()) {
                // No saves are needed, so the updates start immediately and receive the final
                // callback.
                updateAll(updateable, onExecutionFinish);
                updateable.clear();
            } else if(onExecutionFinish != null) {
                onExecutionFinish.run();
            }
        });
    }

    /**
     * Saves the ussds in the array in parameter that do not exists in the database
     * and update those are already in the database matching the same id, Determines
     * if an ussd already exists or not based on it's id and update state.
     * @param ussds : List<Ussd>
     * @link Ussd
     */
    public static void insertOrUpdateAll(@NonNull List<Ussd> ussds) {
        // The list is copied to an array before any work begins.
        insertOrUpdateAll(ussds.toArray(new Ussd[]{}));
    }

    /**
     * Saves the ussds in the array in parameter that do not exists in the database
     * and update those are already in the database matching the same id, Determines
     * if an ussd already exists or not based on it's id and update state. after the
     * task completion the function param is called.
     * @param ussds : List<Ussd>
     * @param onExecutionFinish : Runnable
     * @link Ussd
     */
    public static void insertOrUpdateAll(@NonNull List<Ussd> ussds, @Nullable Runnable onExecutionFinish) {
        insertOrUpdateAll(onExecutionFinish, ussds.toArray(new Ussd[]{}));
    }
    //endregion


    //region delete
    /**
     * Deletes the ussd in parameter from the database
     * @param ussd : Ussd
     * @link Ussd
     */
    public static void delete(@NonNull Ussd ussd) {
        try {
            // The row is matched by primary key. A missing id changes nothing.
            tableManager().delete(ussd);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the ussd in parameter from the database and runs the onExecutionFinish
     * function when the task finishes
     * @param ussd : Ussd
     * @param onExecutionFinish : Runnable
     * @link Ussd
     */
    public static void delete(@NonNull Ussd ussd, @Nullable Runnable onExecutionFinish) {
        CommonAsyncTask.execute(() -> {
            delete(ussd);
            if(onExecutionFinish != null) {
                try {
                    onExecutionFinish.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the ussds in the array in parameter from the database
     * @param ussds : Ussd[]
     * @link Ussd
     */
    public static void deleteAll(@NonNull Ussd... ussds) {
        try {
            tableManager().deleteAll(ussds);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the ussds in the array in parameter from the database and runs
     * the onExecutionFinish function when the task completes
     * @param ussds : Ussd[]
     * @param onExecutionFinish : Runnable
     * @link Ussd
     */
    public static void deleteAll(@Nullable Runnable onExecutionFinish, @NonNull Ussd... ussds) {
        CommonAsyncTask.execute(() -> {
            deleteAll(ussds);
            if(onExecutionFinish != null) {
                try {
                    onExecutionFinish.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the ussds in the list in parameters from the database
     * @param ussds : List<Ussd>
     * @link Ussd
     */
    public static void deleteAll(@NonNull List<Ussd> ussds) {
        deleteAll(ussds.toArray(new Ussd[]{}));
    }

    /**
     * Deletes the ussds in the list in parameters from the database and runs the
     * onExecutionFinish function when the task completes
     * @param ussds : List<Ussd>
     * @param onExecutionFinish : Runnable
     * @link Ussd
     */
    public static void deleteAll(@NonNull List<Ussd> ussds, @Nullable Runnable onExecutionFinish) {
        deleteAll(onExecutionFinish, ussds.toArray(new Ussd[]{}));
    }

    /**
     * Removes all the ussds in the database, be careful when using this method because
     * it will try to delete all the available data in the database
     */
    public static void deleteAll() {
        try {
            // Removes every ussd row in one statement, whatever its state.
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes all the ussds in the database, be careful when using this method because
     * it will try to delete all the available data in the database. After the execution
     * is completed the onExecutionFinish param is called
     * @param onExecutionFinish : Runnable
     * @link Ussd
     */
    public static void deleteAll(@Nullable Runnable onExecutionFinish) {
        CommonAsyncTask.execute(() -> {
            deleteAll();
            if(onExecutionFinish != null) {
                try {
                    onExecutionFinish.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion

    //region query
    /**
     * Returns all the ussds in the database
     * @return List<Ussd>
     * @link Ussd
     */
    @NonNull
    public static List<Ussd> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // An empty list is also returned when no database instance is available.
        return Collections.emptyList();
    }

    /**
     * Gives all the ussds inside the callback function
     * @param onResult : DaoMultipleQueryResult<Ussd>
     * @link Ussd
     */
    public static void findAll(@Nullable DaoMultipleQueryResult<Ussd> onResult) {
        CommonAsyncTask.execute(() -> {
            // With no callback, nothing is queried at all.
            if(onResult != null) {
                try {
                    onResult.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Nullable
    public static Ussd findById(@NonNull String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // Null means either that no row has the id or that no database instance is available.
        return null;
    }

    public static void findById(@NonNull String id, @Nullable DaoSingleQueryResult<Ussd> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findById(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // An empty ids array gives an empty IN list and so an empty result.
    @NonNull
    public static List<Ussd> findByIds(@NonNull String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findByIds(@Nullable DaoMultipleQueryResult<Ussd> onResult, @NonNull String... ids) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findByIds(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    public static List<Ussd> findByIds(@NonNull List<String> ids) {
        return findByIds(ids.toArray(new String[]{}));
    }

    public static void findByIds(@NonNull List<String> ids, @Nullable DaoMultipleQueryResult<Ussd> onResult) {
        findByIds(onResult, ids.toArray(new String[]{}));
    }

    @NonNull
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // A missing database reports a count of 0, the same as an empty table.
        return 0L;
    }

    public static void count(@Nullable DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // A missing database is reported as an empty table.
    @NonNull
    public static boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(@Nullable DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(tableEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // A missing database is reported as the id not being stored.
    @NonNull
    public static boolean exists(@NonNull String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void exists(@NonNull String id, @Nullable DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(exists(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // The list is copied to an array so each id binds as one item of the IN list.
    @NonNull
    public static List<String> exists(@NonNull List<String> ids) {
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void exists(@NonNull List<String> ids, @Nullable DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(exists(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Can return null, because the query result replaces the 0 default when the table has no rows.
    public static Long lastDataVersion() {
        Long lastVersion = 0L;
        try {
            lastVersion = tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return lastVersion;
    }

    public static void lastDataVersion(@Nullable DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    Long lastVersion = lastDataVersion();
                    // The null from an empty table is turned into 0 before it reaches the
                    // callback.
                    if(lastVersion == null) lastVersion = 0L;
                    onResult.onResult(lastVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Returns every ussd for the provider, whatever its operation.
    public static List<Ussd> findByIdProvider(@NonNull String walletProviderId) {
        try {
            return tableManager().findUssdsByIdProvider(walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findByIdProvider(@NonNull String walletProviderId, @Nullable DaoMultipleQueryResult<Ussd> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findByIdProvider(walletProviderId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion

    //region dynamic query
    public static List<Ussd> findByProviderOperations(@NonNull String walletProviderId, @NonNull OperationType... operations) {
        // The enum constant names are the strings compared with the operation column.
        List<String> operationAsStringList = new ArrayList<>();
        for(OperationType operation : operations) {
            operationAsStringList.add(operation.name());
        }
        return findByUssdOperations(
                walletProviderId,
                operationAsStringList.toArray(new String[]{})
        );
    }

    // Sends enum names down the same path as findByUssdOperations.
    public static List<Ussd> findByProviderOperations(@NonNull String walletProviderId, @NonNull List<OperationType> operations) {
        return findByProviderOperations(
                walletProviderId,
                operations.toArray(new OperationType[]{})
        );
    }

    public static void findByProviderOperations(@NonNull String walletProviderId, @Nullable DaoMultipleQueryResult<Ussd> onResult, @NonNull OperationType... operations) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findByProviderOperations(walletProviderId, operations));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void findByProviderOperations(@NonNull String walletProviderId, @NonNull List<OperationType> operations, @Nullable DaoMultipleQueryResult<Ussd> onResult) {
        findByProviderOperations(
                walletProviderId,
                onResult,
                operations.toArray(new OperationType[]{})
        );
    }

    /**
     * Finds the ussds by the wallet provider id and the operationType
     * @param operationType: OperationType
     * @param walletProviderId: String
     * @return : List<Ussd>
     * @link Ussd
     * @link List
     * @see Ussd
     * @see List
     */
    public static List<Ussd> findUssdByProviderOperation(@NonNull final OperationType operationType,
                                                         @NonNull final String walletProviderId) {
        // Uses the enum constant name as the stored operation value.
        return findUssdByProviderOperation(operationType.name(), walletProviderId);
    }

    public static List<Ussd> findUssdByProviderOperation(@NonNull final String operationType,
                                                         @NonNull final String walletProviderId) {
        try {
            return tableManager().findUssdByProviderOperation(operationType, walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // Null is returned here when no database instance is available, unlike the list queries
        // above, which return an empty list.
        return null;
    }

    public static void findUssdByProviderOperation(@NonNull Context context,
                                                   @NonNull final OperationType operationType,
                                                   @NonNull final String walletProviderId,
                                                   @Nullable DaoMultipleQueryResult<Ussd> onResult) {
        findUssdByProviderOperation(context, operationType.name(), walletProviderId, onResult);
    }

    public static void findUssdByProviderOperation(@NonNull Context context,
                                                   @NonNull final String operationType,
                                                   @NonNull final String walletProviderId,
                                                   @Nullable DaoMultipleQueryResult<Ussd> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    // Runs the preference-backed lookup, not the plain database one.
                    onResult.onResult(findUssdByProviderOperation(context, operationType, walletProviderId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Finds the ussds by the wallet provider id and the operationType, first in the
     * preferences and then in the database, caching the database result as preference
     * @param context: the native Context
     * @link Ussd
     * @see Ussd
     * @see List
     */

    public static List<Ussd> findUssdByProviderOperation(@NonNull final Context context,
                                                         @NonNull final String operationType,
                                                         @NonNull final String walletProviderId) {
        // Preferences are read first. A non-empty cached list is returned without touching the
        // database.
        List<Ussd> ussds = SettingsService.getUssds(context, operationType, walletProviderId);
        if(!ussds.isEmpty())
            return ussds;
        try {
            ussds = findUssdByProviderOperation(operationType, walletProviderId);
            // Only non-empty results are cached, so an empty result queries the database again on
            // every call.
            if (ussds != null && !ussds.isEmpty())
                SettingsService.saveUssdsAsPreference(context, ussds);
            return ussds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the database lookup throws.
        return null;
    }

    public static List<Ussd> findByUssdOperations(@NonNull String walletProviderId, @NonNull String... operations) {
        try {
            return tableManager().findUssdsByProviderOperations(walletProviderId, operations);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    // Operation codes are compared with the same operation column that the enum names use above.
    public static List<Ussd> findByUssdOperations(@NonNull String walletProviderId, @NonNull List<WalletOperation> operations) {
        List<String> operationCodeList = new ArrayList<>();
        for(WalletOperation operation : operations) {
            operationCodeList.add(operation.getCode());
        }
        return findByUssdOperations(walletProviderId, operationCodeList.toArray(new String[]{}));
    }

    public static void findByUssdOperations(@NonNull String walletProviderId, @NonNull List<WalletOperation> operations, @Nullable DaoMultipleQueryResult<Ussd> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findByUssdOperations(walletProviderId, operations));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *
     * @param providerId: wallet provider
     * @param categoryCode : string category unique id code
     * @param operationCode : string operation unique id code
     * @return List of ussds
     */
    public static List<Ussd> findByOperationCategoryWalletProvider(@NonNull String providerId, @NonNull String categoryCode, @NonNull String operationCode) {
        try {
            // The category and operation arguments are compared with the ids of those tables, as
            // the DAO join shows.
            return tableManager().findByOperationCategoryWalletProvider(providerId, categoryCode, operationCode);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     *
     * @param providerId: wallet provider
     * @param categoryCode : string category unique id code
     * @param operationCode : string operation unique id code
     * @param onResult : DaoMultipleQueryResult<Ussd>
     */
    public static void findByOperationCategoryWalletProvider(@NonNull String providerId, @NonNull String categoryCode,
                                                             @NonNull String operationCode, @Nullable DaoMultipleQueryResult<Ussd> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findByOperationCategoryWalletProvider(providerId, categoryCode, operationCode));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion

    @Nullable
    public static Ussd findOneByProviderOperation(@NonNull OperationType operationType, @NonNull String providerId) {
        // Plain database lookup, without the preference cache.
        List<Ussd> ussds = findUssdByProviderOperation(operationType, providerId);
        if(ussds == null || ussds.isEmpty())
            return null;
        // The query has no ORDER BY, so "first" is the order in which SQLite returns the rows.
        return ussds.get(0);
    }

    public static void findOneByProviderOperation(@NonNull Context context, @NonNull OperationType operationType, @NonNull String providerId,
                                                  @Nullable DaoSingleQueryResult<Ussd> onResult) {
        findOneByProviderOperation(context, operationType.name(), providerId, onResult);
    }

    public static void findOneByProviderOperation(@NonNull Context context, @NonNull String operationKey, @NonNull String providerId,
                                                  @Nullable DaoSingleQueryResult<Ussd> onResult) {
        // Uses the preference cache first. An exception thrown by onResult is caught and logged
        // inside the lookup task.
        findUssdByProviderOperation(context, operationKey, providerId, ussds -> {
            if(onResult != null) {
                if(ussds == null || ussds.isEmpty())
                    onResult.onResult(null);
                else
                    onResult.onResult(ussds.get(0));
            }
        });
    }
}
