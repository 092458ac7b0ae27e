package com.elveria.zx.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the industry report tabs, set up with a PagerSlidingTabStrip.
 */
public class MyReportViewPager extends ViewPager {

    public MyReportViewPager(Context context) {
        super(context);
    }

    public MyReportViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
