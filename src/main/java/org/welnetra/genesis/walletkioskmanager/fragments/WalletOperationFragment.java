/*
 * Lists the wallet operations of one OperationGroup for the wallet currently selected in the host
 * MainActivity, and reloads them when that selection changes. The list is read from the
 * SettingsService cache for the provider and group, or else loaded through
 * WalletOperationDaoService and then cached. Selecting an operation looks up its USSD codes. No
 * codes shows an error, one code opens UssdFormActivity with the Ussd as JSON, and several codes
 * open a category chooser. The host must be a MainActivity: the observer is added in onCreateView
 * and removed in onDestroy.
 */
package org.welnetra.genesis.walletkioskmanager.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Observer;

import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletOperationDaoService;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.activities.WalletOperationCategoryChooserActivity;
import org.welnetra.genesis.walletkioskmanager.models.adapters.WalletOperationAdapter;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;

public class WalletOperationFragment extends CommonFragment {


    private RecyclerView              recyclerWalletOperation;
    private WalletOperationAdapter    walletOperationAdapter;
    private TextView                  txtTitle;
    private String                    title;
    /**
     * Used when the no-arg constructor leaves the group unset.
     */
    private OperationGroup            operationGroup = OperationGroup.SERVICES;
    private Wallet                    wallet;

    public WalletOperationFragment() {

    }

    public WalletOperationFragment(String title, OperationGroup operationGroup) {
        this.title          = title;
        this.operationGroup = operationGroup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view                   = inflater.inflate(R.layout.fragment_wallet_operation, container, false);
        recyclerWalletOperation     = view.findViewById(R.id.recyclerWalletOperation);
        txtTitle                    = view.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        MainActivity mainActivity   = (MainActivity) getActivity();
        // Shows the current wallet at once, then observes later selections.
        walletSelectedChanged(mainActivity.getObservableWallet().get());
        mainActivity.getObservableWallet().addObserver(walletSelectedObserver);
        return view;
    }

    //Observers
    private Observer walletSelectedObserver = (observable, o) -> walletSelectedChanged((Wallet) o);

    private void walletSelectedChanged(final Wallet wallet) {
        this.wallet             = wallet;
        List<WalletOperation> walletOperations = SettingsService.getWalletOperations(getContext(), wallet.getWalletProviderId(), operationGroup);
        // A null or empty cached list triggers a DAO load and shows the loader.
        if (walletOperations == null || walletOperations.isEmpty()) {
            showLoader();
            WalletOperationDaoService.findByGroup(
                    this.operationGroup,
                    wallet.getWalletProviderId(),
                    list -> {
                        final MainActivity mainActivity = (MainActivity) getActivity();
                        // Returns when the fragment is no longer attached when the load finishes.
                        if (mainActivity == null) return;
                        mainActivity.runOnUiThread(() -> {
                            displayWalletOperation(list);
                            // Caching the list lets the next call for the same provider and group
                            // skip the DAO load.
                            SettingsService.saveWalletOperations(getContext(), wallet.getWalletProviderId(), operationGroup, list);
                        });
                        mainActivity.hideProgressBar();
                    });
        }
        else
            displayWalletOperation(walletOperations);
    }

    protected void displayWalletOperation(List<WalletOperation> walletOperations) {
        // Skips display when the fragment is detached, since the adapter needs a context.
        if (getActivity() == null || getContext() == null) return;
        getActivity().runOnUiThread(() -> {
            // A new adapter replaces the previous one on each call.
            walletOperationAdapter = new WalletOperationAdapter(getContext(), walletOperations, onWalletOperationSelectedListener());
            recyclerWalletOperation.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerWalletOperation.setAdapter(walletOperationAdapter);
        });
    }

    private WalletOperationAdapter.OnItemSelectedListener onWalletOperationSelectedListener() {
        return ((view, walletOperation) -> onWalletOperationSelected(walletOperation));
    }

    protected void onWalletOperationSelected(final WalletOperation walletOperation) {
        showLoader();
        // Lookup uses the operation code and the selected wallet's provider id.
        UssdDaoService.findUssdByProviderOperation(getActivity(), walletOperation.getCode(), this.wallet.getWalletProviderId(), list -> {
            if (list.isEmpty()) {
                getActivity().runOnUiThread(() -> {
                    NotificationService.alertError(getActivity(),getString(R.string.error_missing_data));
                    hideLoader();
                });
            }
            else if(list.size() == 1) {
                Ussd ussd = list.get(0);
                // The provider is set before serialising, so the form receives it in the JSON.
                ussd.setWalletProvider(this.wallet.getWalletProvider());
                String title = ussd.getDesignation(getContext());
                // Falls back to the operation's designation when the Ussd has none.
                if (TextUtils.isEmpty(title)) title = walletOperation.getDesignation(getContext());
                Intent intent = new Intent(getActivity(), UssdFormActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("ussd", UtilService.objectToJson(ussd));
                intent.putExtra("operationType", walletOperation.getCode());
                hideLoader();
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), WalletOperationCategoryChooserActivity.class);
                intent.putExtra("title", walletOperation.getDesignation(getContext()));
                intent.putExtra("walletOperationCode", walletOperation.getCode());
                // The code list goes to the chooser through a static method rather than an extra,
                // so it must be set before startActivity.
                WalletOperationCategoryChooserActivity.initUssds(list);
                hideLoader();
                startActivity(intent);
            }
        });
    }

    public void refresh(){
       // Reuses the stored wallet, so a cached list is shown again without a DAO load.
       walletSelectedChanged(this.wallet);
    }

    private void showLoader(){
        ((MainActivity)getActivity()).showProgressBar();
    }

    private void hideLoader(){
        ((MainActivity)getActivity()).hideProgressBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity mainActivity = ((MainActivity) getActivity());
        // The activity or its observable may be gone at this point, hence the checks before
        // removing the observer.
        if(mainActivity!= null && mainActivity.getObservableWallet() != null)
        mainActivity.getObservableWallet().deleteObserver(this.walletSelectedObserver);
    }
}
