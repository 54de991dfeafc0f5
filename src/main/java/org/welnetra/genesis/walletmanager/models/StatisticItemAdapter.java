/*
 * Displays a list of StatisticItem rows in a RecyclerView. Each row, inflated from
 * statistic_item_view, shows the operation's icon and designation, its count, and its total amount
 * prefixed by the adapter's currency. A tap passes the row view and its item to the listener.
 */
package org.welnetra.genesis.walletmanager.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.walletmanager.services.Utils;

public class StatisticItemAdapter extends RecyclerView.Adapter<StatisticItemAdapter.StatisticItemViewHolder> {

    /**
     * Kept as passed, not copied. It may be null, in which case getItemCount reports zero rows.
     */
    private List<StatisticItem> items;
    private String currency;
    private OnItemSelectedListener itemSelectedListener;
    private Context context;

    public StatisticItemAdapter(Context context, List<StatisticItem> items, String currency, OnItemSelectedListener itemSelectedListener) {
        this.context = context;
        this.items = items;
        this.currency = currency;
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public StatisticItemAdapter.StatisticItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.statistic_item_view, parent, false);
        return new StatisticItemAdapter.StatisticItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatisticItemViewHolder holder, int position) {
        StatisticItem item = items.get(position);

        // Each item must have a non-null wallet operation, because the icon and the title both
        // read from it directly.
        holder.txtIcon.setText(Utils.formatIcon(context, item.getWalletOperation()));
        holder.txtTitle.setText(item.getWalletOperation().getDesignation(context));
        holder.txtTotal.setText(Utils.formatNumber(context, item.getTotal()));
        // Builds label, currency and amount. For example, with currency USD and a formatted amount
        // of 1 250, the text is the txt_value string followed by ": USD 1 250".
        holder.txtAmountTotal.setText(String.format("%s : %s %s", context.getResources().getString(R.string.txt_value), currency, Utils.formatNumber(context, item.getTotalAmount())));
        holder.itemView.setOnClickListener((v) -> {
            // Called without a null check, so the adapter must be given a listener if its rows can
            // be clicked.
            itemSelectedListener.onItemSelected(v, item);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Looks up the four text views once, when the row is created, so binding a row needs no
     * further view searches.
     */
    public class StatisticItemViewHolder extends RecyclerView.ViewHolder {

        TextView txtIcon;
        TextView txtTitle;
        TextView txtTotal;
        TextView txtAmountTotal;

        public StatisticItemViewHolder(View convertView) {
            super(convertView);

            txtIcon = convertView.findViewById(R.id.txtIcon);
            txtTitle = convertView.findViewById(R.id.txtTitle);
            txtTotal = convertView.findViewById(R.id.txtTotal);
            txtAmountTotal = convertView.findViewById(R.id.txtAmountTotal);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View v, StatisticItem statisticItem);
    }
}
