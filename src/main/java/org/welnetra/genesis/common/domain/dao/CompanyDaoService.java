/*
 * Static facade over the Company table: each operation fetches the CompanyDao from
 * DatabaseManager, runs one DAO call, and on DatabaseInstanceNotFoundException prints the stack
 * trace and returns a fallback (empty list, null, 0, false or true) instead of throwing. Most
 * synchronous methods have a callback overload that runs the same method inside
 * CommonAsyncTask.execute and then passes the result to the callback, printing any exception the
 * callback throws. List overloads copy the list into an array and delegate to the varargs form.
 * insertOrUpdateAll sorts a batch into deletes, inserts and updates by each item's state and
 * whether its id is already stored.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Company;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.Subscription;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Holds only static members; every method reaches the database through tableManager.
 */
public abstract class CompanyDaoService {

    /**
     * Looks the DAO up again on every call instead of caching it, so each operation uses whatever
     * instance DatabaseManager holds at that moment; every caller below catches the exception this
     * throws.
     */
    protected static CompanyDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().companyDao();
    }

    public static Company save(Company item){
        // The id is built before inserting so the stored row has one; the same item is returned
        // whether or not the insert ran.
        item.buildId();
        try {
            tableManager().insert(item);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Unlike the finders, the save runs even when the callback is null; the callback then receives
     * the item returned by save.
     */
    public static void save(Company item, DaoSingleQueryResult<Company> callback){
        CommonAsyncTask.execute(() -> {
            Company savedElement = save(item);
            if(callback != null) {
                try {
                    // Exceptions from the callback are caught and printed so they stay inside the
                    // task instead of escaping it.
                    callback.onResult(savedElement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(Company... items){
        // Ids are built for every item first so the whole batch goes to the DAO in a single
        // insertAll call.
        for(Company item : items) {
            item.buildId();
        }

        try {
            tableManager().insertAll(items);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback comes first because a varargs parameter must be last.
     */
    public static void saveAll(Runnable callback, Company... items){
        CommonAsyncTask.execute(() -> {
            saveAll(items);

            if(callback != null) {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(List<Company> items){
        // toArray copies the list at call time, so later changes to the list do not affect this
        // save; a null list throws NullPointerException here.
        saveAll(items.toArray(new Company[0]));
    }

    public static void saveAll(List<Company> items, Runnable callback){
        saveAll(callback, items.toArray(new Company[0]));
    }

    /**
     * No buildId here: the item must already carry the id of a stored row.
     */
    public static void update(Company item){
        try {
            tableManager().update(item);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(Company item, Runnable callback){
        CommonAsyncTask.execute(() -> {
            update(item);

            if(callback != null) {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(Company... items){
        try {
            tableManager().updateAll(items);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(Runnable callback, Company... items){
        CommonAsyncTask.execute(() -> {
            updateAll(items);

            if(callback != null) {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<Company> items){
        updateAll(items.toArray(new Company[0]));
    }

    public static void updateAll(List<Company> items, Runnable callback){
        updateAll(callback, items.toArray(new Company[0]));
    }

    /**
     * Synchronous upsert with one exists query per item. Example: A in DELETED state, B with an
     * unknown id, C with a stored id: A is deleted at once, then B goes through saveAll (which
     * builds its id) and C through updateAll, inserts always before updates.
     */
    public static void insertOrUpdateAll(Company... items){
        List<Company> saveItems = new ArrayList<>();
        List<Company> updateItems = new ArrayList<>();

        for(Company item : items){
            // Comparing from the constant side means a null state is not matched, so such an item
            // is treated as live.
            if(DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    delete(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }

            // exists returns false when the database is missing, so the item lands in the save
            // list, where saveAll fails and prints again.
            if(!exists(item.getId())){
                saveItems.add(item);
            } else {
                updateItems.add(item);
            }
        }

        if (!saveItems.isEmpty()) {
            saveAll(saveItems.toArray(new Company[0]));
            saveItems.clear();
        }

        if (!updateItems.isEmpty()) {
            updateAll(updateItems.toArray(new Company[0]));
            updateItems.clear();
        }
    }

    /**
     * Asynchronous upsert: deletes are scheduled one task per item, live ids are checked in a
     * single batched exists query, and the callback runs once after the last insert or update
     * step. The delete tasks are not waited for, so the callback may run before they finish.
     */
    public static void insertOrUpdateAll(Runnable callback, Company... items){
        // With no items, a non-null callback runs right here on the calling thread, and the
        // method ends.
        if(items.length == 0) {
            if(callback == null) {
                return;
            } else {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Ids of the live items only; this is the list sent to the batched exists query.
        List<String> savedIds = new ArrayList<>();
        for(Company item : items) {
            if(DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    delete(item, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }

            savedIds.add(item.getId());
        }

        // Even if every item was deleted this runs with an empty id list; both lists then stay
        // empty and the final branch runs the callback.
        exists(savedIds, (existingIds) -> {
            List<Company> saveItems = new ArrayList<>();
            List<Company> updateItems = new ArrayList<>();

            for(Company item : items) {
                // Deleted items are skipped again because this loop walks the full original array,
                // not just the live ones.
                if(DataState.DELETED.equals(item.getDatation().getState())) {
                    continue;
                }
                // existingIds holds only the ids found in the table; when the database is missing
                // it is empty, so every live item is treated as new.
                if(!existingIds.contains(item.getId())){
                    saveItems.add(item);
                } else {
                    updateItems.add(item);
                }
            }

            if (!saveItems.isEmpty()) {
                // Updates start only after the inserts finish, inside saveAll's callback, and the
                // user's callback is handed on to updateAll so it runs last. Example: B new and C
                // stored gives saveAll([B]), then updateAll([C], callback), then callback.
                saveAll(saveItems, () -> {
                    if(!updateItems.isEmpty()) {
                        updateAll(updateItems, callback);
                        // Safe to clear: updateAll(List, Runnable) has already copied the list
                        // into an array before scheduling its task.
                        updateItems.clear();
                    } else if(callback != null) {
                        try {
                            callback.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // This clear runs while the insert may still be pending, which is fine because
                // saveAll copied saveItems to an array; updateItems is not cleared here because
                // the pending callback still reads it.
                saveItems.clear();
            } else if(!updateItems.isEmpty()) {
                // No inserts needed, so updates run directly and the callback follows them.
                updateAll(updateItems, callback);
                updateItems.clear();
            } else if(callback != null) {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<Company> items){
        insertOrUpdateAll(items.toArray(new Company[0]));
    }

    public static void insertOrUpdateAll(List<Company> items, Runnable callback){
        insertOrUpdateAll(callback, items.toArray(new Company[0]));
    }

    public static void delete(Company item){
        try {
            tableManager().delete(item);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * delete runs even with a null callback; insertOrUpdateAll relies on that by passing null.
     */
    public static void delete(Company item, Runnable callback){
        CommonAsyncTask.execute(() -> {
            delete(item);

            if(callback != null) {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(Company... items){
        try {
            tableManager().deleteAll(items);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(Runnable callback, Company... items){
        CommonAsyncTask.execute(() -> {
            deleteAll(items);

            if(callback != null) {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<Company> items){
        deleteAll(items.toArray(new Company[0]));
    }

    public static void deleteAll(List<Company> items, Runnable callback){
        deleteAll(callback, items.toArray(new Company[0]));
    }

    /**
     * A call with no arguments resolves to this method rather than the varargs one, so it removes
     * every row in the table.
     */
    public static void deleteAll(){
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Likewise, passing only a Runnable picks this overload and clears the whole table.
     */
    public static void deleteAll(Runnable callback){
        CommonAsyncTask.execute(() -> {
            deleteAll();

            if(callback != null) {
                try {
                    callback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<Company> findAll(){
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // The fallback is an immutable empty list; callers must not add to it.
        return Collections.emptyList();
    }

    public static void findAll(DaoMultipleQueryResult<Company> callback){
        CommonAsyncTask.execute(() -> {
            // A null callback means nothing is queried at all.
            if(callback != null){
                try {
                    callback.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Company findById(String id){
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // The same null comes back when no database is available, so callers cannot tell that
        // apart from a missing id.
        return null;
    }

    public static void findById(String id, DaoSingleQueryResult<Company> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findById(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Company findByDesignation(String designation){
        try {
            return tableManager().findByDesignation(designation);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void findByDesignation(String designation, DaoSingleQueryResult<Company> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findByDesignation(designation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Despite its name, the parameter holds any number of ids.
     */
    public static List<Company> findByIds(String... id){
        try {
            return tableManager().findByIds(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findByIds(DaoMultipleQueryResult<Company> callback, String... id){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findByIds(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<Company> findByIds(List<String> id){
        return findByIds(id.toArray(new String[0]));
    }

    public static void findByIds(List<String> id, DaoMultipleQueryResult<Company> callback){
        findByIds(callback, id.toArray(new String[0]));
    }

    public static Long count(){
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        // The 0L fallback cannot be told apart from a truly empty table.
        return 0L;
    }

    public static void count(DaoSingleQueryResult<Long> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Boolean tableEmpty(){
        try {
            // Inverts the DAO's not-empty answer; the fallback of true treats a missing database
            // as an empty table.
            return ! tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void tableEmpty(DaoSingleQueryResult<Boolean> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(tableEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean exists(String id){
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void exists(String id, DaoSingleQueryResult<Boolean> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(exists(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the subset of the given ids that are stored; insertOrUpdateAll uses this to split
     * inserts from updates.
     */
    public static List<String> exists(List<String> ids){
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void exists(List<String> ids, DaoMultipleQueryResult<String> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(exists(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Long lastDataVersion(){
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static void lastDataVersion(DaoSingleQueryResult<Long> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    Long result = lastDataVersion();
                    // Only this async form replaces a null from the DAO with 0L; the synchronous
                    // lastDataVersion passes a null through.
                    callback.onResult(result == null ? 0L : result.longValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<Fee> findFees(String id){
        try {
            return tableManager().findFees(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findFees(String id, DaoMultipleQueryResult<Fee> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findFees(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as findFees(String) but limited to one company and one provider pair.
     */
    public static List<Fee> findFees(String idCompany, String idProvider){
        try {
            return tableManager().findFees(idCompany, idProvider);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findFees(String idCompany, String idProvider, DaoMultipleQueryResult<Fee> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findFees(idCompany, idProvider));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<Subscription> findSubscriptions(String id){
        try {
            return tableManager().findSubscriptions(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findSubscriptions(String id, DaoMultipleQueryResult<Subscription> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findSubscriptions(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<Ussd> findUssds(String id){
        try {
            return tableManager().findUssds(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findUssds(String id, DaoMultipleQueryResult<Ussd> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findUssds(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a single Ussd for the company and provider pair, or null when the database is
     * missing.
     */
    public static Ussd findUssd(String idCompany, String idProvider){
        try {
            return tableManager().findUssd(idCompany, idProvider);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void findUssd(String idCompany, String idProvider, DaoSingleQueryResult<Ussd> callback){
        CommonAsyncTask.execute(() -> {
            if(callback != null){
                try {
                    callback.onResult(findUssd(idCompany, idProvider));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
