/*
 * Connects MonitorFragment's list field and its two click handlers to views in the inflated
 * layout, and undoes that on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MonitorFragment_ViewBinding<T extends MonitorFragment> extends BaseFragment_ViewBinding<T> {
	private View searchButton;
	private View vipLayout;

	@UiThread
	public MonitorFragment_ViewBinding(T target, View source) {
		super(target, source);

		// Fails at bind time when the layout lacks the list, rather than leaving the field null.
		target.recyclerMonitor = Utils.findRequiredViewAsType(source, R.id.recycler_monitor, "field 'recyclerMonitor'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_monitor_searchcompany, "method 'onClick'");
		searchButton = view;
		// The debouncing listener drops a click that comes right after another, so one tap opens
		// one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_updata_vip, "method 'onVipClick'");
		vipLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onVipClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;

		super.unbind();

		target.recyclerMonitor = null;

		// Listeners are cleared so the views stop calling into the fragment after unbind.
		searchButton.setOnClickListener(null);
		searchButton = null;
		vipLayout.setOnClickListener(null);
		vipLayout = null;
	}
}
