/*
 * Room entity for the fee table: an amount range, a value, a percent flag and an operation type,
 * tied to one WalletProvider and one Company through two indexed foreign keys. Both keys cascade,
 * so deleting a provider or a company deletes its fees with it. The provider, company,
 * walletOperation and datation objects live only in memory, and only the two ids are stored.
 * buildId creates a random UUID once, and equality rests on the id.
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
import java.util.UUID;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Fee for a specific operation on a specific wallet-provider
 */
@Entity (tableName = "fee",
        foreignKeys = {
                @ForeignKey(
                        entity = WalletProvider.class,
                        parentColumns = "id",
                        childColumns = "walletProviderId",
                        onDelete = ForeignKey.CASCADE
                ),
                @ForeignKey(
                        entity = Company.class,
                        parentColumns = "id",
                        childColumns = "companyId",
                        onDelete = ForeignKey.CASCADE
                )
        },
        indices = {
                @Index(value = "walletProviderId"),
                @Index(value = "companyId")
        }
)
public class Fee implements Serializable {

    // Empty until buildId or setId gives it a value, so an empty id means the fee has no key yet.
    @PrimaryKey @NonNull private String id;
    // The bounds and value are boxed and start null. This class stores them as given and checks no
    // relation between minAmount and maxAmount.
    private Float minAmount;
    private Float maxAmount;
    private Float value;
    // Boxed, so it is null until set. It is only stored here, and nothing in this class applies
    // value according to it.
    private Boolean isPercent;

    // Defaults to UNDEFINED so the column is never null for a new fee.
    private OperationType operation = OperationType.UNDEFINED;
    // Both ids start empty and name the parent rows that the cascading foreign keys refer to.
    private String walletProviderId = "";
    private String companyId = "";

    @Ignore private WalletProvider walletProvider;
    @Ignore private Company company;
    // No id column backs this field, so it is never rebuilt from the database and must be set by
    // the caller.
    @Ignore private WalletOperation walletOperation;
    @Ignore private Datation datation = new Datation();

    //Constructor
    public Fee(){
        this.id = "";
    }

    //Process
    public String buildId(){
        // TextUtils.isEmpty is true for null as well as for empty, so either case gets a fresh
        // UUID, and later calls return the existing id unchanged.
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

    public Float getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Float minAmount) {
        this.minAmount = minAmount;
    }

    public Float getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Float maxAmount) {
        this.maxAmount = maxAmount;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public Boolean getPercent() {
        return isPercent;
    }

    public void setPercent(Boolean percent) {
        isPercent = percent;
    }

    public OperationType getOperation() {
        return operation;
    }

    public void setOperation(OperationType operation) {
        this.operation = operation;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public WalletOperation getWalletOperation() {
        return walletOperation;
    }

    public void setWalletOperation(WalletOperation walletOperation) {
        this.walletOperation = walletOperation;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }


    //Override
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Fee fee = (Fee) o;
        return id.equals(fee.id);
    }

    @Override
    public int hashCode() {
        // The same constant for every instance, so it stays consistent with the id-based equals
        // whatever the id becomes.
        return 122;
    }

    @Override
    public String toString() {
        // Includes walletOperation through its getter but leaves out the provider and company
        // objects.
        return "Fee{" +
                "id='" + id + '\'' +
                ", minAmount=" + minAmount +
                ", maxAmount=" + maxAmount +
                ", value=" + value +
                ", isPercent=" + isPercent +
                ", operation=" + operation +
                ", walletOperation=" + getWalletOperation() +
                ", walletProviderId='" + walletProviderId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", datation=" + datation +
                '}';
    }
}
