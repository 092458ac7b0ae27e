/*
 * Binds the listed-company search fragment's views: the constructor finds the list, total,
 * current-page and page-count views by id in the inflated layout and assigns them to the
 * fragment's fields after the base bindings, and unbind releases them.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class SearchListedXinsanbanFragment_ViewBinding<T extends SearchListedXinsanbanFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
	@UiThread
	public SearchListedXinsanbanFragment_ViewBinding(T target, View source) {
		super(target, source);

		// Each lookup throws, naming the field, if the view is missing or of another type.
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
		target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
		target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
		target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
	}

	@Override
	public void unbind() {
		final T target = this.target;
		// The base bindings are released first, then the four fields are nulled so the fragment
		// keeps no views.
		super.unbind();

		target.recycler_view = null;
		target.tv_Total = null;
		target.tv_Pager = null;
		target.tv_Pagertotal = null;
	}
}
