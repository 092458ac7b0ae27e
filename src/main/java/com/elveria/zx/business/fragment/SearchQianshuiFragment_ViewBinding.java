/*
 * Binds SearchQianshuiFragment's list and its three labels (total, current page and page total) to
 * their views by id after the base binding, and sets all four fields back to null on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchQianshuiFragment_ViewBinding<T extends SearchQianshuiFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchQianshuiFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local, so its fields can still be cleared after super.unbind runs.
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;
  }
}
