/*
 * Package-private DAO contract for the Wallet table, covering single and batch insert, update and
 * delete, a last-version lookup, counts, existence checks, and selects by id, phone number, user
 * and provider. The varargs exists returns a list of ids, while the single-id form returns a
 * Boolean.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Wallet;

interface WalletDao {

    /*
        Insert actions
    */

    void insert(Wallet wallet);

    void insertAll(Wallet... wallets);

    /*
        Update actions
    */

    void update(Wallet wallet);

    void updateAll(Wallet... wallets);

    /*
        Delete actions
    */

    void delete(Wallet wallet);

    void deleteAll(Wallet... wallets);

    /**
     * A no-argument call binds here rather than to the varargs deleteAll with an empty array.
     */
    void deleteAll();

    /*
         Last version action
    */

    Long lastDataVersion();

    /*
        Select actions
    */

    List<Wallet> findAll();

    Wallet findById(String id);

    List<Wallet> findByIds(String... ids);

    Long count();

    Boolean tableNotEmpty();

    Boolean exists(String id);

    List<String> exists(String... ids);

    List<Wallet> findByPhoneNumber(String... phoneNumbers);

    Boolean phoneNumberExists(String phoneNumber);

    List<Wallet> findByPhoneNumberUser(String... phoneNumbers);

    List<Wallet> findByIdWalletUser(String... walletUserIds);

    List<Wallet> findByIdWalletProviderUser(String... walletProviderIds);

    List<Wallet> findByIdWalletProvider(String... walletProviderIds);

    /**
     * Both the phone number and the wallet provider id must match.
     */
    List<Wallet> find(String phoneNumber, String walletProviderId);

    /**
     * Takes the user id first and then the provider id, while find and findWalletUser take the
     * phone number first.
     */
    List<Wallet> findByWalletProviderWalletUser(
            String walletUserId,
            String walletProviderId);

    List<Wallet> findWalletUser(
            String phoneNumber,
            String walletProviderId);
}
