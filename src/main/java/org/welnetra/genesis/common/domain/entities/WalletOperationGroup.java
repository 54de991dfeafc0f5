/*
 * A named group of wallet operations, stored as a Room row in walletOperationGroup; equality
 * follows the id, which buildId sets once to a random UUID.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A group of wallet operations, by its designation.
 */
@Entity(tableName = "walletOperationGroup")
public class WalletOperationGroup implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String designation;

    /**
     * Room ignores this field, so it is not stored, and every instance builds its own Datation
     * stamped at construction.
     */
    @Ignore private Datation datation;

    //Constructor
    public WalletOperationGroup() {
        // An empty id marks an unsaved group; buildId fills it.
        this.id = "";
        this.designation = "";
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // A null or empty id draws a UUID; otherwise the id stays, so the call can be repeated
        // safely for the same value.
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

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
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
        WalletOperationGroup that = (WalletOperationGroup) o;
        // Groups are equal by id alone; the designation is not compared.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // A constant hash for every group, consistent with id equality even after buildId changes
        // the id.
        return 122;
    }

    @Override
    public String toString() {
        return "WalletOperationGroup{" +
                "id='" + id + '\'' +
                ", designation='" + designation + '\'' +
                ", datation=" + datation +
                '}';
    }
}
