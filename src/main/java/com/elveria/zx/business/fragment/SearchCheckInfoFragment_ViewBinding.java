/*
 * Fills SearchCheckInfoFragment's four @BindView fields with views found by id in the given root
 * view, casting each to its declared type; ButterKnife's findRequiredViewAsType throws if an id is
 * absent or of the wrong type. unbind nulls those same fields after the base class unbinds, so the
 * fragment stops holding the views.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchCheckInfoFragment_ViewBinding<T extends SearchCheckInfoFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchCheckInfoFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;
    target.recycler_view = null;
  }
}
