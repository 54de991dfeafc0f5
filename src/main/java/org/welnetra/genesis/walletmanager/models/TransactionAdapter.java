/*
 * Binds a list of transactions to RecyclerView rows, one inflated row layout per item, with a view
 * holder caching the row's six text views. Binding picks a status icon, a title from the wallet
 * operation, an actor line, a provider badge, a date and an amount prefixed by a currency that
 * comes from the provider's country when known. Tapping a row hands its view and transaction to
 * the listener given to the constructor. The list is held by reference, so changes to it appear
 * only after the usual adapter notifications.
 */
package org.welnetra.genesis.walletmanager.models;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.walletmanager.services.Utils;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>  {


    public interface OnItemSelectedListener {
        void onItemSelected(View view, Transaction transaction);
    }

    private Context context;
    private List<Transaction> transactions;
    private OnItemSelectedListener itemSelectedListener;




    public TransactionAdapter(Context context, List<Transaction> transactions, OnItemSelectedListener itemSelectedListener) {
        this.context = context;
        this.transactions = transactions;
        this.itemSelectedListener = itemSelectedListener;
    }


    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(context).inflate(R.layout.transaction_adapter_view, parent, false));
    }


    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // A null entry skips the whole body, so the holder keeps whatever it showed for its
        // previous item.
        Transaction item = transactions.get(position);
        if (item != null) {
            Drawable statusDrawable;

            // SUCCESS, FAILURE and WAIT_MESSAGE each get their own icon; any other status falls to
            // the generic one.
            switch (item.getStatus()) {
                case SUCCESS:
                    statusDrawable = context.getResources().getDrawable(R.drawable.check_icon);
                    break;

                case FAILURE:
                    statusDrawable = context.getResources().getDrawable(R.drawable.cross_icon);
                    break;

                case WAIT_MESSAGE:
                    statusDrawable = context.getResources().getDrawable(R.drawable.history_icon);
                    break;

                default:
                    statusDrawable = context.getResources().getDrawable(R.drawable.undefine_icon);
                    break;

            }

            holder.txtStatus.setBackground(statusDrawable);

            // Fallback currency label, kept only when no provider with a country is found below.
            String currency = "F CFA";

            holder.txtTitle.setText(item.getWalletOperation().getDesignation(context));
            // The actor line is chosen in order: for a bill payment, the subscription designation;
            // else both contact names as "A -> B"; else both numbers as "A -> B"; else the single
            // number present, taking the receiver's when the transmitter number is empty. For
            // example, transmitter number "670" with no receiver number shows "670".
            if(item.getType().equals(OperationType.BILL_PAYMENT)){
                holder.txtActor.setText(item.getSubscriptionDesignation());
            }
            else if (!TextUtils.isEmpty(item.getTransmitterContactName()) && !TextUtils.isEmpty(item.getReceiverContactName())) {
                holder.txtActor.setText(String.format("%s -> %s", item.getTransmitterContactName(), item.getReceiverContactName()));
            } else {
                if (!TextUtils.isEmpty(item.getTransmitterNumber()) && !TextUtils.isEmpty(item.getReceiverNumber())) {
                    holder.txtActor.setText(String.format("%s -> %s", item.getTransmitterNumber(), item.getReceiverNumber()));
                } else {
                    if (TextUtils.isEmpty(item.getTransmitterNumber())) {
                        holder.txtActor.setText(item.getReceiverNumber());
                    } else {
                        holder.txtActor.setText(item.getTransmitterNumber());
                    }
                }
            }
            // The receiver's provider takes precedence; the transmitter's is used only when there
            // is no receiver object.
            WalletProvider provider = null;
            if (item.getReceiver() != null) {
                provider = item.getReceiver().getWalletProvider();
            } else if (item.getTransmitter() != null) {
                provider = item.getTransmitter().getWalletProvider();
            }

            if (provider != null) {
                if (provider.getCountry() != null) {
                    currency = provider.getCountry().getCurrency();
                }
                // Color.parseColor expects a color string such as "#RRGGBB" and throws
                // IllegalArgumentException on one it does not recognise, so both provider colors
                // must be valid.
                holder.txtProvider.setBackgroundColor(Color.parseColor(provider.getBgColor()));
                holder.txtProvider.setTextColor(Color.parseColor(provider.getTextBgColor()));
                holder.txtProvider.setText(provider.getDesignation());
            } else {
                // Without a provider the badge is made transparent and its text emptied.
                holder.txtProvider.setBackgroundColor(Color.TRANSPARENT);
                holder.txtProvider.setText("");
            }

            holder.txtDate.setText(Utils.formatDateTime(item.getDate()));

            // The text is the currency, a space, then Utils.formatNumber's output, e.g. "F CFA "
            // followed by the formatted amount when no provider country is known.
            holder.txtAmount.setText(String.format("%s %s", currency, Utils.formatNumber(context, item.getAmount())));

            // The lambda captures this item, so a recycled holder's click reports the transaction
            // from its latest bind.
            holder.itemView.setOnClickListener((View view) ->{
                itemSelectedListener.onItemSelected(view, item);
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return transactions == null ? 0 : transactions.size();
    }


    /**
     * Caches the row's text views, looked up once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        TextView txtStatus, txtTitle, txtActor, txtDate, txtAmount, txtProvider;

        public TransactionViewHolder(View convertView) {
            super(convertView);

            txtStatus = convertView.findViewById(R.id.txtStatus);
            txtTitle = convertView.findViewById(R.id.txtTitle);
            txtActor = convertView.findViewById(R.id.txtActor);
            txtDate = convertView.findViewById(R.id.txtDate);
            txtAmount = convertView.findViewById(R.id.txtAmount);
            txtProvider = convertView.findViewById(R.id.txtProvider);

        }

        /**
         * Applies one text size to all six views; TextView.setTextSize(float) takes the value in
         * scaled pixels.
         */
        public void setViewSize(float value) {
            txtStatus.setTextSize(value);
            txtTitle.setTextSize(value);
            txtActor.setTextSize(value);
            txtDate.setTextSize(value);
            txtAmount.setTextSize(value);
            txtProvider.setTextSize(value);
        }

    }

}
