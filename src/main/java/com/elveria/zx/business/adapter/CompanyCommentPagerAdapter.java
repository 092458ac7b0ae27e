/*
 * Supplies a ViewPager with four comment tabs. Each tab is a CompanyCommentFragment built with the
 * company id and a filter string that matches its position.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.CompanyCommentFragment;

/**
 * 公司评价tab适配器(全部、好评、中评、差评)
 */
public class CompanyCommentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Order matters here: a title's index is the position that getItem maps to filter "0" to "3",
     * and the array length is the tab count.
     */
    private final String[] titles = new String[]{"全部", "好评", "中评", "差评"};
    private String companyId;

    public CompanyCommentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The same id is handed to every fragment. With the one-argument constructor it stays null.
     */
    public CompanyCommentPagerAdapter(FragmentManager fm, String id) {
        super(fm);
        companyId = id;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position n creates a fragment with filter string n; for example, position 2 gives filter
        // "2" under the title 中评. Positions outside 0 to 3 would return null, but getCount keeps
        // the pager within range.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CompanyCommentFragment("0", companyId);
                break;
            case 1:
                fragment = new CompanyCommentFragment("1", companyId);
                break;
            case 2:
                fragment = new CompanyCommentFragment("2", companyId);
                break;
            case 3:
                fragment = new CompanyCommentFragment("3", companyId);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
