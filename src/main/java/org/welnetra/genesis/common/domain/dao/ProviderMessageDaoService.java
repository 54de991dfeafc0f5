/*
 * Static helpers put every provider message read and write behind one call. Each synchronous
 * method fetches the DAO through tableManager, catches DatabaseInstanceNotFoundException by
 * printing it, and returns a fallback value: the input object, an empty list, null, 0, true or
 * false. Each overload that takes a callback runs its synchronous twin inside
 * CommonAsyncTask.execute, then passes on the result or signals the end. Any exception the
 * callback throws is printed rather than propagated. Saves prepare ids before inserting,
 * insertOrUpdateAll sorts messages into deletes, inserts and updates, and defaultMessage looks up
 * or builds a placeholder message chain.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class ProviderMessageDaoService {
    /**
     * Serves as the lookup key in defaultMessage and also as the content and regex of the records
     * it creates, so changing it makes existing placeholders unfindable.
     */
    private static final String DEFAULT_MESSAGE = "Provider Message";

    /**
     * Resolves the DAO afresh on every call, so a missing database surfaces per call as
     * DatabaseInstanceNotFoundException, which every caller below swallows.
     */
    protected static ProviderMessageDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().providerMessageDao();
    }

    public static ProviderMessage save(ProviderMessage providerMessage) {
        // The id is built before insertion, and the extraction method's id is copied into the
        // plain id field so the stored row references it; with no extraction method set, that
        // field is left as it was.
        providerMessage.buildId();
        if (providerMessage.getDataExtractionMethod() != null)
            providerMessage.setDataExtractionMethodId(providerMessage.getDataExtractionMethod().getId());
        try {
            tableManager().insert(providerMessage);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        // The same object is returned even when the database was missing, because the exception is
        // only printed.
        return providerMessage;
    }

    /**
     * The callback runs on the task started here, not on the caller's thread, and receives the
     * object save returned.
     */
    public static void save(final ProviderMessage providerMessage, final DaoSingleQueryResult<ProviderMessage> onResult) {
        CommonAsyncTask.execute(() -> {
            ProviderMessage _providerMessage = save(providerMessage);
            if (onResult != null) {
                try {
                    onResult.onResult(_providerMessage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Every message is prepared exactly as in save, then all are written in one batch insert; an
     * empty array still reaches insertAll.
     */
    public static void saveAll(ProviderMessage... providerMessages) {
        for (ProviderMessage providerMessage : providerMessages) {
            providerMessage.buildId();
            if (providerMessage.getDataExtractionMethod() != null)
                providerMessage.setDataExtractionMethodId(providerMessage.getDataExtractionMethod().getId());
        }
        try {
            tableManager().insertAll(providerMessages);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void saveAll(final Runnable onExecutionEnd, final ProviderMessage... providerMessages) {
        CommonAsyncTask.execute(() -> {
            saveAll(providerMessages);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void saveAll(List<ProviderMessage> providerMessages) {
        // A zero-length array lets toArray allocate one of the right size; a null list throws
        // before any database work.
        saveAll(providerMessages.toArray(new ProviderMessage[0]));
    }

    public static void saveAll(List<ProviderMessage> providerMessages, final Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, providerMessages.toArray(new ProviderMessage[0]));
    }

    /**
     * Unlike save, no id is built here, so the message must already carry the id of an existing
     * row.
     */
    public static void update(ProviderMessage providerMessage) {
        try {
            tableManager().update(providerMessage);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void update(final ProviderMessage providerMessage, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(providerMessage);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(ProviderMessage... providerMessages) {
        try {
            tableManager().updateAll(providerMessages);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void updateAll(final Runnable onExecutionEnd, final ProviderMessage... providerMessages) {
        CommonAsyncTask.execute(() -> {
            updateAll(providerMessages);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<ProviderMessage> providerMessages) {
        updateAll(providerMessages.toArray(new ProviderMessage[0]));
    }

    public static void updateAll(List<ProviderMessage> providerMessages, final Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, providerMessages.toArray(new ProviderMessage[0]));
    }

    /**
     * Works in three passes: DELETED messages are removed one by one, the rest are split by a
     * separate exists query per id, and then one batch insert runs before one batch update. For
     * example, A deleted, B stored and C new gives delete(A), saveAll(C), then updateAll(B). Every
     * message must have a non-null datation.
     */
    public static void insertOrUpdateAll(ProviderMessage... providerMessages) {
        List<ProviderMessage> insertList = new ArrayList<>();
        List<ProviderMessage> updateList = new ArrayList<>();
        for (ProviderMessage providerMessage : providerMessages) {
            if (DataState.DELETED.equals(providerMessage.getDatation().getState())) {
                try {
                    // Any exception from one delete is printed so the remaining messages are still
                    // handled.
                    delete(providerMessage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                if (!exists(providerMessage.getId())) insertList.add(providerMessage);
                else updateList.add(providerMessage);
            }
        }
        if (!insertList.isEmpty()) {
            saveAll(insertList.toArray(new ProviderMessage[0]));
            insertList.clear();
        }
        if (!updateList.isEmpty()) {
            updateAll(updateList.toArray(new ProviderMessage[0]));
            updateList.clear();
        }
    }

    /**
     * Deletes are queued as separate fire-and-forget tasks that the callback does not wait for.
     * Existence is checked with a single batch query, and the insert and update are chained
     * through callbacks so onExecutionEnd runs once, after the last write.
     */
    public static void insertOrUpdateAll(final Runnable onExecutionEnd, final ProviderMessage... providerMessages) {
        // With no messages the callback runs here. The length check at the end keeps the callback
        // from running a second time.
        if (providerMessages.length == 0) {
            if (onExecutionEnd == null) return;
            else {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        final List<String> ids = new ArrayList<>();
        for (ProviderMessage providerMessage : providerMessages) {
            if (DataState.DELETED.equals(providerMessage.getDatation().getState())) {
                try {
                    // A null callback still schedules the delete asynchronously, so it may finish
                    // before or after the inserts and updates below.
                    delete(providerMessage, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else ids.add(providerMessage.getId());
        }
        // Ids come back asynchronously. Messages whose id was returned are updated, and all others
        // not in the DELETED state are inserted.
        exists(ids, (List<String> existingIds) -> {
            // The first list collects ids the database did not return, which are to be inserted;
            // the second collects returned ids, which are to be updated.
            final List<ProviderMessage> _providerMessages = new ArrayList<>();
            final List<ProviderMessage> __providerMessages = new ArrayList<>();
            for (ProviderMessage providerMessage : providerMessages) {
                // The callback walks the full original array, so deleted messages must be skipped
                // again here.
                if (DataState.DELETED.equals(providerMessage.getDatation().getState())) continue;
                if (!existingIds.contains(providerMessage.getId())) {
                    _providerMessages.add(providerMessage);
                } else {
                    __providerMessages.add(providerMessage);
                }
            }
            if (!_providerMessages.isEmpty()) {
                // The update starts only from the insert's completion callback, and onExecutionEnd
                // is handed on to updateAll or run directly, so it fires exactly once in either
                // branch.
                saveAll(_providerMessages, () -> {
                    if (!__providerMessages.isEmpty()) {
                        updateAll(__providerMessages, onExecutionEnd);
                        // Clearing is harmless because updateAll has already copied the list into
                        // an array.
                        __providerMessages.clear();
                    } else if (onExecutionEnd != null) {
                        try {
                            onExecutionEnd.run();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                // This runs right after the insert is scheduled, but saveAll(List, Runnable) has
                // already turned the list into an array, so the pending insert is unaffected.
                _providerMessages.clear();
            } else if (!__providerMessages.isEmpty()) {
                updateAll(__providerMessages, onExecutionEnd);
                __providerMessages.clear();
            } else if (providerMessages.length > 0 && onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<ProviderMessage> providerMessages) {
        insertOrUpdateAll(providerMessages.toArray(new ProviderMessage[0]));
    }

    public static void insertOrUpdateAll(List<ProviderMessage> providerMessages, final Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, providerMessages.toArray(new ProviderMessage[0]));
    }

    public static void delete(ProviderMessage providerMessage) {
        try {
            tableManager().delete(providerMessage);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The callback runs after the delete attempt whether or not the database was found.
     */
    public static void delete(final ProviderMessage providerMessage, final Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(providerMessage);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(ProviderMessage... providerMessages) {
        try {
            tableManager().deleteAll(providerMessages);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd, final ProviderMessage... providerMessages) {
        CommonAsyncTask.execute(() -> {
            deleteAll(providerMessages);
            if (onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<ProviderMessage> providerMessages) {
        deleteAll(providerMessages.toArray(new ProviderMessage[0]));
    }

    public static void deleteAll(List<ProviderMessage> providerMessages, final Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, providerMessages.toArray(new ProviderMessage[0]));
    }

    /**
     * With no arguments the DAO is asked to empty the whole table, not a chosen set of rows.
     */
    public static void deleteAll() {
        try {
            tableManager().deleteAll();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteAll(final Runnable onExecutionEnd) {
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

    /**
     * The fallback Collections.emptyList is immutable, so callers must not add to the list
     * returned on failure.
     */
    public static List<ProviderMessage> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * With a null callback nothing is queried at all.
     */
    public static void findAll(final DaoMultipleQueryResult<ProviderMessage> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findAll());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Null is returned both when the database is missing and whenever the DAO itself returns null.
     */
    public static ProviderMessage findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * A null callback means the lookup is never run.
     */
    public static void findById(final String id, final DaoSingleQueryResult<ProviderMessage> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findById(id));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static List<ProviderMessage> findByIds(String... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void findByIds(final DaoMultipleQueryResult<ProviderMessage> onResult, final String... ids) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(findByIds(ids));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static List<ProviderMessage> findByIds(List<String> ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String> ids, final DaoMultipleQueryResult<ProviderMessage> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * A missing database reads as zero rows, the same as a real empty table.
     */
    public static Long count() {
        try {
            return tableManager().count();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return 0L;
    }

    public static void count(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(count());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Inverts the DAO's tableNotEmpty, so a missing database reports the table as empty.
     */
    public static boolean tableEmpty() {
        try {
            return !tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return true;
    }

    public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(tableEmpty());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static boolean exists(String id) {
        try {
            return tableManager().exists(id);
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static void exists(final String id, final DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(id));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the subset of the given ids that the DAO reports as present. On failure the list is
     * empty, which makes the async insertOrUpdateAll treat every message as new.
     */
    public static List<String> exists(List<String> ids) {
        try {
            return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    onResult.onResult(exists(ids));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * The DAO's value is returned unchanged; 0 is substituted only when the database is missing.
     */
    public static Long lastDataVersion() {
        try {
            return tableManager().lastDataVersion();
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return 0L;
    }

    public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
        CommonAsyncTask.execute(() -> {
            if (onResult != null) {
                try {
                    Long result = lastDataVersion();
                    // Unlike the synchronous version, a null from the DAO is mapped to 0 here, so
                    // the callback always gets a number.
                    onResult.onResult(result == null ? 0L : result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the stored placeholder if one exists. Otherwise it builds a chain of placeholder
     * records, saved parent first: the recognition method tied to walletProvider, then the
     * extraction method referencing it, then the message referencing that. The wallet provider is
     * used only on this creation path. Null comes back only when the database is missing.
     */
    public static ProviderMessage defaultMessage(WalletProvider walletProvider) {
        try {
            ProviderMessage providerMessage = tableManager().defaultMessage(DEFAULT_MESSAGE);
            if (providerMessage == null) {
                providerMessage = new ProviderMessage();
                providerMessage.setContent(DEFAULT_MESSAGE);
                providerMessage.setDateReceived(new Date());

                DataExtractionMethod dataExtractionMethod = new DataExtractionMethod();
                dataExtractionMethod.setRegex(DEFAULT_MESSAGE);

                MessageRecognitionMethod messageRecognitionMethod = new MessageRecognitionMethod();
                messageRecognitionMethod.setRegex(DEFAULT_MESSAGE);
                messageRecognitionMethod.setWalletProvider(walletProvider);
                // The recognition method must be saved before the extraction method references it,
                // so the saved instance is the one linked.
                messageRecognitionMethod = MessageRecognitionMethodDaoService.save(messageRecognitionMethod);

                dataExtractionMethod.setMessageRecognitionMethod(messageRecognitionMethod);
                dataExtractionMethod = DataExtractionMethodDaoService.save(dataExtractionMethod);
                providerMessage.setDataExtractionMethod(dataExtractionMethod);
                // save copies the extraction method's id into the message row before insertion.
                providerMessage = save(providerMessage);
            }
            return providerMessage;
        } catch (DatabaseInstanceNotFoundException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
