/*
 * Binds InvestRelationshipFragment's recycler_view after the base binding and clears it in unbind,
 * after the base class has unbound.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class InvestRelationshipFragment_ViewBinding<T extends InvestRelationshipFragment> extends BaseFragment_ViewBinding<T> {
	@UiThread
	public InvestRelationshipFragment_ViewBinding(T target, View source) {
		super(target, source);

		// Throws if the view is missing or is not a RecyclerView; the message names the field.
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		// Kept in a local variable so the field can still be cleared after super.unbind().
		T target = this.target;

		super.unbind();

		target.recycler_view = null;
	}
}
