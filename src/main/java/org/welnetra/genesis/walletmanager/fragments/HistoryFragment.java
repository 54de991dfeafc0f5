/*
 * Shows a wallet's transaction history as a paged RecyclerView, lets the user search it, and
 * exports it to a PDF or Excel file. The selected wallet comes from
 * FloatingWalletProviderButtonFragment. Outside StatisticsActivity, an observer reruns initView
 * whenever that wallet changes. initView counts the matching transactions, clears both lists, then
 * either loads the first page or reruns the current search. loadData appends pages to transactions
 * and searches fill transactionsFounded, and the search view swaps the adapter between those two
 * lists. Every export path ends in the static exportData, and each DAO callback posts its list and
 * view changes to the UI thread.
 */
package org.welnetra.genesis.walletmanager.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.ContactService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.activities.SmartWorkSpaceActivity;
import org.welnetra.genesis.walletkioskmanager.views.DateRangePickerDialog;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.StatisticsActivity;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;
import org.welnetra.genesis.walletmanager.models.TransactionAdapter;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.services.ExcelGenerator;
import org.welnetra.genesis.walletmanager.services.PdfGenerator;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

/**
 * The history fragment.
 */
public class HistoryFragment extends CommonFragment {

    /**
     * The number of displayed transactions per page
     */
    private static final int TRANSACTION_PER_PAGE = 10;

    /**
     * The selected wallet
     */
    private Wallet walletSelected;

    /**
     * The transactions list view
     */
    private RecyclerView listViewTransaction;

    /**
     * Display more button
     */
    private Button btnDisplayMore;

    /**
     * Export data button
     */
    private Button btnExportData;

    /**
     * Search view
     */
    private SearchView searchView;

    /**
     * Text search
     */
    private TextView txtSearch;

    /**
     * The transactions layout
     */
    private LinearLayout linearViewTransaction;

    /**
     * The infinite progress bar
     */
    private ProgressBar infiniteProgressbar;

    /**
     * Transaction title
     */
    private TextView txtTitle;

    /**
     * The transaction adapter
     */
    private TransactionAdapter transactionAdapter;

    /**
     * The wallet transaction list
     */
    private List<Transaction> transactions = new ArrayList<>();
    /**
     * The wallet transaction list founded
     */
    private List<Transaction> transactionsFounded = new ArrayList<>();

    /**
     * The transaction page
     */
    private int transactionPage = 0;

    /**
     * The transaction total
     */
    private Long transactionTotal = 0L;

    /**
     * The selected operation type
     */
    private OperationType operationType = null;

    /**
     * The transaction status
     */
    private TransactionStatus transactionStatus = null;

    /**
     * The loader
     */
    private LoadingDialog loadingDialog;

    /**
     * Class constructor
     */
    public HistoryFragment() { }

    /**
     * Class constructor
     */
    public HistoryFragment(OperationType operationType){
        // The no-argument constructor leaves this null. The value is passed unchanged as the
        // operation filter to every count, page, search and export query in this fragment.
        this.operationType = operationType;
    }

    /**
     * Prepare the transactions list
     *
     * @param context The context
     * @param transactions The transactions list
     */
    public static void prepareTransactions(final Context context, final List<Transaction> transactions){
        // Fills the contact names in place on each Transaction of the given list, so callers see
        // the change through their own references.
        for (Transaction transaction : transactions) {
            // A transaction without receiver, such as a donation, uses its transmitter's provider.
            Wallet party = transaction.getReceiver() != null ? transaction.getReceiver() : transaction.getTransmitter();
            // A name that is already set is kept. Both names use the country code of the same
            // party, so a transmitter number is formatted with the receiver's provider whenever
            // there is a receiver.
            if(TextUtils.isEmpty(transaction.getReceiverContactName())) {
                transaction.setReceiverContactName(HistoryFragment.findContactNameByPhoneNumber(context, party.getWalletProvider().getCountryCode(), transaction.getReceiverNumber()));
            }

            if(TextUtils.isEmpty(transaction.getTransmitterContactName())) {
                transaction.setTransmitterContactName(HistoryFragment.findContactNameByPhoneNumber(context, party.getWalletProvider().getCountryCode(), transaction.getTransmitterNumber()));
            }
        }
    }

