/*
 * Renders WalletOperation entries as RecyclerView rows with a language-dependent title and an icon
 * text, and forwards a tap on any row, with its operation, to the listener supplied by the owning
 * screen.
 */
package org.welnetra.genesis.walletkioskmanager.models.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletmanager.services.Utils;

public class WalletOperationAdapter extends RecyclerView.Adapter<WalletOperationAdapter.WalletOperationViewHolder> {

    private Context context;
    private List<WalletOperation> operations;
    private OnItemSelectedListener itemSelectedListener;

    public WalletOperationAdapter(Context context, List<WalletOperation> operations, OnItemSelectedListener listener) {
        this.context = context;
        this.operations = operations;
        this.itemSelectedListener = listener;
    }

    @Override
    public WalletOperationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        return new WalletOperationViewHolder(inflater.inflate(R.layout.wallet_operation_adapter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final WalletOperationViewHolder holder, int position) {
        final WalletOperation operation = operations.get(position);
        if (operation != null) {
            // A French locale picks designationFr; any other language falls back to designationEn,
            // so an English title is needed for every non-French user.
            if (LanguageService.isFrenchLang(context)) {
                holder.txtTitle.setText(operation.getDesignationFr());
            } else {
                holder.txtTitle.setText(operation.getDesignationEn());
            }
            // The icon is text produced by Utils.formatIcon from the operation, set on a TextView
            // rather than an image view.
            holder.iconOperation.setText(Utils.formatIcon(context, operation));
        }
        // Set outside the null check and on every bind, so a recycled row always reports the
        // operation at its current position.
        holder.itemView.setOnClickListener(v -> itemSelectedListener.onItemSelected(v, operation));
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list was given.
        return operations == null ? 0 : operations.size();
    }

    public class WalletOperationViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView iconOperation;

        public WalletOperationViewHolder(View convertView) {
            super(convertView);
            txtTitle = convertView.findViewById(R.id.txtTitle);
            iconOperation = convertView.findViewById(R.id.iconOperation);
        }
    }

    /**
     * Callers get both the tapped row view and its operation.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(View view, WalletOperation operation);
    }
}
