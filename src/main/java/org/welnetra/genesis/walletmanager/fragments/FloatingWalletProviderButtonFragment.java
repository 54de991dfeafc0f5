/*
 * Keeps process-wide state for the selected wallet: a single fragment instance, an
 * ObservableWallet and the user's wallet list, all static, so screens can share one selection. The
 * fragment shows the selected wallet's provider name; a tap opens WalletSelectionDialog, and a new
 * choice is set on the observable. The fragment's observer then updates the label and saves the
 * choice through SettingsService. refreshWallets reloads the wallets with their provider, country
 * and balance, replaces the list and sets the selection again.
 */
package org.welnetra.genesis.walletmanager.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.WalletDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletmanager.activities.QrCodeViewerActivity;
import org.welnetra.genesis.walletmanager.models.ObservableWallet;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.views.WalletSelectionDialog;

public class FloatingWalletProviderButtonFragment extends Fragment {

    /**
     * Created by newInstance and reused by it afterwards; getObservableWallet also uses it to
     * build the observable.
     */
    protected static FloatingWalletProviderButtonFragment instance;
    /**
     * Created lazily from the saved wallet. The static helpers below dereference it, so they need
     * it to exist first.
     */
    private static ObservableWallet observableWallet;
    /**
     * Replaced as a whole by init and refreshWallets, never edited in place; getWallets hands out
     * copies.
     */
    private static volatile List<Wallet> wallets = new ArrayList<>();

    private LinearLayout layoutFloatingWalletProvider;
    private TextView txtProvider;
    private initializationListener listener;

    private static boolean fragmentInit = false;

    public FloatingWalletProviderButtonFragment() {
    }

    public FloatingWalletProviderButtonFragment(initializationListener listener) {
        this.listener = listener;
    }

    /**
     * If there is no observable yet, it makes sure an instance exists and has it build one from
     * the saved wallet through its activity.
     */
    public static ObservableWallet getObservableWallet() {
        if (observableWallet == null) {
            if (instance == null)
                FloatingWalletProviderButtonFragment.newInstance();

            instance.newWalletObservable();
        }
        return observableWallet;
    }

    /**
     * For a screen that asks before its own fragment is attached (as one the system restores alone
     * after ending the process): the saved selected wallet is read with that screen's context.
     */
    public static ObservableWallet getObservableWallet(Context context) {
        if (observableWallet == null)
            observableWallet = new ObservableWallet(SettingsService.getSelectedWallet(context));
        return observableWallet;
    }

    public static Wallet getSelectedWallet() {
        return observableWallet.get();
    }

    public static void addWalletObserver(Observer walletObserver) {
        observableWallet.addObserver(walletObserver);
    }

    public static void deleteWalletObserver(Observer walletObserver) {
        observableWallet.deleteObserver(walletObserver);
    }

    /**
     * Selects the first wallet whose provider id matches; returns false and leaves the selection
     * as it is when none match.
     */
    public static boolean setWalletByProviderId(String walletProviderId) {
        for (int i = 0; i < wallets.size(); i++) {
            Wallet wallet = wallets.get(i);

            if (wallet.getWalletProviderId().equals(walletProviderId)) {
                observableWallet.set(wallet);
                return true;
            }
        }

        return false;
    }

    public static FloatingWalletProviderButtonFragment getInstance() {
        return instance;
    }

    public static FloatingWalletProviderButtonFragment newInstance() {
        return FloatingWalletProviderButtonFragment.newInstance(null);
    }

    /**
     * A listener only becomes the new instance's field on first creation. Afterwards it is called
     * at once, on the calling thread, with the current wallets.
     */
    public static FloatingWalletProviderButtonFragment newInstance(initializationListener listener) {
        if (instance == null) {
            instance = new FloatingWalletProviderButtonFragment(listener);
        } else if (listener != null) {
            listener.onFloatingButtonInitialize(wallets);
        }
        return instance;
    }

    public static List<Wallet> getWallets() {
        return new ArrayList<>(wallets);
    }

    public static List<WalletProvider> getWalletProviders() {
        List<WalletProvider> walletProviders = new ArrayList<>();

        for (Wallet wallet : wallets)
            if (wallet.getWalletProvider() != null)
                walletProviders.add(wallet.getWalletProvider());

        return walletProviders;
    }

