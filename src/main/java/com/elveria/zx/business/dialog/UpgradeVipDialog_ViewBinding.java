/*
 * Connects the two buttons of an UpgradeVipDialog view to the dialog's cancel() and sure()
 * methods, and later disconnects them. The constructor looks up each required view, keeps it in a
 * field and installs a debouncing click listener that forwards to the target. unbind() reverses
 * this once and clears the target.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class UpgradeVipDialog_ViewBinding<T extends UpgradeVipDialog> implements Unbinder {
	protected T target;

	private View btnCancelView;

	private View btnSureView;

	@UiThread
	public UpgradeVipDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when btn_cancel is missing from source, and the text "method
		// 'cancel'" goes into that error message. The same holds for btn_sure below.
		view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
		btnCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cancel();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
		btnSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.sure();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind() throws because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		// Each listener is removed before its view reference is dropped, so the buttons no longer
		// call into the dialog after unbinding.
		btnCancelView.setOnClickListener(null);
		btnCancelView = null;
		btnSureView.setOnClickListener(null);
		btnSureView = null;

		this.target = null;
	}
}
