/*
 * A ViewPager that does not swipe until setScroll(true); while swiping is off it does not
 * intercept touches, so its children still receive them.
 */
package com.elveria.zx.kaoshi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
	/**
	 * Starts false, so a new pager does not swipe.
	 */
	private boolean scrollEnabled;

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrollEnabled?super.onInterceptTouchEvent(ev):false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While swiping is off, returning true consumes the touch without paging.
		return scrollEnabled?super.onTouchEvent(ev):true;
	}
	
	public void setScroll(boolean enabled) {
		scrollEnabled = enabled;
	}
	
}
