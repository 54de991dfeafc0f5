/*
 * Declares the Room queries over the fees table; Room generates the implementation, which is
 * reached through DatabaseManager.feeDao and wrapped by FeeDaoService. Writes take whole entities,
 * and reads select by id, by wallet provider and operation, or by an amount range.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Fee;

@Dao
interface FeeDao {

    @Insert
    void insert(Fee fee);

    @Insert
    void insertAll(Fee... fees);

    @Update
    void update(Fee fee);

    @Update
    void updateAll(Fee... fees);

    @Delete
    void delete(Fee fee);

    @Delete
    void deleteAll(Fee... fees);

    @Query("DELETE FROM fees")
    void deleteAll();

    @Query("SELECT * FROM fees")
    List<Fee> findAll();

    @Query("SELECT * FROM fees WHERE id=:id")
    Fee findById(String id);

    @Query("SELECT * FROM fees WHERE id IN (:ids)")
    List<Fee> findByIds(String... ids);

    @Query("SELECT count(id) FROM fees")
    Long count();

    /**
     * SQL EXISTS yields 1 or 0, which Room maps onto the Boolean.
     */
    @Query("SELECT EXISTS (SELECT * FROM fees)")
    Boolean tableNotEmpty();

    @Query("SELECT EXISTS (SELECT * FROM fees WHERE id=:id)")
    Boolean exists(String id);

    /**
     * Returns only the ids that are stored: asked for a, b and c with only b stored, it returns
     * just b.
     */
    @Query("SELECT id FROM fees WHERE id IN (:ids)")
    List<String> exists(String... ids);

    /**
     * MAX over an empty table is SQL NULL, so this returns null in that case.
     */
    @Query("SELECT MAX(dataVersion) FROM fees")
    Long lastDataVersion();

    /**
     * A null minAmount or maxAmount leaves that side of the range open: a row with minAmount 100
     * and no maxAmount matches 250 but not 50. When ranges overlap, LIMIT 1 without ORDER BY
     * returns one row and which one is unspecified; the result is null when nothing matches.
     */
    @Query("SELECT * FROM fees WHERE " +
            "operation=:operationType AND (minAmount IS NULL OR minAmount <= :bruteAmount) " +
            "AND (maxAmount IS NULL OR maxAmount >= :bruteAmount) AND walletProviderId=:walletProviderId LIMIT 1")
    Fee findByWalletProviderOperation(OperationType operationType, String walletProviderId, Float bruteAmount);

    /**
     * GROUP BY lists each operation once, even when several fee rows share it.
     */
    @Query("SELECT operation FROM fees WHERE walletProviderId=:walletProviderId GROUP BY operation")
    List<OperationType> findOperationWithFee(String walletProviderId);

    @Query("SELECT * FROM fees WHERE operation=:operationType AND walletProviderId=:walletProviderId")
    List<Fee> findByWalletProviderOperation(OperationType operationType, String walletProviderId);

    @Query("SELECT * FROM fees WHERE walletProviderId=:walletProviderId")
    List<Fee> findByWalletProvider(String walletProviderId);

}
