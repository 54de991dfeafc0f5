/*
 * Static wrapper around the wallet operation category table manager obtained from DatabaseManager,
 * giving each data operation a blocking form and an asynchronous form. Blocking methods that reach
 * the table catch DatabaseInstanceNotFoundException, print it and fall back to a default result:
 * the untouched entity, an empty list, null, 0, true, false or 1. Each asynchronous form runs its
 * blocking twin through CommonAsyncTask.execute, then passes the result to the optional callback
 * and prints any exception thrown inside that step. List overloads copy the list into an array and
 * delegate to the varargs forms. insertOrUpdateAll sorts items into deletions, inserts and updates
 * by their data state and whether their id is already stored.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.WalletOperationCategory;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class WalletOperationCategoryDaoService {

	/**
	 * Resolved again on every call instead of being kept in a field. It throws when no database
	 * instance is available, and each caller in this class catches that.
	 */
	protected static WalletOperationCategoryDao tableManager() throws DatabaseInstanceNotFoundException {
		return DatabaseManager.getInstance().walletOperationCategoryDao();
	}


	public static WalletOperationCategory save(WalletOperationCategory walletOperationCategory) {
		// buildId runs before the insert so whatever it sets is part of the inserted row. The
		// entity is returned even when the insert was skipped for lack of a database instance, so
		// a non-null return does not prove the row was written.
		walletOperationCategory.buildId();
		try {
			tableManager().insert(walletOperationCategory);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return walletOperationCategory;
	}

	/**
	 * The callback receives the same object that was passed in, after buildId has run on it.
	 */
	public static void save(final WalletOperationCategory walletOperationCategory, final DaoSingleQueryResult<WalletOperationCategory> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				WalletOperationCategory result = save(walletOperationCategory);
				if (onResult != null) {
					try {
						onResult.onResult(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void saveAll(WalletOperationCategory... walletOperationCategories) {
		// Every item gets its id before the single batch insert. With no items, an empty array
		// still reaches insertAll.
		for (WalletOperationCategory item: walletOperationCategories)
			item.buildId();
		try {
			tableManager().insertAll(walletOperationCategories);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The callback comes first so the varargs items can follow it. It runs after the batch insert
	 * even when that insert was skipped.
	 */
	public static void saveAll(final Runnable onExecutionEnd, final WalletOperationCategory... walletOperationCategories) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				WalletOperationCategoryDaoService.saveAll(walletOperationCategories);
				if (onExecutionEnd != null) {
					try {
						onExecutionEnd.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void saveAll(List<WalletOperationCategory> walletOperationCategories) {
		// A null list throws NullPointerException here, before any work is done.
		saveAll(walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	public static void saveAll(List<WalletOperationCategory> walletOperationCategories, final Runnable onExecutionEnd) {
		// The array copy is taken before the task is queued, so the caller may change or clear the
		// list afterwards without affecting the save. insertOrUpdateAll relies on this when it
		// clears its lists.
		saveAll(onExecutionEnd, walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	/**
	 * Unlike save, buildId is not called, so the entity keeps whatever id it already has.
	 */
	public static void update(WalletOperationCategory walletOperationCategory) {
		try {
			tableManager().update(walletOperationCategory);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void update(final WalletOperationCategory walletOperationCategory, final Runnable onExecutionEnd) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				WalletOperationCategoryDaoService.update(walletOperationCategory);
				if (onExecutionEnd != null) {
					try {
						onExecutionEnd.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void updateAll(WalletOperationCategory... walletOperationCategories) {
		try {
			tableManager().updateAll(walletOperationCategories);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void updateAll(final Runnable onExecutionEnd, final WalletOperationCategory... walletOperationCategories) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				WalletOperationCategoryDaoService.updateAll(walletOperationCategories);
				if (onExecutionEnd != null) {
					try {
						onExecutionEnd.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void updateAll(List<WalletOperationCategory> walletOperationCategories) {
		updateAll(walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	public static void updateAll(List<WalletOperationCategory> walletOperationCategories, final Runnable onExecutionEnd) {
		updateAll(onExecutionEnd, walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	/**
	 * Blocking variant. Items in the DELETED state are removed one at a time and skipped. For each
	 * remaining item, a separate exists query decides between insert and update. Inserts then run
	 * as one batch, followed by updates as another.
	 */
	public static void insertOrUpdateAll(WalletOperationCategory... walletOperationCategories) {
		final List<WalletOperationCategory> walletOperationCategoriesToSave = new ArrayList<WalletOperationCategory>();
		final List<WalletOperationCategory> walletOperationCategoriesToUpdate = new ArrayList<WalletOperationCategory>();

		for (WalletOperationCategory item: walletOperationCategories) {
			// A failing delete is printed and does not stop the remaining items.
			if (DataState.DELETED.equals(item.getDatation().getState())) {
				try {
					delete(item);
				} catch (Exception e) {
					e.printStackTrace();
				}
				continue;
			}
			// Ids are checked as the items arrive; buildId only runs later, inside saveAll, for
			// the items sent to insert.
			if (! exists(item.getId()))
				walletOperationCategoriesToSave.add(item);
			else
				walletOperationCategoriesToUpdate.add(item);
		}

		if (! walletOperationCategoriesToSave.isEmpty()) {
			saveAll(walletOperationCategoriesToSave.toArray(new WalletOperationCategory[0]));
			walletOperationCategoriesToSave.clear();
		}
		if (! walletOperationCategoriesToUpdate.isEmpty()) {
			updateAll(walletOperationCategoriesToUpdate.toArray(new WalletOperationCategory[0]));
			walletOperationCategoriesToUpdate.clear();
		}
	}

	/**
	 * Asynchronous variant. Deletions are queued as separate tasks that onExecutionEnd does not
	 * wait for. Existence is checked with one batched query, then inserts, updates and the
	 * callback run in that order.
	 */
	public static void insertOrUpdateAll(final Runnable onExecutionEnd, final WalletOperationCategory... walletOperationCategories) {
		// With no items the callback runs here and the method returns without querying.
		if (walletOperationCategories.length == 0) {
			if (onExecutionEnd == null)
				return;
			try {
				onExecutionEnd.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		// Only non-deleted items contribute ids, so the list is empty when every item is deleted.
		// The lookup still runs, its callback then skips all items, and only onExecutionEnd is
		// run.
		List<String> ids = new ArrayList<String>();
		for (WalletOperationCategory item: walletOperationCategories) {
			if (DataState.DELETED.equals(item.getDatation().getState())) {
				try {
					// A null callback queues the delete without tracking when it finishes.
					delete(item, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				continue;
			}
			ids.add(item.getId());
		}

		// The lookup yields the ids already stored. If items carry ids a, b and c and the lookup
		// returns [b], then a and c are inserted and b is updated.
		exists(ids, new DaoMultipleQueryResult<String>() {
			@Override
			public void onResult(List<String> idsExisted) {
				final List<WalletOperationCategory> walletOperationCategoriesToSave = new ArrayList<WalletOperationCategory>();
				final List<WalletOperationCategory> walletOperationCategoriesToUpdate = new ArrayList<WalletOperationCategory>();

				for (WalletOperationCategory item: walletOperationCategories) {
					// deleted items are already being removed and must not be saved again
					if (DataState.DELETED.equals(item.getDatation().getState()))
						continue;
					if (! idsExisted.contains(item.getId()))
						walletOperationCategoriesToSave.add(item);
					else
						walletOperationCategoriesToUpdate.add(item);
				}

				if (! walletOperationCategoriesToSave.isEmpty()) {
					// Updates start from the insert's completion callback, so they begin only
					// after the insert batch finishes. onExecutionEnd is handed on to updateAll so
					// it fires last; when there are no updates, it runs directly here.
					saveAll(walletOperationCategoriesToSave, new Runnable() {
						@Override
						public void run() {
							if (! walletOperationCategoriesToUpdate.isEmpty()) {
								updateAll(walletOperationCategoriesToUpdate, onExecutionEnd);
								// Clearing here is harmless because updateAll(List, Runnable) has
								// already copied the list into an array.
								walletOperationCategoriesToUpdate.clear();
							} else
							if (onExecutionEnd != null) {
								try {
									onExecutionEnd.run();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
					// This clear runs as soon as saveAll returns, before its task finishes; the
					// insert works on its own array copy and is unaffected.
					walletOperationCategoriesToSave.clear();
				} else if (! walletOperationCategoriesToUpdate.isEmpty()) {
					updateAll(walletOperationCategoriesToUpdate, onExecutionEnd);
					walletOperationCategoriesToUpdate.clear();
				} else if (onExecutionEnd != null) {
					try {
						onExecutionEnd.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void insertOrUpdateAll(List<WalletOperationCategory> walletOperationCategories) {
		insertOrUpdateAll(walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	public static void insertOrUpdateAll(List<WalletOperationCategory> walletOperationCategories, final Runnable onExecutionEnd) {
		insertOrUpdateAll(onExecutionEnd, walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	public static void delete(WalletOperationCategory walletOperationCategory) {
		try {
			tableManager().delete(walletOperationCategory);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void delete(final WalletOperationCategory walletOperationCategory, final Runnable onExecutionEnd) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				WalletOperationCategoryDaoService.delete(walletOperationCategory);
				if (onExecutionEnd != null) {
					try {
						onExecutionEnd.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void deleteAll(WalletOperationCategory... walletOperationCategories) {
		try {
			tableManager().deleteAll(walletOperationCategories);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void deleteAll(final Runnable onExecutionEnd, final WalletOperationCategory... walletOperationCategories) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				WalletOperationCategoryDaoService.deleteAll(walletOperationCategories);
				if (onExecutionEnd != null) {
					try {
						onExecutionEnd.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void deleteAll(List<WalletOperationCategory> walletOperationCategories) {
		deleteAll(walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	public static void deleteAll(List<WalletOperationCategory> walletOperationCategories, final Runnable onExecutionEnd) {
		deleteAll(onExecutionEnd, walletOperationCategories.toArray(new WalletOperationCategory[0]));
	}

	/**
	 * Calls the table manager's argument-free deleteAll, unlike the varargs overload above, which
	 * passes specific entities.
	 */
	public static void deleteAll() {
		try {
			tableManager().deleteAll();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void deleteAll(final Runnable onExecutionEnd) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				WalletOperationCategoryDaoService.deleteAll();
				if (onExecutionEnd != null) {
					try {
						onExecutionEnd.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static List<WalletOperationCategory> findAll() {
		// The default is an immutable empty list, returned when no database instance is found.
		// Callers must not add to the result in that case.
		List<WalletOperationCategory> result = Collections.emptyList();
		try {
			result = tableManager().findAll();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void findAll(final DaoMultipleQueryResult<WalletOperationCategory> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// The callback is checked before the query, so a null callback means the query
				// never runs. The other asynchronous find, count, exists and tableEmpty forms
				// behave the same way.
				if (onResult != null) {
					try {
						onResult.onResult(findAll());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static WalletOperationCategory findById(String id) {
		// Returns null when no database instance is found.
		WalletOperationCategory result = null;
		try {
			result = tableManager().findById(id);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void findById(final String id, final DaoSingleQueryResult<WalletOperationCategory> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						onResult.onResult(findById(id));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static List<WalletOperationCategory> findByIds(String... ids) {
		List<WalletOperationCategory> result = Collections.emptyList();
		try {
			result = tableManager().findByIds(ids);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void findByIds(final DaoMultipleQueryResult<WalletOperationCategory> onResult, final String... ids) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						onResult.onResult(findByIds(ids));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static List<WalletOperationCategory> findByIds(List<String> ids) {
		return findByIds(ids.toArray(new String[0]));
	}

	public static void findByIds(List<String> ids, final DaoMultipleQueryResult<WalletOperationCategory> onResult) {
		findByIds(onResult, ids.toArray(new String[0]));
	}

	public static Long count() {
		// A missing database instance yields 0, which looks the same as an empty table.
		Long result = 0L;
		try {
			result = tableManager().count();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void count(final DaoSingleQueryResult<Long> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						onResult.onResult(count());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static Boolean tableEmpty() {
		// Defaults to true, so a missing database reads as an empty table. The table manager
		// answers the opposite question, hence the negation.
		Boolean result = true;
		try {
			result = ! tableManager().tableNotEmpty();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void tableEmpty(final DaoSingleQueryResult<Boolean> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						onResult.onResult(tableEmpty());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static boolean exists(String id) {
		// Returns false when the database is missing, which makes the blocking insertOrUpdateAll
		// classify every item as an insert.
		boolean result = false;
		try {
			result = tableManager().exists(id);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void exists(final String id, final DaoSingleQueryResult<Boolean> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						onResult.onResult(exists(id));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static List<String> exists(final List<String> ids) {
		// With no database instance, the empty default makes insertOrUpdateAll treat every id as
		// absent.
		List<String> result = Collections.emptyList();
		try {
			result = tableManager().exists(ids.toArray(new String[]{}));
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void exists(final List<String> ids, final DaoMultipleQueryResult<String> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						onResult.onResult(exists(ids));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static Long lastDataVersion() {
		// 1 is the fallback when no database instance is found. A null from the table manager is
		// returned unchanged here, while the asynchronous form below turns it into 1.
		Long result = 1L;
		try {
			result = tableManager().lastDataVersion();
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void lastDataVersion(final DaoSingleQueryResult<Long> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						Long result = lastDataVersion();
						onResult.onResult(result == null ? 1L : result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}



	public static List<WalletOperationCategory> findByWalletProviderId(String walletProviderId) {
		List<WalletOperationCategory> result = Collections.emptyList();
		try {
			result = tableManager().findByWalletProviderId(walletProviderId);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void findByWalletProviderId(final String walletProviderId, final DaoMultipleQueryResult<WalletOperationCategory> onResult) {
		CommonAsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				if (onResult != null) {
					try {
						onResult.onResult(findByWalletProviderId(walletProviderId));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	public static List<WalletOperationCategory> findByOperationWalletProvider(String walletProviderId, String walletOperationCode) {
		List<WalletOperationCategory> result = Collections.emptyList();
		try {
			// Arguments reach the table manager as operation code first, then provider id, which
			// is the reverse of this method's parameter order.
			result = tableManager().findByOperationWalletProvider(walletOperationCode, walletProviderId);
		} catch (DatabaseInstanceNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void findByOperationWalletProvider(final String walletProviderId, final String walletOperationCode, final DaoMultipleQueryResult<WalletOperationCategory> onResult) {
		CommonAsyncTask.execute(() -> {
            if (onResult != null) {
				try {
					onResult.onResult(findByOperationWalletProvider(walletProviderId, walletOperationCode));
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        });
	}



}
