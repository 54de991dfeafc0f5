/*
 * Wraps the Room fee queries in static helpers that keep a missing database from escaping. Each
 * synchronous method fetches the DAO through tableManager, catches
 * DatabaseInstanceNotFoundException, prints it and, where it returns something, returns a fallback
 * such as an empty list, null, zero, true or false. Most methods have a twin that runs the same
 * work inside CommonAsyncTask.execute and then hands the result to a callback, or just signals the
 * end, catching whatever the callback throws. Before writing, every method copies the ids of the
 * attached wallet provider and company onto each fee, and saves also build the fee id.
 * insertOrUpdateAll combines these pieces: it deletes fees marked DELETED, inserts fees whose ids
 * are unknown and updates those already stored.
 */
package org.welnetra.genesis.common.domain.dao;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class FeeDaoService {

    /**
     * The DAO is fetched anew on each call, so these methods work only after DatabaseManager.init;
     * before that this throws and the caller's fallback applies.
     */
    protected static FeeDao tableManager() throws DatabaseInstanceNotFoundException {return DatabaseManager.getInstance().feeDao();}


    /**
     * Builds the id before inserting. Returns the same entity even when no insert happened because
     * the database was missing.
     */
    public static Fee save(Fee entity) {
        entity.buildId();
        // Copies the ids of the attached provider and company onto the fee, so the stored row
        // carries them.
        saveOrUpdateOthers(entity);
        try {
            tableManager().insert(entity);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * The write runs even when the callback is null; the callback receives the entity that save
     * returned.
     */
    public static void save(Fee entity, DaoSingleQueryResult<Fee> onResult) {
        CommonAsyncTask.execute(() -> {
            Fee result = save(entity);

            if(onResult != null) {
                try {
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * A fee whose provider or company object is null keeps the id field it already had; the loop
     * changes nothing else.
     */
    private static void saveOrUpdateOthers(Fee... entities)  {
        for (Fee entity: entities) {
            if(entity.getWalletProvider() != null) {
                entity.setWalletProviderId(entity.getWalletProvider().getId());
            }
            if(entity.getCompany() != null) {
                entity.setCompanyId(entity.getCompany().getId());
            }
        }
        Log.d("TOTO", "Fee to save: " + entities);

    }


    /**
     * Every id is built first, then the related ids are copied, and the whole batch goes to the
     * DAO in a single insert call.
     */
    public static void saveAll(Fee... entities) {
        for (Fee entity: entities) {
            entity.buildId();
        }
        saveOrUpdateOthers(entities);
        try {
            tableManager().insertAll(entities);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback receives nothing; it only marks that the batch call has returned.
     */
    public static void saveAll(Runnable onExecutionEnd, Fee... entities) {
        CommonAsyncTask.execute(() -> {
            saveAll(entities);

            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public static void saveAll(List<Fee> entities) {
        saveAll(entities.toArray(new Fee[0]));
    }

    /**
     * The list is copied into an array before the task is scheduled, so the caller may clear or
     * reuse the list as soon as this returns.
     */
    public static void saveAll(List<Fee> entities, Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, entities.toArray(new Fee[0]));
    }


    /**
     * Unlike save, this builds no id. Room's update matches rows on the entity's primary key and
     * changes nothing when no row matches.
     */
    public static void update(Fee entity) {
        saveOrUpdateOthers(entity);
        try {
            tableManager().update(entity);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(Fee entity, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(entity);

            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    public static void updateAll(Fee... entities) {
        saveOrUpdateOthers(entities);
        try {
            tableManager().updateAll(entities);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(Runnable onExecutionEnd, Fee... entities) {
        CommonAsyncTask.execute(() -> {
            updateAll(entities);

            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public static void updateAll(List<Fee> entities) {
        updateAll(entities.toArray(new Fee[0]));
    }

    public static void updateAll(List<Fee> entities, Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, entities.toArray(new Fee[0]));
    }


    /**
     * Runs synchronously and calls nothing back. One existence query per fee decides between
     * insert and update, so n fees cost n lookups plus at most two batch writes. Example: fees a
     * (DELETED), b (stored) and c (new) give delete(a) inside the loop, then saveAll(c), then
     * updateAll(b).
     */
    public static void insertOrUpdateAll(Fee... entities) {
        List<Fee> toSave = new ArrayList<>();
        List<Fee> toUpdate = new ArrayList<>();
        for (Fee entity: entities) {
            // getDatation must be non-null on every fee here, or the loop throws before any batch
            // write.
            if (DataState.DELETED.equals(entity.getDatation().getState())) {
                try {
                    // Fees to delete are removed one at a time; a failed delete is printed and the
                    // loop carries on.
                    delete(entity);
                } catch (Exception ignored) { ignored.printStackTrace(); }
            } else {
                // The DAO's Boolean is unboxed here. When the database is missing it is false, so
                // the fee goes to toSave.
                if(!exists(entity.getId())) {
                    toSave.add(entity);
                } else {
                    toUpdate.add(entity);
                }
            }
        }

        // Inserts run before updates, each as a single batch.
        if(!toSave.isEmpty()) {
            saveAll(toSave.toArray(new Fee[0]));
            toSave.clear();
        }

        if(!toUpdate.isEmpty()) {
            updateAll(toUpdate.toArray(new Fee[0]));
            toUpdate.clear();
        }

    }

    /**
     * With no entities, the callback runs at once and nothing else is done.
     */
    public static void insertOrUpdateAll(Runnable onExecutionEnd, Fee... entities) {
        if(entities.length == 0) {
            if(onExecutionEnd == null) return;
            try {
                onExecutionEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Each DELETED fee gets its own asynchronous delete and is left out of the id list; the
        // ids of the other fees go into one batched existence query.
        List<String> entityIds = new ArrayList<>();
        for (Fee entity: entities) {
            if(DataState.DELETED.equals(entity.getDatation().getState())) {
                try {
                    // The delete goes to its own task with no callback, so onExecutionEnd does not
                    // wait for it.
                    delete(entity, null);
                } catch (Exception ignored) { ignored.printStackTrace(); }
            } else {
                entityIds.add(entity.getId());
            }
        }

        // the query returns the ids already stored: those are updated, the others inserted
        exists(entityIds, existingIds -> {
            // The split is rebuilt from entities inside the callback, and DELETED fees are skipped
            // again because they were never queried.
            List<Fee> toSave = new ArrayList<>();
            List<Fee> toUpdate = new ArrayList<>();
            for (Fee entity: entities) {
                if(DataState.DELETED.equals(entity.getDatation().getState())) {
                    continue;
                }
                // Any fee whose id is absent from the result is inserted; this includes every fee
                // when the database is missing, because the result is then empty.
                if(!existingIds.contains(entity.getId())) {
                    toSave.add(entity);
                } else {
                    toUpdate.add(entity);
                }
            }


            // Writes are chained: inserts finish before updates start, and onExecutionEnd runs
            // once, after the last write. When only one kind of write is needed, it goes straight
            // to that write. Example: ids a and b where only a is stored give saveAll(b), then
            // updateAll(a) carrying onExecutionEnd.
            if(!toSave.isEmpty()) {
                saveAll(toSave, () -> {
                    if(!toUpdate.isEmpty()) {
                        updateAll(toUpdate, onExecutionEnd);
                        toUpdate.clear();
                    } else if(onExecutionEnd != null) {
                        try {
                            onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Clearing here is harmless because saveAll copied the list into an array before
                // scheduling its task.
                toSave.clear();
            } else if(!toUpdate.isEmpty()) {
                updateAll(toUpdate, onExecutionEnd);
                toUpdate.clear();
            } else if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<Fee> entities) {
        insertOrUpdateAll(entities.toArray(new Fee[0]));
    }

    public static void insertOrUpdateAll(List<Fee> entities, Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, entities.toArray(new Fee[0]));
    }


    /**
     * Room deletes by primary key, so only the fee's key matters; a fee that is not stored changes
     * nothing.
     */
    public static void delete(Fee entity) {
        try {
            tableManager().delete(entity);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(Fee entity, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(entity);

            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    public static void deleteAll(Fee... entities) {
        try {
            tableManager().deleteAll(entities);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(Runnable onExecutionEnd, Fee... entities) {
        CommonAsyncTask.execute(() -> {
            deleteAll(entities);

            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public static void deleteAll(List<Fee> entities) {
        deleteAll(entities.toArray(new Fee[0]));
    }

    public static void deleteAll(List<Fee> entities,  Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, entities.toArray(new Fee[0]));
    }

    /**
     * Empties the whole fees table in one query, unlike the deleteAll overloads that take
     * arguments and remove only the given rows.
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

            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * An empty list stands both for no fees and for a missing database.
     */
    public static List<Fee> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * With a null callback the query never runs, unlike the write twins. Exceptions from the query
     * itself are caught along with those from the callback.
     */
    public static void findAll(DaoMultipleQueryResult<Fee> onResult) {
        CommonAsyncTask.execute(() -> {
            List<Fee> result;

            if(onResult != null) {
                try {
                    result = findAll();
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * null covers both an unknown id and a missing database.
     */
    public static Fee findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(String id, DaoSingleQueryResult<Fee> onResult) {
        CommonAsyncTask.execute(() -> {
            Fee result;

            if(onResult != null) {
                try {
                    result = findById(id);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    public static List<Fee> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(DaoMultipleQueryResult<Fee> onResult, String... ids) {
        CommonAsyncTask.execute(() -> {
            List<Fee> result;
            if(onResult != null) {
                try {
                    result = findByIds(ids);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public static List<Fee> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, DaoMultipleQueryResult<Fee> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }


    /**
     * Returns 0 when the database is missing, the same as for an empty table.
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
            Long result;

            if(onResult != null) {
                try {
                    result = count();
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Inverts the DAO's non-empty check, and a missing database counts as empty.
     */
    public static boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            boolean result;
            if(onResult != null) {
                try {
                    result = tableEmpty();
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * false both for an unknown id and for a missing database.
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
            boolean result;
            if(onResult != null) {
                try {
                    result = exists(id);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Returns the stored subset of the ids. The empty list returned for a missing database makes
     * every id look new to insertOrUpdateAll.
     */
    public static List<String> exists(List<String> ids) {
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(List<String> ids, DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            List<String> result;
            if(onResult != null) {
                try {
                    result = exists(ids);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Can return null, because the DAO's MAX is null on an empty table; only the missing-database
     * path gives 0.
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
            Long result;
            if(onResult != null) {
                try {
                    Long tmp = lastDataVersion();
                    // Maps that null to 0, so an empty table reports version 0 here but null from
                    // the synchronous call.
                    result = tmp == null ? 0 : tmp;
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Returns every fee row for the operation and provider, without the amount filter of the
     * three-argument version.
     */
    public static List<Fee> findByWalletProviderOperation(OperationType operationType, String walletProviderId) {
        try {
            return tableManager().findByWalletProviderOperation(operationType, walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByWalletProviderOperation(OperationType operationType, String walletProviderId, DaoMultipleQueryResult<Fee> onResult) {
        CommonAsyncTask.execute(() -> {
            List<Fee> result;

            if(onResult != null) {
                try {
                    result = findByWalletProviderOperation(operationType, walletProviderId);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }



    public static List<Fee> findByWalletProvider(String walletProviderId) {
        try {
            return tableManager().findByWalletProvider(walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByWalletProvider(String walletProviderId, DaoMultipleQueryResult<Fee> onResult) {
        CommonAsyncTask.execute(() -> {
            List<Fee> result;

            if(onResult != null) {
                try {
                    result = findByWalletProvider(walletProviderId);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Lists each operation that has at least one fee row for the provider, each operation once.
     */
    public static List<OperationType> findOperationWithFee(String walletProviderId) {
        try {
            return tableManager().findOperationWithFee(walletProviderId);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findOperationWithFee(String walletProviderId, DaoMultipleQueryResult<OperationType> onResult) {
        CommonAsyncTask.execute(() -> {
            List<OperationType> result;

            if(onResult != null) {
                try {
                    result = findOperationWithFee(walletProviderId);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Returns one fee whose range covers bruteAmount, or null when none matches or the database is
     * missing. Example: a fee with minAmount 0 and maxAmount 500 is found for 200 but not for 600.
     */
    public static Fee findByWalletProviderOperation(OperationType operationType, String walletProviderId, Float bruteAmount) {
        try {
            return tableManager().findByWalletProviderOperation(operationType, walletProviderId, bruteAmount);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findByWalletProviderOperation(OperationType operationType, String walletProviderId, Float bruteAmount, DaoSingleQueryResult<Fee> onResult) {
        CommonAsyncTask.execute(() -> {
            Fee result;

            if(onResult != null) {
                try {
                    result = findByWalletProviderOperation(operationType, walletProviderId, bruteAmount);
                    onResult.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
