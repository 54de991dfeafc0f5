/*
 * Declares the Room queries over the BALANCES table; Room generates the implementation, which
 * BalanceDaoService reaches through DatabaseManager. Single inserts use Room's default abort
 * strategy, while insertAll replaces rows whose id already exists.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Balance;

@Dao
interface BalanceDao {
    @Insert
    void insert(Balance model);

    /**
     * REPLACE deletes the conflicting row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Balance... model);

    @Update
    void update(Balance model);

    @Update
    void updateAll(Balance... model);

    @Delete
    void delete(Balance model);

    @Delete
    void deleteAll(Balance... model);

    @Query("DELETE FROM BALANCES")
    void deleteAll();

    @Query("SELECT * FROM BALANCES")
    List<Balance> findAll();

    @Query("SELECT * FROM BALANCES WHERE id = :id")
    Balance findById(String id);

    @Query("SELECT * FROM BALANCES WHERE id IN (:ids)")
    List<Balance> findByIds(String... ids);

    @Query("SELECT COUNT(id) FROM BALANCES")
    Long count();

    /**
     * EXISTS yields 1 or 0, and Room maps that to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT id FROM BALANCES)")
    Boolean tableNotEmpty();

    @Query("SELECT EXISTS(SELECT id FROM BALANCES WHERE id = :id)")
    Boolean exists(String id);

    /**
     * Returns only the ids among the arguments that have a row.
     */
    @Query("SELECT id FROM BALANCES WHERE id IN (:accountIds)")
    List<String> exists(String... accountIds);

    /**
     * MAX over an empty table is NULL, so the result can be null.
     */
    @Query("SELECT MAX(`dataVersion`) FROM BALANCES")
    Long lastDataVersion();
}
