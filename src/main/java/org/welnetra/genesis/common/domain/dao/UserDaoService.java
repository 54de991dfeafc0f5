/*
 * Static data-access layer for User rows, built on the UserDao that DatabaseManager supplies. Most
 * operations come in pairs. The synchronous form catches DatabaseInstanceNotFoundException, prints
 * it and returns a fallback such as an empty list, null, 0 or false. Its twin runs that form
 * inside CommonAsyncTask.execute and reports back through a DaoSingleQueryResult, a
 * DaoMultipleQueryResult or a Runnable. Insert and update paths also pass each user's attached
 * UserInfos to UserInfosDaoService.insertOrUpdateAll. Login and password reset depend on
 * UtilService encrypting passwords before they are stored.
 */
package org.welnetra.genesis.common.domain.dao;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.dao.models.DaoMultipleQueryResult;
import org.welnetra.genesis.common.domain.dao.models.DaoSingleQueryResult;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.exceptions.DatabaseInstanceNotFoundException;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;

public abstract class UserDaoService {

    /**
     * Fetches the DAO anew on every call and throws when DatabaseManager has no database instance;
     * every caller in this class catches that exception and falls back instead of propagating it.
     */
    protected static UserDao tableManager() throws DatabaseInstanceNotFoundException {
        return DatabaseManager.getInstance().walletUserDao();
    }

