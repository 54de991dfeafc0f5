/*
 * Static facade over the DataToExtractDao that DatabaseManager supplies, used to save, update,
 * delete and query DataToExtract records. Most operations come in pairs: a blocking form that
 * calls the DAO, catches DatabaseInstanceNotFoundException, prints it and returns a fallback
 * (empty list, null, 0, false or true), and a form that runs the blocking one through
 * CommonAsyncTask.execute and then hands the result to a callback, printing any exception the
 * callback throws. List overloads only convert to arrays and delegate. insertOrUpdateAll deletes
 * entities in the DELETED state and sorts the rest into inserts or updates by whether their id
 * already exists.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.DataToExtract;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Declared abstract and exposes only static members, so it is used through the class name and not
 * as an instance.
 */
public abstract class DataToExtractDaoService {
    /**
     * The DAO is looked up again on every call, so each operation throws at call time if no
     * database instance is registered; every other member goes through here.
     */
    protected static DataToExtractDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().dataToExtractDao();
    }
    
    /**
     * buildId mutates the caller's entity before the insert, and the same entity is returned even
     * if the insert was skipped because no database instance was found.
     */
    public static DataToExtract save(DataToExtract dataToExtract){
        dataToExtract.buildId();

        try {
            tableManager().insert(dataToExtract);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return dataToExtract;
    }

    /**
     * The save still runs when onResult is null; the callback receives the same instance the
     * caller passed in, now carrying its built id.
     */
    public static void save(final DataToExtract dataToExtract, final DaoSingleQueryResult<DataToExtract> onResult){
        CommonAsyncTask.execute(() -> {
            DataToExtract dte = save(dataToExtract);
            if (onResult != null){
                try {
                    onResult.onResult(dte);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ids are built for every element first, then all rows go to the DAO in one insertAll batch.
     */
    public static void saveAll(DataToExtract... dataToExtracts){
        for (DataToExtract dataToExtract: dataToExtracts) {
            dataToExtract.buildId();
        }

        try {
            tableManager().insertAll(dataToExtracts);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * onExecutionEnd runs on the background task after saveAll returns, including when the insert
     * was skipped for lack of a database instance.
     */
    public static void saveAll(final Runnable onExecutionEnd, final DataToExtract... dataToExtracts){
        CommonAsyncTask.execute(() -> {
            saveAll(dataToExtracts);

            if (onExecutionEnd != null){
                try {
                    onExecutionEnd.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * toArray with a zero-length array yields a correctly sized DataToExtract array.
     */
    public static void saveAll(List<DataToExtract> dataToExtracts){
        saveAll(dataToExtracts.toArray(new DataToExtract[0]));
    }

    public static void saveAll(List<DataToExtract> dataToExtracts, final Runnable onExecutionEnd){
        saveAll(onExecutionEnd, dataToExtracts.toArray(new DataToExtract[0]));
    }

    /**
     * Unlike save, no buildId is called here, so the entity must already carry the id of the row
     * it updates.
     */
    public static void update(DataToExtract dataToExtract){
        try {
            tableManager().update(dataToExtract);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(final DataToExtract dataToExtract, final Runnable onExecutionEnd){
        CommonAsyncTask.execute(() -> {
            update(dataToExtract);

            if (onExecutionEnd != null){
                try {
                    onExecutionEnd.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Entities are sent as they are; ids are not rebuilt.
     */
    public static void updateAll(DataToExtract... dataToExtracts){
        try {
            tableManager().updateAll(dataToExtracts);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(final Runnable onExecutionEnd, final DataToExtract... dataToExtracts){
        CommonAsyncTask.execute(() -> {
            updateAll(dataToExtracts);

            if (onExecutionEnd != null){
                try {
                    onExecutionEnd.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<DataToExtract> dataToExtracts){
        updateAll(dataToExtracts.toArray(new DataToExtract[0]));
    }

    public static void updateAll(List<DataToExtract> dataToExtracts, final Runnable onExecutionEnd){
        updateAll(onExecutionEnd, dataToExtracts.toArray(new DataToExtract[0]));
    }

    /**
     * Deletes happen inside the loop, before any insert or update. For example, with A in the
     * DELETED state, B already stored and C new, A is deleted, then saveAll(C) and finally
     * updateAll(B) run. Each non-deleted entity costs one exists query.
     */
    public static void insertOrUpdateAll(DataToExtract... dataToExtracts){
        List<DataToExtract> toSave = new ArrayList<>();
        List<DataToExtract> toUpdate = new ArrayList<>();

        for (DataToExtract entity : dataToExtracts) {
            // getDatation() must return non-null for every entity, or this throws.
            if(DataState.DELETED.equals(entity.getDatation().getState())) {
                try{
                    delete(entity);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // When no database instance is found, exists returns false, so the entity lands in
                // the insert list.
                if (!exists(entity.getId())) {
                    toSave.add(entity);
                } else {
                    toUpdate.add(entity);
                }
            }
        }

        if(!toSave.isEmpty()){
            saveAll(toSave.toArray(new DataToExtract[0]));
            toSave.clear();
        }
        if(!toUpdate.isEmpty()){
            updateAll(toUpdate.toArray(new DataToExtract[0]));
            toUpdate.clear();
        }
    }

    /**
     * This non-blocking variant replaces per-entity exists calls with one batched query and chains
     * inserts before updates before the completion callback.
     */
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final DataToExtract... dataToExtracts){
        // With no input, the callback runs immediately on the calling thread and nothing is
        // scheduled.
        if(dataToExtracts.length == 0){
            if (onExecutionEnd != null){
                try {
                    onExecutionEnd.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return;
        }

        //<editor-fold desc="Delete removed data, collect ids of the rest">
        List<String> ids = new ArrayList<>();
        // Each deletion is scheduled as its own async task with no callback, so onExecutionEnd
        // does not wait for deletions to finish.
        for (DataToExtract entity: dataToExtracts) {
            if(DataState.DELETED.equals(entity.getDatation().getState())) {
                try{
                    delete(entity, null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                ids.add(entity.getId());
            }
        }
        //</editor-fold>

        DataToExtractDaoService.exists(ids, (existingIds) -> {
            // existingIds holds the subset of the collected ids found in the table; this callback
            // runs on the background task.
            List<DataToExtract> toSave = new ArrayList<>();
            List<DataToExtract> toUpdate = new ArrayList<>();

            for (DataToExtract newEntity: dataToExtracts) {
                // deleted entries were already handled above
                if (DataState.DELETED.equals(newEntity.getDatation().getState())) {
                    continue;
                }
                // existingIds is a List, so contains is a linear scan for each entity.
                if (!existingIds.contains(newEntity.getId())) {
                    toSave.add(newEntity);
                } else {
                    toUpdate.add(newEntity);
                }
            }

            if (!toSave.isEmpty()) {
                // Updates start only from the save's completion callback, so onExecutionEnd fires
                // once after both batches. For example, with 2 new and 3 existing entities:
                // saveAll(2) finishes, then updateAll(3, onExecutionEnd) runs, then the callback
                // fires.
                saveAll(toSave, () -> {
                    if(!toUpdate.isEmpty()){
                        updateAll(toUpdate, onExecutionEnd);
                        // Clearing is harmless because updateAll(List, Runnable) has already
                        // copied the list into an array before returning.
                        toUpdate.clear();
                    }else if (onExecutionEnd != null){
                        try {
                            onExecutionEnd.run();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                // saveAll(List, Runnable) copies toSave into an array before scheduling, so
                // clearing it here does not empty the pending batch.
                toSave.clear();
            } else {
                // With nothing to insert, updates go straight out; with neither inserts nor
                // updates, as when every entity was DELETED, the callback runs directly on this
                // background task.
                if (!toUpdate.isEmpty()) {
                    updateAll(toUpdate, onExecutionEnd);
                    toUpdate.clear();
                } else if (onExecutionEnd != null) {
                    try {
                        onExecutionEnd.run();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<DataToExtract> dataToExtracts){
        insertOrUpdateAll(dataToExtracts.toArray(new DataToExtract[0]));
    }

    public static void insertOrUpdateAll(List<DataToExtract> dataToExtracts, final Runnable onExecutionEnd){
        insertOrUpdateAll(onExecutionEnd, dataToExtracts.toArray(new DataToExtract[0]));
    }

    /**
     * The entity itself is passed to the DAO; nothing is looked up by id first.
     */
    public static void delete(DataToExtract dataToExtract){
        try {
            tableManager().delete(dataToExtract);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(final DataToExtract dataToExtract, final Runnable onExecutionEnd){
        CommonAsyncTask.execute(() -> {
            delete(dataToExtract);

            if (onExecutionEnd != null){
                try {
                    onExecutionEnd.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty array is forwarded to the DAO as is.
     */
    public static void deleteAll(DataToExtract... dataToExtracts){
        try {
            tableManager().deleteAll(dataToExtracts);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd, final DataToExtract... dataToExtracts){
        CommonAsyncTask.execute(() -> {
            deleteAll(dataToExtracts);

            if (onExecutionEnd != null){
                try {
                    onExecutionEnd.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<DataToExtract> dataToExtracts){
        deleteAll(dataToExtracts.toArray(new DataToExtract[0]));
    }

    public static void deleteAll(List<DataToExtract> dataToExtracts, final Runnable onExecutionEnd){
        deleteAll(onExecutionEnd, dataToExtracts.toArray(new DataToExtract[0]));
    }

    /**
     * A call to deleteAll() with no arguments resolves here and not to the varargs overload,
     * because Java prefers the non-varargs match; this calls the DAO's parameterless deleteAll.
     */
    public static void deleteAll(){
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * deleteAll(runnable) binds here rather than to the varargs form, and the lambda then calls
     * the parameterless deleteAll above.
     */
    public static void deleteAll(final Runnable onExecutionEnd){
        CommonAsyncTask.execute(() -> {
            deleteAll();

            if (onExecutionEnd != null){
                try {
                    onExecutionEnd.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The fallback Collections.emptyList() is immutable, so callers that add to the result get
     * UnsupportedOperationException when no database instance exists.
     */
    public static List<DataToExtract> findAll(){
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return Collections.emptyList();
    }

    /**
     * Unlike the save and update variants, a null onResult skips the query entirely.
     */
    public static void findAll(final DaoMultipleQueryResult<DataToExtract> onResult){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    onResult.onResult(findAll());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when no database instance is found, so callers must null-check.
     */
    public static DataToExtract findById(String id){
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void findById(final String id, final DaoSingleQueryResult<DataToExtract> onResult){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    onResult.onResult(findById(id));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fallback is an immutable empty list, the same result as when no id matches.
     */
    public static List<DataToExtract> findByIds(String... ids){
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return Collections.emptyList();
    }

    public static void findByIds(final DaoMultipleQueryResult<DataToExtract> onResult, final String... ids){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    onResult.onResult(findByIds(ids));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts to an array and reuses the varargs query.
     */
    public static List<DataToExtract> findByIds(List<String> ids){
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, final DaoMultipleQueryResult<DataToExtract> onResult){
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * The 0 fallback cannot be told apart from a table with no rows.
     */
    public static Long count(){
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return 0L;
    }

    public static void count(final DaoSingleQueryResult<Long> onResult){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    onResult.onResult(count());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inverts the DAO's tableNotEmpty; with no database instance the table is reported empty
     * (true).
     */
    public static Boolean tableEmpty(){
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return true;
    }

    public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    onResult.onResult(tableEmpty());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * false is returned both for an unknown id and for a missing database instance.
     */
    public static Boolean exists(String id){
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void exists(final String id, final DaoSingleQueryResult<Boolean> onResult){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    onResult.onResult(exists(id));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the ids that are present. The empty fallback makes the async insertOrUpdateAll treat
     * every entity as new.
     */
    public static List<String> exists(List<String> ids){
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return Collections.emptyList();
    }

    public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    onResult.onResult(exists(ids));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The value is passed through as the DAO returns it, including a possible null; only the
     * callback overload maps null to 0.
     */
    public static Long lastDataVersion(){
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return 0L;
    }

    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult){
        CommonAsyncTask.execute(() -> {
            if (onResult != null){
                try {
                    Long res = lastDataVersion();
                    // A null version is reported as 0, matching the fallback of the blocking form.
                    onResult.onResult(res == null ? 0L : res);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns every entity whose extraction-method id matches, or an immutable empty list when no
     * database instance is found.
     */
    public static List<DataToExtract> findByIdDataExtractionMethod(String idDataExtractionMethod){
        try {
            return tableManager().findByIdDataExtractionMethod(idDataExtractionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return Collections.emptyList();
    }

    /**
     * A null onResult skips the query; results arrive on the background task.
     */
    public static void findByIdDataExtractionMethod(final String idDataExtractionMethod, final DaoMultipleQueryResult<DataToExtract> onResult){
        CommonAsyncTask.execute(() -> {
            if(onResult != null){
                try {
                    onResult.onResult(findByIdDataExtractionMethod(idDataExtractionMethod));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
