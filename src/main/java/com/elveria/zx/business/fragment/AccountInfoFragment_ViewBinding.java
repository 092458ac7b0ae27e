/*
 * Binds AccountInfoFragment's balance text, add button, swipe layout and recycler by id, and
 * routes add-button clicks to the fragment's onClick. The button view is kept in a field so that
 * unbind can remove its listener. Unbind clears the four fragment fields after the base binding's
 * own unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class AccountInfoFragment_ViewBinding<T extends AccountInfoFragment> extends BaseFragment_ViewBinding<T> {
	private View addButtonView;

	@UiThread
	public AccountInfoFragment_ViewBinding(final T target, View source) {
		super(target, source);

		target.tvAccountinfoBalance = Utils.findRequiredViewAsType(source, R.id.tv_accountinfo_balance, "field 'tvAccountinfoBalance'", TextView.class);
		// The button is looked up once and used both for the typed field and for the click
		// listener.
		View addButton = Utils.findRequiredView(source, R.id.btn_accountinfo_add, "field 'btnAccountinfoAdd' and method 'onClick'");
		target.btnAccountinfoAdd = Utils.castView(addButton, R.id.btn_accountinfo_add, "field 'btnAccountinfoAdd'", Button.class);
		addButtonView = addButton;
		// ButterKnife's debouncing listener drops a click that arrives right after another, so a
		// quick double tap does not open the recharge screen twice.
		addButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
		target.recycler_rechange = Utils.findRequiredViewAsType(source, R.id.recycler_rechange, "field 'recycler_rechange'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		super.unbind();

		target.tvAccountinfoBalance = null;
		target.btnAccountinfoAdd = null;
		target.swipeLayout = null;
		target.recycler_rechange = null;

		// Removing the listener stops the anonymous listener, which holds the target, from keeping
		// the fragment reachable through the button.
		addButtonView.setOnClickListener(null);
		addButtonView = null;
	}
}
