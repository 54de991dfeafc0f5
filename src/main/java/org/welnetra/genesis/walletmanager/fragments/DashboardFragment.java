/*
 * Shows the selected wallet's dashboard: its balance with a hide/show toggle, its latest
 * transactions, and transaction statistics per wallet operation for a period picked in a spinner.
 * onCreateView binds the views, takes the wallet from MainActivity's observable and registers an
 * observer. initView loads the balance and recent transactions on single-use background executors
 * and posts the results to the UI thread. A period choice goes through loadStatisticItem, which
 * sets dateFrom/dateTo, and then loadDataStatistic, which builds the statistic items. A wallet
 * change or a resume reloads the data, and statisticsLoadId makes sure only the newest statistics
 * load is shown.
 */
package org.welnetra.genesis.walletmanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.WalletOperationDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.StatisticsActivity;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;
import org.welnetra.genesis.walletmanager.models.StatisticItem;
import org.welnetra.genesis.walletmanager.models.StatisticItemAdapter;
import org.welnetra.genesis.walletmanager.models.TransactionAdapter;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class DashboardFragment extends CommonFragment {

    /**
     * Spinner positions; they must follow the order of the periodicities array built in
     * onCreateView.
     */
    private static final int DAY_PERIODICITY_POSITION = 0;
    private static final int WEEK_PERIODICITY_POSITION = 1;
    private static final int MONTH_PERIODICITY_POSITION = 2;
    private static final int YEAR_PERIODICITY_POSITION = 3;
    /**
     * Count of transactions requested from TransactionDaoService.findBy for the last-transactions
     * list.
     */
    private static final int LAST_TRANSACTION_NUMBER_TO_DISPLAY = 5;

    private View rootView;
    private TextView txtBalance, txtLastBalanceCheck;
    private RecyclerView recyclerStatistic;
    private Spinner spinnerPeriodicity;
    private List<Transaction> transactions = new ArrayList<>();

    private StatisticItemAdapter statisticItemAdapter;
    private List<StatisticItem> statisticsItems = new ArrayList<>();
    /**
     * Bounds of the chosen period, set only by loadStatisticItem; dateFrom stays null until a
     * period is first loaded, and onResume relies on that.
     */
    private Date dateFrom, dateTo;
    private ProgressBar progressBarStats;
    private Wallet walletSelected;
    /**
     * balanceHide starts as a mask and initBalance adds the currency in front of it; balanceShow
     * stays null until initBalance gets a non-null balance.
     */
    private String balanceHide, balanceShow;
    private boolean acceptShowingBalance = false;
    private boolean balanceVerificationRequired = false;
    /**
     * Incremented by each loadDataStatistic call; a finished load whose id no longer matches is
     * thrown away.
     */
    private int statisticsLoadId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);

        recyclerStatistic = rootView.findViewById(R.id.recyclerStatistic);
        progressBarStats = rootView.findViewById(R.id.progressBarStats);
        spinnerPeriodicity = rootView.findViewById(R.id.spinnerPeriodicity);
        txtBalance = rootView.findViewById(R.id.txtBalance);
        txtLastBalanceCheck = rootView.findViewById(R.id.txtLastBalanceCheck);

        AdsService.addBannerAdsIfLicenceExpired(rootView.findViewById(R.id.linearBanner));
        AdsService.addBannerAdsIfLicenceExpired(rootView.findViewById(R.id.linearBannerStats));

        // The cast and the wallet dereference below assume a MainActivity host whose observable
        // already holds a wallet.
        MainActivity activity = (MainActivity) getActivity();
        walletSelected = activity.getObservableWallet().get();

        // The adapter shares the statisticsItems list, so loads change that list in place and then
        // notify the adapter.
        statisticItemAdapter = new StatisticItemAdapter(getActivity(), statisticsItems,
                walletSelected.getWalletProvider().getCountry().getCurrency(), onStatisticItemSelectedListener());
        recyclerStatistic.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerStatistic.setAdapter(statisticItemAdapter);

        String[] periodicities = new String[] {
                getString(R.string.txt_the_day),
                getString(R.string.txt_the_week),
                getString(R.string.txt_the_month),
                getString((R.string.txt_the_year))
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, periodicities);
        spinnerPeriodicity.setAdapter(adapter);
        spinnerPeriodicity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                loadStatisticItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // initView starts the balance and transaction loads, and selecting position 0 makes the
        // listener load the day statistics.
        initView();
        spinnerPeriodicity.setSelection(0);
        // Removed again in onDestroy, so wallet changes only reach this fragment while it exists.
        activity.getObservableWallet().addObserver(walletSelectedObserver);

        TextView btnDisplayStateBalance = rootView.findViewById(R.id.btnDisplayStateBalance);
        TextView btnInfo = rootView.findViewById(R.id.btnBalanceInfo);

        // The positive button shows MainActivity's progress bar and asks AccountFragment to check
        // the balance for this wallet's provider.
        btnInfo.setOnClickListener( t -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.txt_information)
                    .setMessage(R.string.txt_balance_can_wrong)
                    .setPositiveButton(R.string.check_your_balance, (dialog, which) -> {
                        dialog.dismiss();
                        activity.showProgressBar();
                        AccountFragment.checkBalance(activity, walletSelected.getWalletProviderId());
                        balanceVerificationRequired = true;
                    })
                    .setNegativeButton(R.string.no_thanks, (dialog, which) -> dialog.dismiss() )
                    .create()
                    .show();
        });

        // Flips acceptShowingBalance and shows either the full or the masked balance; initBalance
        // reads the same flag when the balance loads later.
        btnDisplayStateBalance.setOnClickListener( t -> {
            TextView balanceText = rootView.findViewById(R.id.txtBalance);
            acceptShowingBalance = !acceptShowingBalance;
            if (acceptShowingBalance) {
                balanceText.setText(balanceShow);
                btnDisplayStateBalance.setText(getContext().getResources().getString(R.string.icon_eye_hide));
            } else {
                balanceText.setText(balanceHide);
                btnDisplayStateBalance.setText(getContext().getResources().getString(R.string.icon_eye_show));
            }
        });

        return rootView;
    }

    /**
     * Starts from today at 00:00:00 and builds a half-open range one period long; example for DAY:
     * today 00:00:00 to tomorrow 00:00:00.
     */
    private void loadStatisticItem(int periodity) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        switch (periodity) {
            case DAY_PERIODICITY_POSITION:
                dateFrom = calendar.getTime();

                calendar.add(Calendar.DATE, 1);
                dateTo = calendar.getTime();
                break;

            case WEEK_PERIODICITY_POSITION:
                // The first day of the week depends on the Calendar locale; on a Wednesday with
                // Monday first, the range runs from that Monday to the next Monday.
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                dateFrom = calendar.getTime();

                calendar.add(Calendar.DATE, 7);
                dateTo = calendar.getTime();
                break;

            case MONTH_PERIODICITY_POSITION:
                // Example: on 14 March the range is 1 March to 1 April at midnight.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                dateFrom = calendar.getTime();

                calendar.add(Calendar.MONTH, 1);
                dateTo = calendar.getTime();
                break;

            case YEAR_PERIODICITY_POSITION:
                // Month index 0 is January, so the range is 1 January to 1 January of the next
                // year.
                calendar.set(calendar.get(Calendar.YEAR), 0, 1);
                dateFrom = calendar.getTime();

                calendar.add(Calendar.YEAR, 1);
                dateTo = calendar.getTime();
                break;

            // An unknown position leaves the dates alone and loads nothing.
            default:
                return;
        }

        loadDataStatistic();
    }

    /**
     * Hides the list behind the progress bar, counts all transactions of the period, and in the
     * callback builds the items into a local list that only replaces statisticsItems on the UI
     * thread.
     */
    public void loadDataStatistic() {
        progressBarStats.setVisibility(View.VISIBLE);
        recyclerStatistic.setVisibility(View.GONE);

        statisticsItems.clear();
        // Captured by the callback so it can tell whether a newer load has started since.
        final int loadId = ++statisticsLoadId;
        // Resolved now, while the fragment is attached, so the callback needs no resources.
        final String allTransactions = getString(R.string.txt_all_transactions);

        TransactionDaoService.countTransactionBy(walletSelected.getPhoneNumber(), (WalletOperation) null,
                (TransactionStatus) null, dateFrom, dateTo, count -> {
            List<StatisticItem> loadedItems = new ArrayList<>();
            // Summary item covering all operations, always shown first
            StatisticItem statisticItem = new StatisticItem();
            statisticItem.setTotal(count);
            statisticItem.setTotalAmount(0.0F);
            // The code "ALL" marks the summary item; openStatisticsActivity tests for it and then
            // adds no operation filter.
            statisticItem.setWalletOperation(new WalletOperation("ALL",
                    allTransactions, allTransactions));

            // With nothing in the period only the summary item is kept, with amount 0; otherwise
            // each operation with a non-zero count gets its own item.
            if (count != 0) {
                statisticItem.setTotalAmount(TransactionDaoService.sumTransactionBy(
                        walletSelected.getPhoneNumber(), null, null, dateFrom, dateTo));

                // Example: 3 transactions, 2 of operation A and 1 of B, give [ALL 3, A 2, B 1],
                // with A and B in the order findAll returns them.
                for (WalletOperation keyFirst : WalletOperationDaoService.findAll()) {
                    long totalOperations = TransactionDaoService.countTransactionBy(walletSelected.getPhoneNumber(), keyFirst, null, dateFrom, dateTo);

                    if (totalOperations != 0) {
                        Float summOperations = TransactionDaoService.sumTransactionBy(walletSelected.getPhoneNumber(), keyFirst, null, dateFrom, dateTo);

                        StatisticItem operationStatisticItem = new StatisticItem();
                        operationStatisticItem.setTotal(totalOperations);
                        operationStatisticItem.setTotalAmount(summOperations);
                        operationStatisticItem.setWalletOperation(keyFirst);
                        loadedItems.add(operationStatisticItem);
                    }
                }
            }
            // Inserted after the loop so the summary always comes first.
            loadedItems.add(0, statisticItem);

            Activity activity = getActivity();
            // If the fragment has been detached, the results are dropped.
            if (activity == null) return;
            activity.runOnUiThread(() -> recyclerStatistic.post(() -> {
                // A newer load (new period or wallet) has started, so this result is stale and
                // must not overwrite it.
                if (loadId != statisticsLoadId) return;
                statisticsItems.clear();
                statisticsItems.addAll(loadedItems);
                statisticItemAdapter.notifyDataSetChanged();
                progressBarStats.setVisibility(View.GONE);
                recyclerStatistic.setVisibility(View.VISIBLE);
            }));
        });
    }

    /**
     * Starts two single-use executors, one for the balance and one for the recent transactions;
     * shutdown still lets each submitted task run.
     */
    private void initView() {
        // Reset on every call, because initBalance puts the currency in front of it; without the
        // reset, repeated calls from onResume or a wallet change would stack currency prefixes.
        balanceHide = "*****";
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executorService.execute(() -> BalanceDaoService.findById(walletSelected.getBalanceId(), balance1 -> {
                    // Checked before posting and again on the UI thread, because the fragment can
                    // be detached in between.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> {
                        if (getActivity() == null) return;
                        initBalance(balance1);
                    });
                }));
        executorService.shutdown();

        executor.execute(() -> {
            // Replaces the field on the background thread; the UI-thread block below reads the new
            // list.
            transactions = TransactionDaoService.findBy(walletSelected.getPhoneNumber(), null, null, LAST_TRANSACTION_NUMBER_TO_DISPLAY, 0);

            if (getActivity() == null) return;
            HistoryFragment.prepareTransactions(getActivity(), transactions);

            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                RecyclerView recyclerLastTransactions = rootView.findViewById(R.id.recyclerLastTransactions);
                TextView emptyTransactionText = rootView.findViewById(R.id.txtEmptyTransaction);

                if (getActivity() == null) return;

                // A new adapter is built on every refresh instead of updating the old one.
                TransactionAdapter transactionAdapter = new TransactionAdapter(getActivity(), transactions, onTransactionSelectedListener());
                recyclerLastTransactions.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerLastTransactions.setAdapter(transactionAdapter);

                if (getActivity() == null) return;
                if (transactions.size() == 0)
                    emptyTransactionText.setVisibility(View.VISIBLE);
                else
                    emptyTransactionText.setVisibility(View.GONE);

                if (getActivity() == null) return;
                ((MainActivity) getActivity()).hideProgressBar();
            });
        });
        executor.shutdown();
    }

    /**
     * A null balance changes nothing, so the previous text stays. A negative value shows as 0.
     * Example: currency "usd" with value 1500 gives "USD " followed by Utils.formatNumber's
     * output, and the mask becomes "USD *****".
     */
    public void initBalance(Balance balance) {
        if (balance != null) {
            String currency = walletSelected.getWalletProvider().getCountry().getCurrency().toUpperCase() + " ";

            if (balance.getValue() < 0) {
                balanceShow =  "0";
            } else {
                balanceShow = Utils.formatNumber(getActivity(), balance.getValue());
            }

            balanceShow = currency + balanceShow;
            balanceHide = currency + balanceHide;
            if (acceptShowingBalance)
                txtBalance.setText(balanceShow);
            else
                txtBalance.setText(balanceHide);

            String txtDate = getActivity().getResources().getString(R.string.txt_balance_at);
            // txt_balance_at is a format string that receives the formatted last-check time.
            txtLastBalanceCheck.setText(String.format(txtDate, Utils.formatDateTime(balance.getLastTimeChecked())));
        }
    }

    private StatisticItemAdapter.OnItemSelectedListener onStatisticItemSelectedListener() {
        return (view, statisticItem) ->
            openStatisticsActivity(statisticItem.getWalletOperation());
    }

    /**
     * Shows the progress bar, then starts StatisticsActivity; the "operationType" extra carries
     * the operation code and is left out for the summary item or a null operation.
     */
    private void openStatisticsActivity(WalletOperation walletOperation) {
        ((MainActivity) getActivity()).showProgressBar();
        Intent intent = new Intent(getContext(), StatisticsActivity.class);
        if (walletOperation != null && !walletOperation.getCode().equals("ALL")) {
            intent.putExtra("operationType", walletOperation.getCode());
        }
        startActivity(intent);
    }

    private TransactionAdapter.OnItemSelectedListener onTransactionSelectedListener() {
        return (view, transaction) -> {
            Intent intent = new Intent(getActivity(), TransactionDetailsActivity.class);

            // The whole transaction is sent as JSON under the "history" key.
            intent.putExtra("history", UtilService.objectToJson(transaction));
            startActivity(intent);
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // dateFrom is only set once a period has loaded, so this check avoids repeating the
        // initView that onCreateView already ran. Later resumes refresh the balance and
        // transactions but not the statistics.
        if (dateFrom != null) {
            initView();
        }
    }

    /**
     * arg is the new wallet. A new adapter is built so the statistics use that wallet's currency,
     * and the progress bar shown here is hidden when initView's transaction task ends.
     */
    private Observer walletSelectedObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            walletSelected = (Wallet) arg;
            statisticItemAdapter = new StatisticItemAdapter(getActivity(), statisticsItems,
                    walletSelected.getWalletProvider().getCountry().getCurrency(), onStatisticItemSelectedListener());
            recyclerStatistic.setAdapter(statisticItemAdapter);
            ((MainActivity) getActivity()).showProgressBar();
            initView();
            loadDataStatistic();
        }
    };

    @Override
    public void onDestroy() {
        ((MainActivity) getActivity()).getObservableWallet().deleteObserver(walletSelectedObserver);
        super.onDestroy();
    }
}
