package com.elveria.zx.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of a company's supply and demand tabs, set up with a PagerSlidingTabStrip.
 */
public class MySupplyDemandViewPager extends ViewPager {

    public MySupplyDemandViewPager(Context context) {
        super(context);
    }

    public MySupplyDemandViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
