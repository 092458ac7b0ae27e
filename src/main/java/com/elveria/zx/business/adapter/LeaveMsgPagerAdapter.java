/*
 * Backs a two-tab ViewPager of message fragments. tabTitles sets both the tab count and the
 * titles, and getItem creates the fragment for each index.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.BaseNoPaddingFragment;
import com.elveria.zx.business.fragment.LeaveMsgToMineFragment;
import com.elveria.zx.business.fragment.MineLeaveMsgFragment;

public class LeaveMsgPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = {"留言我的", "我的留言"};

    public LeaveMsgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Index 0 creates LeaveMsgToMineFragment and index 1 creates MineLeaveMsgFragment. Any
        // other index returns null, so adding a tab title needs a matching case here.
        // FragmentPagerAdapter calls this only when it holds no fragment for that position yet.
        BaseNoPaddingFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new LeaveMsgToMineFragment();
                break;
            case 1:
                fragment = new MineLeaveMsgFragment();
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
