/*
 * Summarises a list of transactions in a read-only dialog. It shows the largest single amount with
 * its operation and date, a count and summed amount per wallet operation, total commission, net
 * flux and total volume. One pass over the list fills the two per-operation maps and the running
 * sums, and the views are filled afterwards. A flux passed in by the caller replaces the one
 * computed from the list, while the balance is shown exactly as given.
 */
package org.welnetra.genesis.walletkioskmanager.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.CustomEditText;
import org.welnetra.genesis.walletmanager.views.CustomTextView;

public class SmartSummaryTransactionsDialog extends AlertDialog {
    private CustomEditText secretCodeInput;

    protected SmartSummaryTransactionsDialog(Context context) {
        super(context);
    }

    public SmartSummaryTransactionsDialog(Activity activity, List<Transaction> transactions, Float balance, Float flux, String currency){
        super(activity);

        LayoutInflater inflater = activity.getLayoutInflater();

        View formView = inflater.inflate(R.layout.smart_summary_transactions_dialog, null);

        // Every accumulator starts at zero, and null amounts and commissions count as zero
        // throughout the loop.
        Float count = 0f;
        Float biggestAmount = count;
        Transaction biggestTransaction = null;
        Float commission = count;
        Float totalFlux = count;
        Float total = count;
        // Both maps receive the same operation keys in each iteration, so every key in mapCount
        // also has a summed amount in mapAmount.
        HashMap<WalletOperation, Float> mapAmount = new HashMap<>();
        HashMap<WalletOperation, Long> mapCount = new HashMap<>();

        TextView txtRecordAmount = formView.findViewById(R.id.txtRecordAmount);
        TextView txtRecordOperation = formView.findViewById(R.id.txtRecordOperation);
        TextView txtRecordDate = formView.findViewById(R.id.txtRecordDate);
        TextView txtBalance = formView.findViewById(R.id.txtBalance);
        TextView txtFlux = formView.findViewById(R.id.txtFlux);
        TextView txtTotal = formView.findViewById(R.id.txtActivityVolume);
        LinearLayout linearResultText = formView.findViewById(R.id.linearResultText);
        LinearLayout linearResultValue = formView.findViewById(R.id.linearResultValue);

        for (Transaction transaction : transactions) {
            Float transactionAmount = transaction.getAmount() == null ? 0 : transaction.getAmount();

            // fill maps
            if(mapCount.containsKey(transaction.getWalletOperation())) mapCount.put(transaction.getWalletOperation(), mapCount.get(transaction.getWalletOperation()) + 1);
            else mapCount.put(transaction.getWalletOperation(), 1L);

            if(mapAmount.containsKey(transaction.getWalletOperation()))
                mapAmount.put(transaction.getWalletOperation(), mapAmount.get(transaction.getWalletOperation()) + transactionAmount);
            else
                mapAmount.put(transaction.getWalletOperation(), transactionAmount);

            commission += transaction.getCommission() == null ? 0 : transaction.getCommission();

            // Per-transaction flux is summed only when no flux was passed in. INPUT adds the
            // amount, OUTPUT subtracts it, and any other flux value leaves the sum unchanged.
            if(flux == null)
            switch (transaction.getFlux()){
                case INPUT:
                    totalFlux += transaction.getAmount() == null ? 0 : transaction.getAmount();
                    break;
                case OUTPUT:
                    totalFlux -= transaction.getAmount() == null ? 0 : transaction.getAmount();
                    break;
            }

            // biggest
            if(biggestTransaction == null){
                biggestAmount = transaction.getAmount() == null ? 0 : transaction.getAmount();
                biggestTransaction = transaction;
            }
            else{
                Float biggestCompare = biggestTransaction.getAmount() == null ? 0 : biggestTransaction.getAmount();
                if(biggestCompare < transactionAmount){
                    biggestAmount = transactionAmount;
                    biggestTransaction = transaction;
                }
            }

            // total
            total += transactionAmount;
        }

        // With an empty list the record amount shows zero, and the operation and date views keep
        // whatever the layout gave them.
        txtRecordAmount.setText(String.format("%s %s", currency, Utils.formatNumber(activity, biggestAmount)));
        if(biggestTransaction != null){
            txtRecordOperation.setText(biggestTransaction.getWalletOperation().getDesignation(activity));
            txtRecordDate.setText(Utils.formatDateTime(biggestTransaction.getDate()));
        }

        // list titles
        for (WalletOperation op: mapCount.keySet()) {
            CustomTextView item = new CustomTextView(getContext(), String.format("%s(%s)", op.getDesignation(getContext()), Utils.formatNumber(activity, mapCount.get(op))));

            linearResultText.addView(item);

            // result list values
            item = new CustomTextView(getContext(), R.style.AppTheme_H2, String.format("%s %s", currency, Utils.formatNumber(activity, mapAmount.get(op))));
            item.setGravity(Gravity.END);
            linearResultValue.addView(item);
        }

        // The commission row appears only when the summed commission is positive.
        if(commission > 0){
            // Commission
            CustomTextView item = new CustomTextView(getContext(), getContext().getResources().getString(R.string.commission));
            linearResultText.addView(item);

            // result list values
            item = new CustomTextView(getContext(), R.style.AppTheme_H2, String.format("%s %s", currency, Utils.formatNumber(activity, commission)));
            item.setGravity(Gravity.END);
            linearResultValue.addView(item);
        }

        Float finalFlux = flux == null ? totalFlux : flux;

        txtBalance.setText(String.format("%s %s", currency, Utils.formatNumber(activity, balance)));
        txtFlux.setText(String.format("%s %s", currency, Utils.formatNumber(activity, finalFlux)));

        // Total volume sums every amount regardless of direction, unlike the flux, which nets
        // inputs against outputs.
        txtTotal.setText(String.format("%s %s", currency, Utils.formatNumber(activity, total)));

        setCancelable(false);

        setView(formView);

        setButton(BUTTON_POSITIVE, activity.getResources().getString(R.string.txt_close), (dialog, which) -> dialog.dismiss());
    }
}
