package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Wallet;

/**
 * Table operations for Wallet rows. The batch methods take varargs so that a whole batch goes
 * through in one call.
 */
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

    /**
     * The Boolean and Long results are boxed. A caller that unboxes one gets a
     * NullPointerException if an implementation returns null.
     */
    Boolean tableNotEmpty();

    Boolean exists(String id);

    List<String> exists(String... ids);

    List<Wallet> findByPhoneNumber(String... phoneNumbers);

    Boolean phoneNumberExists(String phoneNumber);

    List<Wallet> findByPhoneNumberUser(String... phoneNumbers);

    List<Wallet> findByIdWalletUser(String... ids);

    List<Wallet> findByIdWalletProviderUser(String... ids);

    List<Wallet> findByIdWalletProvider(String... ids);

    /**
     * The column name is passed as a plain string, together with the value to match.
     */
    List<Wallet> find(String field, String value);

    List<Wallet> findByWalletProviderWalletUser(
            String walletProviderWhereValue,
            String walletUserWhereValue);

    List<Wallet> findWalletUser(
            String walletProviderWhereValue,
            String walletUserWhereValue);
}
