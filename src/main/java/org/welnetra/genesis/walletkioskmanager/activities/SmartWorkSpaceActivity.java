/*
 * Runs a workspace screen for the selected wallet, showing its balance, the day's net flow,
 * today's transactions and a radio list of service operations that each drive a USSD form. Wallet
 * changes from the floating provider button and incoming transactions from the message reader
 * arrive through Observers and are moved onto the UI thread. onWalletChange reloads transactions,
 * operations and balance, and buildWalletOperationView pairs each operation with its USSD and
 * rebuilds the radio buttons. Checking a button shows or refreshes the UssdFormFragment in the
 * workspace frame, which the history fragment can replace, and a successful fingerprint submits
 * that form with the secret code.
 */
package org.welnetra.genesis.walletkioskmanager.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Observer;

import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletOperationDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.fragments.UssdFormFragment;
import org.welnetra.genesis.walletkioskmanager.models.adapters.SmartTransactionAdapter;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletkioskmanager.views.SmartSummaryTransactionsDialog;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;
import org.welnetra.genesis.walletmanager.activities.config.FingerScannerActivity;
import org.welnetra.genesis.walletmanager.fragments.AccountFragment;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.fragments.HistoryFragment;
import org.welnetra.genesis.walletmanager.models.TransactionAdapter;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class SmartWorkSpaceActivity extends FingerScannerActivity {

    private List<Transaction> transactions = new ArrayList<>();
    /**
     * Parallel to ussdsActivity by index: position i here and position i there describe the same
     * operation, and a radio button's id is also i.
     */
    private List<WalletOperation> walletOperations = new ArrayList<>();
    /**
     * Armed by a first back press; setFragment and operationTypeChange disarm it so the user must
     * press back twice in a row to leave.
     */
    private Boolean isBackPress = false;
    /**
     * True while the workspace frame holds the USSD form rather than the history fragment; it
     * decides whether setUssdFormFragment creates a new form or refreshes the current one.
     */
    private Boolean ussdFormDisplayed = false;
    private Wallet walletSelected;
    private WalletOperation operationSelected;
    private Balance balance;

    private TextView txtBalance;
    private TextView txtFlux;
    private TextView txtTransactionsNotFound;
    private TextView txtRefreshBalance;
    private TextView txtFluxInfo;
    private TextView smartQrCodeBtn;
    private RecyclerView recyclerLastTransactions;
    private RadioGroup radioGroupOperations;
    private NestedScrollView transactionScrollContainer;
    private NestedScrollView workSpaceFrameContainer;
    private SmartTransactionAdapter transactionAdapter;
    private Button btnResume;
    private TextView txtWorkspaceEmpty;
    /**
     * Net amount of the day: inputs added, outputs subtracted. For example, an input of 500 and an
     * output of 200 give 300. It is reset to zero on each wallet change.
     */
    private Float fluxDay = 0f;
    private UssdFormFragment ussdFormFragment;

    private Observer observerIncomingTransaction = (observable, o) -> runOnUiThread(() -> onNewTransaction((Transaction) o));
    /**
     * One entry per wallet operation, null where no USSD matched that operation, so its size
     * follows walletOperations.
     */
    private LinkedList<Ussd> ussdsActivity = new LinkedList<>();
    private Observer observerWalletSelected = (observable, o) -> runOnUiThread(() -> onWalletChange((Wallet) o));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_work_space);

        txtBalance = findViewById(R.id.txtBalance);
        txtFlux = findViewById(R.id.txtFlux);
        txtTransactionsNotFound = findViewById(R.id.txtTransactionsNotFound);
        radioGroupOperations = findViewById(R.id.radioGroupOperations);
        txtRefreshBalance = findViewById(R.id.txtRefreshBalance);
        txtFluxInfo = findViewById(R.id.txtFluxInfo);
        recyclerLastTransactions = findViewById(R.id.recyclerLastTransactions);
        transactionScrollContainer = findViewById(R.id.transactionScrollContainer);
        workSpaceFrameContainer = findViewById(R.id.workSpaceFrameContainer);
        smartQrCodeBtn = findViewById(R.id.smartQrCodeBtn);
        btnResume = findViewById(R.id.btnResume);
        txtWorkspaceEmpty = findViewById(R.id.txtWorkspaceEmpty);

        transactionAdapter = new SmartTransactionAdapter(this, transactions, onTransactionSelectedListener());
        // Both overrides scroll the outer container back to the top after layout or data changes,
        // so the newest transaction, inserted at index 0, stays in view.
        recyclerLastTransactions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                transactionScrollContainer.scrollTo(0, 0);
            }

            @Override
            public void onItemsChanged(RecyclerView recyclerView) {
                super.onItemsChanged(recyclerView);
                transactionScrollContainer.scrollTo(0, 0);
            }
        });
        recyclerLastTransactions.setAdapter(transactionAdapter);

        // Registered here and removed in onDestroy, so callbacks stop reaching this activity after
        // it is destroyed.
        MessageReaderWKM.getObservableIncomingTransaction().addObserver(observerIncomingTransaction);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.btnWalletProviderFrame, new FloatingWalletProviderButtonFragment());
        transaction.commit();
        walletSelected = FloatingWalletProviderButtonFragment.getObservableWallet(this).get();

        // Button ids equal their list positions, so i is used both as a child index and as an
        // index into walletOperations. clearCheck reports -1, which the guard ignores.
        radioGroupOperations.setOnCheckedChangeListener((group, i) -> {
            RadioButton childAt = (RadioButton) group.getChildAt(i);
            if (i >= 0 && childAt != null) {
                if (childAt.isChecked()) {
                    operationSelected = walletOperations.get(i);
                    setUssdFormFragment();
                }
            }
        });

        smartQrCodeBtn.setBackground(Utils.setDrawableColor(getResources().getDrawable(R.drawable.qr_code_scanner_icon), Utils.getAttributeColorPrimaryDark(this)));
        smartQrCodeBtn.setOnClickListener(view -> {
            if (ussdFormFragment != null) {
                ussdFormFragment.scanQrCodeRequest();
            }
        });

        // The first load and the subscription to wallet changes run together in this block, so
        // onWalletChange has already run before later wallet changes arrive through the observer.
        runOnCommonThread(() -> {
            onWalletChange(walletSelected);
            FloatingWalletProviderButtonFragment.getObservableWallet().addObserver(observerWalletSelected);
            setUssdFormFragment();
        });

        // The stored balance may be stale, so a confirmation dialog is shown before a balance
        // check is started for the selected wallet's provider.
        txtRefreshBalance.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.txt_information)
                .setMessage(R.string.txt_balance_can_wrong)
                .setPositiveButton(R.string.check_your_balance, (di, i) -> {
                    di.dismiss();
                    AccountFragment.checkBalance(this, walletSelected.getWalletProviderId());
                })
                .setNegativeButton(R.string.no_thanks, (di, i) -> di.dismiss())
                .create().show());

        txtFluxInfo.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.txt_transaction_flow)
                .setMessage(R.string.txt_transaction_flow_info)
                .setNegativeButton(R.string.txt_close, (di, i) -> di.dismiss())
                .create().show());

    }

    public void summarizeTransactions(View view) {
        // Needs walletSelected to be set. A missing balance is passed as null rather than zero.
        String currency = walletSelected.getWalletProvider().getCountry().getCurrency();
        new SmartSummaryTransactionsDialog(this, transactions, balance == null ? null : balance.getValue(), fluxDay, currency).show();
    }

    public void showHistory(View view) {
        // Clearing the flag and the check makes the next operation choice build a fresh USSD form
        // instead of refreshing the one the history fragment replaced.
        ussdFormDisplayed = false;
        radioGroupOperations.clearCheck();
        txtWorkspaceEmpty.setVisibility(View.GONE);
        setFragment(new HistoryFragment());
    }

    /**
     * Lorsqu'une nouvelle transaction est détecté, on l'ajoute à la liste
     * on modifie le solde
     *
     * @param transaction
     */
    public void onNewTransaction(Transaction transaction) {
        // Only succeeded transactions move the balance and the flow. A balance check updates the
        // balance but adds nothing to fluxDay.
        if (transaction.isSucceeded()) {
            setBalance(new Balance(transaction.getNewBalance(), transaction.getDate()));
            if (transaction.getType() != OperationType.BALANCE_CHECKING) {
                switch (transaction.getFlux()) {
                    case INPUT:
                        fluxDay += transaction.getAmount();
                        break;
                    case OUTPUT:
                        fluxDay -= transaction.getAmount();
                        break;
                }
                txtFlux.setText(Utils.formatNumber(this, fluxDay));
            }
        }
        // Matching uses Transaction.equals: a known transaction is replaced in place, for example
        // when its status changes, and an unknown one goes to the head so the newest is listed
        // first.
        int indexOf = transactions.indexOf(transaction);
        if (indexOf != -1) {
            transactions.set(indexOf, transaction);
        } else {
            transactions.add(0, transaction);
        }
        transactionAdapter.notifyDataSetChanged();
        // The first transaction to arrive on an empty day swaps the empty message for the summary
        // button.
        if (txtTransactionsNotFound.getVisibility() == View.VISIBLE) {
            txtTransactionsNotFound.setVisibility(View.GONE);
            btnResume.setVisibility(View.VISIBLE);
        }
    }

    public void onWalletChange(Wallet wallet) {
        walletSelected = wallet;
        // Reset before loadTransactions so the day's flow is summed from zero for the new wallet
        // rather than added to the old one.
        fluxDay = 0.0f;
        loadTransactions();
        loadWalletOperations();
        BalanceDaoService.findById(walletSelected.getBalanceId(), balance -> {
            runOnUiThread(() -> setBalance(balance));
        });
    }

    public void loadTransactions() {
        // The list is cleared and rebuilt on each load, and amounts are added to fluxDay, which
        // onWalletChange has just reset. A null amount counts as 0, so an input of 500, an output
        // of null and an output of 100 give 400.
        TransactionDaoService.transactionOfDayByPhoneNumber(walletSelected.getPhoneNumber(), null, null, list -> runOnUiThread(() -> {
            transactions.clear();
            for (Transaction transaction : list) {
                transactions.add(transaction);
                switch (transaction.getFlux()) {
                    case INPUT:
                        fluxDay += transaction.getAmount() != null ? transaction.getAmount() : 0;
                        break;
                    case OUTPUT:
                        fluxDay -= transaction.getAmount() != null ? transaction.getAmount() : 0;
                        break;
                }
            }
            // The summary button is hidden when the day has no transactions, and onNewTransaction
            // shows it again.
            if (transactions.isEmpty()) {
                txtTransactionsNotFound.setVisibility(View.VISIBLE);
                btnResume.setVisibility(View.GONE);
            }
            transactionAdapter.notifyDataSetChanged();
            txtFlux.setText(Utils.formatNumber(this, fluxDay));
        }));
    }

    private void loadWalletOperations() {
        // Operations are taken from the settings first; only when none are found there are they
        // loaded from the database for the provider's services group.
        walletOperations = SettingsService.getWalletOperations(this, walletSelected.getWalletProviderId(), OperationGroup.SERVICES);
        if (walletOperations == null || walletOperations.isEmpty()) {
            //charger le service au niveau de la base
            WalletOperationDaoService.findByGroup(OperationGroup.SERVICES, walletSelected.getWalletProviderId(), walletOperations -> {
                this.walletOperations = walletOperations;
                buildWalletOperationView();
            });
        } else {
            buildWalletOperationView();
        }
    }

    /**
     * recuperation de la liste des ussd correspondant aux mleurs operations
     */
    private void buildWalletOperationView() {
        // The USSD lookup runs asynchronously, so the view changes are posted to the UI thread.
        UssdDaoService.findByUssdOperations(walletSelected.getWalletProviderId(), walletOperations, ussds -> {
            ussdsActivity.clear();
            // For operations A, B and C with USSDs found only for A and C, the list becomes
            // [ussdA, null, ussdC], keeping index alignment with walletOperations.
            for (WalletOperation walletOperation : walletOperations) {
                Ussd found = null;
                for (Ussd ussd : ussds) {
                    if (ussd.getWalletOperation().equals(walletOperation)) {
                        found = ussd;
                        break;
                    }
                }
                ussdsActivity.add(found);
            }
            runOnUiThread(() -> {
                radioGroupOperations.removeAllViews();
                // The previous selection is checked again if the rebuilt list still contains it by
                // equals; otherwise indexOf is -1 and no button is checked.
                int indexOf = walletOperations.indexOf(operationSelected);
                for (int i = 0; i < walletOperations.size(); i++) {
                    RadioButton button = new RadioButton(this);
                    button.setId(i);
                    button.setChecked(indexOf == i);
                    button.setText(walletOperations.get(i).getDesignation(this));
                    radioGroupOperations.addView(button);
                }
                // Refreshes the form for the selection that was kept.
                operationTypeChange();
            });
        });
    }

    private void operationTypeChange() {
        // Only acts while the form is shown and an operation is chosen. An operation without a
        // USSD, or one not yet loaded, gets an empty form.
        if (operationSelected != null && ussdFormDisplayed) {
            int indexOf = walletOperations.indexOf(operationSelected);
            if (indexOf != -1 && indexOf < ussdsActivity.size() && ussdsActivity.get(indexOf) != null) {
                ussdFormFragment.refresh(ussdsActivity.get(indexOf));
                // Each new form starts at the top of the workspace.
                workSpaceFrameContainer.scrollTo(0, 0);
            } else {
                ussdFormFragment.clearView();
            }
        }
        isBackPress = false;
    }

    /**
     * The balance kept for the summary is the one shown: the latest received, zero included.
     */
    public void setBalance(Balance balance) {
        this.balance = balance;
        // A null balance is passed on to formatNumber as null.
        txtBalance.setText(Utils.formatNumber(this, balance == null ? null : balance.getValue()));
    }

    public void setUssdFormFragment() {
        // A new form is created only when none is displayed. Its refresh waits for the fragment's
        // view-created callback, because the form needs its views before it can show a USSD.
        if (!ussdFormDisplayed) {
            if (operationSelected == null) {
                // Called from a background block at startup, so the visibility change is posted to
                // the UI thread.
                runOnUiThread(() -> txtWorkspaceEmpty.setVisibility(View.VISIBLE));
            } else {
                ussdFormFragment = new UssdFormFragment();
                ussdFormFragment.setOnViewCreated(() -> runOnUiThread(() -> {
                    txtWorkspaceEmpty.setVisibility(View.GONE);
                    operationTypeChange();
                }));
                setFragment(ussdFormFragment);
                // Set right after the replace is committed, so a second call before the view
                // exists does not create another fragment.
                ussdFormDisplayed = true;
            }
        } else {
            operationTypeChange();
        }
    }

    public void setFragment(CommonFragment fragment) {
        // A null fragment is ignored and leaves the frame and the back-press state unchanged.
        if (fragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.workSpaceFrame, fragment);
        // Allowing state loss lets the replace go through even after the activity state has been
        // saved, at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();

        isBackPress = false;
    }

    private TransactionAdapter.OnItemSelectedListener onTransactionSelectedListener() {
        // The chosen transaction is passed to the details screen as JSON under the "history" key.
        return (view, transaction) -> {
            Intent intent = new Intent(this, TransactionDetailsActivity.class);
            intent.putExtra("history", UtilService.objectToJson(transaction));
            startActivity(intent);
        };
    }

    @Override
    public void onFingerAuthenticationFailed() {
        super.onFingerAuthenticationFailed();
        NotificationService.toast(this, getString(R.string.txt_finger_print_failed));
    }

    @Override
    public void onFingerAuthenticationSucceeded() {
        super.onFingerAuthenticationSucceeded();
        // Submits only when a form exists and the USSD list has been loaded. The scanner is
        // re-armed afterwards either way, so another fingerprint can be read.
        if (ussdFormFragment != null && !ussdsActivity.isEmpty()) {
            ussdFormFragment.submitFormWithSecretCode();
            NotificationService.toast(this, getString(R.string.txt_execution_with_fingerprint));
        }
        initScanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner is re-armed each time the screen comes back to the foreground.
        initScanner();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; a second press with no fragment change or
        // refresh in between leaves the screen.
        if (isBackPress) {
            super.onBackPressed();
            finish();
        } else {
            isBackPress = true;
            NotificationService.toast(this, getString(R.string.press_to_exit));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageReaderWKM.getObservableIncomingTransaction().deleteObserver(observerIncomingTransaction);
        // Both observers are removed so the observables stop calling into this destroyed activity.
        FloatingWalletProviderButtonFragment.getObservableWallet().deleteObserver(observerWalletSelected);
    }
}
