/*
 * Reuses the shared TransactionAdapter for transaction rows unchanged, except that every view
 * holder it creates is set to size 12 right after the parent builds it.
 */
package org.welnetra.genesis.walletkioskmanager.models.adapters;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.walletmanager.models.TransactionAdapter;

public class SmartTransactionAdapter extends TransactionAdapter {

    public SmartTransactionAdapter(Context context, List<Transaction> transactions, OnItemSelectedListener listener) {
        super(context, transactions, listener);
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Applied at creation rather than at bind, so each holder keeps this size through
        // recycling.
        holder.setViewSize(12.0f);
        return holder;
    }
}
