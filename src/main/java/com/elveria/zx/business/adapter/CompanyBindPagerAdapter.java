/*
 * Backs a three-tab ViewPager for company binding: my company, my bindings and incoming bind
 * requests. These are shown by MineCompanyFragment, MineBindFragment and BindMineFragment, in that
 * order.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.BaseNoPaddingFragment;
import com.elveria.zx.business.fragment.BindMineFragment;
import com.elveria.zx.business.fragment.MineBindFragment;
import com.elveria.zx.business.fragment.MineCompanyFragment;

/**
 * Description :
 * CompanyBindPagerAdapter   绑定公司
 */

public class CompanyBindPagerAdapter extends FragmentPagerAdapter {

    /**
     * The number of titles is the page count, so adding a tab means adding both a title here and a
     * case in getItem.
     */
    private final String[] titles = {"我的公司", "我的绑定", "申请绑定消息"};

    public CompanyBindPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Cases 0 to 2 must follow the order of titles. The null result is only reachable past the end
     * of titles, which getCount prevents.
     */
    @Override public Fragment getItem(int position) {
        BaseNoPaddingFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new MineCompanyFragment();
                break;
            case 1:
                fragment = new MineBindFragment();
                break;
            case 2:
                fragment = new BindMineFragment();
                break;
        }
        return fragment;
    }

    @Override public int getCount() {
        return titles.length;
    }
}
