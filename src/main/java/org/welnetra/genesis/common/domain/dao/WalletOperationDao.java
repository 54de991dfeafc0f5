/*
 * Room data access interface for the WalletOperation table. Room generates the implementation,
 * binds each :name placeholder to the parameter of the same name, and maps rows to
 * WalletOperation. Query text is assembled from the entity's column constants.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import org.welnetra.genesis.common.domain.models.Datation;
import org.welnetra.genesis.common.domain.entities.WalletOperation;

@Dao
interface WalletOperationDao {

    @Insert
    void insert(WalletOperation object);

    @Insert
    void insertAll(WalletOperation... objects);
    
    @Update
    void update(WalletOperation object);

    @Update
    void updateAll(WalletOperation... tables);

    @Delete
    void delete(WalletOperation object);

    @Delete
    void deleteAll(WalletOperation... tables);

    /**
     * Clears every row, unlike the varargs deleteAll, which removes the rows matching the given
     * entities' primary keys.
     */
    @Query("DELETE FROM " + WalletOperation.TABLE_NAME)
    void deleteAll();

    @Query("SELECT * FROM " + WalletOperation.TABLE_NAME)
    List<WalletOperation> findAll();

    @Query("SELECT * FROM " + WalletOperation.TABLE_NAME + " WHERE " + WalletOperation.ID + " = :id")
    WalletOperation findById(String id);

    @Query("SELECT * FROM " + WalletOperation.TABLE_NAME + " WHERE " + WalletOperation.ID + " IN (:ids)")
    List<WalletOperation> findByIds(String... ids);

    @Query("SELECT COUNT(*) FROM " + WalletOperation.TABLE_NAME)
    Long count();

    @Query("SELECT (COUNT(*) > 0) FROM " + WalletOperation.TABLE_NAME + " WHERE " + WalletOperation.ID + " = :id")
    Boolean exists(String id);

    /**
     * Returns only the ids found: for ids [a, b, c] with only b stored, the result is [b].
     */
    @Query("SELECT " + WalletOperation.ID + " FROM " + WalletOperation.TABLE_NAME + " WHERE " + WalletOperation.ID + " IN (:ids)")
    List<String> exists(String... ids);

    /**
     * MAX over an empty table gives SQL NULL, which comes back as a null Long.
     */
    @Query("SELECT MAX(" + Datation.DATATION_LAST_VERSION + ") FROM " + WalletOperation.TABLE_NAME)
    Long lastDataVersion();

    @Query("SELECT (COUNT(*) > 0) FROM " + WalletOperation.TABLE_NAME)
    Boolean tableNotEmpty();


    /**
     * Placeholders bind by name, so the parameter order need not match their order in the SQL.
     */
    @Query("SELECT * FROM " + WalletOperation.TABLE_NAME + " WHERE " + WalletOperation.WALLET_PROVIDER + " = :walletProviderId AND " + WalletOperation.GROUP + " = :operationGroup")
    List<WalletOperation> findByGroup(String operationGroup, String walletProviderId);


}
