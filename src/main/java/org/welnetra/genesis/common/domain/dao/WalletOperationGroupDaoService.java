package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.WalletOperationGroup;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

/**
 * This is a static facade over the DAO from DatabaseManager. Blocking methods catch
 * DatabaseInstanceNotFoundException, print it and return a fallback instead of throwing. Async
 * variants run on CommonAsyncTask and call back on that background thread.
 */
public abstract class WalletOperationGroupDaoService {

	/**
	 * The DAO is looked up again on every call, so this class keeps no reference to a database
	 * instance.
	 */
	protected static WalletOperationGroupDao tableManager() throws DatabaseInstanceNotFoundException {
		return DatabaseManager.getInstance().walletOperationGroupDao();
	}

	public static WalletOperationGroup save(WalletOperationGroup walletOperationGroup) {
		try {
			tableManager().insert(walletOperationGroup);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		// The same instance is returned even when the insert did not happen because no database
		// instance was found.
		return walletOperationGroup;
	}

	/**
	 * Non blocking save operation. It runs in a background thread.
	 *
	 * @param walletOperationGroup the WalletOperationGroup to save
	 * @param onResult             result callback, it runs in a background thread
	 */
	public static void save(final WalletOperationGroup walletOperationGroup, final DaoSingleQueryResult<WalletOperationGroup> onResult) {
		// The save runs even when onResult is null; only the callback is skipped.
		CommonAsyncTask.execute(() -> {
			WalletOperationGroup p = save(walletOperationGroup);
			try {
				// Exceptions from the callback are caught and printed, so they never escape the
				// background task.
				if (onResult != null) onResult.onResult(p);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static void saveAll(WalletOperationGroup... walletOperationGroups) {
		try {
			tableManager().insertAll(walletOperationGroups);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non blocking saveAll operation. It runs in a background thread.
	 *
	 * @param walletOperationGroups the WalletOperationGroups to save
	 */
	public static void saveAll(final Runnable onExecutionEnd, final WalletOperationGroup... walletOperationGroups) {
		CommonAsyncTask.execute(() -> {
			saveAll(walletOperationGroups);
			try {
				if (onExecutionEnd != null) onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * A null list throws a NullPointerException here, before any database access. The same holds
	 * for every List overload.
	 */
	public static void saveAll(List<WalletOperationGroup> walletOperationGroups) {
		saveAll(walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	public static void saveAll(List<WalletOperationGroup> walletOperationGroups, final Runnable onExecutionEnd) {
		saveAll(onExecutionEnd, walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	public static void update(WalletOperationGroup walletOperationGroup) {
		try {
			tableManager().update(walletOperationGroup);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non blocking update operation. It runs in a background thread.
	 *
	 * @param walletOperationGroup the WalletOperationGroup to update
	 */
	public static void update(final WalletOperationGroup walletOperationGroup, final Runnable onExecutionEnd) {
		CommonAsyncTask.execute(() -> {
			update(walletOperationGroup);
			try {
				if (onExecutionEnd != null) onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static void updateAll(WalletOperationGroup... walletOperationGroups) {
		try {
			tableManager().updateAll(walletOperationGroups);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non blocking updateAll operation. It runs in a background thread.
	 *
	 * @param walletOperationGroups the WalletOperationGroups to update
	 */
	public static void updateAll(final Runnable onExecutionEnd, final WalletOperationGroup... walletOperationGroups) {
		CommonAsyncTask.execute(() -> {
			updateAll(walletOperationGroups);
			try {
				if (onExecutionEnd != null) onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static void updateAll(List<WalletOperationGroup> walletOperationGroups) {
		updateAll(walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	public static void updateAll(List<WalletOperationGroup> walletOperationGroups, final Runnable onExecutionEnd) {
		updateAll(onExecutionEnd, walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	/**
	 * This method is blocking and must be executed in a background thread only
	 * @param walletOperationGroups data models to insert or update
	 */
	public static void insertOrUpdateAll(WalletOperationGroup... walletOperationGroups) {
		List<WalletOperationGroup> toInsert = new ArrayList<>();
		List<WalletOperationGroup> toUpdate = new ArrayList<>();
		// This is the blocking variant. Deletes run synchronously one by one, and each remaining
		// group costs its own exists query. A missing database instance makes exists return false,
		// so the group goes to the insert batch.
		for (WalletOperationGroup d : walletOperationGroups) {
			// Every group must have a non-null datation, or this throws before any insert or
			// update happens.
			if (DataState.DELETED.equals(d.getDatation().getState())) {
				try {
					delete(d);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (!exists(d.getId()))
				toInsert.add(d); // Should be inserted
			else
				toUpdate.add(d); // Should be updated
		}
		if (!toInsert.isEmpty()) {
			WalletOperationGroupDaoService.saveAll(toInsert.toArray(new WalletOperationGroup[0]));
			toInsert.clear();
		}
		if (!toUpdate.isEmpty()) {
			WalletOperationGroupDaoService.updateAll(toUpdate.toArray(new WalletOperationGroup[0]));
			toUpdate.clear();
		}
	}

	/**
	 * Non blocking insertOrUpdateAll operation. It runs in a background thread
	 * @param walletOperationGroups data models to insert or update
	 */
	public static void insertOrUpdateAll(final Runnable onExecutionEnd, final WalletOperationGroup... walletOperationGroups) {
		// An empty input with a callback runs the callback here and then still falls through to an
		// existence query on an empty id list. The final branch of that query's callback is what
		// keeps the callback from running twice.
		if (walletOperationGroups.length == 0) {
			if (onExecutionEnd == null) {
				return;
			}
			try {
				onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		List<String> ids = new ArrayList<>();
		for (WalletOperationGroup d : walletOperationGroups) {
			// Deleted groups are queued for removal on their own background task. onExecutionEnd
			// does not wait for these deletions, so it may run before they finish.
			if(DataState.DELETED.equals(d.getDatation().getState())) {
				try {
					delete(d, null);
				} catch(Exception e) {
					e.printStackTrace();
				}
			} else {
				ids.add(d.getId());
			}
		}
		// The existence test is one query for all ids. If the database instance is missing, the
		// result is empty and every non-deleted group is treated as an insert.
		exists(ids, existingIds -> {
            List<WalletOperationGroup> toInsert = new ArrayList<>();
            List<WalletOperationGroup> toUpdate = new ArrayList<>();
            for (WalletOperationGroup d : walletOperationGroups) {
                // Deleted groups are already being removed above
                if (DataState.DELETED.equals(d.getDatation().getState()))
                    continue;
                // Each id is looked up in the returned list, so n groups cost n list scans here.
                if (!existingIds.contains(d.getId()))
                    toInsert.add(d); // Should be inserted
                else
                    toUpdate.add(d); // Should be updated
            }
            if (!toInsert.isEmpty()) {
                // Inserts run first, and the updates are started from the insert callback. This
                // way onExecutionEnd runs once, after both batches.
                WalletOperationGroupDaoService.saveAll(toInsert, () -> {
                    if (!toUpdate.isEmpty()) {
                        WalletOperationGroupDaoService.updateAll(toUpdate, onExecutionEnd);
                        // updateAll copies toUpdate into an array before returning, so clearing it
                        // afterwards does not shrink the update batch.
                        toUpdate.clear();
                    } else {
                        try {
                            if (onExecutionEnd != null) onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // saveAll already copied the list into an array before returning, so clearing it
                // here does not change what gets inserted.
                toInsert.clear();
            } else if (!toUpdate.isEmpty()) {
                WalletOperationGroupDaoService.updateAll(toUpdate, onExecutionEnd);
                toUpdate.clear();
            } else if (walletOperationGroups.length > 0 && onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
	}

	public static void insertOrUpdateAll(List<WalletOperationGroup> walletOperationGroups) {
		insertOrUpdateAll(walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	public static void insertOrUpdateAll(List<WalletOperationGroup> walletOperationGroups, final Runnable onExecutionEnd) {
		insertOrUpdateAll(onExecutionEnd, walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	public static void delete(WalletOperationGroup walletOperationGroup) {
		try {
			tableManager().delete(walletOperationGroup);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non blocking delete operation. It runs in a background thread.
	 *
	 * @param walletOperationGroup the WalletOperationGroup to delete
	 */
	public static void delete(final WalletOperationGroup walletOperationGroup, final Runnable onExecutionEnd) {
		CommonAsyncTask.execute(() -> {
			delete(walletOperationGroup);
			try {
				if (onExecutionEnd != null) onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static void deleteAll(WalletOperationGroup... walletOperationGroups) {
		try {
			tableManager().deleteAll(walletOperationGroups);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non blocking deleteAll operation. It runs in a background thread.
	 *
	 * @param walletOperationGroups the WalletOperationGroups to delete
	 */
	public static void deleteAll(final Runnable onExecutionEnd, final WalletOperationGroup... walletOperationGroups) {
		CommonAsyncTask.execute(() -> {
			deleteAll(walletOperationGroups);
			try {
				if (onExecutionEnd != null) onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static void deleteAll(List<WalletOperationGroup> walletOperationGroups) {
		deleteAll(walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	public static void deleteAll(List<WalletOperationGroup> walletOperationGroups, final Runnable onExecutionEnd) {
		deleteAll(onExecutionEnd, walletOperationGroups.toArray(new WalletOperationGroup[0]));
	}

	public static void deleteAll() {
		try {
			tableManager().deleteAll();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non blocking deleteAll operation. It runs in a background thread.
	 *
	 */
	public static void deleteAll(final Runnable onExecutionEnd) {
		CommonAsyncTask.execute(() -> {
			deleteAll();
			try {
				if (onExecutionEnd != null) onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static List<WalletOperationGroup> findAll() {
		try {
			return tableManager().findAll();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return Collections.emptyList();
	}

	/**
	 * Non blocking findAll operation. It runs in a background thread.
	 *
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void findAll(
		final DaoMultipleQueryResult<WalletOperationGroup> onResult) {
		CommonAsyncTask.execute(() -> {
			try {
				// findAll is only called when onResult is non-null, so a null callback skips the
				// query entirely. The other read methods below follow the same rule.
				if (onResult != null) onResult.onResult(findAll());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static WalletOperationGroup findById(String id) {
		try {
			return tableManager().findById(id);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Non blocking findById operation. It runs in a background thread.
	 *
	 * @param id       the id used to identify the WalletOperationGroup to get
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void findById(final String id, final DaoSingleQueryResult<WalletOperationGroup> onResult) {
		CommonAsyncTask.execute(() -> {
			try {
				if (onResult != null) onResult.onResult(findById(id));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static List<WalletOperationGroup> findByIds(String... ids) {
		try {
			return tableManager().findByIds(ids);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return Collections.emptyList();
	}

	/**
	 * Non blocking findByIds operation. It runs in a background thread.
	 *
	 * @param ids      the ids used to identify the WalletOperationGroups to get
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void findByIds(final DaoMultipleQueryResult<WalletOperationGroup> onResult, final String... ids) {
		CommonAsyncTask.execute(() -> {
			try {
				if (onResult != null) onResult.onResult(findByIds(ids));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static List<WalletOperationGroup> findByIds(List<String> ids) {
		return findByIds(ids.toArray(new String[0]));
	}

	public static void findByIds(List<String> ids, final DaoMultipleQueryResult<WalletOperationGroup> onResult) {
		findByIds(onResult, ids.toArray(new String[0]));
	}

	public static Long count() {
		try {
			return tableManager().count();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return 0L;
	}

	/**
	 * Non blocking count operation. It runs in a background thread.
	 *
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void count(final DaoSingleQueryResult<Long> onResult) {
		CommonAsyncTask.execute(() -> {
			try {
				if (onResult != null) onResult.onResult(count());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * The DAO answers the opposite question, so its result is negated. A missing database instance
	 * reports the table as empty.
	 */
	public static Boolean tableEmpty() {
		try {
			return !tableManager().tableNotEmpty();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Non blocking Boolean operation. It runs in a background thread.
	 *
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult) {
		CommonAsyncTask.execute(() -> {
			try {
				if (onResult != null) onResult.onResult(tableEmpty());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	public static boolean exists(String id) {
		try {
			return tableManager().exists(id);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Non blocking Boolean operation. It runs in a background thread.
	 *
	 * @param id       wallet operation group Id
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void exists(final String id, final DaoSingleQueryResult<Boolean> onResult) {
		CommonAsyncTask.execute(() -> {
			try {
				if (onResult != null) onResult.onResult(exists(id));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * This returns the subset of ids that are already stored, not a flag per id.
	 */
	public static List<String> exists(final List<String> ids) {
		try {
			return tableManager().exists(ids.toArray(new String[0]));
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		// An empty result here means either that no id exists or that the database instance was
		// missing. Callers cannot tell the two apart.
		return Collections.emptyList();
	}

	/**
	 * Non blocking operation returning the existing identifiers. It runs in a background thread.
	 *
	 * @param ids      a list of wallet operation group identifiers to be tested
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult) {
		CommonAsyncTask.execute(() -> {
			try {
				if (onResult != null) onResult.onResult(exists(ids));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * You must run this method using a background thread or a non UI thread
	 *
	 * @return last data version
	 */
	public static Long lastDataVersion() {
		try {
			// The DAO value is returned as is, so this can be null. Only the async variant maps
			// null to 0.
			return tableManager().lastDataVersion();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return 0L;
	}

	/**
	 * Non blocking Long value operation. It runs in a background thread.
	 *
	 * @param onResult result callback, it runs in a background thread
	 */
	public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
		CommonAsyncTask.execute(() -> {
			try {
				if (onResult != null) {
					Long result = lastDataVersion();
					// Callers always receive a non-null value. Both a null DAO result and a
					// missing database instance become 0.
					onResult.onResult(result == null ? 0L : result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}
}
