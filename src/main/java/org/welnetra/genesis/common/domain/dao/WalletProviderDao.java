/*
 * Room query declarations over the walletProvider table, with writes matched by primary key and
 * reads by id, id list, message sender name or the phone number of a linked wallet row.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.WalletProvider;

/**
 * Room data access for the walletProvider rows.
 */
@Dao
interface WalletProviderDao {

    /**
     * REPLACE makes insert an upsert: a row whose id already exists is removed and the new one
     * written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WalletProvider walletProvider);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(WalletProvider... walletProviders);

    @Delete
    void delete(WalletProvider walletProvider);

    @Delete
    void deleteAll(WalletProvider... walletProviders);

    @Update
    void update(WalletProvider walletProvider);

    @Update
    void updateAll(WalletProvider... walletProviders);

    /**
     * Removes every row, unlike the varargs deleteAll, which removes only the rows whose ids match
     * the given objects.
     */
    @Query("DELETE FROM walletProvider")
    void deleteAll();

    @Query("SELECT * FROM walletProvider")
    List<WalletProvider> findAll();

    @Query("SELECT COUNT(*) FROM walletProvider")
    Long count();

    @Query("SELECT * FROM walletProvider where id = :id")
    WalletProvider findById(String id);

    @Query("SELECT * FROM walletProvider where id in (:ids)")
    List<WalletProvider> findByIds(String... ids);

    /**
     * Room reads the count as true when it is nonzero, so this is false for an id with no row.
     */
    @Query("SELECT COUNT(*) FROM walletProvider where id = :id")
    Boolean exists(String id);

    /**
     * Returns only the given ids that have a row; for ids a and b where only b is stored, the
     * result is [b].
     */
    @Query("SELECT id FROM walletProvider where id in (:ids)")
    List<String> exists(String... ids);

    @Query("SELECT COUNT(*) FROM walletProvider LIMIT 1")
    Boolean tableNotEmpty();

    /**
     * The highest stored version, or null when the table holds no row.
     */
    @Query("SELECT version FROM walletProvider ORDER BY version desc LIMIT 1")
    Long lastDataVersion();

    /**
     * The SMS sender names of the providers.
     */
    @Query("SELECT wp.idMessage FROM walletProvider wp")
    List<String> findIdMessageProviders();

    @Query("SELECT * FROM walletProvider wp where idMessage = :idMessage LIMIT 1")
    WalletProvider findByIdMessage(String idMessage);

    /**
     * Joins through wallet.walletProviderId; when several providers match, LIMIT 1 keeps just one.
     */
    @Query("SELECT distinct wp.* FROM walletProvider wp INNER JOIN wallet w on wp.id = w.walletProviderId where w.phoneNumber = :phoneNumber LIMIT 1")
    WalletProvider findByWalletPhoneNumber(String phoneNumber);
}
