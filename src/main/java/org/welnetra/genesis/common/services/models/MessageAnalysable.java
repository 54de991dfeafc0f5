package org.welnetra.genesis.common.services.models;

import android.content.Context;

import java.util.Date;

import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.Transaction;

/**
 * Turns a provider's message into a Transaction, or null when the message is not recognised. The
 * listener forms run the analysis in the background and hand the result to the listener.
 */
public interface MessageAnalysable {

    Transaction analyse(Context context, String transmitter, String content, Date dateReceived, boolean messageReaderIntercept);

    void analyse(Context context, String transmitter, String content, Date dateReceived, boolean messageReaderIntercept, OnAnalysisEndListener listener);

    Transaction analyse(Context context, ProviderMessage providerMessage, boolean messageReaderIntercept);

    void analyse(Context context, ProviderMessage providerMessage, boolean messageReaderIntercept, OnAnalysisEndListener listener);

    /**
     * Analyses the transaction's message again and returns the transaction it gives.
     */
    Transaction reanalyse(Context context, Transaction transaction);

    void reanalyse(Context context, Transaction transaction, OnAnalysisEndListener listener);

    interface OnAnalysisEndListener {
        /**
         * transaction is null when the message was not recognised.
         */
        void onResult(Transaction transaction);
    }
}
