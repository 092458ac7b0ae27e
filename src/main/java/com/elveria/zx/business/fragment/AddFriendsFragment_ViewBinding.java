/*
 * Binds AddFriendsFragment's search field and recycler by id and wires the invite view's clicks to
 * the fragment's no-argument onClick. The invite view is kept only for unbind, which clears the
 * two fragment fields after the base unbind and then detaches the click listener.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class AddFriendsFragment_ViewBinding<T extends AddFriendsFragment> extends BaseFragment_ViewBinding<T> {
	private View addFriendView;

	@UiThread
	public AddFriendsFragment_ViewBinding(final T target, View source) {
		super(target, source);

		target.ed_Add_Search_Friend = Utils.findRequiredViewAsType(source, R.id.ed_add_search_friend, "field 'ed_Add_Search_Friend'", EditText.class);
		target.recycler_Add_Friends = Utils.findRequiredViewAsType(source, R.id.recycler_add_friends, "field 'recycler_Add_Friends'", RecyclerView.class);
		// This view has no field in the fragment; it is found only to attach the click handler,
		// whose debouncing listener drops a repeated click right after the first.
		addFriendView = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'onClick'");
		addFriendView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		super.unbind();

		target.ed_Add_Search_Friend = null;
		target.recycler_Add_Friends = null;

		addFriendView.setOnClickListener(null);
		addFriendView = null;
	}
}
