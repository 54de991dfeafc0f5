/*
 * Room entity for kiosk rows, each tied to a userInfos row by a foreign key on the indexed ownerId
 * column, and also holding the owner and its wallets as objects. The string id is its identity:
 * empty after construction, given a random UUID by buildId, and the only field read by equals.
 * Coordinates, owner and ownerId start null; the text fields and the wallet list start empty.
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
import java.util.List;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A kiosk (point of sale) of its owner, with the wallets kept there.
 */
@Entity (tableName = "kiosk",
        foreignKeys = @ForeignKey(
                entity = UserInfos.class,
                parentColumns = "id",
                childColumns = "ownerId"
        ),
        indices = @Index(value = "ownerId")
)
public class Kiosk implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String designation;
    private String description;
    // Left null by the constructor, like latitude, so a kiosk without a position stores no
    // coordinates rather than 0,0.
    private Double longitude;
    private Double latitude;
    // Only this column is checked by the foreign key; setOwner does not change it, so the two must
    // be set together to agree.
    private String ownerId;

    // Stored as JSON columns beside ownerId.
    private UserInfos owner;
    private List<Wallet> wallets;

    // Not part of the table, so a stored kiosk does not carry its datation values.
    @Ignore private Datation datation;

    //Constructor
    public Kiosk() {
        // An empty id marks an unsaved kiosk; buildId fills it.
        this.id = "";
        this.designation = "";
        this.description = "";
        this.wallets = new ArrayList<>();
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // An id already set, by setId or from a row read back, is kept; only null or "" gets a new
        // UUID.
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public UserInfos getOwner() {
        return owner;
    }

    public void setOwner(UserInfos owner) {
        this.owner = owner;
    }

    /**
     * Returns the live list, so a caller's changes alter this kiosk.
     */
    public List<Wallet> getWallets() {
        return wallets;
    }

    public void setWallets(List<Wallet> wallets) {
        this.wallets = wallets;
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
        Kiosk kiosk = (Kiosk) o;
        // Id-only equality: two unsaved kiosks, both with id "", are equal, and a saved kiosk
        // equals any copy of it whatever its wallets.
        return id.equals(kiosk.id);
    }

    @Override
    public int hashCode() {
        // The same constant for every kiosk keeps hashCode consistent with equals even as the id
        // changes.
        return 122;
    }

    @Override
    public String toString() {
        return "Kiosk{" +
                "id='" + id + '\'' +
                ", designation='" + designation + '\'' +
                ", description='" + description + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", ownerId='" + ownerId + '\'' +
                ", wallets=" + wallets +
                ", datation=" + datation +
                '}';
    }
}
