package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Represent the transaction data access object service
 * Contain all methods that allow to process the transaction entity data stored in local database
 * @see TransactionDao
 */
public abstract class TransactionDaoService {
    /**
     * Get the transaction data access object
     * @return TransactionDao
     * @throws DatabaseInstanceNotFoundException
     */
    protected static TransactionDao tableManager() throws DatabaseInstanceNotFoundException {
        // The DAO is fetched from DatabaseManager on every call, not cached, so each operation
        // uses the instance held at that moment. The DatabaseInstanceNotFoundException it throws
        // is caught by every caller in this class and turned into a default result.
        return DatabaseManager.getInstance().transactionDao();
    }

    /**
     * Save the specified transaction
     * @param transaction
     * @return Transaction
     */
    public static Transaction save(Transaction transaction) {
        // The id is built before linking and insert, so the row is written with its final id. The
        // same instance is returned even when the database is missing and nothing was stored.
        transaction.buildId();
        saveOrUpdateOthers(transaction);

        try {
            // This runs after saveOrUpdateOthers, so the provider message id, wallet numbers and
            // subscription designation are already set on the row being inserted.
            tableManager().insert(transaction);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return transaction;
    }

    /**
     * Save asynchronously the specified transaction
     * @param transaction
     * @param onResult
     */
    public static void save(final Transaction transaction, final DaoSingleQueryResult<Transaction> onResult) {
        // This is the pattern all async wrappers below follow. The work runs through
        // CommonAsyncTask, and the callback is called only when it is non-null. An exception
        // thrown by the callback is printed and not passed on. A missing database is not reported:
        // the callback gets the unsaved instance.
        CommonAsyncTask.execute(() -> {
            Transaction persistedTransaction = save(transaction);
            if (onResult != null) {
                try {
                    onResult.onResult(persistedTransaction);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Save the specified transactions
     * @param transactions
     */
    public static void saveAll(Transaction...transactions) {
        // Every item gets its id and linked objects before the single batch insert. An exception
        // while linking one item stops the call before insertAll, after the linked objects of
        // earlier items were already written.
        for (Transaction transaction : transactions) {
            transaction.buildId();
            saveOrUpdateOthers(transaction);
        }

        try {
            tableManager().insertAll(transactions);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Save asynchronously the specified transactions
     * @param onExecutionEnd
     * @param transactions
     */
    public static void saveAll(final Runnable onExecutionEnd, final Transaction...transactions) {
        CommonAsyncTask.execute(() -> {
            saveAll(transactions);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes everything a transaction row points to before the row itself, then copies the linked
     * keys, numbers and designation onto the transaction. save, saveAll, update and updateAll all
     * call it ahead of the table write, so the stored row matches the linked objects it names. It
     * changes each transaction in place and returns nothing.
     */
    private static void saveOrUpdateOthers(Transaction...transactions) {
        for (Transaction transaction : transactions) {
            // The message is chosen in this order. An attached message is saved as it is.
            // Otherwise a default message is taken from the receiver's wallet provider, and only
            // when there is no receiver, from the transmitter's. When both wallets are present
            // with different providers, the receiver's provider wins.
            if (transaction.getProviderMessage() != null) {
                ProviderMessageDaoService.insertOrUpdateAll(transaction.getProviderMessage());
            }else if (transaction.getReceiver() != null) {
                transaction.setProviderMessage(ProviderMessageDaoService.defaultMessage(transaction.getReceiver().getWalletProvider()));
            }else if(transaction.getTransmitter() != null) {
                transaction.setProviderMessage(ProviderMessageDaoService.defaultMessage(transaction.getTransmitter().getWalletProvider()));
            }else {
                // Without message, receiver or transmitter only a subscription can be linked
            }
            // The message can be null here, for example when message, receiver and transmitter
            // are all absent. The id copied is the one the message carries after its own save.
            if (transaction.getProviderMessage() != null) {
                transaction.setProviderMessageId(transaction.getProviderMessage().getId());
            }

            // Wallets are only inserted when missing, so saving a transaction never rewrites an
            // existing wallet. The wallet's phone number is copied onto the transaction so it is
            // stored with the row itself.
            if (transaction.getTransmitter() != null) {
                WalletDaoService.insertIfNotExists(transaction.getTransmitter());
                transaction.setTransmitterNumber(transaction.getTransmitter().getPhoneNumber());
            }

            if (transaction.getReceiver() != null) {
                WalletDaoService.insertIfNotExists(transaction.getReceiver());
                transaction.setReceiverNumber(transaction.getReceiver().getPhoneNumber());
            }

            // The subscription is linked in every case, including a transaction that carries
            // only a subscription.
            if (transaction.getSubscription() != null) {
                SubscriptionDaoService.insertOrUpdateAll(transaction.getSubscription());
                transaction.setSubscriptionDesignation(transaction.getSubscription().getDesignation());
            }
        }
    }

    /**
     * Save the specified transactions
     * @param transactions
     */
    public static void saveAll(List<Transaction> transactions) {
        // An empty list becomes an empty array. toArray(new Transaction[0]) lets the list reach
        // the varargs overload.
        saveAll(transactions.toArray(new Transaction[0]));
    }

    /**
     * Save asynchronously the specified transactions
     * @param transactions
     * @param onExecutionEnd
     */
    public static void saveAll(List<Transaction> transactions, final Runnable onExecutionEnd) {
        // The list is turned into an array now, on the caller's side, so later changes to the list
        // do not affect the scheduled save.
        saveAll(onExecutionEnd, transactions.toArray(new Transaction[0]));
    }

    /**
     * Update the specified transaction
     * @param transaction
     */
    public static void update(Transaction transaction) {
        // update does not call buildId, so the transaction must already carry the id of the row to
        // change. The linked objects are written first, as in save.
        saveOrUpdateOthers(transaction);
        try {
            tableManager().update(transaction);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update the specified transaction asynchronously
     * @param transaction
     * @param onExecutionEnd
     */
    public static void update(final Transaction transaction, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(transaction);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Update the specified transactions
     * @param transactions
     */
    public static void updateAll(Transaction...transactions) {
        // All items are linked before the single batch update, so a failure while linking stops
        // the call before updateAll.
        saveOrUpdateOthers(transactions);

        try {
            tableManager().updateAll(transactions);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update the specified transactions asynchronously
     * @param onExecutionEnd
     * @param transactions
     */
    public static void updateAll(final Runnable onExecutionEnd, final Transaction...transactions) {
        CommonAsyncTask.execute(() -> {
            updateAll(transactions);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Update the specified transactions
     * @param transactions
     */
    public static void updateAll(List<Transaction> transactions) {
        updateAll(transactions.toArray(new Transaction[0]));
    }

    /**
     * Update the specified transactions asynchronously
     * @param transactions
     * @param onExecutionEnd
     */
    public static void updateAll(List<Transaction> transactions, final Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, transactions.toArray(new Transaction[0]));
    }

    /**
     * Insert the specified transactions into database if they do not exist, update them otherwise
     * @param transactions
     */
    public static void insertOrUpdateAll(Transaction...transactions) {
        List<Transaction> toInserts = new ArrayList<>();
        List<Transaction> toUpdates = new ArrayList<>();
        for (Transaction item : transactions) {
            // An item whose datation state is DELETED is removed instead of saved. A failure while
            // deleting one item is printed and the loop goes on. Every other item is checked with
            // its own exists query, so n items cost n lookups.
            if (DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    delete(item);
                }catch (Exception e) {e.printStackTrace();}
            }else if (!exists(item.getId())) {
                toInserts.add(item);
            }else {
                toUpdates.add(item);
            }
        }
        // Inserts run before updates. Both paths go through saveOrUpdateOthers, so linked objects
        // are written before either batch.
        if (!toInserts.isEmpty()) {
            saveAll(toInserts.toArray(new Transaction[0]));
            toInserts.clear();
        }
        if (!toUpdates.isEmpty()) {
            updateAll(toUpdates.toArray(new Transaction[0]));
            toUpdates.clear();
        }
    }

    /**
     * Insert asynchronously the specified transactions into database if they do not exist, update them otherwise
     * @param onExecutionEnd
     * @param transactions
     */
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final Transaction...transactions) {
        // An empty call still reports completion, so a caller waiting on onExecutionEnd is
        // released, and the method ends.
        if (transactions.length == 0) {
            if (onExecutionEnd == null) return;
            try {
                onExecutionEnd.run();
            }catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Only ids of items not marked DELETED are sent to the existence check. They go in one
        // batched lookup, instead of one query per item as in the synchronous variant.
        List<String> ids = new ArrayList<>();
        for (Transaction item : transactions) {
            if (DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    // Each deletion is scheduled as its own async task with no callback. It is not
                    // ordered with the inserts and updates below, and onExecutionEnd does not wait
                    // for it.
                    delete(item, null);
                }catch (Exception e) {e.printStackTrace();}
            }else {
                ids.add(item.getId());
            }
        }

        // The split into inserts and updates waits for the existence result. Any id not in
        // existingIds is treated as new and goes to save, which builds its id.
        exists(ids, (existingIds) -> {
            List<Transaction> toInserts = new ArrayList<>();
            List<Transaction> toUpdates = new ArrayList<>();
            for (Transaction item : transactions) {
                if (DataState.DELETED.equals(item.getDatation().getState())) continue;
                if (!existingIds.contains(item.getId())) {
                    toInserts.add(item);
                }else {
                    toUpdates.add(item);
                }
            }

            if (!toInserts.isEmpty()) {
                // The stages are chained. Inserts finish first, then updates run, and
                // onExecutionEnd is passed to the last stage so it runs once, after every write.
                // For example, three new items and two known ones give saveAll of 3, then
                // updateAll of 2, then onExecutionEnd.
                saveAll(toInserts, () -> {
                    if (!toUpdates.isEmpty()) {
                        updateAll(toUpdates, onExecutionEnd);
                        toUpdates.clear();
                    }else {
                        if (onExecutionEnd != null) {
                            try {
                                onExecutionEnd.run();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // saveAll(List, Runnable) copies the list into an array before it schedules
                // anything, so clearing the list here does not empty the pending insert. The same
                // holds for toUpdates after updateAll(List, Runnable).
                toInserts.clear();
            }else if (!toUpdates.isEmpty()) {
                updateAll(toUpdates, onExecutionEnd);
                toUpdates.clear();
            }else if (onExecutionEnd != null) {
                // Every item was DELETED, so there is nothing left to write.
                try {
                    onExecutionEnd.run();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Insert the specified transactions into database if they do not exist, update them otherwise
     * @param transactions
     */
    public static void insertOrUpdateAll(List<Transaction> transactions) {
        insertOrUpdateAll(transactions.toArray(new Transaction[0]));
    }

    /**
     * Insert asynchronously the specified transactions into database if they do not exist, update them otherwise
     * @param transactions
     * @param onExecutionEnd
     */
    public static void insertOrUpdateAll(List<Transaction> transactions, final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, transactions.toArray(new Transaction[0]));
    }

    /**
     * Remove the specified transaction from the local database
     * @param transaction
     */
    public static void delete(Transaction transaction) {
        try {
            // The row is removed first. The message used next is the one attached to the instance
            // passed in; it is not read back from the table.
            tableManager().delete(transaction);
            //Delete data associated to the current transaction if the status is no more in waiting for message
            if (!TransactionStatus.WAIT_MESSAGE.equals(transaction.getStatus())) {
                ProviderMessageDaoService.delete(transaction.getProviderMessage());
            }
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronously delete the specified transaction and run the specified task if the specified callback is not null
     * @param transaction
     * @param onExecutionEnd
     */
    public static void delete(final Transaction transaction, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(transaction);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delete undesired transactions
     */
    public static void deleteUndesiredTransaction() {
        try {
            // WAIT_MESSAGE is passed to the DAO, which decides from it which rows are removed.
            tableManager().deleteUndesiredTransaction(TransactionStatus.WAIT_MESSAGE);
        }catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete asynchronously undesired transactions
     * @param onExecutionEnd
     */
    public static void deleteUndesiredTransaction(final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            deleteUndesiredTransaction();
            // The callback is skipped when it is null. Its exception is printed and not passed on.
            if (onExecutionEnd == null) return;
            try {
                onExecutionEnd.run();
            }catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Remove the specified transactions from the local database
     * @param transactions
     */
    public static void deleteAll(Transaction...transactions) {
        try {
            tableManager().deleteAll(transactions);
            // Unlike delete(Transaction), every linked message is removed whatever the status,
            // including WAIT_MESSAGE. Each transaction adds one entry to the list, which is null
            // when no message is attached.
            List<ProviderMessage> providerMessage = new ArrayList<>();
            for(Transaction item: transactions) {
                providerMessage.add(item.getProviderMessage());
            }
            ProviderMessageDaoService.deleteAll(providerMessage);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronously delete the specified transactions and run the specified task if the specified callback is not null
     * @param onExecutionEnd
     * @param transactions
     */
    public static void deleteAll(final Runnable onExecutionEnd, final Transaction...transactions) {
        CommonAsyncTask.execute(() -> {
            deleteAll(transactions);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delete the specified transactions from the local database
     * @param transactions
     */
    public static void deleteAll(List<Transaction> transactions) {
        deleteAll(transactions.toArray(new Transaction[0]));
    }

    /**
     * Asynchronously delete the specified transactions and run the specified task if the specified callback is not null
     * @param transactions
     * @param onExecutionEnd
     */
    public static void deleteAll(List<Transaction> transactions, final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, transactions.toArray(new Transaction[0]));
    }

    /**
     * Clean table
     */
    public static void deleteAll() {
        try {
            // Removes every transaction row. Provider messages are left in place, unlike
            // deleteAll(Transaction...).
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clean table in asynchronous mode
     * @param onExecutionEnd
     */
    public static void deleteAll(final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            deleteAll();
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all the stored transactions in local database
     * @return List<Transaction>
     */
    public static List<Transaction> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // Collections.emptyList() is immutable, so callers that add to the result fail when the
        // database is missing.
        return Collections.emptyList();

    }

    /**
     * Find asynchronously all the stored transactions
     * @param onResult
     */
    public static void findAll(final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findAll());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find a page of transactions records
     * @param pageSize
     * @param page
     * @return List<Transaction>
     */
    public static List<Transaction> findAll(int pageSize, int page) {
        try {
            // page is zero-based and is turned into a row offset. pageSize 20 and page 3 skip 60
            // rows and return rows 61 to 80. The product is an int, so values whose product
            // exceeds Integer.MAX_VALUE wrap to a negative offset.
            return tableManager().findAll(pageSize, pageSize * page);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously a page of transactions records
     * @param pageSize
     * @param page
     * @param onResult
     */
    public static void findAll(final int pageSize, final int page, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findAll(pageSize, page));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transaction data with the specified id
     * @param id
     * @return Transaction
     */
    public static Transaction findById(String id) {
        try {
            // null means either no matching row or a missing database.
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Asynchronous finding of transaction data with the specified id
     * @param id
     * @param onResult
     */
    public static void findById(final String id, final DaoSingleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findById(id));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transaction data with the specified reference and wallet provider id
     * @param reference
     * @param walletProviderId
     * @return Transaction
     */
    public static Transaction findByReference(String reference, String walletProviderId) {
        try {
            // null means either no row for this reference and provider, or a missing database.
            return tableManager().findByReference(reference, walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Asynchronous finding of transaction data with the specified reference and wallet provider id
     * @param reference
     * @param walletProviderId
     * @param onResult
     */
    public static void findByReference(final String reference, final String walletProviderId, final DaoSingleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByReference(reference, walletProviderId));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transaction data with the specified date and wallet provider id
     * @param createdAt
     * @param walletProviderId
     * @return Transaction
     */
    public static Transaction findByDate(Date createdAt, String walletProviderId) {
        try {
            // null is returned when no row matches the date and provider, or when the database is
            // missing.
            return tableManager().findByDate(createdAt, walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Asynchronous finding of transaction data with the specified date and wallet provider id
     * @param createdAt
     * @param walletProviderId
     * @param onResult
     */
    public static void findByDate(final Date createdAt, final String walletProviderId, final DaoSingleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByDate(createdAt, walletProviderId));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions data with the specified ids
     * @param ids
     * @return List<Transaction>
     */
    public static List<Transaction> findByIds(String...ids) {
        try {
            // An empty ids array is passed through to the DAO as it is. A missing database gives
            // an immutable empty list.
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Asynchronous finding of transactions with the specified ids
     * @param onResult
     * @param ids
     */
    public static void findByIds(final DaoMultipleQueryResult<Transaction> onResult, final String...ids) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIds(ids));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions data with the specified ids
     * @param ids
     * @return List<Transaction>
     */
    public static List<Transaction> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    /**
     * Asynchronous finding of transactions with the specified ids
     * @param ids
     * @param onResult
     */
    public static void findByIds(List<String> ids, final DaoMultipleQueryResult<Transaction> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * Count the stored transactions entity in local database
     * @return Long
     */
    public static Long count() {
        try {
            // 0 is returned both when the table is empty and when the database is missing; the
            // result alone cannot tell these apart.
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0L;

    }

    /**
     * Async computation of transaction stored data items
     * @param onResult
     */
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

    /**
     * Check if transactions table is empty
     * @return boolean
     */
    public static boolean tableEmpty() {
        try {
            // This negates tableNotEmpty. A missing database reports the table as empty.
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Check if transactions table is empty asynchronously
     * @param onResult
     */
    public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(tableEmpty());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks whether the specified transaction id exists in the local database
     * @param id
     * @return boolean
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // A missing database reads as "does not exist". In the synchronous insertOrUpdateAll that
        // sends the item to save rather than update.
        return false;
    }

    /**
     * Checks whether the specified transaction id exists in the local database asynchronously
     * @param id
     * @param onResult
     */
    public static void exists(final String id, final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(id));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks if all given transaction in the specified ids list exist in the database and returns back those who exist
     * @param ids
     * @return List<String>
     */
    public static List<String> exists(final List<String> ids) {
        try {
            // Only the ids that are found come back. An empty list sends an empty array, and a
            // missing database gives an empty list, so all items count as new.
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Checks if all given transaction in the specified ids list exist in the database and returns back those who exist asynchronously
     * @param ids
     * @param onResult
     */
    public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(ids));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find the last data version synced
     * @return Long
     */
    public static Long lastDataVersion() {
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0L;

    }

    /**
     * Find asynchronously the last data version synced
     * @param onResult
     */
    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long dataVersion = lastDataVersion();
                    // Here too a null version becomes 0L, while the synchronous lastDataVersion
                    // returns the DAO's null unchanged. A missing database gives 0L in both.
                    onResult.onResult(dataVersion == null ? 0L : dataVersion);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find the last transaction date synced
     * @return Long
     */
    public static Long lastRecordedTransactionDate() {
        try {
            return tableManager().lastRecordedTransactionDate();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // When the database is missing, this returns the current time rather than 0 or null, so
        // callers read "now" as the last recorded date. A null from the DAO is returned unchanged
        // here.
        return new Date().getTime();

    }

    /**
     * Find asynchronously the last transaction date synced
     * @param onResult
     */
    public static void lastRecordedTransactionDate(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long transactionDate = lastRecordedTransactionDate();
                    // A null from the DAO, meaning nothing recorded, becomes 0L in this
                    // asynchronous variant only. The synchronous method returns the null as it is.
                    onResult.onResult(transactionDate == null ? 0L : transactionDate);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions for status, type, wallet provider id and specified amount
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @return List<Transaction>
     */
    public static List<Transaction> find(TransactionStatus transactionStatus, OperationType operationType, String walletProviderId, Float amount) {
        try {
            return tableManager().find(transactionStatus, operationType, walletProviderId, amount);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Asynchronous find of transactions for status, type, wallet provider id and specified amount
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param onResult
     */
    public static void find(final TransactionStatus transactionStatus, final OperationType operationType, final String walletProviderId, final Float amount, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(find(transactionStatus, operationType, walletProviderId, amount));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions for status, type, wallet provider id, amount, receiver and transmitter phone numbers
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param receiverPhoneNumber
     * @param transmitterPhoneNumber
     * @return List<Transaction>
     */
    public static List<Transaction> find(TransactionStatus transactionStatus, OperationType operationType, String walletProviderId, Float amount, String receiverPhoneNumber, String transmitterPhoneNumber) {
        try {
            return tableManager().find(transactionStatus, operationType, walletProviderId, amount, receiverPhoneNumber, transmitterPhoneNumber);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find transactions for status, type, wallet provider id, amount, receiver and transmitter phone numbers asynchronously
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param receiverPhoneNumber
     * @param transmitterPhoneNumber
     * @param onResult
     */
    public static void find(final TransactionStatus transactionStatus, final OperationType operationType, final String walletProviderId, final Float amount,  final String receiverPhoneNumber, final String transmitterPhoneNumber, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(find(transactionStatus, operationType, walletProviderId, amount, receiverPhoneNumber, transmitterPhoneNumber));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions for status, type, wallet provider id, amount and receiver phone number
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param receiverPhoneNumber
     * @return List<Transaction>
     */
    public static List<Transaction> findByReceiverNumber(TransactionStatus transactionStatus, OperationType operationType, String walletProviderId, Float amount, String receiverPhoneNumber) {
        try {
            return tableManager().findByReceiverNumber(transactionStatus, operationType, walletProviderId, amount, receiverPhoneNumber);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously transactions for status, type, wallet provider id, amount and receiver phone number
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param receiverPhoneNumber
     * @param onResult
     */
    public static void findByReceiverNumber(final TransactionStatus transactionStatus, final OperationType operationType, final String walletProviderId, final Float amount, final String receiverPhoneNumber, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByReceiverNumber(transactionStatus, operationType, walletProviderId, amount, receiverPhoneNumber));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions for status, type, wallet provider id, amount and transmitter phone number
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param transmitterPhoneNumber
     * @return List<Transaction>
     */
    public static List<Transaction> findByTransmitterNumber(TransactionStatus transactionStatus, OperationType operationType, String walletProviderId, Float amount, String transmitterPhoneNumber) {
        try {
            return tableManager().findByTransmitterNumber(transactionStatus, operationType, walletProviderId, amount, transmitterPhoneNumber);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously transactions for status, type, wallet provider id, amount and transmitter phone number
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param transmitterPhoneNumber
     * @param onResult
     */
    public static void findByTransmitterNumber(final TransactionStatus transactionStatus, final OperationType operationType, final String walletProviderId, final Float amount, final String transmitterPhoneNumber, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByTransmitterNumber(transactionStatus, operationType, walletProviderId, amount, transmitterPhoneNumber));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions for the specified company invoice reference and amount
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param companyId
     * @param referenceInvoice
     * @return List<Transaction>
     */
    public static List<Transaction> findByCompanyInvoice(TransactionStatus transactionStatus, OperationType operationType, String walletProviderId, Float amount, String companyId, String referenceInvoice) {
        try {
            return tableManager().findByCompanyInvoice(transactionStatus, operationType, walletProviderId, amount, companyId, referenceInvoice);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously transactions for the specified company invoice reference and amount
     * @param transactionStatus
     * @param operationType
     * @param walletProviderId
     * @param amount
     * @param companyId
     * @param referenceInvoice
     * @param onResult
     */
    public static void findByCompanyInvoice(final TransactionStatus transactionStatus, final OperationType operationType, final String walletProviderId, final Float amount, final String companyId, final String referenceInvoice, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                onResult.onResult(findByCompanyInvoice(transactionStatus, operationType, walletProviderId, amount, companyId, referenceInvoice));
            }
        });
    }

    /**
     * Find transactions for given phone number with the specified keywords
     * @param phoneNumber
     * @param keywords
     * @return List<Transaction>
     * @see #search(String, String, OperationType, TransactionStatus, int, int)
     */
    public static List<Transaction> search(String phoneNumber, String keywords, int pageSize, int pageIndex) {
        // Both type and status are passed as null, which leaves both filters open as "%%".
        return search(phoneNumber, keywords, null, null, pageSize, pageIndex);
    }

    /**
     * Find asynchronously transactions for given phone number with the specified keywords
     * @param phoneNumber
     * @param keywords
     * @param pageSize
     * @param pageIndex
     * @param onResult
     * @see #search(String, String, OperationType, TransactionStatus, int, int, DaoMultipleQueryResult)
     */
    public static void search(String phoneNumber, String keywords, int pageSize, int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        search(phoneNumber, keywords, null, null, pageSize, pageIndex, onResult);
    }

    /**
     * Find transactions for given phone number with the specified keywords
     * @param phoneNumber
     * @param keywords
     * @param operationType
     * @param transactionStatus
     * @return List<Transaction>
     */
    public static List<Transaction> search(String phoneNumber, String keywords, OperationType operationType, TransactionStatus transactionStatus, int pageSize, int pageIndex) {
        // The enum name, not its ordinal, is what gets matched, so renaming a constant changes
        // which stored rows a filter matches.
        String status = transactionStatus != null ? transactionStatus.name(): "";
        String type = operationType != null ? operationType.name(): "";
        try {
            // keywords, type and status are wrapped in % wildcards so they match as substrings. A
            // null type or status becomes an empty name, giving "%%", which leaves that filter
            // open. Keywords "abc", no type and status WAIT_MESSAGE give "%abc%", "%%" and
            // "%WAIT_MESSAGE%". A null keywords value becomes "%null%" through string
            // concatenation. phoneNumber is passed here without wildcards, while findBy and the
            // countTransactionBy methods wrap it.
            return tableManager().search(phoneNumber, "%" + keywords + "%",  "%" + type + "%", "%" + status + "%", pageSize, pageIndex * pageSize);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously transactions for given phone number with the specified keywords
     * @param phoneNumber
     * @param keywords
     * @param operationType
     * @param transactionStatus
     * @param pageSize
     * @param pageIndex
     * @param onResult
     */
    public static void search(final String phoneNumber, final String keywords, final OperationType operationType, final TransactionStatus transactionStatus, final int pageSize, final int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(search(phoneNumber, keywords, operationType, transactionStatus, pageSize, pageIndex));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count transactions of given phone number with the specified keywords
     * @param phoneNumber
     * @param keyword
     * @param operationType
     * @param status
     * @return long
     */
    public static long countSearch(String phoneNumber, String keyword, OperationType operationType, TransactionStatus status) {
        String statusName = status != null ? status.name(): "";
        String type = operationType != null ? operationType.name(): "";
        try {
            // The patterns are built exactly as in search, so a count and a search with the same
            // arguments get the same filters. Paging is the only part not passed.
            return tableManager().countSearch(phoneNumber, "%" + keyword + "%", "%" + type + "%", "%" + statusName + "%");
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Count asynchronously transactions of given phone number with the specified keywords
     * @param phoneNumber
     * @param keyword
     * @param operationType
     * @param status
     * @param onResult
     */
    public static void countSearch(final String phoneNumber, final String keyword, final OperationType operationType, final TransactionStatus status, final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(countSearch(phoneNumber, keyword, operationType, status));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count transactions of given phone number with the specified keywords
     * @param phoneNumber
     * @param keyword
     * @return long
     */
    public static long countSearch(String phoneNumber, String keyword) {
        // Passes null type and status, so only the phone number and keyword filter the count.
        return countSearch(phoneNumber, keyword, null, null);
    }

    /**
     * Count asynchronously transactions of given phone number with the specified keywords
     * @param phoneNumber
     * @param keyword
     * @param onResult
     */
    public static void countSearch(String phoneNumber, String keyword, final DaoSingleQueryResult<Long> onResult) {
        countSearch(phoneNumber, keyword, null, null, onResult);
    }

    /**
     * Find transactions for given wallet provider id
     * @param walletProviderId
     * @param pageSize
     * @param pageIndex
     * @return List<Transaction>
     */
    public static List<Transaction> findByWalletProviderId(String walletProviderId, int pageSize, int pageIndex) {
        try {
            // The offset is pageSize * pageIndex, with pageIndex zero-based. pageSize 25 and
            // pageIndex 0 start at the first row.
            return tableManager().findByWalletProviderId(walletProviderId, pageSize, pageSize * pageIndex);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find transactions for given wallet provider id async
     * @param walletProviderId
     * @param pageSize
     * @param pageIndex
     * @param onResult
     */
    public static void findByWalletProviderId(final String walletProviderId, final int pageSize, final int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByWalletProviderId(walletProviderId, pageSize, pageIndex));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count transactions associated to wallet provider
     * @param walletProviderId
     * @return long
     */
    public static long countTransactionUsingWalletProviderId(String walletProviderId) {
        try {
            // 0 is returned both for a provider with no transactions and for a missing database.
            return tableManager().countTransactionUsingWalletProviderId(walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Count async transactions associated to wallet provider
     * @param walletProviderId
     * @param onResult
     */
    public static void countTransactionUsingWalletProviderId(final String walletProviderId, final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(countTransactionUsingWalletProviderId(walletProviderId));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all transactions associated to the specified sender or receiver
     * @param walletPhoneNumber
     * @param pageSize
     * @param pageIndex
     * @return List<Transaction>
     */
    public static List<Transaction> findByPhoneNumber(String walletPhoneNumber, int pageSize, int pageIndex) {
        try {
            // The offset is pageSize * pageIndex, so page 1 of size 15 starts at row 16.
            return tableManager().findByPhoneNumber(walletPhoneNumber, pageSize, pageSize * pageIndex);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously all transactions associated to the specified sender or receiver
     * @param walletPhoneNumber
     * @param pageSize
     * @param pageIndex
     * @param onResult
     */
    public static void findByPhoneNumber(final String walletPhoneNumber, final int pageSize, final int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByPhoneNumber(walletPhoneNumber, pageSize, pageIndex));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count transactions associated to the given phone number
     * @param phoneNumber
     * @return long
     */
    public static long countTransactionByPhoneNumber(String phoneNumber) {
        try {
            // 0 covers both an unknown number and a missing database.
            return tableManager().countTransactionByPhoneNumber(phoneNumber);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Count asynchronously transactions associated to the given phone number
     * @param phoneNumber
     * @param onResult
     */
    public static void countTransactionByPhoneNumber(final String phoneNumber, final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(countTransactionByPhoneNumber(phoneNumber));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all transactions associated to the specified operation type
     * @param operationType
     * @param pageSize
     * @param pageIndex
     * @return List<Transaction>
     */
    public static List<Transaction> findByOperationType(OperationType operationType, int pageSize, int pageIndex) {
        try {
            // The offset is computed the same way as in the other paged finders: pageSize *
            // pageIndex.
            return tableManager().findByOperationType(operationType, pageSize, pageSize * pageIndex);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously transactions associated to the specified operation type
     * @param operationType
     * @param pageSize
     * @param pageIndex
     * @param onResult
     */
    public static void findByOperationType(final OperationType operationType, final int pageSize, final int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByOperationType(operationType, pageSize, pageIndex));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count all transactions associated to the specified operation type
     * @param operationType
     * @return long
     */
    public static long countTransactionByOperationType(OperationType operationType) {
        try {
            // 0 covers both an operation type with no rows and a missing database.
            return tableManager().countTransactionByOperationType(operationType);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Count asynchronously transactions associated to the specified operation type
     * @param operationType
     * @param onResult
     */
    public static void countTransactionByOperationType(final OperationType operationType, final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(countTransactionByOperationType(operationType));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all transactions associated to the specified status
     * @param status
     * @param pageSize
     * @param pageIndex
     * @return List<Transaction>
     */
    public static List<Transaction> findStatus(TransactionStatus status, int pageSize, int pageIndex) {
        try {
            // The offset is pageSize * pageIndex. A pageIndex of 0 always returns the first page.
            return tableManager().findStatus(status, pageSize, pageSize * pageIndex);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously transactions associated to the specified status
     * @param status
     * @param pageSize
     * @param pageIndex
     * @param onResult
     */
    public static void findStatus(final TransactionStatus status, final int pageSize, final int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findStatus(status, pageSize, pageIndex));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count all transactions associated to the specified status
     * @param status
     * @return long
     */
    public static long countTransactionByStatus(TransactionStatus status) {
        try {
            // 0 covers both a status with no rows and a missing database.
            return tableManager().countTransactionByStatus(status);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Async count of transactions associated to the specified status
     * @param status
     * @param onResult
     */
    public static void countTransactionByStatus(final TransactionStatus status, final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(countTransactionByStatus(status));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param operationType
     * @param status
     * @param pageSize
     * @param pageIndex
     * @return List<Transaction>
     */
    public static List<Transaction> findBy(String phoneNumber, OperationType operationType, TransactionStatus status, int pageSize, int pageIndex) {
        String statusName = status != null ? status.name(): "";
        String type = operationType != null ? operationType.name(): "";
        try {
            // Here the phone number is also wrapped in %, so a partial number matches as a
            // substring, unlike search. The offset is pageSize * pageIndex; pageSize 10 and
            // pageIndex 2 skip 20 rows.
            return tableManager().find( "%"+phoneNumber+"%", "%" + type + "%", "%" + statusName + "%", pageSize, pageSize * pageIndex);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Asynchronous find of transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param operationType
     * @param status
     * @param pageSize
     * @param pageIndex
     * @param onResult
     */
    public static void findBy(final String phoneNumber, final OperationType operationType, final TransactionStatus status, final int pageSize, final int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findBy(phoneNumber, operationType, status, pageSize, pageIndex));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count all transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     * @return long
     */
    public static long countTransactionBy(String phoneNumber, WalletOperation type, TransactionStatus status) {
        String statusName = status != null ? status.name(): "";
        String typeCode = type != null ? type.getCode(): "";
        try {
            // The type filter uses WalletOperation.getCode() rather than an enum name. A null type
            // gives "%%" and leaves the filter open.
            return tableManager().countTransactionBy("%"+phoneNumber+"%", "%"+typeCode+"%", "%"+statusName+"%");
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // 0 covers both no matching rows and a missing database.
        return 0;

    }

    /**
     * Asynchronous count of transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     * @param onResult
     */
    public static void countTransactionBy(final String phoneNumber, final WalletOperation type, final TransactionStatus status, final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(countTransactionBy(phoneNumber, type, status));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param operationType
     * @param status
     * @param dateStart
     * @param dateEnd
     * @param pageSize
     * @param pageIndex
     * @return List<Transaction>
     */
    public static List<Transaction> findBy(String phoneNumber, OperationType operationType, TransactionStatus status, Date dateStart, Date dateEnd, int pageSize, int pageIndex) {
        String statusName = status != null ? status.name(): "";
        String type = operationType != null ? operationType.name(): "";
        try {
            // The date bounds go to the DAO unchanged. The text filters are wildcard patterns,
            // with empty names leaving them open.
            return tableManager().find("%"+phoneNumber+"%", "%"+type+"%", "%"+statusName +"%", dateStart, dateEnd, pageSize, pageSize * pageIndex);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Find asynchronously between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param operationType
     * @param status
     * @param dateStart
     * @param dateEnd
     * @param pageSize
     * @param pageIndex
     * @param onResult
     */
    public static void findBy(final String phoneNumber, final OperationType operationType, final TransactionStatus status, final Date dateStart, final Date dateEnd, final int pageSize, final int pageIndex, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findBy(phoneNumber, operationType, status, dateStart, dateEnd, pageSize, pageIndex));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @return long
     */
    public static long countTransactionBy(String phoneNumber, OperationType type, TransactionStatus status) {
        // The OperationType overloads wrap the enum name in a WalletOperation so they share the
        // code-based count. A null type stays null, which leaves the type filter open.
        return countTransactionBy(phoneNumber, type == null ? null : new WalletOperation(type.name()), status);
    }

    /**
     * Asynchronous count of transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     */
    public static void countTransactionBy(final String phoneNumber, final OperationType type, final TransactionStatus status, final DaoSingleQueryResult<Long> onResult) {
        countTransactionBy(phoneNumber, type == null ? null : new WalletOperation(type.name()), status, onResult);
    }

    /**
     * Count between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @return long
     */
    public static long countTransactionBy(String phoneNumber, OperationType type, TransactionStatus status, Date dateStart, Date dateEnd) {
        // A null type stays null and leaves the type filter open. Otherwise the enum name becomes
        // the WalletOperation code.
        return countTransactionBy(phoneNumber, type == null ? null : new WalletOperation(type.name()), status, dateStart, dateEnd);
    }

    /**
     * Asynchronous count between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     */
    public static void countTransactionBy(final String phoneNumber, final OperationType type, final TransactionStatus status, final Date dateStart, final Date dateEnd , final DaoSingleQueryResult<Long> onResult) {
        countTransactionBy(phoneNumber, type == null ? null : new WalletOperation(type.name()), status, dateStart, dateEnd, onResult);
    }

    /**
     * Count between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     * @return long
     */
    public static long countTransactionBy(String phoneNumber, WalletOperation type, TransactionStatus status, Date dateStart, Date dateEnd) {
        String statusName = status != null ? status.name(): "";
        String typeCode = type != null ? type.getCode(): "";
        try {
            // The code-based type filter and the status pattern are built as in the overload
            // without dates. The dates are passed unchanged.
            return tableManager().countTransactionBy("%"+phoneNumber+"%", "%"+typeCode+"%",  "%"+statusName+"%", dateStart, dateEnd);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // 0 covers both no matching rows in the period and a missing database.
        return 0;

    }

    /**
     * Asynchronous count between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     * @param onResult
     */
    public static void countTransactionBy(final String phoneNumber, final WalletOperation type, final TransactionStatus status, final Date dateStart, final Date dateEnd, final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(countTransactionBy(phoneNumber, type, status, dateStart, dateEnd));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param operationType
     * @param status
     * @param dateStart
     * @param dateEnd
     * @return List<Transaction>
     */
    public static List<Transaction> findByPhoneNumber(String phoneNumber, OperationType operationType, TransactionStatus status, Date dateStart, Date dateEnd) {
        String statusName = status != null ? status.name(): "";
        String type = operationType != null ? operationType.name(): "";
        try {
            return tableManager().findByPhoneNumber("%"+phoneNumber+"%", "%" + type + "%", "%" + statusName + "%", dateStart, dateEnd);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // A missing database gives an immutable empty list, the same as a period with no matches.
        return Collections.emptyList();

    }

    /**
     * Asynchronous find between a period of time transactions of given phone number that are associated to the specified operation type and status
     * @param phoneNumber
     * @param operationType
     * @param status
     * @param dateStart
     * @param dateEnd
     * @param onResult
     */
    public static void findByPhoneNumber(final String phoneNumber, final OperationType operationType, final TransactionStatus status, final Date dateStart, final Date dateEnd, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByPhoneNumber(phoneNumber, operationType, status, dateStart, dateEnd));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all transactions of the given wallet provider id associated to the specified operation type and status between a time period
     * @param walletProviderId
     * @param operationType
     * @param status
     * @param dateStart
     * @param dateEnd
     * @return List<Transaction>
     */
    public static List<Transaction> findByWalletProviderId(String walletProviderId, OperationType operationType, TransactionStatus status, Date dateStart, Date dateEnd) {
        try {
            // The DAO takes status before operation type, the reverse of this method's parameter
            // order. Both enums and both dates are passed as they are, not turned into wildcard
            // patterns as in findByPhoneNumber.
            return tableManager().findByWalletProviderId(walletProviderId, status, operationType, dateStart, dateEnd);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // A missing database gives an immutable empty list, the same as a period with no matches.
        return Collections.emptyList();

    }

    /**
     * Async find of all transactions of the given wallet provider id associated to the specified operation type and status between a time period
     * @param walletProviderId
     * @param operationType
     * @param status
     * @param dateStart
     * @param dateEnd
     * @param onResult
     */
    public static void findByWalletProviderId(final String walletProviderId, final OperationType operationType, final TransactionStatus status, final Date dateStart, final Date dateEnd, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByWalletProviderId(walletProviderId, operationType, status, dateStart, dateEnd));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all transactions of the current day associated to the specified phone number, operation type and status
     * @param walletPhoneNumber
     * @param operationType
     * @param status
     * @return List<Transaction>
     */
    public static List<Transaction> transactionOfDayByPhoneNumber(String walletPhoneNumber, OperationType operationType, TransactionStatus status) {
        // The day bounds come from Calendar.getInstance(), which uses the default time zone.
        // Milliseconds are set too, so the range is 00:00:00.000 to 23:59:59.999 of that day.
        Date dateStart = new Date();
        Date dateEnd = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStart);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dateStart = calendar.getTime();

        // The same calendar is reused. setTime moves it back to the current instant before the
        // end-of-day fields are set, so the start-of-day values do not carry over.
        calendar.setTime(dateEnd);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        dateEnd = calendar.getTime();

        return findByPhoneNumber(walletPhoneNumber, operationType, status, dateStart, dateEnd);
    }

    /**
     * Find asynchronously all transactions of the current day associated to the specified phone number, operation type and status
     * @param walletPhoneNumber
     * @param operationType
     * @param status
     * @param onResult
     */
    public static void transactionOfDayByPhoneNumber(final String walletPhoneNumber, final OperationType operationType, final TransactionStatus status, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(transactionOfDayByPhoneNumber(walletPhoneNumber, operationType, status));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all transactions of the current day associated to the specified wallet provider id, operation type and status
     * @param walletProviderId
     * @param operationType
     * @param status
     * @return List<Transaction>
     */
    public static List<Transaction> transactionOfDayByWalletProviderId(String walletProviderId, OperationType operationType, TransactionStatus status) {
        // The day bounds are built exactly as in transactionOfDayByPhoneNumber, with the same time
        // zone and millisecond behaviour.
        Date dateStart = new Date();
        Date dateEnd = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStart);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dateStart = calendar.getTime();

        calendar.setTime(dateEnd);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        dateEnd = calendar.getTime();

        return findByWalletProviderId(walletProviderId, operationType, status, dateStart, dateEnd);
    }

    /**
     * Find asynchronously all transactions of the current day associated to the specified wallet provider id, operation type and status
     * @param walletProviderId
     * @param operationType
     * @param status
     * @param onResult
     */
    public static void transactionOfDayByWalletProviderId(final String walletProviderId, final OperationType operationType, final TransactionStatus status, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(transactionOfDayByWalletProviderId(walletProviderId, operationType, status));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sum all transactions between the specified time period, associated to the given phone number, and having the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     * @param dateStart
     * @param dateEnd
     * @return Float
     */
    public static Float sumTransactionBy(String phoneNumber, WalletOperation type, TransactionStatus status, Date dateStart, Date dateEnd) {
        String statusName = status != null ? status.name(): "";
        String typeCode = type != null ? type.getCode(): "";
        try {
            // A missing database gives 0F. A null sum coming back from the DAO, for example when
            // no rows match, is returned as null and not turned into 0.
            return tableManager().sumTransactionBy("%"+phoneNumber+"%", "%"+typeCode+"%",  "%"+statusName+"%", dateStart, dateEnd);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0F;

    }

    /**
     * Sum asynchronously all transactions between the specified time period, associated to the given phone number, and having the specified operation type and status
     * @param phoneNumber
     * @param type
     * @param status
     * @param onResult
     */
    public static void sumTransactionBy(final String phoneNumber, final WalletOperation type, final TransactionStatus status, final Date dateStart, final Date dateEnd , final DaoSingleQueryResult<Float> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(sumTransactionBy(phoneNumber, type, status, dateStart, dateEnd));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find the transaction preceding the specified date
     * @param walletProviderId
     * @param dateFrom
     * @return Transaction
     */
    public static Transaction findPreviousTransaction(String walletProviderId, Date dateFrom) {
        try {
            // null means either no earlier transaction for the provider or a missing database.
            // findLastTransaction inherits this.
            return tableManager().findPreviousTransaction(walletProviderId, dateFrom);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find asynchronously the transaction preceding the specified date
     * @param walletProviderId
     * @param dateFrom
     * @param onResult
     */
    public static void findPreviousTransaction(final String walletProviderId, final Date dateFrom, final DaoSingleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findPreviousTransaction(walletProviderId, dateFrom));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find the most recent transaction
     * @param walletProviderId
     * @return Transaction
     */
    public static Transaction findLastTransaction(String walletProviderId) {
        // The current instant is taken as dateFrom, so the result depends on the clock at the
        // moment of the call.
        return findPreviousTransaction(walletProviderId, new Date());
    }

    /**
     * Find asynchronously the most recent transaction
     * @param walletProviderId
     * @param onResult
     */
    public static void findLastTransaction(final String walletProviderId, final DaoSingleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findLastTransaction(walletProviderId));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Find all unsynchronized transaction data
     * @param phoneNumber
     * @param pageSize
     * @param page
     * @return List<Transaction>
     */
    public static List<Transaction> findUnSynchronized(String phoneNumber, int pageSize, int page) {
        try {
            // page is forwarded unchanged, not multiplied by pageSize as the other paged finders
            // do. Callers must pass whatever the DAO expects for this argument.
            return tableManager().findUnSynchronized(phoneNumber, pageSize, page);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();

    }

    /**
     * Async find all unsynchronized transaction data
     * @param phoneNumber
     * @param pageSize
     * @param page
     * @param onResult
     */
    public static void findUnSynchronized(final String phoneNumber, final int pageSize, final int page, final DaoMultipleQueryResult<Transaction> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findUnSynchronized(phoneNumber, pageSize, page));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
