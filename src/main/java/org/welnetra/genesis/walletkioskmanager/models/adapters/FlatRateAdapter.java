/*
 * Binds a list of FlatRate plans into RecyclerView rows, one plan per row inflated from
 * flat_rate_adapter_view. Each row shows the designation, a price for the period chosen by
 * monthlyPeriod, kiosk and wallet limits with singular or plural labels, check or cross marks for
 * two features, and a purchase button. The owning screen supplies the list, the currency prefix
 * and a listener, and a tap on the button hands that row's plan to the listener.
 */
package org.welnetra.genesis.walletkioskmanager.models.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.models.dto.FlatRate;
import org.welnetra.genesis.walletmanager.services.Utils;

public class FlatRateAdapter extends RecyclerView.Adapter<FlatRateAdapter.FlatRateViewHolder> {

    /**
     * Chooses monthly or annual pricing for every row bound from now on; true by default, so a new
     * adapter shows monthly prices.
     */
    private boolean monthlyPeriod = true;
    private Context context;
    /**
     * Kept by reference, so binding and getItemCount read the caller's list directly; a null list
     * yields zero rows.
     */
    private List<FlatRate> flatRates;
    private FlatRateAdapter.OnItemSelectedListener itemSelectedListener;
    private String currency;

    public FlatRateAdapter(Context context, List<FlatRate> flatRates, String currency, OnItemSelectedListener listener) {
        this.context = context;
        this.flatRates = flatRates;
        this.itemSelectedListener = listener;
        this.currency = currency;
    }

    @Override
    public FlatRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        return new FlatRateViewHolder(inflater.inflate(R.layout.flat_rate_adapter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final FlatRateViewHolder holder, int position) {
        // Null entries are skipped, and the row keeps its inflated or recycled content.
        final FlatRate flatRate = flatRates.get(position);
        if (flatRate != null) {
            holder.txtDesignation.setText(flatRate.getDesignation());
            if (monthlyPeriod) {
                // The format puts the currency, the number from Utils.formatNumber, then a slash
                // and the unit label, e.g. currency "EUR" gives EUR, the formatted monthly price,
                // and "/" before the month string.
                holder.txtPrice.setText(String.format("%s %s /%s",
                        currency,
                        Utils.formatNumber(context, flatRate.getMonthlyPrice()),
                        context.getResources().getString(R.string.txt_month)));
            } else {
                holder.txtPrice.setText(String.format("%s %s /%s",
                        currency,
                        Utils.formatNumber(context, flatRate.getAnnualPrice()),
                        context.getResources().getString(R.string.txt_year)));
            }
            // longValue is called directly on both limits, so neither may be null when a row is
            // bound.
            holder.txtKioskLimit.setText(Utils.formatNumber(context, flatRate.getKioskLimit().longValue()));
            holder.txtWalletPerKioskLimit.setText(Utils.formatNumber(context, flatRate.getWalletPerKioskLimit().longValue()));
            // Plural label only above one: a limit of 2 gets the points-of-sale text, while 1 and
            // also 0 get the singular text.
            if (flatRate.getKioskLimit().intValue() > 1) {
                holder.txtKioskLimitText.setText(R.string.txt_points_of_sale);
            } else {
                holder.txtKioskLimitText.setText(R.string.txt_point_of_sale);
            }
            if (flatRate.getWalletPerKioskLimit().intValue() > 1) {
                holder.txtWalletPerKioskLimitText.setText(R.string.txt_wallets_per_kiosk);
            } else {
                holder.txtWalletPerKioskLimitText.setText(R.string.txt_wallet_per_kiosk);
            }
            // Each feature flag is shown as a check or cross drawable set as the background of a
            // TextView.
            if (flatRate.getControlPanel()) {
                holder.iconControlPanel.setBackground(context.getResources().getDrawable(R.drawable.check_icon));
            } else {
                holder.iconControlPanel.setBackground(context.getResources().getDrawable(R.drawable.cross_icon));
            }
            if (flatRate.getPub()) {
                holder.iconPub.setBackground(context.getResources().getDrawable(R.drawable.check_icon));
            } else {
                holder.iconPub.setBackground(context.getResources().getDrawable(R.drawable.cross_icon));
            }
            // A plan whose monthly and annual prices are both 0 is free, so its purchase button is
            // hidden; a non-zero price in either period gets a click handler passing the view and
            // plan to the listener.
            if (flatRate.getMonthlyPrice().floatValue() == 0 && flatRate.getAnnualPrice().floatValue() == 0) {
                holder.btnPurchase.setVisibility(View.GONE);
            } else {
                holder.btnPurchase.setOnClickListener(v -> itemSelectedListener.onItemSelected(v, flatRate));
            }
        }
    }

    @Override
    public int getItemCount() {
        return flatRates == null ? 0 : flatRates.size();
    }

    public boolean isMonthlyPeriod() {
        return monthlyPeriod;
    }

    /**
     * Only changes state; rows already on screen keep the old price until they are bound again, so
     * callers need to request a refresh such as notifyDataSetChanged after toggling.
     */
    public void setMonthlyPeriod(boolean monthlyPeriod) {
        this.monthlyPeriod = monthlyPeriod;
    }

    /**
     * Looks up the row's views once per inflation so binding does not search for them again; the
     * ids must exist in flat_rate_adapter_view.
     */
    public class FlatRateViewHolder extends RecyclerView.ViewHolder {
        TextView txtDesignation;
        TextView txtPrice;
        TextView txtKioskLimit;
        TextView txtKioskLimitText;
        TextView txtWalletPerKioskLimit;
        TextView txtWalletPerKioskLimitText;
        TextView iconControlPanel;
        TextView iconPub;
        Button btnPurchase;

        public FlatRateViewHolder(View convertView) {
            super(convertView);
            txtDesignation = (TextView) convertView.findViewById(R.id.txtDesignation);
            txtPrice = (TextView) convertView.findViewById(R.id.txtPrice);
            txtKioskLimit = (TextView) convertView.findViewById(R.id.txtKioskLimit);
            txtKioskLimitText = (TextView) convertView.findViewById(R.id.txtKioskLimitText);
            txtWalletPerKioskLimit = (TextView) convertView.findViewById(R.id.txtWalletPerKioskLimit);
            txtWalletPerKioskLimitText = (TextView) convertView.findViewById(R.id.txtWalletPerKioskLimitText);
            iconControlPanel = (TextView) convertView.findViewById(R.id.iconControlPanel);
            iconPub = (TextView) convertView.findViewById(R.id.iconPub);
            btnPurchase = (Button) convertView.findViewById(R.id.btnPurchase);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, FlatRate flatRate);
    }
}
