/*
 * Holds a flat rate's designation, annual and monthly prices, kiosk and per-kiosk wallet limits, a
 * set of Boolean switches and a Datation, each with a plain getter and setter. The six-argument
 * constructor fills only designation, the two prices, the two limits and visible. Every other
 * field starts null except datation. Equality rests on the id alone. The hash is a constant, so an
 * instance keeps the same hash before and after it gets an id.
 */
package org.welnetra.genesis.walletkioskmanager.models.dto;

import java.io.Serializable;

import org.welnetra.genesis.common.domain.models.Datation;

public class FlatRate implements Serializable {

    private Long id;

    /**
     * Starts as a new Datation, so getDatation returns non-null unless setDatation(null) is
     * called.
     */
    private Datation datation = new Datation();

    private String designation;

    private Float annualPrice;

    private Float monthlyPrice;

    private Integer kioskLimit;

    private Integer walletPerKioskLimit;

    private Boolean pub;

    private Boolean transactionExportation;

    private Boolean controlPanel;

    private Boolean visible;

    private Integer maxAmountRemiPortal;

    private Boolean tipRemiPortal;

    public FlatRate() {
    }

    /**
     * The annuelPrice parameter goes into annualPrice. id, pub, transactionExportation,
     * controlPanel, maxAmountRemiPortal and tipRemiPortal stay null.
     */
    public FlatRate(String designation, Float annuelPrice, Float monthlyPrice, Integer kioskLimit, Integer walletPerKioskLimit, Boolean visible) {
        this.designation = designation;
        this.annualPrice = annuelPrice;
        this.monthlyPrice = monthlyPrice;
        this.visible = visible;
        this.kioskLimit = kioskLimit;
        this.walletPerKioskLimit = walletPerKioskLimit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlatRate)) return false;
        // Two distinct instances are equal only when the first has a non-null id equal to the
        // other's id. An instance with a null id therefore equals only itself, even if every other
        // field matches.
        return id != null && id.equals(((FlatRate) o).id);
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with the id-based equals even when the id is set
        // after the object is put in a hash set. Every instance lands in the same bucket.
        return 31;
    }

    @Override
    public String toString() {
        // Prints the id, designation, prices, limits and visible. pub, transactionExportation,
        // controlPanel, the two RemiPortal fields and datation are not included.
        return "FlatRate{" +
                "id=" + getId() +
                ", designation='" + getDesignation() + '\'' +
                ", annualPrice=" + getAnnualPrice() +
                ", monthlyPrice=" + getMonthlyPrice() +
                ", kioskLimit=" + getKioskLimit() +
                ", walletPerKioskLimit=" + getWalletPerKioskLimit() +
                ", visible='" + getVisible() + '\'' +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public Float getAnnualPrice() {
        return annualPrice;
    }

    public void setAnnualPrice(Float annualPrice) {
        this.annualPrice = annualPrice;
    }

    public Float getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(Float monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public Integer getKioskLimit() {
        return kioskLimit;
    }

    public void setKioskLimit(Integer kioskLimit) {
        this.kioskLimit = kioskLimit;
    }

    public Integer getWalletPerKioskLimit() {
        return walletPerKioskLimit;
    }

    public void setWalletPerKioskLimit(Integer walletPerKioskLimit) {
        this.walletPerKioskLimit = walletPerKioskLimit;
    }

    public Boolean getPub() {
        return pub;
    }

    public void setPub(Boolean pub) {
        this.pub = pub;
    }

    public Boolean getTransactionExportation() {
        return transactionExportation;
    }

    public void setTransactionExportation(Boolean transactionExportation) {
        this.transactionExportation = transactionExportation;
    }

    public Boolean getControlPanel() {
        return controlPanel;
    }

    public void setControlPanel(Boolean controlPanel) {
        this.controlPanel = controlPanel;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Integer getMaxAmountRemiPortal() {
        return maxAmountRemiPortal;
    }

    public void setMaxAmountRemiPortal(Integer maxAmountRemiPortal) {
        this.maxAmountRemiPortal = maxAmountRemiPortal;
    }

    public Boolean getTipRemiPortal() {
        return tipRemiPortal;
    }

    public void setTipRemiPortal(Boolean tipRemiPortal) {
        this.tipRemiPortal = tipRemiPortal;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }
}
