/*
 * Shows one row per Theme constant, with its title, a circle tinted in its primary color and a
 * radio button. Only one row shows as checked: the saved theme until the user picks one, then the
 * picked position. A row click and a radio check take the same path: record the position, rebind
 * every row, then hand the theme to the listener.
 */
package org.welnetra.genesis.walletmanager.activities.config.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.welnetra.genesis.R;
import org.welnetra.genesis.walletmanager.services.Utils;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    private Context context;
    private OnItemSelectedListener itemSelectedListener;
    private Theme themeSaved;
    /**
     * -1 means nothing picked yet, so binding falls back to matching themeSaved.
     */
    private int positionThemeSelected = -1;

    public ThemeAdapter(Context context, Theme themeSaved, OnItemSelectedListener listener) {
        this.context = context;
        this.themeSaved = themeSaved;
        this.itemSelectedListener = listener;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.theme_adapter_view, parent, false);
        return new ThemeViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ThemeViewHolder holder, int position) {
        final int pos = position;

        Theme theme = Theme.values()[position];

        holder.txtTitle.setText(theme.title());
        holder.txtIcon.setBackground(Utils.setDrawableColor(context.getResources().getDrawable(R.drawable.circle_button), theme.primaryColor(context)));
        // Until the user picks one, the saved theme is shown as checked
        holder.radioButton.setOnCheckedChangeListener(null);
        if ((positionThemeSelected == -1 && theme.equals(themeSaved)) || pos == positionThemeSelected)
            holder.radioButton.setChecked(true);
        else holder.radioButton.setChecked(false);
        holder.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Only checking selects; the old row being unchecked during a rebind does nothing.
                onItemSelected(buttonView, pos, theme);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            onItemSelected(view, pos, theme);
        });
    }

    private void onItemSelected(View v, int pos, Theme theme) {
        positionThemeSelected = pos;
        // Rebinding every row unchecks the row that was checked before. In ThemeActivity the
        // listener then builds a new adapter anyway.
        notifyDataSetChanged();
        itemSelectedListener.onItemSelected(v, theme);
    }

    @Override
    public int getItemCount() {
        return Theme.values().length;
    }


    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        private TextView txtIcon;
        private TextView txtTitle;
        private RadioButton radioButton;

        public ThemeViewHolder(View convertView) {
            super(convertView);

            txtIcon = convertView.findViewById(R.id.txtIcon);
            txtTitle = convertView.findViewById(R.id.txtTitle);
            radioButton = convertView.findViewById(R.id.radioButton);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, Theme theme);
    }
}
