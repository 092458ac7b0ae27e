/*
 * Backs a two-tab ViewPager of orders. tabTitles sets the tab count and titles, and getItem
 * creates the completed-order fragment for tab 0 and the unpaid-order fragment for tab 1.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.BaseNoPaddingFragment;
import com.elveria.zx.business.fragment.CompletedOrderFragment;
import com.elveria.zx.business.fragment.UnpayOrderFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = {"已完成订单", "待支付订单"};

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any index other than 0 or 1 returns null, so each new title in tabTitles needs a
        // matching case. FragmentPagerAdapter calls this only when it holds no fragment for that
        // position yet.
        BaseNoPaddingFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CompletedOrderFragment();
                break;
            case 1:
                fragment = new UnpayOrderFragment();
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
