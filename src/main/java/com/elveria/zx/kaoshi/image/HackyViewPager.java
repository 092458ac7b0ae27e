/*
 * Swallows IllegalArgumentException and ArrayIndexOutOfBoundsException thrown by the base
 * ViewPager's intercept check, logging them instead of letting them propagate.
 */
package com.elveria.zx.kaoshi.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * 拦截触摸事件时捕获父 view 抛出的异常，避免报错
 */
public class HackyViewPager extends ViewPager {

    private static final String TAG = "HackyViewPager";

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ev1) {
            Log.e(TAG, "hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException ev1) {
            // Catch and ignore exception
            Log.e(TAG, "hacky viewpager error2");
        }
        // After a caught exception this stays false, so the event is not intercepted and goes on
        // to the child view.
        return result;
    }
}
