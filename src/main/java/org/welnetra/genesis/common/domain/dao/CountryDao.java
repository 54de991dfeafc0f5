/*
 * Package-private DAO contract for the Country table, with the same insert, update, delete, lookup
 * and version operations as the company DAO, plus a wallet-provider lookup.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.WalletProvider;

interface CountryDao {

    void insert(Country entity);

    void insertAll(Country... entities);

    void update(Country entity);

    void updateAll(Country... entities);

    void delete(Country entity);

    void deleteAll(Country... entity);

    void deleteAll();

    List<Country> findAll();

    Country findById(String id);

    List<Country> findByIds(String... ids);

    Long count();

    Boolean tableNotEmpty();

    Boolean exists(String id);

    /**
     * Batch form: returns only those of the given ids that are stored, not one flag per id.
     */
    List<String> exists(String... ids);

    Long lastDataVersion();

    List<WalletProvider> findWalletProviders(String countryId);

}
