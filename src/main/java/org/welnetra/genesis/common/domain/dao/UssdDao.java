/*
 * Declares the Room queries for the ussds table: inserts that skip conflicting rows, updates and
 * deletes keyed by the entity's primary key, lookups by id, provider and operation, and counts.
 * UssdDaoService obtains it through DatabaseManager and wraps each call in its own error handling
 * and async variants.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Ussd;

@Dao
interface UssdDao {
    /**
     * IGNORE skips a row whose key is already stored, without error, so an insert never
     * overwrites; the service's insertOrUpdateAll checks exists first and routes stored ids to
     * update instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Ussd ussd);
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(Ussd... ussds);

    /**
     * Matches rows by primary key; an entity with no stored row changes nothing and raises no
     * error.
     */
    @Update
    void update(Ussd ussd);
    @Update
    void updateAll(Ussd... ussds);

    @Delete
    void delete(Ussd ussd);
    @Delete
    void deleteAll(Ussd... ussds);
    @Query("DELETE FROM "+Ussd.TABLE_NAME)
    void deleteAll();

    @Query(
            "SELECT * " +
                    "FROM "+Ussd.TABLE_NAME
    )
    List<Ussd> findAll();
    /**
     * Returns null when no row has this id.
     */
    @Query(
            "SELECT * " +
                    "FROM ussds " +
                    "WHERE id=:id " +
                    "LIMIT 1"
    )
    Ussd findById(String id);
    @Query(
            "SELECT * " +
                    "FROM ussds " +
                    "WHERE id IN (:ids)"
    )
    List<Ussd> findByIds(String... ids);

    @Query(
            "SELECT * " +
                    "FROM ussds " +
                    "WHERE ussds.operation=:operation AND ussds.walletProviderId=:idProvider"
    )
    List<Ussd> findUssdByProviderOperation(String operation, String idProvider);


    @Query(
            "SELECT * " +
                    "FROM ussds " +
                    "WHERE ussds.walletProviderId=:idProvider"
    )
    List<Ussd> findUssdsByIdProvider(String idProvider);

    @Query(
            "SELECT * " +
                    "FROM ussds " +
                    "WHERE ussds.walletProviderId=:idProvider AND ussds.operation IN (:operations)"
    )
    List<Ussd> findUssdsByProviderOperations(String idProvider, String... operations);
    /**
     *
     * @param walletProviderId: walletProviderId
     * @param walletOperationCode: walletOperationCode
     * @param categoryId: categoryId
     * @return : all ussd that attends the provider, operation type in is category
     */
    @Query(
            "SELECT ussds.* " +
                    "FROM ussds " +
                    "INNER JOIN walletOperations ON walletOperations.id=ussds.operationId " +
                    "INNER JOIN walletOperationCategories ON walletOperationCategories.id=ussds.categoryId " +
                    "WHERE walletOperations.id=:walletOperationCode AND walletOperationCategories.id=:categoryId " +
                    "AND ussds.walletProviderId=:walletProviderId"
    )
    List<Ussd> findByOperationCategoryWalletProvider(String walletProviderId, String walletOperationCode, String categoryId);

    /**
     * count(1) <> 0 yields 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT count(1) <> 0 FROM "+Ussd.TABLE_NAME)
    Boolean tableNotEmpty();

    @Query("SELECT count(1) FROM "+Ussd.TABLE_NAME)
    Long count();

    /**
     * Yields the highest dataVersion, or null on an empty table, which is why the service's
     * callback form turns null into 0.
     */
    @Query("SELECT dataVersion FROM "+Ussd.TABLE_NAME+" ORDER BY dataVersion DESC LIMIT 1")
    Long lastDataVersion();

    @Query("SELECT count(1) <> 0 FROM "+Ussd.TABLE_NAME+" WHERE id = :id")
    Boolean exists(String id);

    /**
     * Returns only the given ids that are stored, e.g. ids a and b with only a stored gives [a];
     * insertOrUpdateAll uses this to split inserts from updates.
     */
    @Query("SELECT id FROM "+Ussd.TABLE_NAME+" WHERE id IN (:id)")
    List<String> exists(String... id);
}
