/*
 * Data-access contract for DataToExtract rows: single and batch writes and deletes, lookups by id,
 * ids or parent id, plus count, emptiness, existence and latest data version.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.DataToExtract;

interface DataToExtractDao {

    void insert(DataToExtract dataToExtract);

    void insertAll(DataToExtract... dataToExtract);

    void update(DataToExtract dataToExtract);

    void updateAll(DataToExtract... dataToExtract);

    void delete(DataToExtract dataToExtract);

    void deleteAll(DataToExtract... dataToExtract);

    List<DataToExtract> findAll();

    DataToExtract findById(String id);

    List<DataToExtract> findByIds(String... ids);

    /**
     * Finds children by the parent id that DataExtractionMethodDaoService stamps on each one.
     */
    List<DataToExtract> findByIdDataExtractionMethod(String idDataExtractionMethod);

    Long count();

    Boolean tableNotEmpty();

    Boolean exists(String id);

    List<String> exists(String... ids);

    Long lastDataVersion();

    void deleteAll();
}
