/*
 * Room entity for the company table, with its USSD codes held in a single column. Identity rests
 * on the string id alone: the constructor leaves it empty, buildId assigns a random UUID once, and
 * equals compares only that id.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A company whose bills and subscriptions are paid through USSD codes.
 */
@Entity(tableName = "company")
public class Company implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String designation;

    // Stored as one JSON column.
    private List<Ussd> ussds;

    /**
     * Not stored by Room, so its value does not survive a save and reload.
     */
    @Ignore private Datation datation;

    //Constructor
    public Company() {
        // An empty id marks an unsaved company; buildId fills it.
        this.id = "";
        this.designation = "";
        this.ussds = new ArrayList<>();
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // TextUtils.isEmpty is true for null and "", so either gets a new UUID; any other id is
        // kept, which makes repeated calls return the same value.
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

    public List<Ussd> getUssds() {
        return ussds;
    }

    public void setUssds(List<Ussd> ussds) {
        this.ussds = ussds;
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
        Company company = (Company) o;
        // Only ids count, so two unsaved companies, both with id "", are equal.
        return id.equals(company.id);
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with the id-only equals even when buildId or setId changes the id
        // of an object already in a hash set.
        return 122;
    }

    @Override
    public String toString() {
        return "Company{" +
                "id='" + id + '\'' +
                ", designation='" + designation + '\'' +
                ", ussds=" + ussds +
                ", datation=" + datation +
                '}';
    }
}
