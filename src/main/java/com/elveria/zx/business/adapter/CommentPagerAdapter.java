/*
 * Feeds a two-tab ViewPager. The first tab (点评我的) shows CommentToMineFragment and the second
 * (我的点评) shows MineCommentFragment, with the titles array fixing the page count.
 */
package com.elveria.zx.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveria.zx.business.fragment.BaseNoPaddingFragment;
import com.elveria.zx.business.fragment.CommentToMineFragment;
import com.elveria.zx.business.fragment.MineCommentFragment;

/**
 * Description :
 * CommentPagerAdapter  我的点评
 */

public class CommentPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"点评我的", "我的点评"};

    public CommentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Case order must match the titles array. getCount limits positions to 0 and 1, so the null
     * fallback is not reached. FragmentPagerAdapter calls this only when no fragment for that
     * position exists yet.
     */
    @Override public Fragment getItem(int position) {
        BaseNoPaddingFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CommentToMineFragment();
                break;
            case 1:
                fragment = new MineCommentFragment();
                break;
        }
        return fragment;
    }

    @Override public int getCount() {
        return titles.length;
    }
}
