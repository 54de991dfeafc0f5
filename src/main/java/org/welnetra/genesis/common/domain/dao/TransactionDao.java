/*
 * Declares the Room queries for the Transactions table: plain insert, update and delete of
 * entities; newest-first listings with LIMIT/OFFSET paging; filtered lookups by status, operation
 * type, company, numbers, dates and amounts; sums and counts; and version and existence checks on
 * the datation columns. Most filters bind named parameters to columns, and in several queries the
 * column a parameter is compared with differs from the parameter's name, so a maintainer must read
 * each WHERE clause to know which argument filters which column.
 */
package org.welnetra.genesis.common.domain.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.entities.Transaction;

/**
 * Room generates the implementation. The interface is package-private, so only code in this
 * package can call it directly.
 */
@Dao
interface TransactionDao {

    /**
     * ABORT makes a primary-key or constraint conflict throw and roll back the statement, so
     * inserting an existing id fails instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Transaction transaction);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Transaction... transaction);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Transaction transaction);

    /**
     * With ABORT, a constraint conflict in any row of the batch throws and rolls back the whole
     * call.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAll(Transaction... transaction);

    /**
     * Room matches the row to delete by the entity's primary key. Other fields are not checked.
     */
    @Delete
    void delete(Transaction transaction);

    @Delete
    void deleteAll(Transaction... transaction);

    @Query("DELETE FROM Transactions")
    void deleteAll();

    @Query("SELECT * FROM Transactions ORDER BY datation_createdAt DESC")
    List<Transaction> findAll();

