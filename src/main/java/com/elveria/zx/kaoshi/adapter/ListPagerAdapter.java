/*
 * Serves a caller-supplied list of fragments as pager pages: the count is the list size and page i
 * is element i. The list is kept by reference, and a null list fails on the first getCount.
 */
package com.elveria.zx.kaoshi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ListPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public ListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {

        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
