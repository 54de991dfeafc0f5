/*
 * Declares the Room queries for companies and for the ussd, fee and subscription rows that point
 * at a company through company_id. Room runs each query from its annotation. The writes, counts
 * and id checks follow the same shape as the other DAOs, while the lookups at the end filter
 * linked rows by company and, for USSD codes and fees, also by provider.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Company;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.Subscription;
import org.welnetra.genesis.common.domain.entities.Ussd;

/**
 * Room data access for the company rows and the fees, subscriptions and USSD codes tied to a
 * company.
 */
@Dao
interface CompanyDao {

    /**
     * REPLACE overwrites a conflicting stored company instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Company company);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Company... companies);

    @Delete
    void delete(Company company);

    @Delete
    void deleteAll(Company... companies);

    @Update
    void update(Company company);

    @Update
    void updateAll(Company... companies);

    @Query("DELETE FROM company")
    void deleteAll();

    @Query("SELECT * FROM company")
    List<Company> findAll();

    @Query("SELECT COUNT(*) FROM company")
    Long count();

    @Query("SELECT * FROM company where id = :id")
    Company findById(String id);

    @Query("SELECT * FROM company where id in (:ids)")
    List<Company> findByIds(String... ids);

    /**
     * Both sides are lower-cased, so the match ignores case. The argument is a LIKE pattern, so %
     * and _ inside it act as wildcards. Only one row comes back, and with no ORDER BY which one is
     * not fixed.
     */
    @Query("SELECT * FROM company where lower(designation) like lower(:designation) LIMIT 1")
    Company findByDesignation(String designation);

    /**
     * The count is converted to a Boolean, which is true when the count is non-zero.
     */
    @Query("SELECT COUNT(*) FROM company where id = :id")
    Boolean exists(String id);

    @Query("SELECT id FROM company where id in (:ids)")
    List<String> exists(String... ids);

    @Query("SELECT COUNT(*) FROM company LIMIT 1")
    Boolean tableNotEmpty();

    @Query("SELECT version FROM company ORDER BY version desc LIMIT 1")
    Long lastDataVersion();

    @Query("SELECT * FROM ussd where company_id = :id")
    List<Ussd> findUssds(String id);

    /**
     * Of the USSD rows for this company and provider, the one with the highest version is
     * returned, or null if there are none.
     */
    @Query("SELECT * FROM ussd where company_id = :idCompany and provider_id = :idProvider ORDER BY version desc LIMIT 1")
    Ussd findUssd(String idCompany, String idProvider);

    @Query("SELECT * FROM fee where company_id = :id")
    List<Fee> findFees(String id);

    /**
     * Narrows the company's fees to those of a single provider.
     */
    @Query("SELECT * FROM fee where company_id = :idCompany and provider_id = :idProvider")
    List<Fee> findFees(String idCompany, String idProvider);

    @Query("SELECT * FROM subscription where company_id = :id")
    List<Subscription> findSubscriptions(String id);
}
