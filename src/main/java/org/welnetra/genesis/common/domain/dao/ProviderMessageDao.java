/*
 * Declares the data-access operations for ProviderMessage rows: counting, a last data version,
 * existence checks for one or several ids, single and batch insert, update and delete, clearing
 * the table, lookups by id, and a defaultMessage lookup by content. The interface is
 * package-private, so only this package can refer to it.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.ProviderMessage;

interface ProviderMessageDao {
    Long count();

    Long lastDataVersion();

    Boolean tableNotEmpty();

    Boolean exists(String id);

    List<String> exists(String... ids);

    void insert(ProviderMessage providerMessage);

    void insertAll(ProviderMessage... providerMessages);

    void update(ProviderMessage providerMessage);

    void updateAll(ProviderMessage... providerMessages);

    void delete(ProviderMessage providerMessage);

    void deleteAll(ProviderMessage... providerMessages);

    void deleteAll();

    List<ProviderMessage> findAll();

    ProviderMessage findById(String id);

    List<ProviderMessage> findByIds(String... ids);

    ProviderMessage defaultMessage(String content);

}
