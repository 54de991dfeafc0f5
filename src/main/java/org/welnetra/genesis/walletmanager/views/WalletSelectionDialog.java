/*
 * Shows a dialog listing wallets as single-choice rows labelled with the phone number and the
 * provider name. Tapping a row passes that wallet to OnWalletSelectedListener and closes the
 * dialog. Unless onePress is set, a button row offers sharing the pre-selected wallet, or the
 * whole list when there is more than one wallet, through OnSharedSelectedListener. The share
 * listener is set after construction and is read only when a share button is clicked.
 */
package org.welnetra.genesis.walletmanager.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class WalletSelectionDialog extends AlertDialog {

    /**
     * May stay null, in which case both share buttons do nothing and the dialog stays open.
     */
    private OnSharedSelectedListener onSharedSelectedListener;

    public WalletSelectionDialog(final Context context, final List<Wallet> wallets, final Integer indexWalletSelected, final OnWalletSelectedListener onSelectedListener){
        this(context, wallets, indexWalletSelected, onSelectedListener, false);
    }

    /**
     * The context is cast to Activity to inflate the layout, so a non-activity context throws
     * here.
     */
    public WalletSelectionDialog(final Context context, final List<Wallet> wallets, final Integer indexWalletSelected, final OnWalletSelectedListener onSelectedListener, boolean onePress){
        super(context);

        final Activity activity = (Activity) context;
        View view = activity.getLayoutInflater().inflate(R.layout.wallet_selection_dialog, null);

        AdsService.addBannerAdsIfLicenceExpired((ViewGroup) view.findViewById(R.id.linearBanner));

        List<String> walletsDisplay = new ArrayList<>();

        // Rows are built in the same order as wallets, so a list position maps straight back to
        // its wallet; a wallet with no provider shows "(???)".
        for(Wallet item : wallets){
            if(item.getWalletProvider() != null){
                walletsDisplay.add(String.format("%s (%s)", item.getPhoneNumber(), item.getWalletProvider().getDesignation()));
            }else{
                walletsDisplay.add(String.format("%s (???)", item.getPhoneNumber()));
            }
        }

        final ListView listView = view.findViewById(R.id.listWalletOption);

        // Overrides getView to restyle each recycled row with the H3 appearance and the light
        // color attribute.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                activity.getApplicationContext(),
                android.R.layout.simple_list_item_single_choice,
                walletsDisplay )
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setTextAppearance(activity, R.style.AppTheme_H3);
                item.setTextColor(Utils.getAttributeColorLight(context));
                return item;
            }
        };

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);

        // A row is pre-checked only for a non-null, non-negative index.
        if(indexWalletSelected != null && indexWalletSelected >= 0){
            listView.setItemChecked(indexWalletSelected, true);
        }

        // In one-press mode the share buttons are hidden, so tapping a row is the only action.
        if(onePress){
            LinearLayout linearBtn = view.findViewById(R.id.linearBtn);
            linearBtn.setVisibility(View.GONE);
        }else{
            Button btnShareOne = view.findViewById(R.id.btnShareOne);
            Button btnShareMultiple = view.findViewById(R.id.btnShareMultiple);

            btnShareOne.setOnClickListener(v -> {
                if (this.onSharedSelectedListener != null && indexWalletSelected != null && indexWalletSelected >= 0) {
                    // Shares the wallet at indexWalletSelected. With no share listener set, or a
                    // null or negative index, the click does nothing and the
                    // dialog stays open.
                    this.onSharedSelectedListener.shareWallets( Collections.singletonList(wallets.get(indexWalletSelected)) );
                    dismiss();
                }
            });

            if (wallets.size() > 1) {
                // The label shows only the count, for example "(3)" for three wallets.
                btnShareMultiple.setText(String.format("(%d)", wallets.size()));
                btnShareMultiple.setOnClickListener(v -> {
                    if (this.onSharedSelectedListener != null) {
                        this.onSharedSelectedListener.shareWallets(wallets);
                        dismiss();
                    }
                });
            } else {
                btnShareMultiple.setVisibility(View.GONE);
            }
        }

        // Uses the tapped position, not indexWalletSelected, so the chosen wallet can differ from
        // the pre-checked one.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            onSelectedListener.onWalletSelected(wallets.get(position));
            dismiss();
        });

        // Back or an outside tap closes the dialog without calling either listener.
        setCancelable(true);

        setView(view);
    }

    public interface OnWalletSelectedListener {
        void onWalletSelected(Wallet wallet);
    }

    public void setOnSharedSelectedListener(OnSharedSelectedListener onSharedSelectedListener) {
        this.onSharedSelectedListener = onSharedSelectedListener;
    }

    public interface OnSharedSelectedListener {
        void shareWallets(final List<Wallet> wallets);
    }
}
