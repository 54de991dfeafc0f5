/*
 * Static data-access facade for wallet providers, backed by the WalletProviderDao that
 * DatabaseManager's singleton supplies. Every public operation comes in a blocking form and an
 * asynchronous form. The asynchronous form runs the blocking one through CommonAsyncTask.execute,
 * then hands the result to a listener or runs a Runnable. Before writing, the country's code is
 * copied into countryCode, and inserts first build the id. Each written provider's fees are then
 * linked to it and passed to FeeDaoService. A missing database instance is printed and swallowed,
 * and the method returns a fallback value.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Abstract with only static members, so it is used as a namespace and never instantiated.
 */
public abstract class WalletProviderDaoService {
    /**
     * Looked up again on every call rather than cached. It throws when no database instance
     * exists, and every caller in this class catches that exception.
     */
    protected static WalletProviderDao tableManager() throws DatabaseInstanceNotFoundException {
       return DatabaseManager.getInstance().walletProviderDao();
    }


    /*_________________________INSERT METHODS_________________________*/

    public static WalletProvider save(WalletProvider walletProvider){

        // The id must exist before the fee cascade below, because saveOrUpdateOthers stamps it
        // onto each fee.
        walletProvider.buildId();
        // countryCode is derived from the Country object. When country is null, whatever
        // countryCode already holds is kept.
        if(walletProvider.getCountry() != null) {
            walletProvider.setCountryCode(walletProvider.getCountry().getCode());
        }

        // If the database instance is missing, neither the provider nor its fees are written, yet
        // the provider is still returned with its new id and country code.
        try {
            tableManager().insert(walletProvider);
            saveOrUpdateOthers(walletProvider);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return walletProvider;
    }

    public static void save(WalletProvider walletProvider ,DaoSingleQueryResult<WalletProvider> walletProvidersListener){
        // The listener receives the same object that was passed in, now carrying its built id.
        CommonAsyncTask.execute(() -> {
            var walletProviderInsert = save(walletProvider);
            // A null listener does not skip the work; the save still runs and its result is
            // discarded.
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(walletProviderInsert);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(WalletProvider... walletProviders) {
        // Every instance gets its id and country code before the single batch insert, so the fees
        // can be linked afterwards.
        for (var instance: walletProviders) {
            instance.buildId();
            if(instance.getCountry() != null) {
                instance.setCountryCode(instance.getCountry().getCode());
            }
        }

        try {
            tableManager().insertAll(walletProviders);
            // Fees are written only after the batch insert returns, one FeeDaoService call per
            // provider.
            saveOrUpdateOthers(walletProviders);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Runnable comes first because a varargs parameter must be last. It runs on the worker
     * thread after both providers and fees are written.
     */
    public static void saveAll(Runnable onExecutionEnd, WalletProvider... walletProviders) {
        CommonAsyncTask.execute(() -> {
            saveAll(walletProviders);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    /**
     * Shared by the insert and update paths. It sets each fee's walletProviderId to the owning
     * provider's id, then lets FeeDaoService insert or update that provider's fees. getFees() is
     * iterated directly, so it must return a non-null collection.
     */
    private static void saveOrUpdateOthers(WalletProvider... walletProviders){
        for (var instance: walletProviders) {
            for(Fee fee: instance.getFees()) {
                fee.setWalletProviderId(instance.getId());
            }

            // Called once per provider, so N providers produce N fee batches rather than one.
            FeeDaoService.insertOrUpdateAll(instance.getFees());
        }
    }

    public static void saveAll(List<WalletProvider> walletProviders) {
        // A zero-length array lets toArray allocate one of the right size. An empty list reaches
        // the DAO as an empty varargs array.
        saveAll(walletProviders.toArray(new WalletProvider[0]));
    }

    public static void saveAll(List<WalletProvider> walletProviders, Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, walletProviders.toArray(new WalletProvider[0]));
    }


    /*_________________________UPDATE METHODS_________________________*/

    public static void update(WalletProvider walletProvider) {
        // No buildId here. The provider must already carry the id of an existing row for the
        // update to match it.
        if(walletProvider.getCountry() != null) {
            walletProvider.setCountryCode(walletProvider.getCountry().getCode());
        }
        try {
            tableManager().update(walletProvider);
            // Fees go through insert-or-update, so fees added since the last save are inserted and
            // existing ones updated.
            saveOrUpdateOthers(walletProvider);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(WalletProvider walletProvider, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(walletProvider);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(WalletProvider... walletProviders) {
        for (var instance: walletProviders) {
            // Same country-code derivation as saveAll, done for the whole batch before the single
            // updateAll call.
            if(instance.getCountry() != null) {
                instance.setCountryCode(instance.getCountry().getCode());
            }
        }
        try {
            tableManager().updateAll(walletProviders);
            saveOrUpdateOthers(walletProviders);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs updateAll and then the Runnable on one worker task, so the callback sees the update and
     * fee writes already done.
     */
    public static void updateAll(Runnable onExecutionEnd, WalletProvider... walletProviders) {
        CommonAsyncTask.execute(() -> {
            updateAll(walletProviders);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<WalletProvider> walletProviders) {
        updateAll(walletProviders.toArray(new WalletProvider[0]));
    }

    public static void updateAll(List<WalletProvider> walletProviders, Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, walletProviders.toArray(new WalletProvider[0]));
    }


    /*_________________________INSERT OR UPDATE METHODS_________________________*/

    public static void insertOrUpdateAll(WalletProvider... walletProviders) {
        // Sorts the input three ways. Example: with A marked DELETED, B already stored and C new,
        // A is deleted at once, C goes through saveAll and B through updateAll, with inserts
        // running before updates.
        List<WalletProvider> walletProvidersInsert = new ArrayList<>();
        List<WalletProvider> walletProvidersUpdate = new ArrayList<>();
        for (var instance: walletProviders) {
            // getDatation() is dereferenced without a check, so every provider must have one.
            if(DataState.DELETED.equals(instance.getDatation().getState())) {
                try {
                    // delete already catches the missing-database case. This catch handles any
                    // other exception so the loop carries on with the next provider.
                    delete(instance);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                // One existence query per provider. If the database instance is missing, exists
                // returns false and the provider is routed to insert.
                if (!exists(instance.getId())) {
                    walletProvidersInsert.add(instance);
                } else {
                    walletProvidersUpdate.add(instance);
                }
            }
        }

        if (!walletProvidersInsert.isEmpty()) {
            saveAll(walletProvidersInsert.toArray(new WalletProvider[0]));
            walletProvidersInsert.clear();
        }

        if (!walletProvidersUpdate.isEmpty()) {
            updateAll(walletProvidersUpdate.toArray(new WalletProvider[0]));
            walletProvidersUpdate.clear();
        }
    }

    /**
     * Asynchronous variant: one batch existence query replaces the per-provider queries, and the
     * steps are chained so onExecutionEnd runs once at the very end.
     */
    public static void insertOrUpdateAll(Runnable onExecutionEnd, WalletProvider... walletProviders) {
        // Empty input runs onExecutionEnd here, on the caller's thread, and ends.
        if(walletProviders.length == 0) {
            if (onExecutionEnd == null) {
                return;
            }
            try {
                onExecutionEnd.run();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        // Only non-deleted ids are checked. If every provider is DELETED, the list is empty and
        // exists still runs, and its callback finds nothing to insert or update.
        var walletProvidersIds = new ArrayList<String>();
        for (var instance: walletProviders) {
            if(DataState.DELETED.equals(instance.getDatation().getState())) {
                try {
                    // The delete is queued as its own background task, and this method does not
                    // wait for it before the existence check.
                    delete(instance, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                walletProvidersIds.add(instance.getId());
            }
        }

        // The callback runs on a worker thread with the ids that are already stored. If the lookup
        // fails, data is an empty list and every non-deleted provider is treated as new.
        exists(walletProvidersIds, (data) -> {
            List<WalletProvider> walletProvidersInsert = new ArrayList<>();
            List<WalletProvider> walletProvidersUpdate = new ArrayList<>();

            for (var instance: walletProviders) {
                // Deleted providers were already removed above and must not be inserted again
                if (DataState.DELETED.equals(instance.getDatation().getState())) {
                    continue;
                }

                // contains scans the list for each provider. An id found in data means the row
                // exists, so the provider goes to update.
                if (!data.contains(instance.getId())) {
                    walletProvidersInsert.add(instance);
                }
                else {
                    walletProvidersUpdate.add(instance);
                }
            }

            // Updates are started from inside the insert's completion callback, which makes them
            // run only after the inserts finish. Example: two new providers and one stored one
            // give a saveAll task, then an updateAll task, then onExecutionEnd.
            if (!walletProvidersInsert.isEmpty()) {
                saveAll(walletProvidersInsert, () -> {
                    if (!walletProvidersUpdate.isEmpty()) {
                        updateAll(walletProvidersUpdate, onExecutionEnd);
                        // Clearing is harmless here because updateAll(List, Runnable) has already
                        // copied the list into an array before returning.
                        walletProvidersUpdate.clear();
                    }
                    else {
                        if (onExecutionEnd != null) {
                            try {
                                onExecutionEnd.run();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
                // saveAll(List, Runnable) also copies into an array on this thread, so clearing
                // the local list cannot affect the queued insert.
                walletProvidersInsert.clear();
            }
            else if (!walletProvidersUpdate.isEmpty()) {
                updateAll(walletProvidersUpdate, onExecutionEnd);
                walletProvidersUpdate.clear();
            }
            else {
                // This branch means nothing is left to write, so the callback runs directly to
                // keep the promise that onExecutionEnd always fires.
                if (onExecutionEnd != null) {
                    try {
                        onExecutionEnd.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<WalletProvider> walletProviders) {
        insertOrUpdateAll(walletProviders.toArray(new WalletProvider[0]));
    }

    public static void insertOrUpdateAll(List<WalletProvider> walletProviders, Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, walletProviders.toArray(new WalletProvider[0]));
    }

    /*_________________________DELETE METHODS_________________________*/

    public static void delete(WalletProvider walletProvider) {
        try {
            // Only the provider is passed to the DAO; no FeeDaoService call is made here, unlike
            // the insert and update paths.
            tableManager().delete(walletProvider);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * insertOrUpdateAll calls this with a null Runnable, which just runs the delete on a worker
     * thread.
     */
    public static void delete(WalletProvider walletProvider, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(walletProvider);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(WalletProvider... walletProviders) {
        try {
            // Removes only the given providers. An empty varargs array passes an empty array to
            // the DAO.
            tableManager().deleteAll(walletProviders);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(Runnable onExecutionEnd, WalletProvider... walletProviders) {
        CommonAsyncTask.execute(() -> {
            deleteAll(walletProviders);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<WalletProvider> walletProviders) {
        deleteAll(walletProviders.toArray(new WalletProvider[0]));
    }

    public static void deleteAll(List<WalletProvider> walletProviders, Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, walletProviders.toArray(new WalletProvider[0]));
    }

    /**
     * A call written deleteAll() with no arguments binds to this overload rather than to the
     * varargs one with an empty array, so it reaches the DAO's no-argument deleteAll.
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /*_________________________FIND METHODS_________________________*/

    public static List<WalletProvider> findAll() {
        try {
            // A missing database yields an immutable empty list, indistinguishable from an empty
            // table.
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findAll(DaoMultipleQueryResult<WalletProvider> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            // Unlike the write methods, a null listener skips the query entirely.
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(findAll());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static WalletProvider findById(String id) {
        try {
            // Returns null when the database instance is missing, so callers must null-check the
            // result.
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(String id, DaoSingleQueryResult<WalletProvider> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(findById(id));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static WalletProvider findByIdMessage(String idMessage) {
        try {
            // Same fallback as findById: null when the database instance cannot be obtained.
            return tableManager().findByIdMessage(idMessage);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findByIdMessage(String idMessage, DaoSingleQueryResult<WalletProvider> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult( findByIdMessage(idMessage));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static WalletProvider findByWalletPhoneNumber(String phoneNumber) {
        try {
            // Lookup by wallet phone number. A missing database gives null, as with the other
            // single-row finders.
            return tableManager().findByWalletPhoneNumber(phoneNumber);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findByWalletPhoneNumber(String phoneNumber, DaoSingleQueryResult<WalletProvider> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(findByWalletPhoneNumber(phoneNumber));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static List<WalletProvider> findByIds(String... ids) {
        try {
            // The fallback is an immutable empty list, so callers must not add to the result.
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(DaoMultipleQueryResult<WalletProvider> walletProvidersListener, String... ids) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(findByIds(ids));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static List<WalletProvider> findByIds(List<String> ids) {
        // Converts the list to an array for the varargs overload. An empty list asks the DAO for
        // no ids.
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, DaoMultipleQueryResult<WalletProvider> walletProvidersListener) {
        findByIds(walletProvidersListener, ids.toArray(new String[0]));
    }


    /*_________________________COUNT METHODS_________________________*/

    public static Long count() {
        try {
            // The boxed Long falls back to 0L when the database instance is missing.
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void count(DaoSingleQueryResult<Long> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    // Calls tableManager() directly instead of count(). A missing database
                    // therefore lands in the catch and the listener is never called, whereas the
                    // blocking form returns 0.
                    walletProvidersListener.onResult(tableManager().count());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /*_________________________EMPTY METHOD_________________________*/

    public static boolean tableEmpty() {
        try {
            // Inverts the DAO's tableNotEmpty. A missing database reports the table as empty.
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(DaoSingleQueryResult<Boolean> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(tableEmpty());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /*_________________________EXISTS METHODS_________________________*/

    public static boolean exists(String id) {
        try {
            // False on a missing database, so a stored provider can look absent and be sent to
            // insert by insertOrUpdateAll.
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void exists(String id, DaoSingleQueryResult<Boolean> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(exists(id));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static List<String> exists(List<String> ids){
        try {
            // Returns the subset of the given ids that are stored, which insertOrUpdateAll uses to
            // split inserts from updates.
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(List<String> ids, DaoMultipleQueryResult<String> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(exists(ids));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /*_________________________LAST DATA VERSION METHODS_________________________*/

    public static Long lastDataVersion() {
        try {
            // 0L is the fallback when no database instance is available.
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void lastDataVersion(DaoSingleQueryResult<Long> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    var lastDataVersion = lastDataVersion();
                    // A null from lastDataVersion is delivered as 0L, so listeners always receive
                    // a number.
                    walletProvidersListener.onResult(lastDataVersion == null ? 0L : lastDataVersion);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /*_________________________LIST METHODS_________________________*/

    public static List<String> findIdMessageProviders() {
        try {
            // Returns the DAO's list of id-message strings, or an immutable empty list when the
            // database instance is missing.
            return tableManager().findIdMessageProviders();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findIdMessageProviders(DaoMultipleQueryResult<String> walletProvidersListener) {
        CommonAsyncTask.execute(() -> {
            if (walletProvidersListener != null) {
                try {
                    walletProvidersListener.onResult(findIdMessageProviders());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
