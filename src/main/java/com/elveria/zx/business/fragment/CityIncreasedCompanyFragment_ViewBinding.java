/*
 * Butter Knife view binding for CityIncreasedCompanyFragment. The constructor finds the list and
 * the three counter text views by id, throwing if one is missing or has the wrong type, and unbind
 * clears those fields after the base binding unbinds. It sets no click listeners; the fragment
 * adds its own item and scroll listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CityIncreasedCompanyFragment_ViewBinding<T extends CityIncreasedCompanyFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CityIncreasedCompanyFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
    target.recycler_city_increase = Utils.findRequiredViewAsType(source, R.id.recycler_city_increase, "field 'recycler_city_increase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;
    target.recycler_city_increase = null;
  }
}
