/*
 * Shows transaction statistics for the wallet chosen in settings, over the current week, month or
 * year. onCreateView binds the views, reads the wallet, computes the three date ranges and wires
 * the controls. initPeriodicity has to run before initBtnPeriodListener, because that method's
 * first btnPeriodSelected call already goes through fetchData, which reads both the wallet and the
 * range fields. Each period button stores periodSelected, restyles the button row and asks
 * TransactionDaoService for that range. Its callback keeps the list in transactions and calls
 * actualizeChart, which writes the count into graphDeduction on the UI thread, while the bottom
 * navigation swaps plain fragments into the pager's container id.
 */
package org.welnetra.genesis.walletmanager.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.walletmanager.models.StatisticsChartPagerAdapter;
import org.welnetra.genesis.walletmanager.services.SettingsService;

public class StatisticsChartsFragment extends CommonFragment {

    /**
     * Stores the operation type that fetchData passes to findBy as a filter; the no-arg
     * constructor below leaves it null.
     */
    public StatisticsChartsFragment(OperationType operationType) {
        this.operationType = operationType;
    }
    public StatisticsChartsFragment() {}

    /**
     * View references, all bound in onCreateView; the listeners and chart methods assume it has
     * already run.
     */
    private Button btnWeeklyPeriod, btnMonthlyPeriod, btnYearlyPeriod;
    private LinearLayout linearBtnPeriodGroup;
    private TextView graphDeduction;
    private BottomNavigationView navFrameStatistics;
    private NestedScrollView containerStatistics;
    private ViewPager graphView;

    private Wallet walletSelected;
    /**
     * Starts at WEEKLY to match initBtnPeriodListener, which highlights the weekly button and
     * fetches before any click.
     */
    private Period periodSelected = Period.WEEKLY;
    public enum ChartType {PIE, LINE, BAR}
    /**
     * Picks the branch in actualizeChart; each manage method sets it again to its own type.
     */
    private ChartType chartTypeSelected = ChartType.PIE;

    /**
     * Replaced in full by each fetchData callback and null until the first one arrives, so the
     * manage methods must not run before that.
     */
    private List<Transaction> transactions;
    private OperationType operationType;
    private TransactionStatus transactionStatus;

    /**
     * Each pair spans one period, its end being the start of the following one; initPeriodicity
     * fills them at view creation, so they reflect the date at that moment.
     */
    private Date firstDayOfWeek, firstDayOfNextWeek;
    private Date firstDayOfMonth, firstDayOfNextMonth;
    private Date firstDayOfYear, firstDayOfNextYear;

    /**
     * Targets of the bottom navigation tabs; only the curve and pie ones are kept between
     * selections.
     */
    private CommonFragment dashboardFragment, kioskInteractionFragment, servicesFragment;

