/*
 * Shows a list of Kiosk entries as RecyclerView rows, each with its designation as title and its
 * description below, and reports a tap on a whole row to the listener given at construction
 * together with that row's kiosk.
 */
package org.welnetra.genesis.walletkioskmanager.models.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.walletkioskmanager.R;

public class KioskAdapter extends RecyclerView.Adapter<KioskAdapter.KioskViewHolder> {

    private Context context;
    private List<Kiosk> kiosks;
    private KioskAdapter.OnItemSelectedListener itemSelectedListener;

    public KioskAdapter(Context context, List<Kiosk> kiosks, OnItemSelectedListener listener) {
        this.context = context;
        this.kiosks = kiosks;
        this.itemSelectedListener = listener;
    }

    @Override
    public KioskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        return new KioskViewHolder(inflater.inflate(R.layout.kiosk_adapter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final KioskViewHolder holder, int position) {
        // A null entry leaves the text as it was; the click handler is attached regardless,
        // passing whatever entry sits at this position.
        final Kiosk kiosk = kiosks.get(position);
        if (kiosk != null) {
            holder.txtTitle.setText(kiosk.getDesignation());
            holder.txtDescription.setText(kiosk.getDescription());
        }
        // Reattached on every bind so a recycled row reports its current kiosk, not the one it
        // showed before.
        holder.itemView.setOnClickListener(v -> itemSelectedListener.onItemSelected(v, kiosk));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return kiosks == null ? 0 : kiosks.size();
    }

    public class KioskViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDescription;

        public KioskViewHolder(View convertView) {
            super(convertView);
            txtTitle = convertView.findViewById(R.id.txtTitle);
            txtDescription = convertView.findViewById(R.id.txtDescription);
        }
    }

    /**
     * Receives the clicked row view and the Kiosk bound to it.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(View view, Kiosk kiosk);
    }
}
