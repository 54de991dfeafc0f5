package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.WalletOperationCategory;

/**
 * Package-private storage contract for WalletOperationCategory, so it can only be used from within
 * the dao package. Lookups that return lists are documented to return an empty list when nothing
 * matches. exists(String...) returns the subset of the given ids that are stored. count,
 * tableNotEmpty, exists(String) and lastDataVersion return boxed values. Any caller that unboxes
 * them gets a NullPointerException if an implementation returns null.
 */
interface WalletOperationCategoryDao {
    /**
    * This method insert an object into the local storage.
    * @param element The object view to be inserted.
    */
    void insert(WalletOperationCategory element);

   /**
    * This method insert a list of objects into the local storage.
    * @param list The list of objects view to be inserted.
    */
    void insertAll(WalletOperationCategory... list);

    /**
    * This method update an object into the local storage.
    * @param element the object view to be updated.
    */
    void update(WalletOperationCategory element);

   /**
    * This method update a list of objects into the local storage.
    * @param list The list of objects view to be updated.
    */
    void updateAll(WalletOperationCategory... list);

   /**
    * This method delete an object view of the local storage.
    * @param element The object view to be deleted.
    */
    void delete(WalletOperationCategory element);

   /**
    * This method delete a list of objects view of the local storage.
    * @param list The list of objects view to be deleted.
    */
    void deleteAll(WalletOperationCategory... list);

   /**
    * This method deletes all the elements from the table.
    */
    void deleteAll();


   /**
    * This method finds all entries view.
    *
    * @return an empty list if no entity is found.
    */
    List<WalletOperationCategory> findAll();

    /**
    * This method finds an entry by its id.
    */
    WalletOperationCategory findById(String id);

    /**
    * This method finds all entries view
    * from a range of ids.
    *
    *@return an empty list if no entity is found.
    */
    List<WalletOperationCategory> findByIds(String... id);

    /**
    * This method counts all elements in the table.
    */
    Long count();

    /**
    * This method checks whether a table is not empty.
    */
    Boolean tableNotEmpty();

    /**
    * This method checks whether an entry exists in the database.
    */
    Boolean exists(String id);

    /**
    * This method returns the given ids that exist in the database.
    */
    List<String> exists(String ... ids);

    /**
    * This method finds the last version of data in the database.
    */
    Long lastDataVersion();

                    /**
                 * This method finds all entries view
                 * for an operation and a WalletProvider id.
                 * @return an empty list if no entity is found.
                 */
                List<WalletOperationCategory> findByOperationWalletProvider(String operation, String walletProviderId);
                    /**
                 * This method finds all entries view
                 * for a WalletProvider id.
                 * @return an empty list if no entity is found.
                 */
                List<WalletOperationCategory> findByWalletProviderId(String walletProviderId);
                 }