    private static final StatisticsChartsFragment.Period[] CHART_PERIODS = new StatisticsChartsFragment.Period[]{StatisticsChartsFragment.Period.WEEKLY, StatisticsChartsFragment.Period.MONTHLY, StatisticsChartsFragment.Period.YEARLY};
    private static final ChartType[] CHART_TYPES = new ChartType[]{ChartType.PIE, ChartType.LINE, ChartType.BAR};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_statistics_charts, container, false);
        btnWeeklyPeriod = view.findViewById(R.id.btnWeeklyPeriod);
        btnMonthlyPeriod = view.findViewById(R.id.btnMonthlyPeriod);
        btnYearlyPeriod = view.findViewById(R.id.btnYearlyPeriod);
        graphDeduction = view.findViewById(R.id.graphDeduction);
        linearBtnPeriodGroup = view.findViewById(R.id.linearBtnPeriodGroup);
        navFrameStatistics = view.findViewById(R.id.navFrameStatistics);
        containerStatistics = view.findViewById(R.id.containerStatistics);
        graphView = view.findViewById(R.id.graphView);

        // Read before initBtnPeriodListener, whose first fetch dereferences it for the phone
        // number.
        walletSelected = SettingsService.getSelectedWallet(getContext());

        initPeriodicity();
        initBtnPeriodListener();
        initCarouselIndexListener();
        // The chart is drawn by fetchData's callback once the transactions arrive, so the pager
        // has its adapter by then.
        graphView.setAdapter(new StatisticsChartPagerAdapter((CommonActivity) getActivity()));

        return view;
    }

    // Computes the start and end bounds of the current week, month and year
    public void initPeriodicity() {
        // Both use the default time zone and locale; today keeps the current date while calendar
        // is moved around.
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // Moves within the current week to its locale-defined first day, and the next lines zero
        // hour, minute and second. For a Wednesday with Monday as first day, this gives that
        // Monday at 00:00:00 and, after the 7-day step, the following Monday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        this.firstDayOfWeek = calendar.getTime();
        // Adding to DAY_OF_WEEK advances the whole date, so a week that ends in another month or
        // year carries over into it.
        calendar.add(Calendar.DAY_OF_WEEK, 7);
        this.firstDayOfNextWeek = calendar.getTime();

        // The month is today's, not that of firstDayOfNextWeek where the week step left the calendar.
        calendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        // Hour, minute and second are still zero from the week step, so this is midnight on day 1.
        this.firstDayOfMonth = calendar.getTime();
        // In December this rolls over to January of the next year.
        calendar.add(Calendar.MONTH, 1);
        this.firstDayOfNextMonth = calendar.getTime();

        // Month 0 is January. The year is today's, not that of firstDayOfNextMonth.
        calendar.set(today.get(Calendar.YEAR), 0, 1);
        this.firstDayOfYear = calendar.getTime();
        calendar.add(Calendar.YEAR, 1);
        this.firstDayOfNextYear = calendar.getTime();
    }

    /**
     * Each handler stores the chosen period before btnPeriodSelected, because fetchData reads
     * periodSelected to choose the range.
     */
    public void initBtnPeriodListener() {
        btnWeeklyPeriod.setOnClickListener((view) -> {
            periodSelected = Period.WEEKLY;
            btnPeriodSelected(view);
        });
        btnMonthlyPeriod.setOnClickListener((view) -> {
            periodSelected = Period.MONTHLY;
            btnPeriodSelected(view);
        });
        btnYearlyPeriod.setOnClickListener((view) -> {
            periodSelected = Period.YEARLY;
            btnPeriodSelected(view);
        });
        // Highlights the weekly button and starts the first fetch without a click, matching the
        // WEEKLY default.
        btnPeriodSelected(btnWeeklyPeriod);
    }

    public void initCarouselIndexListener() {
        // The bar tab builds a new fragment on every selection. The other two reuse the one
        // created on first use. Each is a plain fragment, as the chart pager's pages: the account
        // list (AccountFragment) needs MainActivity as its host and cannot run in StatisticsActivity.
        navFrameStatistics.setOnNavigationItemSelectedListener(item -> {

            switch (item.getItemId()) {
                case R.id.navBarChart:
                    this.dashboardFragment = new CommonFragment();
                    setFragment(this.dashboardFragment);
                    return true;
                case R.id.navCurveChart:
                    if (kioskInteractionFragment == null)
                        kioskInteractionFragment = new CommonFragment();
                    setFragment(kioskInteractionFragment);
                    return true;
                case R.id.navPieChart:
                    if (servicesFragment == null)
                        servicesFragment = new CommonFragment();
                    setFragment(servicesFragment);
                    return true;
            }
            // Any other item id is not handled, and returning false leaves that item unselected in
            // the navigation bar.
            return false;
        });
        // servicesFragment is still null on the first view creation, so this call does nothing
        // until the pie tab has been selected once.
        setFragment(servicesFragment);
    }

    /**
     * Replaces whatever occupies the pager's id in the activity's fragment manager, then scrolls
     * the statistics container back to the top; a null fragment is ignored.
     */
    public void setFragment(CommonFragment fragment) {
        if (fragment == null) return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(graphView.getId(), fragment);
        fragmentTransaction.commit();
        containerStatistics.scrollTo(0, 0);
    }

    /**
     * Restyles the button row before refetching; the fetch uses periodSelected, which the callers
     * set first.
     */
    public void btnPeriodSelected(View view) {
        btnGroupSelected(linearBtnPeriodGroup, view);
        fetchData();
    }

    /**
     * Compares ids rather than references, giving the clicked view the primary background and
     * every other child the secondary one. Each child must be a Button, and a view that is not in
     * the group leaves all children secondary.
     */
    public void btnGroupSelected(LinearLayout linearLayout, View view) {
        for (int i = 0; i < linearLayout.getChildCount(); ++i)
            if (view.getId() == linearLayout.getChildAt(i).getId())
                ((Button) view).setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_button_primary));
            else
                ((Button) linearLayout.getChildAt(i)).setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_button_secondary));
    }


    public void actualizeChart() {
        // runOnUiThread runs the chart update at once on the UI thread, or posts it there from any
        // other thread, such as a data callback. Nothing is done once the fragment is detached.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            // Only reached from the fetchData callback, so transactions has been set by then.
            switch (chartTypeSelected) {
                case PIE:
                    managePieChartView();
                    break;
                case LINE:
                    manageLinearChartView();
                    break;
                case BAR:
                    manageBarChartView();
                    break;
            }
        });
    }


    /**
     * Shows the count of the last fetched list, so 3 transactions read "Transaction found: 3"; the
     * line and bar variants below do the same.
     */
    public void managePieChartView() {
        chartTypeSelected = ChartType.PIE;

        graphDeduction.setText("Transaction found: " + transactions.size());
    }

    public void manageBarChartView() {
        chartTypeSelected = ChartType.BAR;

        graphDeduction.setText("Transaction found: " + transactions.size());
    }

    public void manageLinearChartView() {
        chartTypeSelected = ChartType.LINE;

        graphDeduction.setText("Transaction found: " + transactions.size());
    }

    /**
     * Chooses the start and end dates for periodSelected from the fields set by initPeriodicity.
     */
    public void fetchData() {
        Date startDate, endDate;

        switch (periodSelected) {
            case WEEKLY:
                startDate = firstDayOfWeek;
                endDate = firstDayOfNextWeek;
                break;
            case MONTHLY:
                startDate = firstDayOfMonth;
                endDate = firstDayOfNextMonth;
                break;
            case YEARLY:
                startDate = firstDayOfYear;
                endDate = firstDayOfNextYear;
                break;
            // Not reachable with the three Period constants; it would leave both bounds null.
            default:
                startDate = null;
                endDate = null;
                break;
        }

        // The wallet's phone number, the operation type, the status and the chosen bounds select
        // the transactions; the callback stores the result and triggers the redraw.
        TransactionDaoService.findBy(walletSelected.getPhoneNumber(), operationType, transactionStatus, startDate, endDate, 10000, 0, (list) -> {
            transactions = list;
            actualizeChart();
        });
    }

    /**
     * Works like setFragment but adds an open transition, has no null check and does not reset the
     * scroll.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(graphView.getId(), fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ranges the period buttons select; each maps to one pair of date fields in fetchData.
     */
    private enum Period {WEEKLY, MONTHLY, YEARLY}
}
