/*
 * Static facade over the DataExtractionMethodDao from DatabaseManager. Each synchronous
 * persistence or query call has an asynchronous twin that runs it through CommonAsyncTask.execute
 * and then hands the result, or a completion Runnable, to the caller. Writes copy the attached
 * message recognition method's id into the entity, write the row, then upsert its DataToExtract
 * children through DataToExtractDaoService. When a write fails with a message containing "FOREIGN
 * KEY", the referenced MessageRecognitionMethods are upserted and the write is retried once.
 * insertOrUpdateAll sends each entity to delete, insert or update according to its DataState and
 * whether its id is already stored.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.DataToExtract;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

@SuppressWarnings ({"squid:S3776", "squid:S2201"})
public abstract class DataExtractionMethodDaoService {

    // Resolves the DAO from the DatabaseManager singleton on each call. When no database instance
    // exists, every caller below catches the DatabaseInstanceNotFoundException, prints it and
    // carries on or returns a fallback value.
    protected static DataExtractionMethodDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().dataExtractionMethodDao();
    }

    // Inserts one method and its children and returns the same instance whatever happened.
    // Failures are printed, not thrown, so the return value does not show whether the row was
    // written.
    public static DataExtractionMethod save(DataExtractionMethod dataExtractionMethod) {
        // The id is built before the insert because saveOrUpdateOthers copies getId() into every
        // child DataToExtract.
        dataExtractionMethod.buildId();
        // Keeps the foreign-key column in step with the attached recognition method object; with
        // no attached object the stored id is left as it is.
        if (dataExtractionMethod.getMessageRecognitionMethod() != null) {
            dataExtractionMethod.setMessageRecognitionMethodId(
                dataExtractionMethod.getMessageRecognitionMethod().getId());
        }
        try {
            tableManager().insert(dataExtractionMethod);
            // Children are written only after the parent insert returns, so the parent id they
            // carry belongs to a row that is already written.
            saveOrUpdateOthers(dataExtractionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // A foreign-key failure is answered by upserting the referenced
            // MessageRecognitionMethod and retrying the insert once. A second failure is only
            // printed, and any other exception is printed without a retry.
            if (e.getMessage().contains("FOREIGN KEY")) {
                saveOrUpdateForeignKey(dataExtractionMethod);
                try {
                    tableManager().insert(dataExtractionMethod);
                    saveOrUpdateOthers(dataExtractionMethod);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
        return dataExtractionMethod;
    }

    // Runs save on CommonAsyncTask and passes its result to onResult. A null onResult still
    // performs the save, and an exception thrown by the callback is printed.
    public static void save(final DataExtractionMethod dataExtractionMethod, final DaoSingleQueryResult<DataExtractionMethod> onResult) {
        CommonAsyncTask.execute(() -> {
            DataExtractionMethod result = save(dataExtractionMethod);
            if (onResult != null) {
                try {
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Batch form of save: ids and foreign-key ids are prepared for every element first, then a
    // single insertAll call writes them. On a foreign-key failure the recognition methods of the
    // whole batch are upserted and the whole batch is retried.
    public static void saveAll(final DataExtractionMethod... dataExtractionMethods) {
        for (DataExtractionMethod dataExtractionMethod: dataExtractionMethods) {
            dataExtractionMethod.buildId();
            if (dataExtractionMethod.getMessageRecognitionMethod() != null) {
                dataExtractionMethod.setMessageRecognitionMethodId(
                    dataExtractionMethod.getMessageRecognitionMethod().getId());
            }
        }
        try {
            tableManager().insertAll(dataExtractionMethods);
            saveOrUpdateOthers(dataExtractionMethods);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (e.getMessage().contains("FOREIGN KEY")) {
                saveOrUpdateForeignKey(dataExtractionMethods);
                try {
                    tableManager().insertAll(dataExtractionMethods);
                    saveOrUpdateOthers(dataExtractionMethods);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
    }

    // onExecutionEnd runs on the async task after saveAll returns, including when saveAll only
    // printed an error.
    public static void saveAll(final Runnable onExecutionEnd, final DataExtractionMethod... dataExtractionMethods) {
        CommonAsyncTask.execute(() -> {
            saveAll(dataExtractionMethods);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Example: two methods with 3 and 2 children produce one list of 5 children and a single
    // DataToExtractDaoService.insertOrUpdateAll call.
    private static void saveOrUpdateOthers(DataExtractionMethod... dataExtractionMethods) {
        // Link each data to extract to its parent method, then save them all at once
        List<DataToExtract> dataToExtracts = new ArrayList<>();
        for (DataExtractionMethod dataExtractionMethod: dataExtractionMethods) {
            for (DataToExtract associatedObject: dataExtractionMethod.getDataToExtracts()) {
                associatedObject.setDataExtractionMethodId(dataExtractionMethod.getId());
            }
            // The list receives the same child objects that were just stamped, so the upsert sees
            // the new parent id.
            dataToExtracts.addAll(dataExtractionMethod.getDataToExtracts());
        }
        DataToExtractDaoService.insertOrUpdateAll(dataToExtracts);
    }

    // Called only after a write has failed on a foreign key. It upserts the referenced
    // MessageRecognitionMethods so that the retried write can find them.
    private static void saveOrUpdateForeignKey(DataExtractionMethod... dataExtractionMethods) {
        // Collect the referenced message recognition methods without duplicates, then save them
        List<MessageRecognitionMethod> messageRecognitionMethods = new ArrayList<>();
        // List.contains compares with MessageRecognitionMethod.equals, so two methods that share
        // one recognition method send it only once.
        for (DataExtractionMethod dataExtractionMethod: dataExtractionMethods) {
            // Only add if not null and not already in the list
            if (dataExtractionMethod.getMessageRecognitionMethod() != null &&
                !messageRecognitionMethods.contains(dataExtractionMethod.getMessageRecognitionMethod())) {
                messageRecognitionMethods.add(dataExtractionMethod.getMessageRecognitionMethod());
            }
        }
        // If no method has a recognition method attached, an empty list is still passed on.
        MessageRecognitionMethodDaoService.insertOrUpdateAll(messageRecognitionMethods);
    }

    // The List overloads copy the list into an array and delegate to the varargs forms.
    public static void saveAll(List<DataExtractionMethod> dataExtractionMethods) {
        saveAll(dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    public static void saveAll(List<DataExtractionMethod> dataExtractionMethods, final Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    // Same flow as save, but it calls the DAO's update and leaves the id unchanged. Children are
    // still upserted, not only updated.
    public static void update(DataExtractionMethod dataExtractionMethod) {
        if (dataExtractionMethod.getMessageRecognitionMethod() != null) {
            dataExtractionMethod.setMessageRecognitionMethodId(
                dataExtractionMethod.getMessageRecognitionMethod().getId());
        }
        try {
            tableManager().update(dataExtractionMethod);
            saveOrUpdateOthers(dataExtractionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (e.getMessage().contains("FOREIGN KEY")) {
                saveOrUpdateForeignKey(dataExtractionMethod);
                try {
                    tableManager().update(dataExtractionMethod);
                    saveOrUpdateOthers(dataExtractionMethod);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
    }

    // Runs update on CommonAsyncTask, then onExecutionEnd, which still runs after a printed
    // failure.
    public static void update(final DataExtractionMethod dataExtractionMethod, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(dataExtractionMethod);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Batch update that mirrors saveAll without building ids; the foreign-key retry covers the
    // whole array.
    public static void updateAll(DataExtractionMethod... dataExtractionMethods) {
        for (DataExtractionMethod dataExtractionMethod: dataExtractionMethods) {
            if (dataExtractionMethod.getMessageRecognitionMethod() != null) {
                dataExtractionMethod.setMessageRecognitionMethodId(
                    dataExtractionMethod.getMessageRecognitionMethod().getId());
            }
        }
        try {
            tableManager().updateAll(dataExtractionMethods);
            saveOrUpdateOthers(dataExtractionMethods);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (e.getMessage().contains("FOREIGN KEY")) {
                saveOrUpdateForeignKey(dataExtractionMethods);
                try {
                    tableManager().updateAll(dataExtractionMethods);
                    saveOrUpdateOthers(dataExtractionMethods);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
    }

    public static void updateAll(final Runnable onExecutionEnd, final DataExtractionMethod... dataExtractionMethods) {
        CommonAsyncTask.execute(() -> {
            updateAll(dataExtractionMethods);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<DataExtractionMethod> dataExtractionMethods) {
        updateAll(dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    public static void updateAll(List<DataExtractionMethod> dataExtractionMethods, final Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    // Example: states [DELETED, live with an unknown id, live with a known id] give one immediate
    // delete, then saveAll of one, then updateAll of one. Inserts always run before updates.
    public static void insertOrUpdateAll(DataExtractionMethod... dataExtractionMethods) {
        List<DataExtractionMethod> dataExtractionMethodsToInsert = new ArrayList<>();
        List<DataExtractionMethod> dataExtractionMethodsToUpdate = new ArrayList<>();
        for (DataExtractionMethod dataExtractionMethod: dataExtractionMethods) {
            // Calling equals on DataState.DELETED makes a null state count as not deleted.
            if (DataState.DELETED.equals(dataExtractionMethod.getDatation().getState())) {
                try {
                    // delete catches only a missing database, so other exceptions are caught here
                    // and do not stop the loop.
                    delete(dataExtractionMethod);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!exists(dataExtractionMethod.getId())) {
                dataExtractionMethodsToInsert.add(dataExtractionMethod);
            } else {
                dataExtractionMethodsToUpdate.add(dataExtractionMethod);
            }
        }
        if (!dataExtractionMethodsToInsert.isEmpty()) {
            saveAll(dataExtractionMethodsToInsert.toArray(new DataExtractionMethod[0]));
            dataExtractionMethodsToInsert.clear();
        }
        if (!dataExtractionMethodsToUpdate.isEmpty()) {
            updateAll(dataExtractionMethodsToUpdate.toArray(new DataExtractionMethod[0]));
            dataExtractionMethodsToUpdate.clear();
        }
    }

    // Asynchronous upsert: deletions are launched as their own async tasks, the remaining ids are
    // checked in one exists query, and then inserts, updates and the callback are chained.
    // onExecutionEnd does not wait for the deletions.
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final DataExtractionMethod... dataExtractionMethods) {
        // With an empty array no database work is done, and onExecutionEnd runs directly on the
        // caller's thread, not on an async task.
        if (dataExtractionMethods.length == 0) {
            if (onExecutionEnd == null) {
                return;
            } else {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Only the ids of entities that are not deleted go to the existence check.
        List<String> dataExtractionMethodIds = new ArrayList<>();
        for (DataExtractionMethod dataExtractionMethod: dataExtractionMethods) {
            if (DataState.DELETED.equals(dataExtractionMethod.getDatation().getState()))  {
                try {
                    delete(dataExtractionMethod, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dataExtractionMethodIds.add(dataExtractionMethod.getId());
            }
        }
        // The callback receives the subset of ids already stored. Entities whose id is missing
        // from it are inserted and the rest are updated.
        DataExtractionMethodDaoService.exists(dataExtractionMethodIds, dataExtractionMethodsExistingIds -> {
            List<DataExtractionMethod> dataExtractionMethodsToInsert = new ArrayList<>();
            List<DataExtractionMethod> dataExtractionMethodsToUpdate = new ArrayList<>();
            for (DataExtractionMethod dataExtractionMethod: dataExtractionMethods) {
                // Deleted entities are skipped again here because their deletes were already
                // issued above.
                if (DataState.DELETED.equals(dataExtractionMethod.getDatation().getState())) {
                    continue;
                } else if (!dataExtractionMethodsExistingIds.contains(dataExtractionMethod.getId())) {
                    dataExtractionMethodsToInsert.add(dataExtractionMethod);
                } else {
                    dataExtractionMethodsToUpdate.add(dataExtractionMethod);
                }
            }
            if (!dataExtractionMethodsToInsert.isEmpty()) {
                // Updates start from saveAll's completion callback so that they run after the
                // inserts. onExecutionEnd is passed to whichever call runs last, so it runs once.
                saveAll(dataExtractionMethodsToInsert, () -> {
                    if (!dataExtractionMethodsToUpdate.isEmpty()) {
                        updateAll(dataExtractionMethodsToUpdate, onExecutionEnd);
                        // Clearing is harmless because the List overload of updateAll copies the
                        // list into an array before it schedules its task.
                        dataExtractionMethodsToUpdate.clear();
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
                // saveAll's List overload has already copied the entities into an array, so
                // clearing here does not empty the pending insert.
                dataExtractionMethodsToInsert.clear();
            } else if (!dataExtractionMethodsToUpdate.isEmpty()) {
                updateAll(dataExtractionMethodsToUpdate, onExecutionEnd);
                dataExtractionMethodsToUpdate.clear();
            } else if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<DataExtractionMethod> dataExtractionMethods) {
        insertOrUpdateAll(dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    public static void insertOrUpdateAll(List<DataExtractionMethod> dataExtractionMethods, final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    // Deletes only this row and issues no delete for its DataToExtract children. Only a missing
    // database instance is caught here, so other exceptions reach the caller.
    public static void delete(DataExtractionMethod dataExtractionMethod) {
        try {
            tableManager().delete(dataExtractionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(final DataExtractionMethod dataExtractionMethod, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(dataExtractionMethod);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Deletes the given entities in one DAO call; as with delete, exceptions other than a missing
    // database propagate.
    public static void deleteAll(DataExtractionMethod... dataExtractionMethods) {
        try {
            tableManager().deleteAll(dataExtractionMethods);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd, final DataExtractionMethod... dataExtractionMethods) {
        CommonAsyncTask.execute(() -> {
            deleteAll(dataExtractionMethods);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<DataExtractionMethod> dataExtractionMethods) {
        deleteAll(dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    public static void deleteAll(List<DataExtractionMethod> dataExtractionMethods, final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, dataExtractionMethods.toArray(new DataExtractionMethod[0]));
    }

    // Clears the whole table through the DAO's deleteAll overload without arguments.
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

    // Without a database the result is Collections.emptyList(), which cannot be modified, so
    // callers should not add to it.
    public static List<DataExtractionMethod> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    // The query is skipped entirely when onResult is null; the same rule holds for every
    // asynchronous query below.
    public static void findAll(final DaoMultipleQueryResult<DataExtractionMethod> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    List<DataExtractionMethod> result = findAll();
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Returns null when no database instance exists.
    public static DataExtractionMethod findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(final String id, final DaoSingleQueryResult<DataExtractionMethod> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    DataExtractionMethod result = findById(id);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // The varargs ids are passed straight to the DAO; an empty list is returned when there is no
    // database.
    public static List<DataExtractionMethod> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(final DaoMultipleQueryResult<DataExtractionMethod> onResult, final String... ids) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    List<DataExtractionMethod> result = findByIds(ids);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<DataExtractionMethod> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, final DaoMultipleQueryResult<DataExtractionMethod> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    // Returns 0 without a database; the asynchronous form boxes the value into a Long for the
    // callback.
    public static long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void count(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long result = count();
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Inverts the DAO's tableNotEmpty; without a database the table is reported as empty.
    public static Boolean tableEmpty() {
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
                    Boolean result = tableEmpty();
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Returns false without a database, which makes the synchronous insertOrUpdateAll queue an
    // insert for that entity.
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
                    Boolean result = exists(id);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Returns the subset of the given ids that the DAO reports as stored, from one query. The
    // asynchronous insertOrUpdateAll splits inserts from updates with this list.
    public static List<String> exists(List<String> ids) {
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    List<String> result = exists(ids);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Falls back to 0L without a database.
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
                    Long result = lastDataVersion();
                    // A null version from the DAO is also passed on as 0L, so the callback never
                    // receives null.
                    onResult.onResult(result == null ? 0L : result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // *************************************************
    // Relations using data model relations
    // *************************************************

    public static List<DataExtractionMethod> findByIdMessageRecognitionMethod(String idMessageRecognitionMethod) {
        // Passes the lookup by recognition method id to the DAO; the result is an empty list
        // without a database.
        try {
            return tableManager().findByIdMessageRecognitionMethod(idMessageRecognitionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIdMessageRecognitionMethod(final String idMessageRecognitionMethod, final DaoMultipleQueryResult<DataExtractionMethod> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    List<DataExtractionMethod> result = findByIdMessageRecognitionMethod(idMessageRecognitionMethod);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Accepts several method ids, so a single call fetches transactions for many methods.
    public static List<Transaction> findTransactionByIdDataExtractionMethod(String... idDataExtractionMethod) {
        try {
            return tableManager().findTransactionByIdDataExtractionMethod(idDataExtractionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findTransactionByIdDataExtractionMethod(final DaoMultipleQueryResult<Transaction> onResult, final String... idDataExtractionMethod) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    List<Transaction> result = findTransactionByIdDataExtractionMethod(idDataExtractionMethod);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<Transaction> findTransactionByDataExtractionMethod(DataExtractionMethod dataExtractionMethod) {
        // Single-entity form that passes only the entity's id.
        return findTransactionByIdDataExtractionMethod(dataExtractionMethod.getId());
    }

    public static void findTransactionByDataExtractionMethod(final DataExtractionMethod dataExtractionMethod, final DaoMultipleQueryResult<Transaction> onResult) {
        findTransactionByIdDataExtractionMethod(onResult, dataExtractionMethod.getId());
    }

    // Copies the ids into an array in list order; an empty list gives an empty array for the DAO.
    public static List<Transaction> findTransactionByDataExtractionMethod(List<DataExtractionMethod> dataExtractionMethod) {
        String[] dataExtractionMethodId = new String[dataExtractionMethod.size()];
        for (int i = 0; i < dataExtractionMethod.size(); i++) {
            dataExtractionMethodId[i] = dataExtractionMethod.get(i).getId();
        }
        return findTransactionByIdDataExtractionMethod(dataExtractionMethodId);
    }

    // The ids are copied on the caller's thread before the async query is scheduled, so later
    // changes to the list do not affect it.
    public static void findTransactionByDataExtractionMethod(final List<DataExtractionMethod> dataExtractionMethod, final DaoMultipleQueryResult<Transaction> onResult) {
        String[] dataExtractionMethodId = new String[dataExtractionMethod.size()];
        for (int i = 0; i < dataExtractionMethod.size(); i++) {
            dataExtractionMethodId[i] = dataExtractionMethod.get(i).getId();
        }
        findTransactionByIdDataExtractionMethod(onResult, dataExtractionMethodId);
    }
}