    /**
     * Find contact name by phone number
     *
     * @param context The context
     * @param countryCode The country code
     * @param phoneNumber The phone number
     *
     * @return The contact name
     */
    protected static String findContactNameByPhoneNumber(Context context, final String countryCode, final String phoneNumber){
        // Null or empty numbers give "" without a contact lookup.
        if (!TextUtils.isEmpty(phoneNumber)) {
            String contactName;

            try {
                contactName = ContactService.findContactNameByPhoneNumber(context, phoneNumber);
            } catch (PermissionRequiredException e) {
                // Without contacts permission, the number itself becomes the result, so it goes
                // through the same formatting as a number with no matching contact.
                contactName = phoneNumber;
            }

            // A lookup result equal to the input number counts as no match, and the number is
            // formatted for the country. Otherwise the contact's name is returned as is.
            return contactName.equals(phoneNumber) ? Utils.formatPhoneNumberByCountry(context, countryCode, phoneNumber) : contactName;
        }

        return "";
    }

    /**
     * Export data
     *
     * @param activity The activity
     * @param walletSelected The selected wallet
     * @param transactions The transaction list
     */
    public static void exportData(final CommonActivity activity, final Wallet walletSelected,final List<Transaction> transactions) {
        // A null or empty list only shows an info alert, and no file-type dialog opens.
        if(transactions == null|| transactions.isEmpty()){
            NotificationService.alertInfo(activity, activity.getResources().getString(R.string.txt_transactions_not_found));

            return;
        }

        final String pdf = activity.getResources().getString(R.string.txt_in_pdf_file);
        final String xlss = activity.getResources().getString(R.string.txt_in_excel_file);

        List<String> fileTypes = new ArrayList<>();

        // The currency comes from the wallet stored in SettingsService, while the file title below
        // uses the walletSelected argument.
        final String currency = SettingsService.getSelectedWallet(activity).getWalletProvider().getCountry().getCurrency();

        // PDF is offered only when generation is supported, and Excel always is. The list
        // therefore has one or two entries, and the position of Excel depends on this check.
        if (PdfGenerator.pdfGenerationSupported()) {
            fileTypes.add(pdf);
        }

        fileTypes.add(xlss);

        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.txt_export_data)
                .setSingleChoiceItems(fileTypes.toArray(new String[0]), -1, (dialog, which) -> {
                    dialog.dismiss();

                    // Choices are matched by label rather than by index because the indices shift.
                    // For example, without PDF support, which = 0 means Excel.
                    if (fileTypes.get(which).equals(pdf)) {
                        try {
                            Utils.openFileAsPdf(
                                    activity,
                                    PdfGenerator.generate(
                                            activity,
                                            activity.getResources().getString(
                                                    R.string.txt_transactions_exported,
                                                    walletSelected.getWalletProvider().getIdMessage()
                                            ),
                                            transactions,
                                            currency
                                    )
                            );
                        } catch (PermissionRequiredException e) {
                            // When a permission is needed, it is requested with code 800. The
                            // callback reruns the same PDF generation, and a second
                            // PermissionRequiredException is ignored.
                            e.askRequiredPermissions(
                                    activity,
                                    800,
                                    activity.getResources().getString(R.string.write_external_storage_permission_request),
                                    () -> {

                                        try {
                                            Utils.openFileAsPdf(
                                                    activity,
                                                    PdfGenerator.generate(
                                                            activity,
                                                            activity.getResources().getString(
                                                                    R.string.txt_transactions_exported,
                                                                    walletSelected.getWalletProvider().getIdMessage()
                                                            ),
                                                            transactions,
                                                            currency
                                                    )
                                            );
                                        } catch (PermissionRequiredException ignored) {}
                                    }
                            );
                        }
                    } else if(fileTypes.get(which).equals(xlss)) {
                        try {
                            Utils.openFileAsExcel(
                                    activity,
                                    ExcelGenerator.generate(
                                            activity,
                                            activity.getResources().getString(
                                                    R.string.txt_transactions_exported,
                                                    walletSelected.getWalletProvider().getIdMessage()
                                            ),
                                            transactions,
                                            currency
                                    )
                            );
                        } catch (PermissionRequiredException e) {
                            // Same permission retry as the PDF branch, but the rerun produces the
                            // Excel file.
                            e.askRequiredPermissions(
                                    activity,
                                    800,
                                    activity.getResources().getString(R.string.write_external_storage_permission_request),
                                    () -> {
                                        try {
                                            Utils.openFileAsExcel(
                                                    activity,
                                                    ExcelGenerator.generate(
                                                            activity,
                                                            activity.getResources().getString(
                                                                    R.string.txt_transactions_exported,
                                                                    walletSelected.getWalletProvider().getIdMessage()
                                                            ),
                                                            transactions,
                                                            currency
                                                    )
                                            );
                                        } catch (PermissionRequiredException ignored) {}
                                    }
                            );
                        }
                    }
                }).create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, and the fragment machinery attaches the
        // returned view to the container.
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        btnDisplayMore = view.findViewById(R.id.btnDisplayMore);
        btnExportData = view.findViewById(R.id.btnExportData);
        listViewTransaction = view.findViewById(R.id.listViewTransaction);
        infiniteProgressbar = view.findViewById(R.id.infiniteProgressbar);
        searchView = view.findViewById(R.id.searchView);
        txtSearch = view.findViewById(R.id.txtSearch);
        txtTitle = view.findViewById(R.id.txtTitle);
        linearViewTransaction = view.findViewById(R.id.linearViewTransaction);

