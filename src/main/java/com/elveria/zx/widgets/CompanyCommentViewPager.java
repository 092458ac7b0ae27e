package com.elveria.zx.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of a company's comment tabs, set up with a PagerSlidingTabStrip.
 */
public class CompanyCommentViewPager extends ViewPager {

    public CompanyCommentViewPager(Context context) {
        super(context);
    }

    public CompanyCommentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
