/*
 * Room DAO for the user_infos table, with Room generating the implementation. The Insert, Update
 * and Delete methods act on whole entities, one or many at a time. The Query methods read rows by
 * id, count them, test whether they exist and return the highest data_version_id. The interface is
 * package-private, so only code in this package can use it.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.UserInfos;

@Dao
interface UserInfosDao {

    @Insert
    void insert(UserInfos userInfos);

    @Insert
    void insertAll(UserInfos  ... userInfos);

    @Update
    void update(UserInfos userInfos);

    @Update
    void updateAll(UserInfos  ... userInfos);

    @Delete
    void delete(UserInfos userInfos);

    @Delete
    void deleteAll(UserInfos  ... userInfos);

    @Query("DELETE FROM user_infos")
    void deleteAll();

    @Query("SELECT * FROM user_infos WHERE id = :id")
    UserInfos findById(String id);

    @Query("SELECT * FROM user_infos WHERE id IN (:ids)")
    List<UserInfos> findByIds(String  ... ids);

    @Query("SELECT * FROM user_infos")
    List<UserInfos> findAll();

    /**
     * Compares the row count with 0, giving true when at least one row exists.
     */
    @Query("SELECT (SELECT COUNT(*) FROM user_infos) != 0")
    Boolean tableNotEmpty();

    /**
     * count(id) counts only rows whose id is not null.
     */
    @Query("SELECT count(id) FROM user_infos ")
    Long count();

    @Query("SELECT EXISTS(SELECT 1 FROM user_infos WHERE id = :id)")
    Boolean exists(String id);

    /**
     * Returns only those given ids that exist in the table; absent ids are simply left out.
     */
    @Query("SELECT id FROM user_infos WHERE id IN (:ids)")
    List<String> exists(String  ... ids);

    /**
     * MAX over an empty table yields SQL NULL, so the result can be null.
     */
    @Query("SELECT MAX(data_version_id) FROM user_infos")
    Long lastDataVersion();
}
