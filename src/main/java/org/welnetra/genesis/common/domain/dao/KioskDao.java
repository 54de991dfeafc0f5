/*
 * Declares the Room queries for the kiosks table: the same writes, id lookups, counts and version
 * query as FeeDao, with no provider or amount searches.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Kiosk;

@Dao
interface KioskDao {

    @Insert
    void insert(Kiosk entity);

    @Insert
    void insertAll(Kiosk... entities);

    @Update
    void update(Kiosk entity);

    @Update
    void updateAll(Kiosk... entities);

    @Delete
    void delete(Kiosk entity);

    @Delete
    void deleteAll(Kiosk... entities);

    @Query("DELETE FROM kiosks")
    void deleteAll();

    @Query("SELECT * FROM kiosks")
    List<Kiosk> findAll();

    @Query("SELECT * FROM kiosks WHERE id=:id")
    Kiosk findById(String id);

    @Query("SELECT * FROM kiosks WHERE id IN (:ids)")
    List<Kiosk> findByIds(String... ids);

    @Query("SELECT count(id) FROM kiosks")
    Long count();

    @Query("SELECT EXISTS (SELECT * FROM kiosks)")
    Boolean tableNotEmpty();

    @Query("SELECT EXISTS (SELECT * FROM kiosks WHERE id=:id)")
    Boolean exists(String id);

    /**
     * Returns only those of the given ids that are stored.
     */
    @Query("SELECT id FROM kiosks WHERE id IN (:ids)")
    List<String> exists(String... ids);

    /**
     * Returns null rather than 0 on an empty table, since MAX over no rows is SQL NULL.
     */
    @Query("SELECT MAX(dataVersion) FROM kiosks")
    Long lastDataVersion();
}
