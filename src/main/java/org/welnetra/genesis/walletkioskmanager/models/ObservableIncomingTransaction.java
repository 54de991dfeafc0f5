/*
 * Holds one Transaction and pushes each replacement to registered java.util.Observer instances;
 * set() raises the changed flag first, because notifyObservers only notifies while that flag is
 * set, then passes the new transaction as the argument.
 */
package org.welnetra.genesis.walletkioskmanager.models;

import java.io.Serializable;
import java.util.Observable;

import org.welnetra.genesis.common.domain.entities.Transaction;

public class ObservableIncomingTransaction extends Observable implements Serializable {
    private Transaction transaction;

    public ObservableIncomingTransaction() {}

    public ObservableIncomingTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public Transaction get() {
        return transaction;
    }

    public void set(Transaction transaction) {
        this.transaction = transaction;
        setChanged();
        notifyObservers(transaction);
    }
}
