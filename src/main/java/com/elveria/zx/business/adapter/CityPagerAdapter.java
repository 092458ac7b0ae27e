/*
 * Supplies a three-page fragment pager of city lists, pairing each tab title with the fragment
 * built for the same index.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.AllCitiesFragment;
import com.elveria.zx.business.fragment.BaseNoPaddingFragment;
import com.elveria.zx.business.fragment.HotCitiesFragment;
import com.elveria.zx.business.fragment.RecentCitiesFragment;

public class CityPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab titles in page order. Each index here must match the case in getItem that builds that
     * page, and the array length sets the page count.
     */
    private final String[] titles = { "全部城市",  "热门城市", "最近浏览" };
    
    public CityPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 fall through the switch and return null, but getCount keeps the
        // pager within that range.
        BaseNoPaddingFragment f = null;
        switch (position) {
        case 0:
            f = new AllCitiesFragment();
            break;
        case 1:
            f = new HotCitiesFragment();
            break;
        case 2:
        	f = new RecentCitiesFragment();
        	break;
        }
        return f;
    }
    
    @Override
    public int getCount() {
        return titles.length;
    }
}
