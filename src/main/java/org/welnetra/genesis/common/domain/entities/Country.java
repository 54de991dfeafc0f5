/*
 * Room entity for the country table, keyed by its code, holding currency, indicator, support
 * contacts, donation amounts and the id of a linked UssdExecutionProcess. Field initializers give
 * every string an empty default and create the list and a Datation, so a new instance has no null
 * strings, while acceptDecimalNumber starts null. Room does not store the linked process object or
 * datation; only the process id is persisted. Equality uses the code alone.
 */
package org.welnetra.genesis.common.domain.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A country registered in the app.
 */
@Entity(tableName = "country")
public class Country implements Serializable {

    @PrimaryKey @NonNull
    private String code = "";
    private String currency = "";
    private String indicator = "";

    private String supportEmail = "";
    private String supportForum = "";
    private String supportNumber = "";
    private String supportTutorial = "";

    /**
     * Room cannot store a list column by itself, so persisting this field relies on a registered
     * type converter. The getter hands out this same list, so changes made through it change the
     * entity.
     */
    private ArrayList<String> donationAmountRange = new ArrayList<>();
    private String ussdExecutionProcessId = "";
    /**
     * Boxed with no initializer, so it is null until set, and callers that unbox it must handle
     * that.
     */
    private Boolean acceptDecimalNumber;

    /**
     * Filled separately from ussdExecutionProcessId, and setting one does not update the other.
     */
    @Ignore private UssdExecutionProcess ussdExecutionProcess;
    @Ignore private Datation datation = new Datation();

    //Getters & Setters

    @NonNull
    public String getCode() {
        return code;
    }

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public ArrayList<String> getDonationAmountRange() {
        return donationAmountRange;
    }

    public void setDonationAmountRange(ArrayList<String> donationAmountRange) {
        this.donationAmountRange = donationAmountRange;
    }

    public String getUssdExecutionProcessId() {
        return ussdExecutionProcessId;
    }

    public void setUssdExecutionProcessId(String ussdExecutionProcessId) {
        this.ussdExecutionProcessId = ussdExecutionProcessId;
    }

    public UssdExecutionProcess getUssdExecutionProcess() {
        return ussdExecutionProcess;
    }

    public void setUssdExecutionProcess(UssdExecutionProcess ussdExecutionProcess) {
        this.ussdExecutionProcess = ussdExecutionProcess;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getSupportForum() {
        return supportForum;
    }

    public void setSupportForum(String supportForum) {
        this.supportForum = supportForum;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public void setSupportNumber(String supportNumber) {
        this.supportNumber = supportNumber;
    }

    public String getSupportTutorial() {
        return supportTutorial;
    }

    public void setSupportTutorial(String supportTutorial) {
        this.supportTutorial = supportTutorial;
    }

    public Boolean getAcceptDecimalNumber() {
        return acceptDecimalNumber;
    }

    public void setAcceptDecimalNumber(Boolean acceptDecimalNumber) {
        this.acceptDecimalNumber = acceptDecimalNumber;
    }

    //Override
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Country country = (Country) o;
        // Compares codes only, so two countries with the same code but a different currency count
        // as equal.
        return code.equals(country.code);
    }

    @Override
    public int hashCode() {
        // A constant shared by every instance, consistent with the code-based equals.
        return 122;
    }

    @Override
    public String toString() {
        // The support fields and acceptDecimalNumber are left out of this text.
        return "Country{" +
                "code='" + code + '\'' +
                ", currency='" + currency + '\'' +
                ", indicator='" + indicator + '\'' +
                ", donationAmountRange=" + donationAmountRange +
                ", ussdExecutionProcessId='" + ussdExecutionProcessId + '\'' +
                ", ussdExecutionProcess=" + ussdExecutionProcess +
                ", datation=" + datation +
                '}';
    }
}
