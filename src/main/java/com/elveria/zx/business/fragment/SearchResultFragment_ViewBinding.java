/*
 * Looks up SearchResultFragment's list and its three count and page labels in the inflated layout
 * after the base binding, and nulls them on unbind. Each lookup throws if the id is missing or the
 * view has a different type.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    @UiThread
    public SearchResultFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
        target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
        target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local variable so the fields can still be cleared after super.unbind().
        SearchResultFragment target = this.target;

        super.unbind();

        // Clearing these means the fragment keeps no views from a layout that is being torn down.
        target.recycler_view = null;
        target.tv_Total = null;
        target.tv_Pager = null;
        target.tv_Pagertotal = null;

    }
}
