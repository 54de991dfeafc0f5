/*
 * Carries one report about a transaction: the reporter's name, language, email, notes and Country,
 * the transaction as JSON text, and a Datation. Every field has a plain getter and setter, and no
 * value is checked. equals and hashCode come from Object, so two reports are equal only when they
 * are the same instance.
 */
package org.welnetra.genesis.walletkioskmanager.models.dto;

import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.models.Datation;

public class ReportedTransaction {

    private String reporterName;

    private String reporterLang;

    private String reporterEmail;

    private String reporterNotes;

    /**
     * Holds the transaction as a JSON string. Nothing in this class parses or validates it.
     */
    private String jsonTransaction;

    private Country reporterCountry;

    /**
     * Starts as a new Datation, so getDatation returns non-null until setDatation(null) is called.
     */
    private Datation datation = new Datation();

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterLang() {
        return reporterLang;
    }

    public void setReporterLang(String reporterLang) {
        this.reporterLang = reporterLang;
    }

    public String getReporterEmail() {
        return reporterEmail;
    }

    public void setReporterEmail(String reporterEmail) {
        this.reporterEmail = reporterEmail;
    }

    public String getReporterNotes() {
        return reporterNotes;
    }

    public void setReporterNotes(String reporterNotes) {
        this.reporterNotes = reporterNotes;
    }

    public String getJsonTransaction() {
        return jsonTransaction;
    }

    public void setJsonTransaction(String jsonTransaction) {
        this.jsonTransaction = jsonTransaction;
    }

    public Country getReporterCountry() {
        return reporterCountry;
    }

    public void setReporterCountry(Country reporterCountry) {
        this.reporterCountry = reporterCountry;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }
}