    /**
     * Builds the id first so that the insert and the later UserInfos save both work with a set
     * key; the same User object is returned, now carrying its id and the encrypted password.
     */
    public static User save(Context context, User user) {
        user.buildId();
        try {
            // An empty or null password is stored as given; only a non-empty one goes through
            // encryptData.
            if (!TextUtils.isEmpty(user.getPassword()))
                user.setPassword(
                        UtilService.encryptData(context, user.getPassword())
                );
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Copies the attached UserInfos id into the foreign-key field so the inserted row
            // points at the infos record that saveOrUpdateOthers writes right after.
            if (user.getUserInfos() != null) {
                user.setUserInfosId(user.getUserInfos().getId());
            }
            tableManager().insert(user);
            saveOrUpdateOthers(user);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * The callback receives the User returned by save; an exception thrown by the callback is
     * printed and does not escape the task.
     */
    public static void save(Context context, User user, DaoSingleQueryResult<User> onResult) {
        CommonAsyncTask.execute(() -> {
            User t = save(context, user);
            if(onResult != null) {
                try {
                    onResult.onResult(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds every id before the single batch insert, then saves all attached UserInfos in one
     * batch; there is no password step on this path.
     */
    public static void saveAll(User  ... users) {
        for (User user : users) {
            user.buildId();
        }
        try {
            tableManager().insertAll(users);
            saveOrUpdateOthers(users);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void saveAll(Runnable onExecutionEnd, User... users) {
        CommonAsyncTask.execute(() -> {
            saveAll(users);
            if(onExecutionEnd != null) onExecutionEnd.run();
        });
    }

    /**
     * Gathers one getUserInfos() entry per user, in input order, and sends them to
     * UserInfosDaoService in a single call.
     */
    private static void saveOrUpdateOthers(User ... users) {
        List<UserInfos> toSave = new ArrayList<>();
        for (User user : users) {
            toSave.add(user.getUserInfos());
        }
        UserInfosDaoService.insertOrUpdateAll(toSave);
    }

    /**
     * List overloads convert to an array at the moment of the call, so later changes to the list
     * do not affect the write.
     */
    public static void saveAll(List<User>  users) {
        saveAll(users.toArray(new User[0]));
    }

    public static void saveAll(List<User>  users, Runnable onExecutionEnd) {
        saveAll(onExecutionEnd, users.toArray(new User[0]));
    }

    /**
     * The decryptData call works as a check. If it succeeds, the password is taken to be
     * ciphertext already and is left alone, which avoids encrypting it twice for a user loaded
     * from the database. If it throws, a non-empty password is encrypted before the update.
     */
    public static void update(Context context, User user) {
        try {
            UtilService.decryptData(context, user.getPassword());
        } catch (Exception e) {
            if (!TextUtils.isEmpty(user.getPassword())) {
                try {
                    user.setPassword(UtilService.encryptData(context, user.getPassword()));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
        try {
            // Updates the user row first, then inserts or updates the attached UserInfos.
            tableManager().update(user);
            saveOrUpdateOthers(user);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void update(Context context, User user, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            update(context, user);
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
     * Batch update with no password handling; the UserInfos of all users are then saved in one
     * batch.
     */
    public static void updateAll(User  ... users) {
        try {
            tableManager().updateAll(users);
            saveOrUpdateOthers(users);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(Runnable onExecutionEnd, User  ... users) {
        CommonAsyncTask.execute(() -> {
            updateAll(users);
            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void updateAll(List<User>  users) {
        updateAll(users.toArray(new User[0]));
    }

    public static void updateAll(List<User>  users, Runnable onExecutionEnd) {
        updateAll(onExecutionEnd, users.toArray(new User[0]));
    }

    /**
     * Sorts users into three groups. Those whose datation state is DELETED are removed one by one.
     * The rest are checked with one exists query each and then sent to saveAll or updateAll.
     * getDatation() must not be null. When the database is missing, exists returns false, so every
     * non-deleted user ends up in the insert batch.
     */
    public static void insertOrUpdateAll(User  ... users) {
        List<User> toSave = new ArrayList<>(), toUpdate = new ArrayList<>();
        for (User user : users) {
            // A failure to delete one user is printed and the loop moves on to the next user.
            if (DataState.DELETED.equals(user.getDatation().getState())) {
                try {
                    delete(user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                if (!exists(user.getId())) {
                toSave.add(user);
            } else {
                toUpdate.add(user);
            }
        }
        if(!toSave.isEmpty()) {
            saveAll(toSave.toArray(new User[0]));
            toSave.clear();
        }
        if(!toUpdate.isEmpty()) {
            updateAll(toUpdate.toArray(new User[0]));
            toUpdate.clear();
        }
    }

    /**
     * An empty input calls onExecutionEnd straight away, so callers still get their completion
     * signal.
     */
    public static void insertOrUpdateAll(Runnable onExecutionEnd, User  ... users) {
        if(users.length == 0) {
            if(onExecutionEnd == null) return;
            else try {
                onExecutionEnd.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Collects the ids of non-deleted users so that existence is checked with one batched
        // query instead of one query per user.
        List<String> toCheck = new ArrayList<>();
        for (User user : users) {
            if (DataState.DELETED.equals(user.getDatation().getState())) {
                try {
                    // Each delete is scheduled through CommonAsyncTask with no completion
                    // callback, so onExecutionEnd is not chained to these deletes.
                    delete(user, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toCheck.add(user.getId());
            }
        }
        // existIds holds only the ids found in the table. Any id missing from it is inserted, and
        // any id present is updated.
        exists(toCheck, (existIds) -> {
            List<User> toSave = new ArrayList<>(), toUpdate = new ArrayList<>();
            for (User user : users) {
                // Deleted users were already handled above
                if (DataState.DELETED.equals(user.getDatation().getState())) {
                    continue;
                }
                if (!existIds.contains(user.getId())) {
                    toSave.add(user);
                } else {
                    toUpdate.add(user);
                }
            }
            if(!toSave.isEmpty()) {
                // Chains the writes so onExecutionEnd runs exactly once, after the last one. For
                // example, two new users and one existing user run saveAll with two users, then
                // updateAll with one, then onExecutionEnd. If every user was DELETED, both lists
                // are empty and onExecutionEnd runs at once.
                saveAll(toSave, () -> {
                    if(!toUpdate.isEmpty()) {
                        updateAll(toUpdate, onExecutionEnd);
                        toUpdate.clear();
                    }
                    else if(onExecutionEnd != null) {
                        try {
                            onExecutionEnd.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Clearing is harmless because saveAll has already copied the list into an array
                // before returning.
                toSave.clear();
            }
            else if(!toUpdate.isEmpty()) {
                updateAll(toUpdate, onExecutionEnd);
                toUpdate.clear();
            }
            else if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void insertOrUpdateAll(List<User>  users) {
        insertOrUpdateAll(users.toArray(new User[0]));
    }

    public static void insertOrUpdateAll(List<User>  users, Runnable onExecutionEnd) {
        insertOrUpdateAll(onExecutionEnd, users.toArray(new User[0]));
    }

    /**
     * Removes only the user row; the attached UserInfos record is left in place.
     */
    public static void delete(User user) {
        try {
            tableManager().delete(user);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void delete(User user, Runnable onExecutionEnd) {
        CommonAsyncTask.execute(() -> {
            delete(user);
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
     * Batch delete of user rows only; UserInfos records are not touched.
     */
    public static void deleteAll(User  ... users) {
        try {
            tableManager().deleteAll(users);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(Runnable onExecutionEnd, User  ... users) {
        CommonAsyncTask.execute(() -> {
            deleteAll(users);
            if(onExecutionEnd != null) {
                try {
                    onExecutionEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteAll(List<User>  users) {
        deleteAll(users.toArray(new User[0]));
    }

    public static void deleteAll(List<User>  users, Runnable onExecutionEnd) {
        deleteAll(onExecutionEnd, users.toArray(new User[0]));
    }

    /**
     * Removes every row in the user table.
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
     * Returns an empty list when the database instance is missing.
     */
    public static List<User> findAll() {
        try {
            return tableManager().findAll();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findAll(DaoMultipleQueryResult<User> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when the database instance is missing.
     */
    public static User findById(String id) {
        try {
            return tableManager().findById(id);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findById(String id,DaoSingleQueryResult<User> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findById(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Matches the username exactly as passed; login and resetPassword trim it before calling.
     */
    public static User findByUsername(String username) {
        try {
            return tableManager().findByUsername(username);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void findByUsername(String username,DaoSingleQueryResult<User> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findByUsername(username));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns an empty list when the database instance is missing, the same as finding no matches.
     */
    public static List<User> findByIds(String  ... ids) {
        try {
            return tableManager().findByIds(ids);
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void findByIds(DaoMultipleQueryResult<User> onResult, String  ... ids) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(findByIds(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static List<User> findByIds(List<String>  ids) {
        return findByIds(ids.toArray(new String[0]));
    }

    public static void findByIds(List<String>  ids, DaoMultipleQueryResult<User> onResult) {
        findByIds(onResult, ids.toArray(new String[0]));
    }

    /**
     * Reports 0 when the database instance is missing.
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
            if(onResult != null) {
                try {
                    onResult.onResult(count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inverts the DAO's not-empty flag, and reports the table as empty when the database instance
     * is missing.
     */
    public static boolean tableEmpty() {
        boolean notEmpty;
        try {
            notEmpty = tableManager().tableNotEmpty();
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        return !notEmpty;
    }

    public static void tableEmpty(DaoSingleQueryResult<Boolean> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(tableEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports false when the database instance is missing, which makes insertOrUpdateAll treat the
     * user as new.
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
            if(onResult != null) {
                try {
                    onResult.onResult(exists(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the subset of the given ids that already exist. With no database it returns an empty
     * list, so the async insertOrUpdateAll routes every user to insert.
     */
    public static List<String>  exists(List<String>  ids) {
        try {
             return tableManager().exists(ids.toArray(new String[0]));
        } catch (DatabaseInstanceNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static void exists(List<String>  ids, DaoMultipleQueryResult<String> onResult) {
        CommonAsyncTask.execute(() -> {
            if(onResult != null) {
                try {
                    onResult.onResult(exists(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Highest data version stored in the user table, or 0 when the database instance is missing.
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
            if(onResult != null) {
                try {
                    Long lastDataVersion = lastDataVersion();
                    // Maps a null maximum to 0, so the callback always receives a number.
                    onResult.onResult(lastDataVersion == null ? 0 : (long)lastDataVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Compares the encrypted form of the given password with the stored value, so a match requires
     * encryptData to give the same output each time for the same input. An unknown user and a
     * wrong password raise the same error, which the catch wraps. Callers therefore see an
     * IllegalStateException whose cause carries "BAD CREDENTIAL". A null username fails before the
     * try block.
     */
    public static User login(Context context, String username, String password) {
        // - Check user by username
        final User user = findByUsername(username.trim());

        try {
            // Check user for False Login Case
            if (user == null || !UtilService.encryptData(context, password).equals(user.getPassword())) {
                throw new IllegalArgumentException("BAD CREDENTIAL");
            }
            else {
                return user;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * The callback is typed Object because it receives either the logged-in User or the Exception
     * thrown by login; callers must check which one they got.
     */
    public static void login(Context context, String username, String password, DaoSingleQueryResult<Object> onResult) {
        CommonAsyncTask.execute(() -> {
            try {
                User loggedUser = login(context, username, password);

                if(onResult != null) {
                    try {
                        onResult.onResult(loggedUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                if(onResult != null) {
                    try {
                        onResult.onResult(e);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stores the new plain-text password and relies on update to encrypt it, because decryptData
     * throws on it. An unknown username makes setPassword throw, which is caught, so a null result
     * means either no such user or a failed update.
     */
    public static User resetPassword(Context context, String username, String newPassword) {
        // - Check user by username
        final User user = findByUsername(username.trim());
        try {
            // Update password
            user.setPassword(newPassword);
            // Reset password
            update(context, user);

            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void resetPassword(Context context, String username, String newPassword, DaoSingleQueryResult<User> onResult) {
        // Runs the synchronous reset from inside the lookup callback, so the work happens on the
        // CommonAsyncTask task; the callback then receives the updated User or null.
        findByUsername(username.trim(), (user) -> {
            User updatedUser = resetPassword(context, username, newPassword);

            if(onResult != null) {
                try {
                    onResult.onResult(updatedUser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