    /**
     * Replaces the shared list reference; the list passed in is stored as it is.
     */
    public static void init(List<Wallet> walletProviders) {
        FloatingWalletProviderButtonFragment.wallets = walletProviders;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_floating_wallet_provider_button, container, false);

        layoutFloatingWalletProvider = view.findViewById(R.id.layoutFloatingWalletProvider);
        txtProvider = view.findViewById(R.id.txtProvider);

        // With an existing observable, the listener runs on this thread and the label is filled
        // from the current selection before this fragment starts observing.
        if (observableWallet != null) {
            if (listener != null)
                listener.onFloatingButtonInitialize(wallets);

            walletSelectedChanged(observableWallet.get());
            observableWallet.addObserver(observer);
        } else {
            newWalletObservable();
            fragmentInit = true;
        }

        layoutFloatingWalletProvider.setOnClickListener(v -> chooseWallet(v));
        return view;
    }

    /**
     * The label is updated before the observable exists, so walletSelectedChanged skips saving
     * here. The listener is then called on a new single-thread executor, off the calling thread.
     */
    private void newWalletObservable() {
        Wallet wallet = SettingsService.getSelectedWallet(getActivity());

        walletSelectedChanged(wallet);
        observableWallet = new ObservableWallet(wallet);
        observableWallet.addObserver(observer);

        if (listener != null) {
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> listener.onFloatingButtonInitialize(wallets));
        }
    }

    private Observer observer = (observable, arg) -> walletSelectedChanged((Wallet) arg);

    /**
     * indexOf gives -1 if the current wallet is not in the list. Picking the wallet that is
     * already selected does not call set.
     */
    public void chooseWallet(View view) {
        WalletSelectionDialog dialog = new WalletSelectionDialog(getActivity(),
                wallets,
                wallets.indexOf(observableWallet.get()),
                wallet -> {
                    if (!wallet.equals(observableWallet.get()))
                        observableWallet.set(wallet);
                });
        // The wallets to share go to QrCodeViewerActivity as JSON under "qr_code_wallets".
        dialog.setOnSharedSelectedListener(sharedWallets -> {
            Intent intent = new Intent(getContext(), QrCodeViewerActivity.class);
            intent.putExtra("qr_code_wallets", UtilService.objectToJson(sharedWallets));
            startActivity(intent);
        });

        dialog.show();
    }

    /**
     * Does nothing for a null wallet or one without a provider. The label is changed on the UI
     * thread, and the value saved is the observable's current wallet, not the argument.
     */
    private void walletSelectedChanged(final Wallet wallet) {
        if (wallet != null && wallet.getWalletProvider() != null) {
            getActivity().runOnUiThread(() -> {
                txtProvider.setText(wallet.getWalletProvider().getDesignation());
                txtProvider.setVisibility(View.VISIBLE);
            });

            if (observableWallet != null)
                SettingsService.setSelectedWallet(getActivity(), observableWallet.get());
        }
    }

    /**
     * Loads the current user's wallets and fills each one's provider, its country and the balance.
     * The saved selection is swapped for the freshly loaded wallet with the same id, or kept as it
     * is if none matches. The wallets are then stored and set as the selection, and onRefreshEnd
     * runs last.
     */
    public void refreshWallets(final Runnable onRefreshEnd) {
        WalletDaoService.findByIdWalletUser(walletsFinded -> {
            Wallet wallet = SettingsService.getSelectedWallet(getContext());

            for (Wallet w : walletsFinded) {
                w.setWalletProvider(WalletProviderDaoService.findById(w.getWalletProviderId()));
                if (w.getWalletProvider() != null)
                    w.getWalletProvider().setCountry(CountryDaoService.findById(w.getWalletProvider().getCountryCode()));
                w.setBalance(BalanceDaoService.findById(w.getBalanceId()));

                if (wallet != null && wallet.getId().equals(w.getId()))
                    wallet = w;
            }
            wallets = walletsFinded;
            WalletDaoService.insertOrUpdateAll(wallets);
            getObservableWallet().set(wallet);

            if (onRefreshEnd != null) {
                onRefreshEnd.run();
            }
        }, new String[]{SettingsService.getWalletUser(getContext()).getUserInfos().getId()});
    }

    @Override
    public void onDestroy() {
        // Only this fragment's observer is removed; the static observable and its other observers
        // stay.
        observableWallet.deleteObserver(observer);
        super.onDestroy();
    }

    public interface initializationListener {
        void onFloatingButtonInitialize(List<Wallet> walletProviders);
    }

}