        // The banner container is passed to AdsService, which decides from the licence whether to
        // add an ad.
        AdsService.addBannerAdsIfLicenceExpired(view.findViewById(R.id.linearBanner));

        // Initialize the adapter
        transactionAdapter = new TransactionAdapter(getContext(), transactions, this.onTransactionSelectedListener());
        // The adapter holds the transactions list object itself. Later addAll and clear calls on
        // that list show up after notifyDataSetChanged without a new adapter.
        listViewTransaction.setLayoutManager(new LinearLayoutManager(getContext()));
        listViewTransaction.setAdapter(transactionAdapter);

        // Init  the infinite scroll process
        this.initInfiniteScrollProcess();

        // Get the selected wallet
        walletSelected = FloatingWalletProviderButtonFragment.getSelectedWallet();

        // Inside StatisticsActivity the title is hidden and no wallet observer is registered.
        // onDestroy makes the same check, so registration and removal stay paired.
        if(this.getActivity() instanceof  StatisticsActivity){
            txtTitle.setVisibility(View.GONE);
        } else {
            // Add the wallet observer
            FloatingWalletProviderButtonFragment.addWalletObserver(walletSelectedObserver);
        }

        // walletSelected must be set before this call, because initView reads its phone number
        // straight away.
        this.initView();

        // Opening the search swaps in a new adapter over transactionsFounded. The display-more
        // button is hidden because search results are not paged.
        searchView.setOnSearchClickListener(v -> {
            // Init the adapter
            transactionAdapter = new TransactionAdapter(getContext(), transactionsFounded, this.onTransactionSelectedListener());
            listViewTransaction.setAdapter(transactionAdapter);

            btnDisplayMore.setVisibility(View.GONE);
            txtSearch.setVisibility(View.VISIBLE);

            txtSearch.setText(R.string.search_invitation);
        });

        // Closing the search swaps back to the paged list. Display-more reappears only while fewer
        // rows are loaded than the count, for example 20 of 35.
        searchView.setOnCloseListener(() -> {
            transactionAdapter = new TransactionAdapter(getContext(), transactions, this.onTransactionSelectedListener());
            listViewTransaction.setAdapter(transactionAdapter);

            if(transactions.size() != transactionTotal) {
                btnDisplayMore.setVisibility(View.VISIBLE);
            }

            if(!transactions.isEmpty()) {
                txtSearch.setVisibility(View.GONE);
            } else {
                // With no loaded rows, txtSearch stays visible but its text changes to the
                // empty-history message.
                txtSearch.setText(R.string.empty_transaction);
            }

            transactionsFounded.clear();

            // Returning false lets SearchView run its default close, which clears the query and
            // collapses the view.
            return false;
        });

