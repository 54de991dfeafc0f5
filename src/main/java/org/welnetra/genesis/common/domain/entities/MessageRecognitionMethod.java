/*
 * Room entity for the messageRecognitionMethod table, linking a message pattern (a regex and a
 * likePattern) to a transaction status, an operation type, an application type and a flux for one
 * WalletProvider. The foreign key cascades, so deleting a provider deletes its recognition
 * methods, and DataExtractionMethod rows point back here by id. The constructor fills every string
 * with empty and every enum with UNDEFINED, leaving only lastTimeUsed null. The extraction-method
 * list, provider, walletOperation and datation live only in memory, and equality rests on the id
 * made by buildId.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.consts.Flux;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Method to associate a message to a specific operation
 */
@Entity (tableName = "messageRecognitionMethod",
        foreignKeys = @ForeignKey(
                entity = WalletProvider.class,
                parentColumns = "id",
                childColumns = "walletProviderId",
                onDelete = ForeignKey.CASCADE
        ),
        indices = @Index(value = "walletProviderId")
)
public class MessageRecognitionMethod implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    // Two pattern forms are kept side by side, and this class neither compiles nor applies either
    // of them.
    private String regex;
    private String likePattern;

    // Starts at UNDEFINED, like the other enum fields, so a fresh instance never reports null
    // here.
    private TransactionStatus transactionStatus;

    private OperationType operationType;
    // The only persisted field that the constructor leaves null.
    private Date lastTimeUsed;

    private ApplicationType applicationType;
    private Flux flux;
    // Names the WalletProvider row this method belongs to. The index on it lets the cascading
    // delete find child rows without scanning the table.
    private String walletProviderId;

    // In-memory side of the one-to-many link that DataExtractionMethod stores through its
    // messageRecognitionMethodId. It starts empty and Room does not fill it.
    @Ignore private List<DataExtractionMethod> dataExtractionMethods = new ArrayList<>();
    @Ignore private WalletProvider walletProvider;
    // No id column backs this field, so the caller must attach it each time.
    @Ignore private WalletOperation walletOperation;
    @Ignore private Datation datation = new Datation();


    //Constructors
    public MessageRecognitionMethod(){
        // The field initializer already made a Datation, and assigning again replaces it with
        // another fresh one.
        this.id = ""; this.datation = new Datation();
        this.regex = "";
        this.likePattern = "";
        this.walletProviderId = "";
        this.transactionStatus = TransactionStatus.UNDEFINED;
        this.operationType = OperationType.UNDEFINED;
        this.flux = Flux.UNDEFINED;
        this.applicationType = ApplicationType.UNDEFINED;
    }

    //Process
    public String buildId(){
        // The UUID is created only when the id is null or empty, so repeated calls keep the first
        // id.
        if(TextUtils.isEmpty(id))
            this.id = UUID.randomUUID().toString();

        return this.id;
    }

    //Getters & Setters
    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(TransactionStatus transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    public Date getLastTimeUsed() {
        return lastTimeUsed;
    }

    public void setLastTimeUsed(Date lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public ApplicationType getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(ApplicationType applicationType) {
        this.applicationType = applicationType;
    }

    public String getLikePattern() {
        return likePattern;
    }

    public void setLikePattern(String likePattern) {
        this.likePattern = likePattern;
    }

    public String getWalletProviderId() {
        return walletProviderId;
    }

    public void setWalletProviderId(String walletProviderId) {
        this.walletProviderId = walletProviderId;
    }

    public WalletProvider getWalletProvider() {
        return walletProvider;
    }

    public void setWalletProvider(WalletProvider walletProvider) {
        this.walletProvider = walletProvider;
    }

    public List<DataExtractionMethod> getDataExtractionMethods() {
        return dataExtractionMethods;
    }

    public void setDataExtractionMethods(List<DataExtractionMethod> dataExtractionMethods) {
        this.dataExtractionMethods = dataExtractionMethods;
    }

    public WalletOperation getWalletOperation() {
        return walletOperation;
    }

    public void setWalletOperation(WalletOperation walletOperation) {
        this.walletOperation = walletOperation;
    }

    public Flux getFlux() {
        return flux;
    }

    public void setFlux(Flux flux) {
        this.flux = flux;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    //Overrides
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageRecognitionMethod that = (MessageRecognitionMethod) o;
        // Compares ids only, so two new instances both have an empty id and are equal until one of
        // them gets built.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // A constant for all instances, matching the id-only equals.
        return 122;
    }

    @Override
    public String toString() {
        // likePattern, flux and the linked objects are not printed.
        return "MessageRecognitionMethod{" +
                "id='" + id + '\'' +
                ", regex='" + regex + '\'' +
                ", transactionStatus=" + transactionStatus +
                ", operationType=" + operationType +
                ", lastTimeUsed=" + lastTimeUsed +
                ", applicationType=" + applicationType +
                ", walletProviderId='" + walletProviderId + '\'' +
                ", datation=" + datation +
                '}';
    }
}
