/*
 * Holds a wallet and notifies registered observers with the new wallet each time it is replaced.
 */
package org.welnetra.genesis.walletmanager.models;

import java.io.Serializable;
import java.util.Observable;

import org.welnetra.genesis.common.domain.entities.Wallet;

public class ObservableWallet extends Observable implements Serializable {

    private Wallet wallet;

    public ObservableWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public Wallet get() {
        return wallet;
    }

    public void set(Wallet wallet) {
        this.wallet = wallet;
        // notifyObservers does nothing unless the changed flag is set first.
        setChanged();
        notifyObservers(wallet);
    }
}
