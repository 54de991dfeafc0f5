/*
 * Declares the storage operations for WalletOperationGroup records: insert, update and delete for
 * one record or a batch, clearing the whole table, lookup by code or codes, counting, checks for
 * emptiness and existence, and the highest data version stored.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.WalletOperationGroup;

interface WalletOperationGroupDao {
    void insert(WalletOperationGroup walletOperationGroup);

    void insertAll(WalletOperationGroup... walletOperationGroups);

    void update(WalletOperationGroup walletOperationGroup);

    void updateAll(WalletOperationGroup... walletOperationGroups);

    void delete(WalletOperationGroup walletOperationGroup);

    void deleteAll(WalletOperationGroup... walletOperationGroups);

    void deleteAll();

    List<WalletOperationGroup> findAll();

    WalletOperationGroup findById(String code);

    List<WalletOperationGroup> findByIds(String... codes);

    Long count();

    Boolean tableNotEmpty();

    Boolean exists(String code);

    List<String> exists(String... codes);

    Long lastDataVersion();
}
