/*
 * Persists countries through the CountryDao that DatabaseManager supplies, and resolves that DAO
 * again on every call. Each save or update first writes any attached USSD execution process
 * through UssdExecutionProcessDaoService and copies its id onto the country. Most operations come
 * in two forms. The blocking form catches DatabaseInstanceNotFoundException, prints it and returns
 * a fallback such as an empty list, null, 0, false or true. The callback form wraps the blocking
 * one in CommonAsyncTask.execute and prints anything the listener throws. The insertOrUpdateAll
 * methods sort entities into deletes, inserts and updates by datation state and by whether their
 * code is already stored.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * Declared abstract and holding only static methods, so it cannot be instantiated directly and is
 * used through the class name.
 */
public abstract class CountryDaoService {
    /**
     * Fetches the DAO afresh on each call, so a missing database shows up as
     * DatabaseInstanceNotFoundException in every operation; each caller in this class catches it.
     */
    protected static CountryDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().countryDao();
    }

    /**
     * Returns the instance it was given, possibly with a USSD execution process id set by
     * saveOrUpdateOthers. If the database instance is missing, the insert is skipped with only a
     * printed stack trace, so the return value does not prove the row was stored.
     */
    public static Country save(Country entity) {
        saveOrUpdateOthers(entity);

        try {
            tableManager().insert(entity);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * The callback receives the entity even when the insert was skipped. With a null callback this
     * is a fire-and-forget save.
     */
    public static void save(Country entity, DaoSingleQueryResult<Country> onResult) {
        CommonAsyncTask.execute(() -> {
            Country savedCountry = save(entity);

            if (onResult != null)
                try {
                    onResult.onResult(savedCountry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void saveAll(Country... entities) {
        saveOrUpdateOthers(entities);

        try {
            tableManager().insertAll(entities);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback runs inside the same task after saveAll returns, whether or not rows were
     * written.
     */
    public static void saveAll(Runnable onExecutionEnd, Country... entities) {
        CommonAsyncTask.execute(() -> {
            saveAll(entities);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    // Persists the attached USSD execution process first and links its id to the country.
    private static void saveOrUpdateOthers(Country... countries) {
        for (Country country : countries) {
            // The process must be written before its id is copied, and both must happen before the
            // country row is written, or the stored country would lack the link. Countries without
            // a process keep whatever id they already carry.
            if (country.getUssdExecutionProcess() != null) {
                UssdExecutionProcessDaoService.insertOrUpdateAll(country.getUssdExecutionProcess());
                country.setUssdExecutionProcessId(country.getUssdExecutionProcess().getId());
            }
        }
    }

    /**
     * The list is copied into an array before anything is saved, so a null list throws
     * NullPointerException with nothing written.
     */
    public static void saveAll(List<Country> entities) {
        saveAll(entities.toArray(new Country[0]));
    }

    public static void saveAll(List<Country> entities, Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, entities.toArray(new Country[0]));
    }

    /**
     * Re-persists the attached USSD process before updating the row, so an update can change both
     * tables.
     */
    public static void update(Country entity) {
        saveOrUpdateOthers(entity);

        try {
            tableManager().update(entity);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(Country entity, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(entity);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void updateAll(Country... entities) {
        saveOrUpdateOthers(entities);

        try {
            tableManager().updateAll(entities);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other callback overloads, onExecutionEnd is placed first because the varargs
     * parameter has to be last.
     */
    public static void updateAll(Runnable onExecutionEnd, Country... entities) {
        CommonAsyncTask.execute(() -> {
            updateAll(entities);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void updateAll(List<Country> entities) {
        updateAll(entities.toArray(new Country[0]));
    }

    public static void updateAll(List<Country> entities, Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, entities.toArray(new Country[0]));
    }

    // Deletes entries marked as deleted, inserts unknown codes and updates existing ones.
    public static void insertOrUpdateAll(final Country... entities) {
        List<Country> toInsert = new ArrayList<>();
        List<Country> toUpdate = new ArrayList<>();

        // Entities are classified one at a time. A DELETED datation state wins even when the code
        // already exists, and a failed delete is printed and skipped so the loop continues.
        // Existence is checked with one blocking exists call per entity, on the country code, so n
        // entities cost n queries.
        for (Country item : entities)
            if (DataState.DELETED.equals(item.getDatation().getState())) {
                try {
                    delete(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }
            else if (!exists(((Country) item).getCode())){
                toInsert.add((Country) item);
            }
            else  {
                toUpdate.add((Country) item);
            }

        // Example: for countries A (DELETED), B (code not stored) and C (code stored), A is
        // deleted at once, then one saveAll inserts B and one updateAll updates C.
        if (!toInsert.isEmpty()) {
            saveAll(toInsert.toArray(new Country[0]));
            toInsert.clear();
        }

        if (!toUpdate.isEmpty()) {
            updateAll(toUpdate.toArray(new Country[0]));
            toUpdate.clear();
        }
    }

    /**
     * Unlike the blocking overload, this one resolves existence for all remaining codes in a
     * single exists(listener, ids) query. It schedules onExecutionEnd to run after the inserts and
     * updates.
     */
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final Country... entities) {
        // With an empty input nothing touches the database, and the callback runs directly on the
        // calling thread.
        if (entities.length == 0) {
            if (onExecutionEnd == null)
                return;

            try {
                onExecutionEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        List<String> ids = new ArrayList<>();
        // Deletes go through the async delete with a null callback, so they are scheduled and not
        // awaited. Only codes of non-deleted entities are collected into ids.
        for (Country item : entities)
            if (DataState.DELETED.equals(item.getDatation().getState()))
                try {
                    delete(item, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else
                ids.add(item.getCode());

        // Inserts run first; updates are chained after them so the callback fires once at the end.
        exists(list -> {
            final List<Country> toInsert = new ArrayList<>();
            final List<Country> toUpdate = new ArrayList<>();

            // The DELETED check is repeated because entities still holds the deleted items. The
            // list holds the codes the table returned, and membership in it decides insert versus
            // update. Example: sending codes X and Y and getting back [Y] puts X in toInsert and Y
            // in toUpdate.
            for (Country item : entities)
                if (DataState.DELETED.equals(item.getDatation().getState()))
                    continue;
                else if (!list.contains(item.getCode())) {
                    toInsert.add((Country) item);
                }
                else {
                    toUpdate.add((Country) item);
                }

            // Each branch below ends by running onExecutionEnd at most once, either directly or by
            // passing it to updateAll. With both batches present, the updates start only from the
            // insert completion callback.
            if (!toInsert.isEmpty()) {
                saveAll(toInsert, () -> {
                    if (!toUpdate.isEmpty()) {
                        updateAll(toUpdate, onExecutionEnd);
                        // Clearing does not affect the pending update, because updateAll(List,
                        // Runnable) copied the list into an array before scheduling.
                        toUpdate.clear();
                    }
                    else if (onExecutionEnd != null)
                        try {
                            onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                });
                // Clearing does not affect the pending insert, because saveAll(List, Runnable)
                // turned the list into an array before CommonAsyncTask.execute was called.
                toInsert.clear();
            } else if (!toUpdate.isEmpty()) {
                updateAll(toUpdate, onExecutionEnd);
                toUpdate.clear();
            } else if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }, ids.toArray(new String[0]));
    }

    public static void insertOrUpdateAll(List<Country> entities) {
        insertOrUpdateAll(entities.toArray(new Country[0]));
    }

    public static void insertOrUpdateAll(List<Country> entities, Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, entities.toArray(new Country[0]));
    }

    /**
     * Unlike save and update, this does not touch any attached USSD execution process.
     */
    public static void delete(Country entity) {
        try {
            tableManager().delete(entity);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(Country entity, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(entity);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void deleteAll(Country... entities) {
        try {
            tableManager().deleteAll(entities);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(Runnable onExecutionEnd, Country... entities) {
        CommonAsyncTask.execute(() -> {
            deleteAll(entities);

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void deleteAll(List<Country> entities) {
        deleteAll(entities.toArray(new Country[0]));
    }

    public static void deleteAll(List<Country> entities, Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, entities.toArray(new Country[0]));
    }

    /**
     * A call with no arguments binds to this overload rather than to the varargs one, and it
     * empties the whole table.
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

            if (onExecutionEnd != null)
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * A missing database yields an immutable empty list, which callers cannot tell apart from an
     * empty table.
     */
    public static List<Country> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * With a null listener nothing is queried at all.
     */
    public static void findAll(final DaoMultipleQueryResult<Country> onItemsResultListener) {
        CommonAsyncTask.execute(() -> {
            if (onItemsResultListener != null)
                try {
                    onItemsResultListener.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Returns null when the database instance is missing.
     */
    public static Country findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(String id, final DaoSingleQueryResult<Country> onItemResultListener) {
        CommonAsyncTask.execute(() -> {
            if (onItemResultListener != null)
                try {
                    onItemResultListener.onResult(findById(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static List<Country> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(final DaoMultipleQueryResult<Country> onItemsResultListener, final String... ids) {
        CommonAsyncTask.execute(() -> {
            if (onItemsResultListener != null)
                try {
                    onItemsResultListener.onResult(findByIds(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static List<Country> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(final DaoMultipleQueryResult<Country> onItemsResultListener, final List<String> ids) {
        findByIds(onItemsResultListener, ids.toArray(new String[0]));
    }

    /**
     * Returns 0 when the database is missing, so count and tableEmpty both report an empty table
     * in that case.
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0l;
        }
    }

    public static void count(final DaoSingleQueryResult<Long> onResultListener) {
        CommonAsyncTask.execute(() -> {
            if (onResultListener != null)
                try {
                    onResultListener.onResult(count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Inverts tableNotEmpty. A missing database is reported as empty (true).
     */
    public static Boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResultListener) {
        CommonAsyncTask.execute(() -> {
            if (onResultListener != null)
                try {
                    onResultListener.onResult(tableEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Returns false when the database is missing, which makes the blocking insertOrUpdateAll treat
     * every entity as new and try to insert it.
     */
    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void exists(String id, final DaoSingleQueryResult<Boolean> onResultListener) {
        CommonAsyncTask.execute(() -> {
            if (onResultListener != null)
                try {
                    onResultListener.onResult(exists(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Passes the listener the subset of ids present in the table. The generic catch here also
     * catches the exception from tableManager(), so on a missing database the listener is never
     * called. insertOrUpdateAll's onExecutionEnd then never runs.
     */
    public static void exists(final DaoMultipleQueryResult<String> onItemsResultListener, final String... ids) {
        CommonAsyncTask.execute(() -> {
            if (onItemsResultListener != null)
                try {
                    onItemsResultListener.onResult(tableManager().exists(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Passes the DAO's value through unchanged, null included. The callback form below maps null
     * to 0.
     */
    public static Long lastDataVersion() {
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return 0l;
        }
    }

    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResultListener) {
        CommonAsyncTask.execute(() -> {
            if (onResultListener != null)
                try {
                    Long result = lastDataVersion();
                    // Null becomes 0L, so the listener always receives a number.
                    onResultListener.onResult(result == null ? 0L : result.longValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    /**
     * Looks up wallet providers for a country id through the country DAO. Returns an empty list
     * when the database is missing.
     */
    public static List<WalletProvider> findWalletProviders(String idCountry) {
        try {
            return tableManager().findWalletProviders(idCountry);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findWalletProviders(String idCountry, final DaoMultipleQueryResult<WalletProvider> onItemResultListener) {
        CommonAsyncTask.execute(() -> {
            if (onItemResultListener != null)
                try {
                    onItemResultListener.onResult(findWalletProviders(idCountry));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

}
