/*
 * A wallet provider stored as a Room row in walletProvider, linked by the indexed country_code
 * column to Country.code. Besides its designation it keeps idMessage, two colour strings, an
 * operator flag, its Country object and its fees. A new provider starts with an empty id, which
 * buildId turns into a random UUID once, and equality follows that id alone. Ussd rows point here
 * through provider_id.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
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
 * A mobile-money provider (or operator) of a country: its SMS sender name (idMessage), its colours
 * and its fees.
 */
@Entity (tableName = "walletProvider",
        foreignKeys = @ForeignKey(
                entity = Country.class,
                parentColumns = "code",
                childColumns = "country_code"
        ),
        indices = @Index(value = "country_code")
)
public class WalletProvider implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String designation;
    // Starts empty rather than null, unlike the colours and the country code.
    private String idMessage;
    // The colours are null until set and kept as plain text, in whatever form the caller stores
    // them.
    private String bgColor;
    private String textBgColor;
    private Boolean isOperator;
    // Nullable; a provider without a country code passes the foreign key, since SQLite only checks
    // non-null values.
    @ColumnInfo(name = "country_code")
    private String countryCode;

    // Stored as JSON columns beside country_code.
    private Country country;
    // Starts as an empty list, so a new provider reads as having no fees rather than null.
    private List<Fee> fees;

    // Room ignores this field, so it is not part of the walletProvider table.
    @Ignore private Datation datation;

    //Constructor
    public WalletProvider() {
        // An empty id marks an unsaved provider; buildId fills it.
        this.id = "";
        this.designation = "";
        this.idMessage = "";
        this.fees = new ArrayList<>();
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // Null and empty ids both lead to a new UUID; later calls return the kept id.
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

    public String getIdMessage() {
        return idMessage;
    }

    public void setIdMessage(String idMessage) {
        this.idMessage = idMessage;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextBgColor() {
        return textBgColor;
    }

    public void setTextBgColor(String textBgColor) {
        this.textBgColor = textBgColor;
    }

    /**
     * Null until set; callers unboxing it must handle null.
     */
    public Boolean isOperator() {
        return isOperator;
    }

    public void setIsOperator(Boolean isOperator) {
        this.isOperator = isOperator;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public List<Fee> getFees() {
        return fees;
    }

    public void setFees(List<Fee> fees) {
        this.fees = fees;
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
        WalletProvider that = (WalletProvider) o;
        // Only ids are compared, so country, fees and colours play no part in equality.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Every provider hashes alike, which stays consistent with id equality even when buildId
        // changes the id.
        return 122;
    }

    @Override
    public String toString() {
        // The Country object prints through its own toString, while the fee list is left out.
        return "WalletProvider{" +
                "id='" + id + '\'' +
                ", designation='" + designation + '\'' +
                ", idMessage='" + idMessage + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", textBgColor='" + textBgColor + '\'' +
                ", isOperator=" + isOperator +
                ", countryCode='" + countryCode + '\'' +
                ", country=" + country +
                ", datation=" + datation +
                '}';
    }
}