        // Queries run only on submit, and each keystroke is ignored.
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchTransaction(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) { return false; }
        });

        btnExportData.setOnClickListener(v -> {
            // With no rows loaded, the export dialog never opens, even for the choices that fetch
            // all transactions or a date range.
            if(this.transactions == null || this.transactions.isEmpty()){
                return;
            }

            // The order of these six labels must match the case numbers in the switch below.
            String[] criterias = {
                    this.getResources().getString(R.string.txt_transactions_displayed),
                    this.getResources().getString(R.string.txt_transactions_displayed_succeeded),
                    this.getResources().getString(R.string.txt_all_transactions),
                    this.getResources().getString(R.string.txt_transactions_succeeded),
                    this.getResources().getString(R.string.txt_all_transactions_per_date),
                    this.getResources().getString(R.string.txt_transactions_succeeded_per_date),
            };

            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.btn_export)
                    .setSingleChoiceItems(criterias, -1, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                // "Displayed" means the search results whenever the query text is
                                // not empty, otherwise the loaded pages.
                                if(searchView.getQuery().toString().isEmpty()) {
                                    this.exportData(this.transactions);
                                } else {
                                    this.exportData(this.transactionsFounded);
                                }

                                break;

                            case 1:
                                // Filters whichever list is displayed down to rows whose
                                // isSucceeded returns true, before exporting.
                                List<Transaction> succeededTransactions = new ArrayList<>();

                                for(Transaction transaction : searchView.getQuery().toString().isEmpty() ? this.transactions : this.transactionsFounded){
                                    if(transaction.isSucceeded()){
                                        succeededTransactions.add(transaction);
                                    }
                                }

                                this.exportData(succeededTransactions);
                                break;

                            case 2:
                                this.showLoader();

                                // All transactions of the shown operation type are fetched by
                                // using transactionTotal as the limit and 0 as the offset.
                                // transactionTotal is the count taken in initView.
                                TransactionDaoService.search(walletSelected.getPhoneNumber(), "", this.operationType, null, this.transactionTotal.intValue(), 0, list -> {
                                    // hideLoader posts its own work to the UI thread, so it can be
                                    // called directly from the DAO callback.
                                    this.hideLoader();

                                    // The export opens dialogs, so it is posted to the UI thread
                                    // from the callback.
                                    this.getActivity().runOnUiThread(() -> this.exportData(list));
                                });

                                break;

                            case 3:
                                this.showLoader();

                                // Same fetch as case 2 but restricted to the SUCCESS status. The
                                // limit is still the count taken in initView.
                                TransactionDaoService.search(walletSelected.getPhoneNumber(), "", this.operationType, TransactionStatus.SUCCESS, transactionTotal.intValue(), 0, list -> {
                                    this.hideLoader();

                                    this.getActivity().runOnUiThread(() -> this.exportData(list));
                                });

                                break;

                            case 4:
                                // The date range picker supplies both dates, and a null status
                                // means no status filter is passed for this choice.
                                new DateRangePickerDialog(this.getContext(), (dateFrom, dateTo) -> this.exportData(dateFrom, dateTo, null)).show();

                                break;

                            case 5:
                                // Same date range export as case 4, restricted to the SUCCESS
                                // status.
                                new DateRangePickerDialog(this.getContext(), (dateFrom, dateTo) -> this.exportData(dateFrom, dateTo, TransactionStatus.SUCCESS)).show();

                                break;

                            default:
                                break;
                        }

                        // The choice dialog is dismissed for every choice, while any fetch already
                        // started keeps running and exports when it returns.
                        dialog.dismiss();
                    }).create().show();
        });

        return view;
    }

    /**
     * Init the view
     */
    private void initView() {
        // The page index is reset so that the loadData call that follows fetches the first page
        // again.
        this.transactionPage = 0;

        // Count the wallet transactions
        TransactionDaoService.countTransactionBy(walletSelected.getPhoneNumber(), this.operationType, this.transactionStatus, transactionTotal -> {
            this.transactionTotal = transactionTotal;

            // The lists are cleared on the UI thread only once the new count arrives, so the old
            // rows stay on screen until then. transactionTotal is set first because loadData and
            // searchTransaction compare against it.
            this.getActivity().runOnUiThread(() -> {
                this.transactions.clear();
                this.transactionsFounded.clear();

                // A pending query is rerun against the new wallet and count instead of loading
                // pages.
                if (searchView.getQuery().toString().isEmpty()) {
                    this.loadData();
                } else {
                    this.searchTransaction(searchView.getQuery().toString());
                }
            });
        });
    }

    /**
     * Method to load the TRANSACTION_PER_PAGE next data
     */
    public void loadData() {
        // The button is hidden while a page is in flight, so a second tap cannot advance
        // transactionPage before this load finishes.
        infiniteProgressbar.setVisibility(View.VISIBLE);
        btnDisplayMore.setVisibility(View.GONE);

        // Find all wallet transaction
        TransactionDaoService.findBy(walletSelected.getPhoneNumber(), this.operationType, this.transactionStatus, TRANSACTION_PER_PAGE, this.transactionPage, loadedTransactions -> {
            // The contact names are filled in first; the rows are appended on the UI thread, which
            // the adapter reads from.
            prepareTransactions(getActivity(), loadedTransactions);

            this.getActivity().runOnUiThread(() -> {
                transactions.addAll(loadedTransactions);

                // The refresh is queued on the RecyclerView's message queue and runs after the
                // rows have been appended in this block.
                listViewTransaction.post(() -> {
                    transactionAdapter.notifyDataSetChanged();

                    infiniteProgressbar.setVisibility(View.GONE);
                    btnDisplayMore.setVisibility(View.VISIBLE);

                    // Example: with a count of 23, the pages load 10, 10, then 3 rows. After the
                    // third load 23 == 23, so the button stays hidden. The int size is compared
                    // with the Long count after unboxing.
                    if(transactions.size() == transactionTotal) {
                        btnDisplayMore.setVisibility(View.GONE);
                    }

                    // The hosting MainActivity has its own progress bar, which is hidden once the
                    // first results are shown.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgressBar();
                    }
                });

                // Check if transaction list is empty
                if (transactions.isEmpty()) {
                    // An empty history reuses txtSearch as the empty-state message.
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.empty_transaction);
                } else {
                    this.txtSearch.setVisibility(View.GONE);
                }
            });
        });
    }

    /**
     * Method to search transactions according to keywords
     *
     * @param keywords The search keywords
     */
    public void searchTransaction(final String keywords) {
        // Paging controls are hidden during a search, because results come in one query and not in
        // pages.
        btnDisplayMore.setVisibility(View.GONE);
        infiniteProgressbar.setVisibility(View.VISIBLE);

        // Old results are cleared, and the adapter is notified straight away so stale rows vanish
        // before the new query returns.
        transactionsFounded.clear();
        transactionAdapter.notifyDataSetChanged();

        if (keywords.isEmpty()) {
            // An empty query sends no request and only shows the invitation text.
            txtSearch.setText(R.string.search_invitation);
        } else {
            // The limit is the full count from initView with offset 0, so matches can come from
            // transactions that have not been paged in yet.
            TransactionDaoService.search(walletSelected.getPhoneNumber(), keywords, this.operationType, this.transactionStatus, this.transactionTotal.intValue(), 0, list -> {
                this.getActivity().runOnUiThread(() -> {
                    int listSize = list.size();

                    if (listSize != 0) {
                        // Example: 4 matches with a count of 35 fill the format with 4 and 35.
                        txtSearch.setText(String.format(getString(R.string.search_result_text), listSize, transactionTotal));
                    } else {
                        txtSearch.setText(R.string.search_empty);
                    }

                    // Results are appended on the UI thread because the search adapter reads this
                    // list.
                    transactionsFounded.addAll(list);

                    this.listViewTransaction.post(() -> {
                        transactionAdapter.notifyDataSetChanged();
                        infiniteProgressbar.setVisibility(View.GONE);

                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideProgressBar();
                        }
                    });
                });
            });
        }
    }

    /**
     * Init the infinite scroll process
     */
    private void initInfiniteScrollProcess() {
        // Each press moves to the next page index and appends that page through loadData.
        btnDisplayMore.setOnClickListener(view -> {
            // Increase the transaction page
            transactionPage++;

            loadData();
        });
    }

    /**
     * Handle the TransactionAdapter.OnItemSelectedListener event
     *
     * @return The TransactionAdapter.OnItemSelectedListener
     */
    private TransactionAdapter.OnItemSelectedListener onTransactionSelectedListener() {
        // The tapped transaction is serialized to JSON under the "history" extra for
        // TransactionDetailsActivity.
        return (view, transaction) -> {
            Intent intent = new Intent(getActivity(), TransactionDetailsActivity.class);
            intent.putExtra("history", UtilService.objectToJson(transaction));

            startActivity(intent);
        };
    }

    /**
     * Export wallet transactions data
     *
     * @param dateFrom The begin date
     * @param dateTo The end date
     * @param status The transaction status
     */
    private void exportData(Date dateFrom, Date dateTo, final TransactionStatus status){
        // A loader covers the date range query. The limit is the count from initView and the
        // offset is 0.
        this.showLoader();

        TransactionDaoService.findBy(this.walletSelected.getPhoneNumber(), this.operationType, status, dateFrom, dateTo, transactionTotal.intValue(), 0, list -> {
            this.hideLoader();

            // The loader is hidden first, then the export is posted to the UI thread because it
            // opens dialogs.
            this.getActivity().runOnUiThread(() -> this.exportData(list));
        });
    }

    /**
     * Export wallet transactions data
     *
     * @param transactions The transaction data
     */
    private void exportData(final List<Transaction> transactions){
        // The export runs from AdsService's callback, after a reward ad when the licence has
        // expired.
        AdsService.showRewardAdsIfLicenceExpired(
                this.getActivity(),
                () -> {
                    CommonActivity activity;
                    // The static exportData needs a CommonActivity. Only these three host types
                    // are cast, and any other host ends the export silently.
                    if (getActivity() instanceof MainActivity) {
                        activity = (MainActivity) this.getActivity();
                    } else if (this.getActivity() instanceof StatisticsActivity) {
                        activity = (StatisticsActivity) this.getActivity();
                    } else if (this.getActivity() instanceof SmartWorkSpaceActivity) {
                        activity = (SmartWorkSpaceActivity) this.getActivity();
                    } else {
                        return;
                    }

                    HistoryFragment.exportData(activity, this.walletSelected, transactions);
                });
    }

    /**
     * Show the loader
     */
    private void showLoader(){
        // A single LoadingDialog is created on first use and reused. Exceptions from show are
        // printed instead of being thrown.
        this.getActivity().runOnUiThread(() -> {
            if(this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this.getActivity());
            }

            try {
                this.loadingDialog.show();
            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Hide the loader
     */
    private void hideLoader(){
        // Dismissal is skipped if the loader was never created, and any exception is printed.
        this.getActivity().runOnUiThread(() -> {
            try{
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The on wallet selected observer
     */
    private Observer walletSelectedObserver = new Observer() {
        // The notifier passes the newly selected Wallet as the update argument.
        @Override
        public void update(Observable observable, Object wallet) {
            walletSelected = (Wallet) wallet;

            // The history reloads for the new wallet. The old rows stay until the new count
            // arrives.
            initView();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The observer is removed only for hosts where onCreateView added it, matching the
        // StatisticsActivity check there.
        if(!(this.getActivity() instanceof  StatisticsActivity)) {
            FloatingWalletProviderButtonFragment.deleteWalletObserver(walletSelectedObserver);
        }
    }
}
