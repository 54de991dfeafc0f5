/*
 * A category grouping USSD codes, stored as a Room row in walletOperationCategory with no foreign
 * keys. Ussd refers to it both by category_id and by a copy in its category field. Equality
 * follows the id, which buildId sets once to a random UUID, and getDesignation picks the French or
 * English label from the device language.
 */
package org.welnetra.genesis.common.domain.entities;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;
import org.welnetra.genesis.common.services.LanguageService;

/**
 * A category of USSD codes within one operation (e.g. the kinds of bill payment), with French and
 * English labels and a display position.
 */
@Entity(tableName = "walletOperationCategory")
public class WalletOperationCategory implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String designationFr;
    private String designationEn;
    /**
     * Display position, starting at 0 when it is never set.
     */
    private Integer position;

    /**
     * Excluded from the table by Ignore; each new category gets a fresh Datation stamped at
     * construction.
     */
    @Ignore private Datation datation;

    //Constructor
    public WalletOperationCategory() {
        // An empty id marks an unsaved category; buildId fills it.
        this.id = "";
        this.designationFr = "";
        this.designationEn = "";
        this.position = 0;
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // Any non-empty id is kept, so repeated calls return the same UUID; a null or empty id
        // draws a new one.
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

    public String getDesignationFr() {
        return designationFr;
    }

    public void setDesignationFr(String designationFr) {
        this.designationFr = designationFr;
    }

    public String getDesignationEn() {
        return designationEn;
    }

    public void setDesignationEn(String designationEn) {
        this.designationEn = designationEn;
    }

    /**
     * Any language other than French falls back to the English designation.
     */
    public String getDesignation(Context context) {
        if (LanguageService.isFrenchLang(context))
            return getDesignationFr();

        return getDesignationEn();
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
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
        WalletOperationCategory that = (WalletOperationCategory) o;
        // Only ids are compared, so labels and position play no part, and two unsaved categories
        // with empty ids are equal.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Every category hashes alike, which stays consistent with id equality even when buildId
        // changes the id.
        return 122;
    }

    @Override
    public String toString() {
        return "WalletOperationCategory{" +
                "id='" + id + '\'' +
                ", designationFr='" + designationFr + '\'' +
                ", designationEn='" + designationEn + '\'' +
                ", position=" + position +
                ", datation=" + datation +
                '}';
    }
}
