/*
 * Declares the queries Room generates for the ussdMark table: writes replace conflicting rows,
 * reads give whole rows or just ids, and counts answer size and presence checks.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.UssdMark;

/**
 * Room data access for the ussdMark rows, the marks (inputs) of each USSD code.
 */
@Dao
interface UssdMarkDao {

    /**
     * A row that conflicts with a stored one is replaced, so inserting a mark again overwrites it
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UssdMark ussdMark);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(UssdMark... ussdMarks);

    @Update
    void update(UssdMark ussdMark);

    @Update
    void updateAll(UssdMark... ussdMarks);

    @Delete
    void delete(UssdMark ussdMark);

    @Delete
    void deleteAll(UssdMark... ussdMarks);

    /**
     * Clears the whole table; Java picks this method over the varargs overload for a call with no
     * arguments.
     */
    @Query("DELETE FROM ussdMark")
    void deleteAll();

    @Query("SELECT * FROM ussdMark")
    List<UssdMark> findAll();

    @Query("SELECT * FROM ussdMark where id = :id")
    UssdMark findById(String id);

    @Query("SELECT * FROM ussdMark where id in (:ids)")
    List<UssdMark> findByIds(String... ids);

    @Query("SELECT COUNT(*) FROM ussdMark")
    Long count();

    /**
     * The count comes back as one row; Room reads any nonzero count as true.
     */
    @Query("SELECT COUNT(*) FROM ussdMark LIMIT 1")
    Boolean tableNotEmpty();

    @Query("SELECT COUNT(*) FROM ussdMark where id = :id")
    Boolean exists(String id);

    /**
     * Returns only the ids present; an asked id absent from the result has no row.
     */
    @Query("SELECT id FROM ussdMark where id in (:ids)")
    List<String> exists(String... ids);

    /**
     * Gives null when the table is empty.
     */
    @Query("SELECT version FROM ussdMark ORDER BY version desc LIMIT 1")
    Long lastDataVersion();

    /**
     * The marks of the given USSD codes, in their display order.
     */
    @Query("SELECT * FROM ussdMark where ussdId in (:ussdIds) ORDER BY position asc")
    List<UssdMark> findByUssdIds(String... ussdIds);
}
