/*
 * Package-private contract for the subscription table: single and batch insert, update and delete,
 * clearing the table, and lookups by id, several ids or designation. It also covers count,
 * emptiness, existence checks returning found ids, and the latest data version.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Subscription;

interface SubscriptionDao {
    void insert(Subscription subscription);

    void insertAll(Subscription... subscriptions);

    void update(Subscription subscription);

    void updateAll(Subscription... subscriptions);

    void delete(Subscription subscription);

    void deleteAll(Subscription... subscriptions);

    void deleteAll();

    List<Subscription> findAll();

    Subscription findById(String id);

    Subscription findByDesignation(String designation);

    List<Subscription> findByIds(String... ids);

    Long count();

    Boolean tableNotEmpty();

    Boolean exists(String id);

    List<String> exists(String... ids);

    Long lastDataVersion();
}
