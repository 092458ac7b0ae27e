/*
 * Backs a three-tab ViewPager of supply-and-demand lists. Every tab uses SupplyDemandFragment, and
 * each gets a different sort key chosen by tab index.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.SupplyDemandFragment;

public class SupplyDemandPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = {"全部", "最新供需", "热门供需"};

    private String sortType;

    public SupplyDemandPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SupplyDemandPagerAdapter(FragmentManager fm, String sortType) {
        super(fm);
        this.sortType = sortType;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Tab 0 passes an empty key, tab 1 passes "NEW" and tab 2 passes "HOT". Any other index
        // returns null. FragmentPagerAdapter calls this only when it holds no fragment for that
        // position yet.
        SupplyDemandFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SupplyDemandFragment("");
                break;
            case 1:
                fragment = new SupplyDemandFragment("NEW");
                break;
            case 2:
                fragment = new SupplyDemandFragment("HOT");
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
