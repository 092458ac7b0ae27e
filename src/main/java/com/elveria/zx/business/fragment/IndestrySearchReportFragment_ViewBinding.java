/*
 * Binds the tabs strip and pager2 of IndestrySearchReportFragment after the base binding. In
 * unbind, the base class is unbound first and then both fields are cleared.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.MyReportViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

public class IndestrySearchReportFragment_ViewBinding<T extends IndestrySearchReportFragment> extends BaseFragment_ViewBinding<T> {
	@UiThread
	public IndestrySearchReportFragment_ViewBinding(T target, View source) {
		super(target, source);

		// Each lookup throws if its view is missing or has the wrong type, and the message names
		// the field.
		target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
		target.pager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'pager2'", MyReportViewPager.class);
	}

	@Override
	public void unbind() {
		// Kept in a local variable so both fields can still be cleared after super.unbind() runs.
		T target = this.target;

		super.unbind();

		target.tabs = null;
		target.pager2 = null;
	}
}