    /**
     * Paging example: pageSize 20 with startIndex 40 returns the 41st to the 60th newest rows.
     */
    @Query("SELECT * FROM Transactions ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> findAll(int pageSize, int startIndex);


    /**
     * Matches rows whose phoneNumber, transmitterNumber or receiverNumber contains the needle. An
     * empty needle matches every non-null value, and a null needle makes the pattern null, so
     * nothing matches.
     */
    @Query("SELECT * FROM Transactions WHERE phoneNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "OR transmitterNumber LIKE '%' || :phoneNumberNeedle || '%'  " +
            "OR receiverNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> findByPhoneNumber(String phoneNumberNeedle, int pageSize, int startIndex);


    /**
     * Besides exact matches on status, type and amount, walletProviderId is bound to
     * joinedCompanyId, receiverNumber is a substring test on phoneNumber, and transmitterNumber is
     * compared with walletProviderId.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE status=:status " +
            "AND operationType=:type " +
            "AND joinedCompanyId=:walletProviderId " +
            "AND paidAmount=:amount " +
            "AND phoneNumber LIKE '%' || :receiverNumber || '%' " +
            "AND walletProviderId=:transmitterNumber " +
            "ORDER BY datation_createdAt DESC")
    List<Transaction> find(
            TransactionStatus status,
            OperationType type,
            String walletProviderId,
            Float amount, String receiverNumber,
            String transmitterNumber
    );

    /**
     * Both date bounds are inclusive. The operationType argument is compared with joinedCompanyId,
     * transactionStatus with walletProviderId, and status is fixed to the literal PENDING.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE datation_createdAt >= :startDate " +
            "AND datation_createdAt <= :endDate " +
            "AND joinedCompanyId=:operationType " +
            "AND phoneNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "AND status IN('PENDING') " +
            "AND walletProviderId=:transactionStatus " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> find(
            String phoneNumberNeedle,
            String operationType,
            String transactionStatus,
            Date startDate,
            Date endDate,
            int pageSize,
            int startIndex
    );

    /**
     * paidAmount is compared for exact equality with a Float, so a stored amount that differs even
     * slightly in floating point does not match.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE  status=:status " +
            "AND operationType=:type " +
            "AND joinedCompanyId=:walletProviderId " +
            "AND paidAmount=:amount " +
            "ORDER BY datation_createdAt DESC")
    List<Transaction> find(
            TransactionStatus status,
            OperationType type,
            String walletProviderId,
            Float amount
    );


    /**
     * Only rows with no companyId match. The companyId argument is used as a substring of
     * phoneNumber, and referenceInvoice is compared with walletProviderId.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE status=:status " +
            "AND operationType=:type " +
            "AND joinedCompanyId=:walletProviderId " +
            "AND companyId IS NULL " +
            "AND paidAmount=:amount " +
            "AND phoneNumber LIKE '%' || :companyId || '%' " +
            "AND walletProviderId=:referenceInvoice " +
            "ORDER BY datation_createdAt DESC")
    List<Transaction> findByCompanyInvoice(
            TransactionStatus status,
            OperationType type,
            String walletProviderId,
            Float amount,
            String companyId,
            String referenceInvoice
    );

    /**
     * The transmitter number must match exactly, not as a substring, unlike the phoneNumber
     * filters.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE status=:status " +
            "AND operationType=:type " +
            "AND joinedCompanyId=:walletProviderId " +
            "AND transmitterNumber=:transmitterNumber " +
            "AND paidAmount=:amount " +
            "ORDER BY datation_createdAt DESC")
    List<Transaction> findByTransmitterNumber(
            TransactionStatus status,
            OperationType type,
            String walletProviderId,
            Float amount,
            String transmitterNumber
    );

    @Query("SELECT * FROM Transactions " +
            "WHERE status=:status " +
            "AND operationType=:type " +
            "AND joinedCompanyId=:walletProviderId " +
            "AND receiverNumber=:receiverNumber " +
            "AND paidAmount=:amount " +
            "ORDER BY datation_createdAt DESC")
    List<Transaction> findByReceiverNumber(
            TransactionStatus status,
            OperationType type,
            String walletProviderId,
            Float amount,
            String receiverNumber
    );

    /**
     * Results are paged newest first, the same way as the other LIMIT/OFFSET queries.
     */
    @Query("SELECT * FROM Transactions WHERE status=:status " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> findStatus(TransactionStatus status, int pageSize, int startIndex);

    @Query("SELECT * FROM Transactions WHERE operationType=:operationType " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> findByOperationType(OperationType operationType, int pageSize, int startIndex);

    @Query("SELECT * FROM Transactions WHERE walletProviderId=:walletProviderId " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> findByWalletProviderId(
            String walletProviderId,
            int pageSize,
            int startIndex
    );

    /**
     * This overload has no paging and no ORDER BY, so all matching rows come back in the order
     * SQLite produces them. The date range is inclusive on both ends.
     */
    @Query("SELECT * FROM Transactions WHERE walletProviderId=:walletProviderId " +
            "AND status=:status " +
            "AND operationType=:type " +
            "AND datation_createdAt >= :startDate " +
            "AND datation_createdAt <= :endDate")
    List<Transaction> findByWalletProviderId(
            String walletProviderId,
            TransactionStatus status,
            OperationType type,
            Date startDate,
            Date endDate
    );


    /**
     * Room returns the first row of the result, or null when no row has this id.
     */
    @Query("SELECT * FROM Transactions WHERE id=:id " +
            "ORDER BY datation_createdAt DESC")
    Transaction findById(String id);

    /**
     * Room expands the varargs into one placeholder per id. Ids that are not found are simply
     * absent from the list.
     */
    @Query("SELECT * FROM Transactions WHERE id IN (:id)")
    List<Transaction> findByIds(String... id);


    /**
     * The same column mapping as the dated paged find, without the date range or the PENDING
     * filter.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE joinedCompanyId=:operationType " +
            "AND phoneNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "AND walletProviderId=:transactionStatus " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> find(
            String phoneNumberNeedle,
            String operationType,
            String transactionStatus,
            int pageSize,
            int startIndex
    );

    /**
     * IN with a single bound string acts as equality on walletProviderId. Both the phoneNumber and
     * the reference filters are substring matches.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE (phoneNumber LIKE '%' || :phoneNumber || '%' " +
            "AND reference LIKE '%' || :keyword || '%' " +
            "AND walletProviderId IN(:operationType) " +
            "AND joinedCompanyId=:transactionStatus) " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> search(
            String phoneNumber,
            String keyword,
            String operationType,
            String transactionStatus,
            int pageSize,
            int startIndex
    );

    /**
     * Selects PENDING rows whose dataVersion is NULL or 0. The phoneNumber argument is compared
     * with joinedCompanyId.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE status='PENDING' " +
            "AND joinedCompanyId=:phoneNumber " +
            "AND (datation_dataVersion IS NULL OR datation_dataVersion=0) " +
            "ORDER BY datation_createdAt DESC LIMIT :pageSize OFFSET :startIndex")
    List<Transaction> findUnSynchronized(
            String phoneNumber,
            int pageSize,
            int startIndex
    );

    /**
     * Unpaged and inclusive on both dates. It uses the same argument-to-column mapping as the
     * dated find but has no status filter.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE phoneNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "AND datation_createdAt >= :startDate " +
            "AND datation_createdAt <= :endDate " +
            "AND joinedCompanyId=:operationType " +
            "AND walletProviderId=:transactionStatus " +
            "ORDER BY datation_createdAt DESC")
    List<Transaction> findByPhoneNumber(
            String phoneNumberNeedle,
            String operationType,
            String transactionStatus,
            Date startDate,
            Date endDate
    );

    /**
     * SUM yields NULL when no row matches, so the Float result can be null and needs checking
     * before unboxing.
     */
    @Query("SELECT SUM(paidAmount) FROM Transactions " +
            "WHERE phoneNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "AND datation_createdAt >= :startDate " +
            "AND datation_createdAt <= :endDate " +
            "AND joinedCompanyId=:operationType " +
            "AND status IN('PENDING','IN_PROGRESS') " +
            "AND walletProviderId=:transactionStatus")
    Float sumTransactionBy(
            String phoneNumberNeedle,
            String operationType,
            String transactionStatus,
            Date startDate,
            Date endDate
    );

    /**
     * It has no date range, and it counts only PENDING rows, whereas the dated overload also
     * counts IN_PROGRESS.
     */
    @Query("SELECT COUNT(id) FROM Transactions " +
            "WHERE phoneNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "AND joinedCompanyId=:operationType " +
            "AND status IN('PENDING') " +
            "AND walletProviderId=:transactionStatus")
    long countTransactionBy(
            String phoneNumberNeedle,
            String operationType,
            String transactionStatus
    );

    /**
     * Counts PENDING and IN_PROGRESS rows inside the inclusive date range, using the same filters
     * as sumTransactionBy, so a count and a sum over the same arguments refer to the same rows.
     */
    @Query("SELECT COUNT(id) FROM Transactions " +
            "WHERE phoneNumber LIKE '%' || :phoneNumberNeedle || '%' " +
            "AND datation_createdAt >= :startDate " +
            "AND datation_createdAt <= :endDate " +
            "AND joinedCompanyId=:operationType " +
            "AND status IN('PENDING','IN_PROGRESS') " +
            "AND walletProviderId=:transactionStatus")
    long countTransactionBy(
            String phoneNumberNeedle,
            String operationType,
            String transactionStatus,
            Date startDate,
            Date endDate);

    /**
     * Uses the same filters as search without paging, so it gives the total count that search
     * pages through.
     */
    @Query("SELECT COUNT(id) FROM Transactions " +
            "WHERE phoneNumber LIKE '%' || :phoneNumber || '%' " +
            "AND reference LIKE '%' || :keyword || '%' " +
            "AND walletProviderId IN(:operationType) " +
            "AND joinedCompanyId=:transactionStatus " +
            "ORDER BY datation_createdAt DESC")
    long countSearch(
            String phoneNumber,
            String keyword,
            String operationType,
            String transactionStatus
    );

    /**
     * An empty needle counts every row with a non-null phoneNumber.
     */
    @Query("SELECT COUNT(id) FROM Transactions WHERE phoneNumber LIKE '%' || :phoneNumberNeedle || '%'")
    long countTransactionByPhoneNumber(String phoneNumberNeedle);

    @Query("SELECT COUNT(id) FROM Transactions WHERE operationType=:operationType")
    long countTransactionByOperationType(OperationType operationType);

    @Query("SELECT COUNT(id) FROM Transactions WHERE status=:status")
    long countTransactionByStatus(TransactionStatus status);

    @Query("SELECT COUNT(id) FROM Transactions WHERE walletProviderId=:walletProviderId")
    long countTransactionUsingWalletProviderId(String walletProviderId);

    @Query("SELECT datation_createdAt FROM Transactions ORDER BY datation_createdAt DESC LIMIT 1")
    long lastRecordedTransactionDate();

    /**
     * The IN list holds one bound value, so this deletes the rows with exactly that status.
     */
    @Query("DELETE FROM Transactions WHERE status IN(:status)")
    void deleteUndesiredTransaction(TransactionStatus status);


    /**
     * The timestamp must be exactly equal. If several rows share it, Room returns only the first.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE joinedCompanyId=:walletProviderId " +
            "AND datation_createdAt=:date " +
            "ORDER BY datation_createdAt DESC")
    Transaction findByDate(Date date, String walletProviderId);

    @Query("SELECT * FROM Transactions " +
            "WHERE joinedCompanyId=:walletProviderId " +
            "AND reference=:reference " +
            "ORDER BY datation_createdAt DESC")
    Transaction findByReference(String reference, String walletProviderId);

    /**
     * Returns the newest row for the company whose creation time is strictly before the given
     * date, or null if there is none.
     */
    @Query("SELECT * FROM Transactions " +
            "WHERE joinedCompanyId=:walletProviderId " +
            "AND datation_createdAt < :date " +
            "ORDER BY datation_createdAt DESC " +
            "LIMIT 1")
    Transaction findPreviousTransaction(String walletProviderId, Date date);

    /**
     * COUNT on a column skips NULLs, so rows with no datation_createdAt are not counted.
     */
    @Query("SELECT COUNT(datation_createdAt) FROM Transactions")
    Long count();

    @Query("SELECT COUNT(datation_createdAt) > 0 FROM Transactions")
    Boolean tableNotEmpty();

    /**
     * MAX over an empty table, or over all-NULL versions, gives NULL.
     */
    @Query("SELECT MAX(datation_dataVersion) FROM Transactions")
    Long lastDataVersion();

    /**
     * Checks datation_id, not the id column used by findById and findByIds.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Transactions WHERE datation_id=:id)")
    Boolean exists(String id);

    /**
     * Returns only the given ids that are stored in datation_id, which lets a caller split one
     * batch into new and existing rows with one query.
     */
    @Query("SELECT datation_id FROM Transactions WHERE datation_id IN(:ids)")
    List<String> exists(String... ids);
}
