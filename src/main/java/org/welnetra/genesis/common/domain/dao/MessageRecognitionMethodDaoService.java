/*
 * Wraps the MessageRecognitionMethodDao held by DatabaseManager in static methods, most of which
 * come in two forms. The blocking form calls the DAO and catches
 * DatabaseInstanceNotFoundException, printing it and returning a fallback such as an empty list,
 * 0, false, true or null. The asynchronous form runs the blocking form in a CommonAsyncTask and
 * then calls an optional callback, printing any exception the callback throws. Before insert or
 * update, the walletProviderId field is copied from the attached wallet provider object.
 * insertOrUpdateAll sorts entries into delete, insert and update by their datation state and by
 * whether their id already exists.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Declared abstract and has only static members, so callers use it through the class without
 * creating instances.
 */
public abstract class MessageRecognitionMethodDaoService {

    /**
     * The DAO is looked up again on every call, so each operation uses whatever database instance
     * DatabaseManager holds at that moment. When there is none, the exception is thrown here and
     * each public method catches it.
     */
    protected static MessageRecognitionMethodDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().messageRecognitionMethodDao();
    }

    /**
     * buildId runs before the insert so the row is stored with an id. A null wallet provider
     * leaves any walletProviderId already set unchanged. The same object is returned even when the
     * insert was skipped because no database instance was found, so a returned value does not
     * prove the row was written.
     */
    public static MessageRecognitionMethod save(MessageRecognitionMethod messageRecognitionMethod) {
        messageRecognitionMethod.buildId();
        if (messageRecognitionMethod.getWalletProvider() != null) {
            messageRecognitionMethod.setWalletProviderId(messageRecognitionMethod.getWalletProvider().getId());
        }
        try {
            tableManager().insert(messageRecognitionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return messageRecognitionMethod;
    }

    /**
     * The saved object reaches onResult on the background task. With a null onResult the save
     * still runs, but nothing reports back.
     */
    public static void save(MessageRecognitionMethod messageRecognitionMethod, DaoSingleQueryResult<MessageRecognitionMethod> onResult) {
        CommonAsyncTask.execute(() -> {
            MessageRecognitionMethod r = save(messageRecognitionMethod);
            if (onResult != null) {
                try {
                    onResult.onResult(r);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every entry is prepared the way save prepares one, and then all of them go to the DAO in a
     * single insertAll call. An empty array still reaches insertAll.
     */
    public static void saveAll(MessageRecognitionMethod... messageRecognitionMethods) {
        for (MessageRecognitionMethod messageRecognitionMethod : messageRecognitionMethods) {
            messageRecognitionMethod.buildId();
            if (messageRecognitionMethod.getWalletProvider() != null) {
                messageRecognitionMethod.setWalletProviderId(messageRecognitionMethod.getWalletProvider().getId());
            }
        }
        try {
            tableManager().insertAll(messageRecognitionMethods);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * onExecutionEnd runs after saveAll returns, including when the insert was skipped because
     * there was no database instance.
     */
    public static void saveAll(Runnable onExecutionEnd, MessageRecognitionMethod... messageRecognitionMethods) {
        CommonAsyncTask.execute(() -> {
            saveAll(messageRecognitionMethods);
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
     * The list is copied into an array here, on the caller's thread, so later changes to the list
     * do not affect this batch.
     */
    public static void saveAll(List<MessageRecognitionMethod> messageRecognitionMethods) {
        saveAll(messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    public static void saveAll(List<MessageRecognitionMethod> messageRecognitionMethods, Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    /**
     * Unlike save, this does not call buildId, so the entity must already carry the id of a stored
     * row.
     */
    public static void update(MessageRecognitionMethod messageRecognitionMethod) {
        if (messageRecognitionMethod.getWalletProvider() != null) {
            messageRecognitionMethod.setWalletProviderId(messageRecognitionMethod.getWalletProvider().getId());
        }
        try {
            tableManager().update(messageRecognitionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(MessageRecognitionMethod messageRecognitionMethod, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(messageRecognitionMethod);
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
     * The same wallet provider id copy as in update is applied to every entry before the one
     * batched DAO call.
     */
    public static void updateAll(MessageRecognitionMethod... messageRecognitionMethods) {
        for (MessageRecognitionMethod messageRecognitionMethod : messageRecognitionMethods) {
            if (messageRecognitionMethod.getWalletProvider() != null) {
                messageRecognitionMethod.setWalletProviderId(messageRecognitionMethod.getWalletProvider().getId());
            }
        }
        try {
            tableManager().updateAll(messageRecognitionMethods);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs updateAll on a background task and then calls onExecutionEnd, which insertOrUpdateAll
     * relies on to chain its steps.
     */
    public static void updateAll(Runnable onExecutionEnd, MessageRecognitionMethod... messageRecognitionMethods) {
        CommonAsyncTask.execute(() -> {
            updateAll(messageRecognitionMethods);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<MessageRecognitionMethod> messageRecognitionMethods) {
        updateAll(messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    public static void updateAll(List<MessageRecognitionMethod> messageRecognitionMethods, Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    /**
     * Blocking variant: each DELETED entry is deleted at once, and every other entry costs one
     * exists query. Inserts run before updates. Example: A deleted, B new, C stored gives
     * delete(A), then saveAll(B), then updateAll(C). With no database instance, exists returns
     * false, so all non-deleted entries go to the insert list.
     */
    public static void insertOrUpdateAll(MessageRecognitionMethod... messageRecognitionMethods) {
        List<MessageRecognitionMethod> insert = new ArrayList<>();
        List<MessageRecognitionMethod> update = new ArrayList<>();
        for (MessageRecognitionMethod messageRecognitionMethod : messageRecognitionMethods) {
            // getDatation() must not be null; it is read for every entry before anything else.
            if (DataState.DELETED.equals(messageRecognitionMethod.getDatation().getState())) {
                try {
                    delete(messageRecognitionMethod);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!exists(messageRecognitionMethod.getId())) {
                    insert.add(messageRecognitionMethod);
                } else {
                    update.add(messageRecognitionMethod);
                }
            }
        }
        if (!insert.isEmpty()) {
            saveAll(insert.toArray(new MessageRecognitionMethod[0]));
            insert.clear();
        }
        if (!update.isEmpty()) {
            updateAll(update.toArray(new MessageRecognitionMethod[0]));
            update.clear();
        }
    }

    /**
     * Asynchronous variant: it checks existence with one batched query, then runs the inserts,
     * then the updates, so that onExecutionEnd runs once when the stores end.
     */
    public static void insertOrUpdateAll(Runnable onExecutionEnd, MessageRecognitionMethod... messageRecognitionMethods) {
        // With no entries and a callback, the callback runs here, and the method ends.
        if (messageRecognitionMethods.length == 0) {
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Only non-deleted entries contribute ids, so the batched existence query never asks about
        // entries being removed.
        List<String> ids = new ArrayList<>();
        for (MessageRecognitionMethod messageRecognitionMethod : messageRecognitionMethods) {
            if (DataState.DELETED.equals(messageRecognitionMethod.getDatation().getState())) {
                try {
                    // A null callback starts the deletion as its own background task that nothing
                    // waits for, so onExecutionEnd can run before these deletions finish.
                    delete(messageRecognitionMethod, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ids.add(messageRecognitionMethod.getId());
            }
        }
        // result holds the ids that already exist, and any id missing from it counts as new. With
        // no database instance, result is empty, so every non-deleted entry is inserted.
        MessageRecognitionMethodDaoService.exists(ids, result -> {
            List<MessageRecognitionMethod> insert = new ArrayList<>();
            List<MessageRecognitionMethod> update = new ArrayList<>();
            // The original array is walked again instead of ids because the entities themselves,
            // not their ids, are needed for the insert and update batches.
            for (MessageRecognitionMethod messageRecognitionMethod : messageRecognitionMethods) {
                // deleted entries are already being removed and must not be stored again
                if (DataState.DELETED.equals(messageRecognitionMethod.getDatation().getState())) {
                    continue;
                }
                if (!result.contains(messageRecognitionMethod.getId())) {
                    insert.add(messageRecognitionMethod);
                } else {
                    update.add(messageRecognitionMethod);
                }
            }
            if (!insert.isEmpty()) {
                // The update step starts only inside saveAll's completion callback, so updates
                // begin after the inserts have ended. onExecutionEnd is passed on to updateAll so
                // it runs last. Example: two new entries and one stored entry give saveAll(2),
                // then updateAll(1, onExecutionEnd), then the callback.
                MessageRecognitionMethodDaoService.saveAll(insert, () -> {
                    if (!update.isEmpty()) {
                        MessageRecognitionMethodDaoService.updateAll(update, onExecutionEnd);
                        // updateAll has already copied the list into an array before scheduling
                        // its task, so clearing the list here does not empty the batch being
                        // updated.
                        update.clear();
                    } else if (onExecutionEnd != null) {
                        try {
                            onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // saveAll copied insert into an array before returning. The completion lambda
                // captures only update, so clearing insert affects neither step.
                insert.clear();
            } else if (!update.isEmpty()) {
                MessageRecognitionMethodDaoService.updateAll(update, onExecutionEnd);
                update.clear();
            } else if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<MessageRecognitionMethod> messageRecognitionMethods) {
        insertOrUpdateAll(messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    public static void insertOrUpdateAll(List<MessageRecognitionMethod> messageRecognitionMethods, Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    /**
     * A missing database instance is printed and ignored, so the caller gets no sign that nothing
     * was deleted.
     */
    public static void delete(MessageRecognitionMethod messageRecognitionMethod) {
        try {
            tableManager().delete(messageRecognitionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(MessageRecognitionMethod messageRecognitionMethod, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(messageRecognitionMethod);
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
     * Deletes only the given entries. An empty array is passed on to the DAO as it is.
     */
    public static void deleteAll(MessageRecognitionMethod... messageRecognitionMethods) {
        try {
            tableManager().deleteAll(messageRecognitionMethods);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * onExecutionEnd runs after the batch delete returns, whether or not a database instance was
     * found.
     */
    public static void deleteAll(Runnable onExecutionEnd, MessageRecognitionMethod... messageRecognitionMethods) {
        CommonAsyncTask.execute(() -> {
            deleteAll(messageRecognitionMethods);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<MessageRecognitionMethod> messageRecognitionMethods) {
        deleteAll(messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    public static void deleteAll(List<MessageRecognitionMethod> messageRecognitionMethods, Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, messageRecognitionMethods.toArray(new MessageRecognitionMethod[0]));
    }

    /**
     * A call with no arguments resolves to this overload rather than to the varargs one, because
     * Java prefers the non-varargs match, and this one clears every row.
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
     * Returns an empty list when no database instance exists, so an empty result can also mean the
     * database is unavailable.
     */
    public static List<MessageRecognitionMethod> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * The asynchronous queries skip the query entirely when onResult is null, since there would be
     * nowhere to deliver the result.
     */
    public static void findAll(DaoMultipleQueryResult<MessageRecognitionMethod> onResult) {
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
     * Returns null when no database instance is found, so a null result may mean the database is
     * unavailable rather than that the id is unknown.
     */
    public static MessageRecognitionMethod findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * id is captured by the lambda and queried on the background task.
     */
    public static void findById(String id, DaoSingleQueryResult<MessageRecognitionMethod> onResult) {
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
     * All the ids go to the DAO in one query. With no database instance the result is an empty
     * list.
     */
    public static List<MessageRecognitionMethod> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(DaoMultipleQueryResult<MessageRecognitionMethod> onResult, String... ids) {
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

    public static List<MessageRecognitionMethod> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, DaoMultipleQueryResult<MessageRecognitionMethod> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * Returns 0 when no database instance exists, the same value an empty table would give.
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
     * Negates the DAO's tableNotEmpty. With no database instance it reports the table as empty.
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
     * Returns false when no database instance exists, which makes the blocking insertOrUpdateAll
     * treat every entry as new.
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return false;
        }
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
     * Returns the ids that already exist, from one query for the whole list. It returns an empty
     * list when no database instance exists, which the asynchronous insertOrUpdateAll reads as
     * every id being new.
     */
    public static List<String> exists(final List<String> ids) {
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(final List<String> ids, DaoMultipleQueryResult<String> onResult) {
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
     * Returns 0 when no database instance exists. Whatever else the DAO returns, including null,
     * is passed through unchanged.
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
            if (onResult != null) {
                try {
                    Long lastDataVersion = lastDataVersion();
                    // Unlike the blocking form, the callback never receives null here, because
                    // null is replaced with 0.
                    onResult.onResult(lastDataVersion == null ? 0L : lastDataVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * idMessage is passed straight to the DAO query. With no database instance the result is an
     * empty list.
     */
    public static List<MessageRecognitionMethod> findByIdMessageProvider(String idMessage) {
        try {
            return tableManager().findByIdMessageProvider(idMessage);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIdMessageProvider(String idMessage, DaoMultipleQueryResult<MessageRecognitionMethod> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIdMessageProvider(idMessage));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes any number of method ids and fetches the transactions for all of them in one query.
     */
    public static List<Transaction> findTransactionByIdMessageRecognitionMethod(String... idMessageRecognitionMethod) {
        try {
            return tableManager().findTransactionByIdMessageRecognitionMethod(idMessageRecognitionMethod);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * The ids are captured by the lambda and queried on the background task.
     */
    public static void findTransactionByIdMessageRecognitionMethod(DaoMultipleQueryResult<Transaction> onResult, String... idMessageRecognitionMethod) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findTransactionByIdMessageRecognitionMethod(idMessageRecognitionMethod));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * getId is read on the caller's thread, so the entity must not be null.
     */
    public static List<Transaction> findTransactionByMessageRecognitionMethod(MessageRecognitionMethod messageRecognitionMethod) {
        return findTransactionByIdMessageRecognitionMethod(messageRecognitionMethod.getId());
    }

    /**
     * getId is read before the task is scheduled, so later changes to the entity's id do not
     * affect the query.
     */
    public static void findTransactionByMessageRecognitionMethod(MessageRecognitionMethod messageRecognitionMethod, DaoMultipleQueryResult<Transaction> onResult) {
        findTransactionByIdMessageRecognitionMethod(onResult, messageRecognitionMethod.getId());
    }

    /**
     * Builds the id array in list order. An empty list yields an empty id array, which is still
     * passed to the DAO.
     */
    public static List<Transaction> findTransactionByMessageRecognitionMethod(List<MessageRecognitionMethod> messageRecognitionMethod) {
        String[] idMessageRecognitionMethods = new String[messageRecognitionMethod.size()];
        for (int i = 0; i < messageRecognitionMethod.size(); i++) {
            idMessageRecognitionMethods[i] = messageRecognitionMethod.get(i).getId();
        }
        return findTransactionByIdMessageRecognitionMethod(idMessageRecognitionMethods);
    }

    /**
     * The ids are gathered on the caller's thread before the asynchronous query is started.
     */
    public static void findTransactionByMessageRecognitionMethod(List<MessageRecognitionMethod> messageRecognitionMethod, DaoMultipleQueryResult<Transaction> onResult) {
        String[] idMessageRecognitionMethods = new String[messageRecognitionMethod.size()];
        for (int i = 0; i < messageRecognitionMethod.size(); i++) {
            idMessageRecognitionMethods[i] = messageRecognitionMethod.get(i).getId();
        }
        findTransactionByIdMessageRecognitionMethod(onResult, idMessageRecognitionMethods);
    }

}
