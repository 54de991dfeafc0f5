/*
 * Shows a two-tab statistics screen in which the selected tab swaps a fragment into
 * frameStatistics. One tab holds the transaction history and the other holds charts, and both
 * receive the operation type optionally passed in the intent. The history fragment is built
 * eagerly and shown first. The charts fragment is built on the first selection of its tab and
 * reused after that.
 */
package org.welnetra.genesis.walletmanager.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.walletmanager.fragments.HistoryFragment;
import org.welnetra.genesis.walletmanager.fragments.StatisticsChartsFragment;
import org.welnetra.genesis.walletmanager.services.SettingsService;

public class StatisticsActivity extends CommonActivity {
    /**
     * The extra carries the name of an OperationType constant. If it is absent, the fragments
     * receive null. A value that names no constant makes valueOf throw IllegalArgumentException.
     */
    public static final String OPERATION_EXTRAS_KEY = "operationType";

    private TabLayout tabLayout;
    private FrameLayout frameStatistics;

    private HistoryFragment historyFragment;
    private StatisticsChartsFragment statisticsChartsFragment;

    private OperationType operationType;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        tabLayout = findViewById(R.id.tabLayout);
        frameStatistics = findViewById(R.id.frameStatistics);
        Wallet wallet = SettingsService.getSelectedWallet(this);


        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey(OPERATION_EXTRAS_KEY)){
            operationType = OperationType.valueOf(getIntent().getExtras().getString(OPERATION_EXTRAS_KEY));
        }

        // Created once and reused on every return to its tab, so its state survives tab switches.
        historyFragment = new HistoryFragment(operationType);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String allTransaction = getResources().getString(R.string.all_transactions);
                String statistics = getResources().getString(R.string.txt_charts);
                // Tabs are identified by their displayed text, so the tab titles in the layout
                // must equal these string resources; a tab with any other title does nothing.
                String tabTitle = tab.getText().toString();
                if(tabTitle.equals(allTransaction)){
                    openFragment(historyFragment);
                }else if(tabTitle.equals(statistics)){
                    // Built on the first selection only; later selections reuse the same instance.
                    if(statisticsChartsFragment == null)  statisticsChartsFragment = new StatisticsChartsFragment(operationType);
                    openFragment(statisticsChartsFragment);
                }



            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Shows history directly, because adding the listener does not fire a selection event for
        // the initially selected tab.
        openFragment(historyFragment);
    }




    /**
     * Replaces whatever fragment currently occupies frameStatistics. The commit is asynchronous,
     * so the swap happens on a later pass of the main thread.
     */
    public void openFragment(CommonFragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(frameStatistics.getId(), fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

}
