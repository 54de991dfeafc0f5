/*
 * Room entity for subscription rows, holding the owning company both as its id in the company_id
 * column and as a whole Company object. Identity is the string id alone: empty after construction,
 * filled once with a random UUID by buildId, and the only field equals compares. No foreign key
 * ties company_id to the company table.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A customer's subscription to a company (its reference and designation), paid by bill payment.
 */
@Entity(tableName = "subscription")
public class Subscription implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String reference;
    private String designation;
    /**
     * Renames the column to company_id, so raw queries must use that name rather than companyId.
     */
    @ColumnInfo(name = "company_id")
    private String companyId;

    // Stored as JSON beside company_id; nothing keeps the two in sync.
    private Company company;

    /**
     * Ignored by Room, so datation is never written with the row.
     */
    @Ignore private Datation datation;

    //Constructor
    public Subscription() {
        // An empty id marks an unsaved subscription; buildId fills it.
        this.id = "";
        this.reference = "";
        this.designation = "";
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // Keeps any non-empty id; for an id of null or "" it writes and returns a fresh UUID, so a
        // second call returns that same UUID.
        if (TextUtils.isEmpty(id))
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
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
        Subscription that = (Subscription) o;
        // Reference, designation and company play no part, so two rows with one id compare equal
        // even after edits to one.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Constant, so the hash stays consistent with equals whatever id buildId or setId later
        // sets.
        return 122;
    }

    @Override
    public String toString() {
        return "Subscription{" +
                "id='" + id + '\'' +
                ", reference='" + reference + '\'' +
                ", designation='" + designation + '\'' +
                ", companyId='" + companyId + '\'' +
                ", company=" + company +
                ", datation=" + datation +
                '}';
    }
}
