/*
 * Declares the Room queries for the execution-process table in the same shape as the ussds DAO:
 * conflict-ignoring inserts, key-matched updates and deletes, lookups by id, and count, emptiness
 * and version checks, with no provider or operation filters.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;

@Dao
interface UssdExecutionProcessDao {
    /**
     * A row whose key is already stored is skipped, not replaced; changing an existing process
     * needs update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UssdExecutionProcess ussdExecutionProcess);
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(UssdExecutionProcess... ussdExecutionProcesses);

    @Update
    void update(UssdExecutionProcess ussdExecutionProcess);
    @Update
    void updateAll(UssdExecutionProcess... ussdExecutionProcesses);

    @Delete
    void delete(UssdExecutionProcess ussdExecutionProcess);
    @Delete
    void deleteAll(UssdExecutionProcess... ussdExecutionProcesses);
    @Query("DELETE FROM "+ UssdExecutionProcess.TABLE_NAME)
    void deleteAll();

    @Query(
            "SELECT * FROM "+ UssdExecutionProcess.TABLE_NAME
    )
    List<UssdExecutionProcess> findAll();
    @Query(
            "SELECT * " +
                    "FROM ussdExecutionProcesses " +
                    "WHERE id=:id " +
                    "LIMIT 1"
    )
    UssdExecutionProcess findById(String id);
    /**
     * Ids with no stored row are absent from the result, so it can be shorter than the input.
     */
    @Query(
            "SELECT * " +
                    "FROM ussdExecutionProcesses " +
                    "WHERE id IN (:ids)"
    )
    List<UssdExecutionProcess> findByIds(String... ids);

    @Query("SELECT count(1) <> 0 FROM "+ UssdExecutionProcess.TABLE_NAME)
    Boolean tableNotEmpty();

    @Query("SELECT count(1) FROM "+ UssdExecutionProcess.TABLE_NAME)
    Long count();

    /**
     * Null when the table is empty, since the query then returns no row.
     */
    @Query("SELECT dataVersion FROM "+ UssdExecutionProcess.TABLE_NAME+" ORDER BY dataVersion DESC LIMIT 1")
    Long lastDataVersion();

    @Query("SELECT count(1) <> 0 FROM "+ UssdExecutionProcess.TABLE_NAME+" WHERE id = :id")
    Boolean exists(String id);

    /**
     * Returns the subset of the given ids that are stored.
     */
    @Query("SELECT id FROM "+ UssdExecutionProcess.TABLE_NAME+" WHERE id IN (:id)")
    List<String> exists(String... id);
}
