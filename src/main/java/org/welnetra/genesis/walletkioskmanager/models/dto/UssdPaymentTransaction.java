/*
 * Pairs a Transaction with its list of UssdPaymentProof entries. The no-argument constructor
 * starts with an empty ArrayList. The two-argument constructor stores whatever list it receives,
 * null included.
 */
package org.welnetra.genesis.walletkioskmanager.models.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.domain.entities.Transaction;

public class UssdPaymentTransaction implements Serializable {

    protected Transaction transaction;

    /**
     * The list is shared by reference: the constructor and setProofs store the caller's list, and
     * getProofs returns it. Outside edits therefore change this object's proofs.
     */
    protected List<UssdPaymentProof> proofs;


    public UssdPaymentTransaction() {
        proofs = new ArrayList<>();
    }

    public UssdPaymentTransaction(Transaction transaction, List<UssdPaymentProof> proofs) {
        this.transaction = transaction;
        this.proofs = proofs;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public List<UssdPaymentProof> getProofs() {
        return proofs;
    }

    public void setProofs(List<UssdPaymentProof> proofs) {
        this.proofs = proofs;
    }

    @Override
    public String toString() {
        return "UssdPaymentTransaction{" +
                "transaction=" + transaction +
                ", proofs=" + proofs +
                '}';
    }

    @Override
    public int hashCode() {
        // A constant hash stays the same whatever the fields hold. equals is not overridden, so
        // equality remains identity.
        return 339;
    }
}
