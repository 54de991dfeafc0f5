/*
 * Lists Ussd operations as RecyclerView rows showing a localized designation and, where the layout
 * has the field, the code format; a tap on the row or on its call button reports that operation to
 * the listener.
 */
package org.welnetra.genesis.walletkioskmanager.models.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.walletkioskmanager.R;

public class UssdAdapter extends RecyclerView.Adapter<UssdAdapter.UssdViewHolder> {

    protected Context context;
    /**
     * Any Collection is accepted; rows follow its iteration order, so a collection without a fixed
     * order gives rows without one.
     */
    protected Collection<Ussd> ussds;
    protected UssdAdapter.OnItemSelectedListener itemSelectedListener;

    public UssdAdapter(Context context, Collection<Ussd> ussds, OnItemSelectedListener listener) {
        this.context = context;
        this.ussds = ussds;
        this.itemSelectedListener = listener;
    }

    /**
     * Leaves context, collection and listener null, so a subclass must assign the protected fields
     * before rows are created; until then getItemCount returns 0.
     */
    public UssdAdapter() {
    }

    @Override
    public UssdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        return new UssdViewHolder(inflater.inflate(R.layout.ussd_adapter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final UssdViewHolder holder, int position) {
        // Copies the collection into a list on every bind to index it by position, which costs one
        // full copy per row bound.
        final Ussd ussd = new ArrayList<>(ussds).get(position);
        if (ussd != null) {
            holder.txtOperationTitle.setText(ussd.getDesignation(context));
            // The layout may lack txtOperationUssd, in which case only the title is set.
            if (holder.txtOperationUssd != null) {
                // With no marks the plain format is shown; otherwise the getFormat variant that
                // takes the context is used.
                if (ussd.getUssdMarks().isEmpty()) {
                    holder.txtOperationUssd.setText(ussd.getFormat());
                } else {
                    holder.txtOperationUssd.setText(ussd.getFormat(context));
                }
            }
            holder.itemView.setOnClickListener(v -> itemSelectedListener.onItemSelected(v, ussd));
            holder.btnCall.setOnClickListener(v -> {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(v, ussd);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return ussds == null ? 0 : ussds.size();
    }

    public class UssdViewHolder extends RecyclerView.ViewHolder {
        TextView txtOperationTitle;
        TextView txtOperationUssd;
        TextView btnCall;

        public UssdViewHolder(View convertView) {
            super(convertView);
            txtOperationTitle = convertView.findViewById(R.id.txtOperationTitle);
            txtOperationUssd = convertView.findViewById(R.id.txtOperationUssd);
            btnCall = convertView.findViewById(R.id.btnCall);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, Ussd ussd);
    }
}
