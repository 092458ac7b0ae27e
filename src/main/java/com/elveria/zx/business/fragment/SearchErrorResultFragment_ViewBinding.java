/*
 * Butter Knife binding: the constructor looks up four views by id and assigns them into the
 * fragment's fields. It fails if any of them is missing or has the wrong type. unbind clears the
 * same four fields after the base class unbinds.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchErrorResultFragment_ViewBinding<T extends SearchErrorResultFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchErrorResultFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before the base unbind, which in Butter Knife's generated pattern clears
    // this.target.
    T target = this.target;
    super.unbind();

    target.recycler_view = null;
    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;
  }
}
