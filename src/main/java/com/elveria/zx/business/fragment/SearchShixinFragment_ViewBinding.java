/*
 * Binds the five @BindView fields of SearchShixinFragment by id from the inflated view and clears
 * them again on unbind. Each findRequiredViewAsType lookup fails, naming the quoted field, when
 * its id is missing or belongs to another view type. unbind nulls the fields only after the base
 * class has unbound its own.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchShixinFragment_ViewBinding<T extends SearchShixinFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchShixinFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
    target.tv_shixin_type = Utils.findRequiredViewAsType(source, R.id.tv_shixin_type, "field 'tv_shixin_type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;
    target.tv_shixin_type = null;
  }
}
