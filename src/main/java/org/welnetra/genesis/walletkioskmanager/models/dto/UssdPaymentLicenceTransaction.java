package org.welnetra.genesis.walletkioskmanager.models.dto;

/**
 * A USSD payment of a licence: the payment's transaction and proofs, and the licence the server
 * grants for it in its reply.
 */
public class UssdPaymentLicenceTransaction extends UssdPaymentTransaction {

    private Licence licence;

    /**
     * Takes the transaction and the proofs of the given payment, sharing them; the licence stays
     * null until the server sets it.
     */
    public UssdPaymentLicenceTransaction(UssdPaymentTransaction ussdPaymentTransaction) {
        super(ussdPaymentTransaction.getTransaction(), ussdPaymentTransaction.getProofs());
    }

    public Licence getLicence() {
        return licence;
    }
}
