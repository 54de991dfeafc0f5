/*
 * Groups a Ussd entity, a WalletOperation, free-text notes and a list of UssdPaymentMark entries,
 * each behind a plain getter and setter. No field is initialized, so each getter, including the
 * one for the mark list, returns null until its setter runs.
 */
package org.welnetra.genesis.walletkioskmanager.models.dto;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.WalletOperation;

public class UssdPayment {

    /**
     * Unlike the other fields this one is protected, so subclasses and classes in the same package
     * can read it directly.
     */
    protected Ussd ussd;

    private WalletOperation operation;

    private String notes;

    private List<UssdPaymentMark> ussdPaymentMarks;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<UssdPaymentMark> getUssdPaymentMarks() {
        return ussdPaymentMarks;
    }

    public void setUssdPaymentMarks(List<UssdPaymentMark> ussdPaymentMarks) {
        this.ussdPaymentMarks = ussdPaymentMarks;
    }

    public WalletOperation getOperation() {
        return operation;
    }

    public void setOperation(WalletOperation operation) {
        this.operation = operation;
    }

    public Ussd getUssd() {
        return ussd;
    }

    public void setUssd(Ussd ussd) {
        this.ussd = ussd;
    }
}
