/*
 * Declares the package-private persistence operations for MessageRecognitionMethod rows: single
 * and batch writes, id lookups, a count, existence checks and the latest data version. It also
 * looks up Transaction rows by method ids and methods by message provider id.
 */
package org.welnetra.genesis.common.domain.dao;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;

interface MessageRecognitionMethodDao {

    void insert(MessageRecognitionMethod entity);

    void insertAll(MessageRecognitionMethod... entities);

    void update(MessageRecognitionMethod entity);

    void updateAll(MessageRecognitionMethod... entities);

    void delete(MessageRecognitionMethod entity);

    void deleteAll(MessageRecognitionMethod... entities);

    void deleteAll();

    List<MessageRecognitionMethod> findAll();

    MessageRecognitionMethod findById(String id);

    List<MessageRecognitionMethod> findByIds(String... ids);

    List<Transaction> findTransactionByIdMessageRecognitionMethod(String... ids);

    List<MessageRecognitionMethod> findByIdMessageProvider(String idMessageProvider);

    Long count();

    Boolean exists(String id);

    /**
     * Unlike exists(String), the batch form returns a list of ids rather than a flag.
     */
    List<String> exists(String... ids);

    Boolean tableNotEmpty();

    Long lastDataVersion();
}
