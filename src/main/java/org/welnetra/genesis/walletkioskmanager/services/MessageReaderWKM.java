/*
 * Extends MessageReaderWM so that a transaction parsed from a provider message while intercepting
 * is also pushed to one static ObservableIncomingTransaction. Other code reads that object through
 * getObservableIncomingTransaction. propagateTransaction lets callers push a transaction directly.
 * Neither path pushes null.
 */
package org.welnetra.genesis.walletkioskmanager.services;

import android.content.Context;

import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.walletkioskmanager.models.ObservableIncomingTransaction;
import org.welnetra.genesis.walletmanager.services.MessageReaderWM;

public class MessageReaderWKM extends MessageReaderWM {

    /**
     * Static, so every instance and every caller shares this one observable.
     */
    protected static final ObservableIncomingTransaction observableIncomingTransaction = new ObservableIncomingTransaction();

    public static ObservableIncomingTransaction getObservableIncomingTransaction() {
        return observableIncomingTransaction;
    }

    public static void propagateTransaction(Transaction transaction) {
        if (transaction != null) {
            observableIncomingTransaction.set(transaction);
        }
    }

    @Override
    public Transaction analyse(Context context, ProviderMessage providerMessage, boolean intercept) {
        try {
            // The parent does the parsing. This override only publishes the result when intercept
            // is true and a transaction came back.
            Transaction transaction = super.analyse(context, providerMessage, intercept);

            if (intercept && transaction != null) {
                //propagate current transaction taken by the walletKiosk
                observableIncomingTransaction.set(transaction);
            }

            return transaction;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
