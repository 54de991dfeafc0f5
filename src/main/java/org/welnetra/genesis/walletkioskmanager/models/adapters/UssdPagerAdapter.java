/*
 * Feeds a ViewPager with one UssdTabFragment per tab, where tab i is titled by tabTitles at i and
 * lists the Ussd group at i in internetPackagesByGroup; the same item listener is shared by every
 * tab.
 */
package org.welnetra.genesis.walletkioskmanager.models.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.walletkioskmanager.fragments.UssdTabFragment;

public class UssdPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private List<String> tabTitles;
    private UssdAdapter.OnItemSelectedListener itemSelectedListener;
    /**
     * Indexed by the same positions as tabTitles, so it needs at least as many groups as there are
     * titles or getItem and instantiateItem throw on List.get.
     */
    private List<List<Ussd>> internetPackagesByGroup;

    public UssdPagerAdapter(Context context, FragmentManager fm, List<String> tabTitles, List<List<Ussd>> internetPackagesByGroup, UssdAdapter.OnItemSelectedListener itemSelectedListener) {
        super(fm);
        mContext = context;
        this.tabTitles = tabTitles;
        this.itemSelectedListener = itemSelectedListener;
        this.internetPackagesByGroup = internetPackagesByGroup;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only calls this when no fragment exists yet for the position;
        // afterwards the fragment manager keeps and reuses it.
        return new UssdTabFragment(this.internetPackagesByGroup.get(position), this.itemSelectedListener);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A tab the fragment manager restored (the activity recreated) skips getItem and comes
        // back through the no-arg constructor, so it is given its group and listener again.
        UssdTabFragment fragment = (UssdTabFragment) super.instantiateItem(container, position);
        fragment.setUssds(this.internetPackagesByGroup.get(position), this.itemSelectedListener);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitles.get(position);
    }

    @Override
    public int getCount() {
        // Tab count comes from the titles alone; null titles mean no tabs.
        return tabTitles == null ? 0 : tabTitles.size();
    }
}
