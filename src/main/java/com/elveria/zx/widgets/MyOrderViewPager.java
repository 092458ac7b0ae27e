package com.elveria.zx.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the order, message and my-company tabs, set up with a PagerSlidingTabStrip.
 */
public class MyOrderViewPager extends ViewPager {

    public MyOrderViewPager(Context context) {
        super(context);
    }

    public MyOrderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
