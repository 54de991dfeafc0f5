/*
 * Lists the selected wallet's transactions that have not yet been uploaded and uploads them,
 * together with the wallet balance, through the kiosk web service. onCreate resolves the wallet
 * and, on a background executor, requests the balance and calls loadData, which refills the one
 * transactions list that the adapter, the upload and the summary dialog all read. The sync button
 * shows a loader and sends the transaction list and the balance as two separate calls. On success
 * the transactions are marked uploaded and saved, and the list reloads once the result dialog is
 * closed. Failure codes lead to licence purchase, login, an error alert or a retry dialog, and
 * onActivityResult restarts the upload after a purchase or a login.
 */
package org.welnetra.genesis.walletkioskmanager.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.common.domain.webservices.KioskWebService;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.views.SmartSummaryTransactionsDialog;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;
import org.welnetra.genesis.walletmanager.activities.account.LoginActivity;
import org.welnetra.genesis.walletmanager.fragments.FloatingWalletProviderButtonFragment;
import org.welnetra.genesis.walletmanager.fragments.HistoryFragment;
import org.welnetra.genesis.walletmanager.models.TransactionAdapter;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class TransactionSynchronizationActivity extends CommonActivity {
    /**
     * Request code for the licence purchase screen, matched in onActivityResult. It has the same
     * value as the cap below, but the two are used in different places.
     */
    private static final int LICENCE_PURCHASE_REQUEST_CODE = 300;
    /**
     * Upper bound on how many unsynchronized transactions are requested in one load, and so on how
     * many are uploaded in one sync.
     */
    private static final int MAX_TRANSACTION_TO_SYNCHRONIZE = 300;
    private static final int LOGIN_ON_SERVER_REQUEST_CODE = 453;

    /**
     * Set from the DAO callback, so it can still be null when the sync or summary button is
     * pressed; btnResumeClicked checks for that.
     */
    private Balance balance;
    private Wallet walletSelected;
    private LoadingDialog loadingDialog;
    private TextView txtSearch;
    private TransactionAdapter transactionAdapter;
    private LinearLayout linearProgressBar;
    private LinearLayout linearBtn;
    private RecyclerView recyclerNotSynchronizedTransactions;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<Transaction> transactions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_synchronization);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerNotSynchronizedTransactions = findViewById(R.id.recyclerNotSynchronizedTransactions);
        linearProgressBar = findViewById(R.id.linearProgressBar);
        linearBtn = findViewById(R.id.linearBtn);
        txtSearch = findViewById(R.id.txtSearch);

        transactionAdapter = new TransactionAdapter(this, transactions, onTransactionSelectedListener());
        recyclerNotSynchronizedTransactions.setLayoutManager(new LinearLayoutManager(this));
        recyclerNotSynchronizedTransactions.setAdapter(transactionAdapter);
        loadingDialog = new LoadingDialog(this);
        // Must be non-null, because the executor task below dereferences it for the balance id and
        // the phone number.
        walletSelected = FloatingWalletProviderButtonFragment.getSelectedWallet();

        // Runs the DAO lookups off the UI thread. Calling shutdown right after execute still lets
        // the queued task finish, and the thread is released afterwards.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // The balance lookup and loadData are started one after the other, but nothing here
            // waits for the balance callback before the transactions load.
            BalanceDaoService.findById(walletSelected.getBalanceId(), balance -> this.balance = balance);
            loadData();
        });
        executor.shutdown();
    }

    public void loadData() {
        // Clearing first means a reload, such as the one after the success dialog, replaces the
        // rows instead of appending to them.
        transactions.clear();
        TransactionDaoService.findUnSynchronized(walletSelected.getPhoneNumber(), MAX_TRANSACTION_TO_SYNCHRONIZE, 0,
                onTransactionsLoaded -> {
                    this.transactions.addAll(onTransactionsLoaded);
                    HistoryFragment.prepareTransactions(this, onTransactionsLoaded);

                    // The DAO callback can arrive off the UI thread, so every view change is
                    // posted to it.
                    this.runOnUiThread(() -> {
                        recyclerNotSynchronizedTransactions.post(() -> {
                            transactionAdapter.notifyDataSetChanged();
                            recyclerNotSynchronizedTransactions.setVisibility(View.VISIBLE);
                        });

                        // With nothing to sync, the txtSearch message is shown and the button row
                        // is hidden, so sync and summary cannot be pressed on an empty list.
                        if (transactions.isEmpty()) {
                            txtSearch.setVisibility(View.VISIBLE);
                            linearBtn.setVisibility(View.GONE);
                        } else {
                            linearBtn.setVisibility(View.VISIBLE);
                            recyclerNotSynchronizedTransactions.setVisibility(View.VISIBLE);
                            txtSearch.setVisibility(View.GONE);
                        }

                        // The progress bar is hidden in both cases once the first load has
                        // answered.
                        linearProgressBar.setVisibility(View.GONE);
                    });
                });
    }

    /**
     * Starts two independent uploads: the transactions through synchronizeTransactions and the
     * balance below. Only the transaction upload drives the loader and the result dialogs. The
     * balance upload only shows a toast on success and does nothing on failure.
     */
    public void btnSyncTransactionClicked(View ignored) {
        showLoader();
        synchronizeTransactions();

        // balance is passed as it is, so it is null if its lookup has not returned yet.
        KioskWebService.synchronize(this, balance, new CommonCallBack<Transaction>() {
            @Override
            public void onSuccess(CommonResponse<Transaction> response) {
                runOnUiThread(() -> NotificationService.toast(TransactionSynchronizationActivity
                        .this, R.string.txt_synchronization_balance_successful));
            }

            @Override
            public void onFailure(CommonResponse<Transaction> response) {}
        });
    }


    private void synchronizeTransactions() {
        KioskWebService.synchronize(this, transactions, new CommonCallBack<Transaction>() {
            @Override
            public void onSuccess(CommonResponse<Transaction> response) {

                // Flags are set in memory first so that saveAll writes each row with its uploaded
                // state.
                for (Transaction transaction: transactions) transaction.setUploaded(true);

                TransactionDaoService.saveAll(transactions, () -> {
                    // The loader stays up until the local save has finished, not only the server
                    // call.
                    hideLoader();

                    runOnUiThread(() -> new AlertDialog.Builder(TransactionSynchronizationActivity.this)
                            .setCancelable(false)
                            .setTitle(R.string.txt_information)
                            .setMessage(getResources().getString(R.string.txt_synchronization_successful, transactions.size()+""))
                            .setPositiveButton(R.string.txt_close, (DialogInterface dialog, int which) -> {
                                dialog.dismiss();
                                // Closing the dialog reloads from the database, which clears the
                                // list.
                                loadData();
                            })
                            .setNegativeButton(R.string.txt_view, (DialogInterface dialogInterface, int i) -> {
                                dialogInterface.dismiss();
                                // Choosing view opens the online transaction page and leaves the
                                // current list as it is.
                                Utils.openUrl(TransactionSynchronizationActivity.this,
                                        CommonWebService.getOnlineTransactionUrl(TransactionSynchronizationActivity.this));
                            }).create().show());
                });
            }

            @Override
            public void onFailure(CommonResponse<Transaction> response) {
                hideLoader();

                // Routes on the HTTP status. 404 and 423 are both treated as an expired licence
                // owner, and the dialog offers purchase, export of the unsent list, or cancel.
                switch (response.getStatus()) {
                    case 404:
                    case 423:
                        new AlertDialog.Builder(TransactionSynchronizationActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.txt_information)
                                .setMessage(R.string.txt_licence_owner_expired)
                                .setPositiveButton(R.string.txt_purchase_licence, (dialog, which) -> {
                                    dialog.dismiss();
                                    openLicencePurchaseActivity();
                                })
                                .setNegativeButton(R.string.txt_export_data, (dialog, which) -> {
                                    dialog.dismiss();
                                    exportTransactions();
                                })
                                .setNeutralButton(R.string.txt_cancel, (dialog, which) -> dialog.dismiss())
                                .create().show();
                            break;

                    // A successful login comes back through onActivityResult under
                    // LOGIN_ON_SERVER_REQUEST_CODE and reruns the sync.
                    case 401: LoginActivity.startLoginOnServerActivity(TransactionSynchronizationActivity.this, LOGIN_ON_SERVER_REQUEST_CODE); break;

                    case 403: NotificationService.alertError(TransactionSynchronizationActivity.this, R.string.error_operation_not_allowed); break;

                    // Any other status opens a retry dialog. Abort closes the screen, and restart
                    // retries only the transaction upload, not the balance.
                    default:
                        new HttpRequestFailedDialog(TransactionSynchronizationActivity.this, response.getStatus(),
                                new HttpRequestFailedDialog.OnAction() {
                                    @Override
                                    public void onAbort() {
                                        finish();
                                    }

                                    @Override
                                    public void onRestart() {
                                        synchronizeTransactions();
                                        showLoader();
                                    }
                                }).show();
                }
            }
        });
    }

    public void btnResumeClicked(View view) {
        String currency = walletSelected.getWalletProvider().getCountry().getCurrency();
        // Passes the current list, the balance value or null if the balance is not loaded yet, and
        // the currency of the wallet provider's country.
        new SmartSummaryTransactionsDialog(this, transactions, balance == null ? null : balance.getValue(), null, currency).show();
    }

    private TransactionAdapter.OnItemSelectedListener onTransactionSelectedListener()   {
        return (itemView, transaction) -> {
            Intent intent = new Intent(this, TransactionDetailsActivity.class);
            // The detail screen receives the transaction as JSON under the "history" extra.
            intent.putExtra("history", UtilService.objectToJson(transaction));
            startActivity(intent);
        };
    }

    /**
     * Any existing dialog is dismissed and a new one is built, so repeated calls, as on retry, do
     * not stack dialogs. Exceptions from show, as when the window is no longer valid, are printed
     * and ignored.
     */
    private void showLoader() {
        runOnUiThread(() -> {
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(TransactionSynchronizationActivity.this);
            loadingDialog.setMessage(R.string.txt_synchronization);
            try {
                loadingDialog.show();
            } catch (Exception e) { e.printStackTrace(); }
        });
    }

    private void hideLoader() {
        runOnUiThread(() -> {
            try {
                if (loadingDialog != null) loadingDialog.dismiss();
            } catch (Exception e) { e.printStackTrace(); }
        });
    }

    private void exportTransactions() {
        // Exports the list as currently loaded, which is at most the capped batch.
        HistoryFragment.exportData(this, walletSelected, transactions);
    }

    private void openLicencePurchaseActivity() {
        startActivityForResult(new Intent(this, LicencePurchaseActivity.class), LICENCE_PURCHASE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case LICENCE_PURCHASE_REQUEST_CODE:
                // Only result code 400 from the purchase screen retries the upload; any other
                // result leaves the sync stopped.
                if (resultCode == 400) {
                    showLoader();
                    synchronizeTransactions();
                }
                break;

            case LOGIN_ON_SERVER_REQUEST_CODE:
                // A successful login result reruns the full sync, including the balance
                // upload. The null view is not used.
                if (resultCode == LoginActivity.SUCCESS_LOGIN_RESULT_CODE)
                    btnSyncTransactionClicked(null);
        }
    }
}
