/*
 * Binds HotCitiesFragment's recycler_view from the inflated view after the base class binding, and
 * clears it again in unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class HotCitiesFragment_ViewBinding<T extends HotCitiesFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
	@UiThread
	public HotCitiesFragment_ViewBinding(T target, View source) {
		super(target, source);

		// If the view is missing or has the wrong type, Butter Knife throws an exception that
		// names this field.
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'",
				RecyclerView.class);
	}

	@Override
	public void unbind() {
		// Kept in a local variable so the reset below does not depend on what super.unbind() does
		// to this.target.
		T target = this.target;

		super.unbind();

		target.recycler_view = null;
	}
}
