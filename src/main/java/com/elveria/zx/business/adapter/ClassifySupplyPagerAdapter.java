/*
 * Supplies a two-page ViewPager of ClassifySupplyFragment instances, where the titles array drives
 * both the page count and the tab labels.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.ClassifySupplyFragment;

/**
 * Description :
 * ClassifySupplyPagerAdapter  服务、产品分类页
 */

public class ClassifySupplyPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"服务", "产品"};

    public ClassifySupplyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Position 0 builds the fragment with the SORT key and 1 with PRO. getCount keeps positions
     * within 0 and 1, so the null result is not reached. FragmentPagerAdapter calls this only when
     * no fragment exists yet for the position.
     */
    @Override public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ClassifySupplyFragment("SORT");
                break;
            case 1:
                fragment = new ClassifySupplyFragment("PRO");
                break;
        }
        return fragment;
    }

    @Override public int getCount() {
        return titles.length;
    }
}
