/*
 * Backs a two-tab ViewPager of reports. tabTitles sets the tab count and titles, and getItem
 * creates AllIndestryReportFragment for tab 0 and DownLoadReportFragment for tab 1.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.AllIndestryReportFragment;
import com.elveria.zx.business.fragment.BaseNoPaddingFragment;
import com.elveria.zx.business.fragment.DownLoadReportFragment;

public class ReportPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = {"全部", "已下载"};

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any index outside 0 and 1 returns null, so a new title in tabTitles needs a matching
        // case. FragmentPagerAdapter calls this only when it holds no fragment for that position
        // yet.
        BaseNoPaddingFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new AllIndestryReportFragment();
                break;
            case 1:
                fragment = new DownLoadReportFragment();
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
