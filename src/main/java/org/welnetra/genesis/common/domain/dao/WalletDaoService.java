package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Static facade over WalletDao. Every synchronous method catches
 * DatabaseInstanceNotFoundException, prints it and returns a fallback instead of throwing: an
 * empty list, null, 0, false or true, depending on the method. Each asynchronous overload runs its
 * synchronous twin on CommonAsyncTask and passes the result to the callback on that task.
 */
public abstract class WalletDaoService {

    /**
     * The DAO is looked up on every call, so each operation reflects whichever database instance
     * DatabaseManager holds at that moment.
     */
    protected static WalletDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().walletDao();
    }

    /**
     * Insert a single object into the local storage.
     *
     * @param e The object view to be inserted into the database
     */
    public static Wallet save(Wallet e) {
        // This must run before the insert. It builds the wallet id and writes the provider and
        // balance rows first, so the inserted wallet already carries their ids.
        WalletDaoService.saveOrUpdateOthers(e);
        try {
            tableManager().insert(e);

            findAll();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }

        // Returns the same instance that was passed in, mutated by saveOrUpdateOthers. This
        // happens even when the database was unavailable and nothing was inserted.
        return e;
    }

    /**
     * Insert a single object into the local storage.
     *
     * @param e The object view to be inserted into the database
     */
    public static void save(final Wallet e, final DaoSingleQueryResult<Wallet> onResult) {
        // With a null onResult the save still happens. Exceptions thrown by the callback are
        // printed and go no further.
        CommonAsyncTask.execute(() -> {
            Wallet r = save(e);
            if (onResult != null) {
                try {

                    onResult.onResult(r);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method insert all the values into the local storage.
     *
     * @param array The objects view to be inserted into the database
     */
    public static void saveAll(Wallet... array) {
        // Related rows and ids are prepared for the whole batch before the single insertAll call.
        WalletDaoService.saveOrUpdateOthers(array);
        try {
            tableManager().insertAll(array);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method insert all the values into the local storage.
     *
     * @param array The objects view to be inserted into the database
     */
    public static void saveAll(final Runnable onExecutionEnd, final Wallet... array) {
        CommonAsyncTask.execute(() -> {
            saveAll(array);

            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Mutates every item: it builds the id, upserts the related provider and balance, and copies
     * their ids onto the wallet. An empty array does nothing. A null element throws
     * NullPointerException, because the loop dereferences it.
     */
    private static void saveOrUpdateOthers(Wallet... array) {
        for (Wallet item : array) {
            // Runs on the insert and the update paths alike, so every write goes through buildId
            // first.
            item.buildId();

            if (item.getWalletProvider() != null) {
                // The provider is upserted before its id is read, so the id copied below belongs
                // to a row that has been written.
                WalletProviderDaoService.insertOrUpdateAll(item.getWalletProvider());

                item.setWalletProviderId(item.getWalletProvider().getId());
            }

            // A null balance leaves balanceId as it was on the item.
            if (item.getBalance() != null) {
                BalanceDaoService.insertOrUpdateAll(item.getBalance());

                item.setBalanceId(item.getBalance().getId());
            }


        }
    }

    /**
     * Insert a list of objects into the local storage.
     *
     * @param list The objects view to be inserted into the database
     */
    public static void saveAll(List<Wallet> list) {
        // The list is copied into an array here, so changes to the list after this call do not
        // affect the write.
        WalletDaoService.saveAll(list.toArray(new Wallet[]{}));
    }

    /**
     * Insert a list of objects into the local storage.
     *
     * @param list The objects view to be inserted into the database
     */
    public static void saveAll(List<Wallet> list, final Runnable onExecutionEnd) {
        WalletDaoService.saveAll(onExecutionEnd, list.toArray(new Wallet[]{}));
    }

    /**
     * Update a single object into the local storage.
     *
     * @param e The object view to be updated
     */
    public static void update(Wallet e) {
        // Related provider and balance rows are upserted even though this only updates the wallet.
        WalletDaoService.saveOrUpdateOthers(e);
        try {
            tableManager().update(e);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Update a single object into the local storage.
     *
     * @param e The object view to be updated
     */
    public static void update(final Wallet e, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            WalletDaoService.update(e);

            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method updates all the objects in the storage.
     *
     * @param array The objects view to be updated
     */
    public static void updateAll(Wallet... array) {
        WalletDaoService.saveOrUpdateOthers(array);

        try {
            tableManager().updateAll(array);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method updates all the objects in the storage.
     *
     * @param array The objects view to be updated
     */
    public static void updateAll(final Runnable onExecutionEnd, final Wallet... array) {
        CommonAsyncTask.execute(() -> {
            WalletDaoService.updateAll(array);

            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method updates all the objects in the storage.
     *
     * @param list The objects view to be updated
     */
    public static void updateAll(List<Wallet> list) {
        WalletDaoService.updateAll(list.toArray(new Wallet[]{}));
    }

    /**
     * This method updates all the objects in the storage.
     *
     * @param list The objects view to be updated
     */
    public static void updateAll(List<Wallet> list, final Runnable onExecutionEnd) {
        WalletDaoService.updateAll(onExecutionEnd, list.toArray(new Wallet[]{}));
    }

    /**
     * This method inserts the objects whose phone number is not stored yet
     * and deletes the objects marked as deleted.
     *
     * @param array The objects view to be inserted
     */
    public static void insertIfNotExists(Wallet... array) {
        // Items in DELETED state are deleted. Other items are inserted only when their phone
        // number is not already stored. Existing rows are left unchanged, with no update. Phone
        // numbers are checked against the database only, so two items with the same new number in
        // one call are both inserted.
        ArrayList<Wallet> insertList = new ArrayList<>();

        for (Wallet item : array) {

            // getDatation() must not return null; otherwise the loop stops with a
            // NullPointerException.
            if (DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    // A failed delete is printed and the loop goes on with the next item.
                    WalletDaoService.delete(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!phoneNumberExists(item.getPhoneNumber())) {
                    insertList.add(item);
                }
            }
        }

        if (!insertList.isEmpty()) {
            saveAll(insertList.toArray(new Wallet[]{}));
            insertList.clear();
        }
    }


    /**
     * This method inserts or updates all the objects in the storage.
     *
     * @param array The objects view to be inserted or updated
     */
    public static void insertOrUpdateAll(Wallet... array) {
        // DELETED items are deleted. Items with no stored match are inserted. Matched items take
        // the stored id and are updated, but only when they carry a balance. A matched item with a
        // null balance is neither inserted nor updated.
        ArrayList<Wallet> saveList = new ArrayList<>();
        ArrayList<Wallet> updateList = new ArrayList<>();

        for (Wallet item : array) {

            if (DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    WalletDaoService.delete(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Matching uses findByPhoneNumberUser. The asynchronous overload below uses a
                // different lookup.
                List<Wallet> exists = WalletDaoService.findByPhoneNumberUser(item.getPhoneNumber());

                if (exists.isEmpty()) {
                    saveList.add(item);
                } else {
                    // When several rows match, the id of the first one is taken, so only that row
                    // is updated.
                    item.setId(exists.get(0).getId());

                    if (item.getBalance() != null) {
                        updateList.add(item);
                    }
                }
            }
        }

        // All inserts run before any update.
        if (!saveList.isEmpty()) {
            saveAll(saveList.toArray(new Wallet[]{}));
            saveList.clear();
        }

        if (!updateList.isEmpty()) {
            updateAll(updateList.toArray(new Wallet[]{}));
            updateList.clear();
        }
    }

    /**
     * This method inserts or updates all the objects in the storage.
     *
     * @param array The objects view to be inserted or updated
     */
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final Wallet... array) {
        // With an empty array the callback runs here and execution continues. The length check at
        // the end keeps the callback from running a second time.
        if (array.length == 0) {
            if (onExecutionEnd == null) {
                return;
            }

            try {
                onExecutionEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<String> phoneNumberList = new ArrayList<>();

        //Check which items must be removed
        for (Wallet item : array) {
            // Each delete is queued as its own asynchronous task with no callback. onExecutionEnd
            // does not wait for these deletes.
            if (DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    WalletDaoService.delete(item, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only non-deleted items contribute phone numbers to the lookup.
                phoneNumberList.add(item.getPhoneNumber());
            }
        }

        //Verify if the received items already exists on the database
        findByPhoneNumber(phoneNumberList, (list) -> {
            ArrayList<Wallet> insertList = new ArrayList<>();
            ArrayList<Wallet> updateList = new ArrayList<>();

            for (Wallet item : array) {
                //Items found in the database are updated, the others inserted
                if (DataState.DELETED.equals(item.getDatation().getState())) {
                    continue;
                }
                if (!list.contains(item)) {
                    insertList.add(item);
                } else {
                    updateList.add(item);
                }
            }

            //Insert new items
            if (!insertList.isEmpty()) {
                // Updates are chained after the inserts finish, so onExecutionEnd runs once, at
                // the end of the last step.
                saveAll(insertList, () -> {
                    if (!updateList.isEmpty()) {
                        updateAll(updateList, onExecutionEnd);
                        // Clearing is fine here: updateAll(List, Runnable) copies the list into an
                        // array before it schedules its task.
                        updateList.clear();
                    } else {
                        try {
                            if (onExecutionEnd != null) {
                                onExecutionEnd.run();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // saveAll(List, Runnable) has already copied insertList into an array, so clearing
                // it does not affect the pending insert.
                insertList.clear();
            } else if (!updateList.isEmpty()) {
                updateAll(updateList, onExecutionEnd);
                updateList.clear();
            } else if (array.length > 0 && onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This method inserts or updates all the objects in the storage.
     *
     * @param list The objects view to be inserted or updated
     */
    public static void insertOrUpdateAll(List<Wallet> list) {
        WalletDaoService.insertOrUpdateAll(list.toArray(new Wallet[]{}));
    }

    /**
     * This method inserts or updates all the objects in the storage.
     *
     * @param list The objects view to be inserted or updated
     */
    public static void insertOrUpdateAll(List<Wallet> list, final Runnable onExecutionEnd) {
        WalletDaoService.insertOrUpdateAll(onExecutionEnd, list.toArray(new Wallet[]{}));
    }

    /**
     * This method deletes an object view in the storage.
     *
     * @param e The object view to be deleted
     */
    public static void delete(Wallet e) {
        try {
            tableManager().delete(e);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method deletes an object view in the storage.
     *
     * @param e The object view to be deleted
     */
    public static void delete(final Wallet e, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            WalletDaoService.delete(e);

            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method deletes list of objects in the storage.
     *
     * @param array The objects view to be deleted
     */
    public static void deleteAll(Wallet... array) {
        try {
            tableManager().deleteAll(array);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method deletes list of objects in the storage.
     *
     * @param array The objects view to be deleted
     */
    public static void deleteAll(final Runnable onExecutionEnd, final Wallet... array) {
        CommonAsyncTask.execute(() -> {
            WalletDaoService.deleteAll(array);

            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method deletes list of objects in the storage.
     *
     * @param list The objects view to be deleted
     */
    public static void deleteAll(List<Wallet> list) {
        WalletDaoService.deleteAll(list.toArray(new Wallet[]{}));
    }

    /**
     * This method deletes list of objects in the storage.
     *
     * @param list The objects view to be deleted
     */
    public static void deleteAll(List<Wallet> list, final Runnable onExecutionEnd) {
        WalletDaoService.deleteAll(onExecutionEnd, list.toArray(new Wallet[]{}));
    }

    /**
     * This method deletes all the objects in the storage.
     */
    public static void deleteAll() {
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method deletes all the objects in the storage.
     */
    public static void deleteAll(final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            WalletDaoService.deleteAll();
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            // The fallback list is immutable, so callers must not add to or remove from the
            // result.
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     */
    public static void findAll(final DaoMultipleQueryResult<Wallet> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {

                    onResult.onResult(findAll());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds an entry by its id.
     *
     * @param id The object id to be queried
     * @return the entry, or null if the database is not available.
     */
    public static Wallet findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            // Null here can also mean the database was unavailable, not only that the id is
            // unknown.
            return null;
        }
    }

    /**
     * This method finds an entry by its id.
     *
     * @param id The object id to be queried
     */
    public static void findById(final String id, final DaoSingleQueryResult<Wallet> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findById(id));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param ids The objects ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param ids The objects ids to be queried
     */
    public static void findByIds(final DaoMultipleQueryResult<Wallet> onResult, final String... ids) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIds(ids));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param ids The objects ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[]{}));
    }

    /**
     * This method finds all entries view.
     *
     * @param ids The objects ids to be queried
     */
    public static void findByIds(List<String> ids, final DaoMultipleQueryResult<Wallet> onResult) {
        findByIds(onResult, ids.toArray(new String[]{}));
    }

    /**
     * This method counts all entries.
     *
     * @return the number of entries count.
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            // A 0 fallback cannot be told apart from a table that is really empty.
            return 0L;
        }
    }

    /**
     * This method counts all entries.
     */
    public static void count(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(count());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method checks whether the table is empty.
     *
     * @return true is there are no entries in the database.
     */
    public static boolean tableEmpty() {
        try {
            // Reports the table as empty when no database instance is available.
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * This method checks whether the table is empty.
     */
    public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(tableEmpty());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds out if an id exists on the database.
     *
     * @param id The object id to be queried
     * @return true is there are the respective id exists in the database.
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            // Reports false when the database is unavailable, so callers treat the id as absent.
            return false;
        }
    }

    /**
     * This method finds out if an id exists on the database.
     *
     * @param id The object id to be queried
     */
    public static void exists(final String id, final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(id));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns false when the database is unavailable. insertIfNotExists then queues every
     * non-deleted item for insert.
     */
    public static boolean phoneNumberExists(String phoneNumber) {
        try {
            return tableManager().phoneNumberExists(phoneNumber);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static void phoneNumberExists(final String phoneNumber, final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(phoneNumberExists(phoneNumber));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds out if ids exists on the database.
     *
     * @param ids The objects ids to be queried
     * @return the ids list of objects in the database.
     */
    public static List<String> exists(List<String> ids) {
        try {
            // Returns the subset of the given ids that are stored. A null list throws
            // NullPointerException before the try block can catch anything.
            return tableManager().exists(ids.toArray(new String[]{}));
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds out if ids exists on the database.
     *
     * @param ids The objects ids to be queried
     */
    public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(ids));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method returns the last data version stored in the database.
     *
     * @return the last data version stored in the database.
     */
    public static Long lastDataVersion() {
        try {
            // This can return null when the DAO does. Only the asynchronous overload maps null to
            // 0.
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return 0L;
        }
    }

    /**
     * This method returns the last data version stored in the database.
     */
    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long result = lastDataVersion();
                    // A null result from the DAO is reported to the callback as 0.
                    onResult.onResult(result == null ? 0L : result);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param walletUserId The objects WalletId ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByIdWalletUser(String... walletUserId) {
        try {
            return tableManager().findByIdWalletUser(walletUserId);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param walletUserId The objects WalletId ids to be queried
     */
    public static void findByIdWalletUser(final DaoMultipleQueryResult<Wallet> onResult, final String... walletUserId) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIdWalletUser(walletUserId));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param walletProviderId The objects WalletProviderId ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByIdWalletProvider(String... walletProviderId) {
        try {
            return tableManager().findByIdWalletProvider(walletProviderId);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param walletProviderId The objects WalletProviderId ids to be queried
     */
    public static void findByIdWalletProvider(final DaoMultipleQueryResult<Wallet> onResult, final String... walletProviderId) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIdWalletProvider(walletProviderId));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param walletProviderId The objects WalletProviderId ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByIdWalletProviderUser(String... walletProviderId) {
        try {
            return tableManager().findByIdWalletProviderUser(walletProviderId);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param walletProviderId The objects WalletProviderId ids to be queried
     */
    public static void findByIdWalletProviderUser(final DaoMultipleQueryResult<Wallet> onResult, final String... walletProviderId) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIdWalletProviderUser(walletProviderId));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber The objects PhoneNumber ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByPhoneNumber(String... phoneNumber) {
        try {
            return tableManager().findByPhoneNumber(phoneNumber);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber The objects PhoneNumber ids to be queried
     */
    public static void findByPhoneNumber(final DaoMultipleQueryResult<Wallet> onResult, final String... phoneNumber) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                // Unlike most callbacks here, exceptions from onResult are not caught in this
                // method.
                onResult.onResult(findByPhoneNumber(phoneNumber));
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber The objects PhoneNumber ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByPhoneNumberUser(String... phoneNumber) {
        try {
            return tableManager().findByPhoneNumberUser(phoneNumber);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumbers The objects phoneNumbers ids to be queried
     */
    public static void findByPhoneNumber(List<String> phoneNumbers, final DaoMultipleQueryResult<Wallet> onResult) {
        findByPhoneNumber(onResult, phoneNumbers.toArray(new String[]{}));
    }

    /**
     * This method finds all entries view.
     *
     * @param walletUserId     The objects WalletId ids to be queried
     * @param walletProviderId The objects WalletProviderId ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findByWalletProviderWalletUser(String walletUserId, String walletProviderId) {
        try {
            return tableManager().findByWalletProviderWalletUser(walletUserId, walletProviderId);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber The objects PhoneNumber ids to be queried
     */
    public static void findByPhoneNumberUser(final DaoMultipleQueryResult<Wallet> onResult, final String... phoneNumber) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByPhoneNumberUser(phoneNumber));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber      The objects PhoneNumber ids to be queried
     * @param walletProviderId The objects WalletProviderId ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> find(String phoneNumber, String walletProviderId) {
        try {
            return tableManager().find(phoneNumber, walletProviderId);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber      The objects PhoneNumber ids to be queried
     * @param walletProviderId The objects WalletProviderId ids to be queried
     */
    public static void find(final String phoneNumber, final String walletProviderId, final DaoMultipleQueryResult<Wallet> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(find(phoneNumber, walletProviderId));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber      The objects PhoneNumber ids to be queried
     * @param walletProviderId The objects WalletProviderId ids to be queried
     * @return an empty list if no entity is found.
     */
    public static List<Wallet> findWalletUser(String phoneNumber, String walletProviderId) {
        try {
            return tableManager().findWalletUser(phoneNumber, walletProviderId);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * This method finds all entries view.
     *
     * @param phoneNumber      The objects PhoneNumber ids to be queried
     * @param walletProviderId The objects WalletProviderId ids to be queried
     */
    public static void findWalletUser(final String phoneNumber, final String walletProviderId, final DaoMultipleQueryResult<Wallet> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                // Exceptions from onResult are not caught here; they reach CommonAsyncTask.
                onResult.onResult(findWalletUser(phoneNumber, walletProviderId));
            }
        });
    }

}
