/*
 * Declares the Room queries for the Users table: bulk writes that skip conflicting rows,
 * newest-first listings, and lookups by id and username, plus count, non-empty, version and
 * datation_id existence checks.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.User;

@Dao
interface UserDao {

    /**
     * IGNORE skips a row whose key already exists without throwing, so a duplicate insert leaves
     * the stored user unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(User user);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(User... user);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(User user);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void updateAll(User... user);

    @Delete
    void delete(User user);

    @Delete
    void deleteAll(User... user);

    @Query("DELETE FROM Users")
    void deleteAll();

    @Query("SELECT * FROM Users ORDER BY datation_createdAt DESC")
    List<User> findAll();

    @Query("SELECT * FROM Users WHERE id=:id ORDER BY datation_createdAt DESC LIMIT 1")
    User findById(String id);

    @Query("SELECT * FROM Users WHERE id IN (:id)")
    List<User> findByIds(String... id);

    /**
     * If several rows share the username, Room returns only the newest one because of the DESC
     * ordering.
     */
    @Query("SELECT * FROM Users WHERE username=:username ORDER BY datation_createdAt DESC")
    User findByUsername(String username);

    @Query("SELECT COUNT(datation_createdAt) FROM Users")
    Long count();

    @Query("SELECT COUNT(datation_createdAt) > 0 FROM Users")
    Boolean tableNotEmpty();

    /**
     * Gives NULL when the table is empty or no row has a version.
     */
    @Query("SELECT MAX(datation_dataVersion) FROM Users")
    Long lastDataVersion();

    @Query("SELECT EXISTS(SELECT 1 FROM Users WHERE datation_id=:id)")
    Boolean exists(String id);

    @Query("SELECT datation_id FROM Users WHERE datation_id IN(:ids)")
    List<String> exists(String... ids);
}
