/*
 * Wires MoreSettingFragment's single onClick handler to its five setting views and releases them
 * on unbind. Each view gets its own debouncing listener, and every listener passes the clicked
 * view along, so the fragment's switch on the view id picks the action.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MoreSettingFragment_ViewBinding<T extends MoreSettingFragment> extends BaseFragment_ViewBinding<T> {
	/**
	 * Held only so unbind can clear each view's listener.
	 */
	private View changeSecretView;
	private View serviceProView;
	private View cancelPolView;
	private View upVersionView;
	private View unloadView;

	@UiThread
	public MoreSettingFragment_ViewBinding(T target, View source) {
		super(target, source);

		View view;
		// If the layout lacks this view, the lookup fails here with a message naming the method it
		// was meant for.
		view = Utils.findRequiredView(source, R.id.layout_more_changesecret, "method 'onClick'");
		changeSecretView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passing p0, the clicked view, is what lets onClick tell the five views apart.
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_more_servicepro, "method 'onClick'");
		serviceProView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_more_cancealpol, "method 'onClick'");
		cancelPolView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_more_upversion, "method 'onClick'");
		upVersionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_unload, "method 'onClick'");
		unloadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		super.unbind();

		// Each listener is removed and its reference dropped, so the views no longer point at the
		// fragment.
		changeSecretView.setOnClickListener(null);
		changeSecretView = null;
		serviceProView.setOnClickListener(null);
		serviceProView = null;
		cancelPolView.setOnClickListener(null);
		cancelPolView = null;
		upVersionView.setOnClickListener(null);
		upVersionView = null;
		unloadView.setOnClickListener(null);
		unloadView = null;
	}
}
