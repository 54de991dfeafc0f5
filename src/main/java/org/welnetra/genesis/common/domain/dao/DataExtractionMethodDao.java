/*
 * Declares the Room data access interface for the data_extraction_method table; Room generates the
 * implementation from the annotations. The interface covers batch and single writes, lookups by id
 * or by message recognition process, existence probes, a row count, a full wipe and the highest
 * data_version. One query reads the transaction table instead.
 */
package org.welnetra.genesis.common.domain.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;

@Dao
interface DataExtractionMethodDao {
    /**
     * insertAll replaces rows whose keys clash, while insert below uses Room's default ABORT
     * strategy, so inserting an existing id fails.
     */
    @Insert(onConflict = REPLACE)
    void insertAll(DataExtractionMethod... items);

    @Insert
    void insert(DataExtractionMethod item);

    @Delete
    void deleteAll(DataExtractionMethod... items);

    @Delete
    void delete(DataExtractionMethod item);

    @Update
    void updateAll(DataExtractionMethod... items);

    @Update
    void update(DataExtractionMethod item);

    @Query("SELECT * FROM data_extraction_method")
    List<DataExtractionMethod> findAll();

    @Query("SELECT * FROM data_extraction_method WHERE id= :id")
    DataExtractionMethod findById(String id);

    @Query("SELECT * FROM data_extraction_method WHERE id in (:ids)")
    List<DataExtractionMethod> findByIds(String... ids);

    @Query("SELECT * FROM data_extraction_method WHERE id_message_recognition_process = :idMessageRecognitionMethod")
    List<DataExtractionMethod> findByIdMessageRecognitionMethod(String idMessageRecognitionMethod);

    /**
     * The name transaction is backquoted because TRANSACTION is an SQLite keyword.
     */
    @Query("SELECT * FROM `transaction` WHERE id_data_extraction_process IN(:idDataExtractionMethods)")
    List<Transaction> findTransactionByIdDataExtractionMethod(String... idDataExtractionMethods);

    @Query("SELECT EXISTS(SELECT id FROM data_extraction_method WHERE id= :id)")
    Boolean exists(String id);

    /**
     * Returns only the ids that are stored, so a caller can split a batch into inserts and updates
     * with one query.
     */
    @Query("SELECT id FROM data_extraction_method WHERE id IN (:ids)")
    List<String> exists(String... ids);

    @Query("SELECT COUNT(id) FROM data_extraction_method")
    Long count();

    @Query("SELECT EXISTS (SELECT id FROM data_extraction_method)")
    Boolean tableNotEmpty();

    @Query("DELETE FROM data_extraction_method")
    void deleteAll();

    /**
     * MAX yields NULL on an empty table, which is why the return type is a boxed Long.
     */
    @Query("SELECT MAX(data_version) FROM data_extraction_method")
    Long lastDataVersion();
}
