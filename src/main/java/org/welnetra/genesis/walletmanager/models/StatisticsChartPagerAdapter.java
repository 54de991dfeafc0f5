/*
 * Supplies a ViewPager with one page per chart type, each page being an inflated container view
 * whose content is a fragment placed into it through the hosting activity's support fragment
 * manager. instantiateItem gives the new container a generated id and adds it to the pager, and
 * only then commits a replace transaction that targets that id, so the fragment lands inside the
 * page. The same view is returned as the page key, which isViewFromObject compares by identity and
 * destroyItem removes from the pager.
 */
package org.welnetra.genesis.walletmanager.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.walletmanager.fragments.StatisticsChartsFragment;

public class StatisticsChartPagerAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private CommonActivity context;

    public StatisticsChartPagerAdapter(CommonActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the ChartType enum, so page index N maps to the constant with
        // ordinal N.
        return StatisticsChartsFragment.ChartType.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((FrameLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.statistics_chart_pager_items_view, container, false);

        Fragment fragment = null;

        // The position indexes ChartType.values() directly, e.g. position 1 gives the second
        // declared constant; it stays in range because getCount returns the length of the same
        // array.
        StatisticsChartsFragment.ChartType chartType = StatisticsChartsFragment.ChartType.values()[position];

        // Each chart page holds a plain fragment: the account list (AccountFragment) needs
        // MainActivity as its host and cannot run in StatisticsActivity.
        switch (chartType) {
            case PIE:
                fragment = new CommonFragment();
                break;
            case BAR:
                fragment = new CommonFragment();
                break;

            case LINE:
                fragment = new CommonFragment();
                break;
        }

        // je rajoute la vue dans le conteneur
        view.setId(View.generateViewId());
        // Every page inflates the same layout, so the generated id gives this container its own
        // target for the replace below.
        container.addView(view);

        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(view.getId(), fragment);
        // commit only schedules the transaction, so the fragment is attached on a later pass,
        // after this method has returned the view.
        fragmentTransaction.commit();

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches that page's
        // container.
        container.removeView((View) object);
    }
}
