package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class InviteBidsFragment_ViewBinding<T extends InviteBidsFragment> extends BaseFragment_ViewBinding<T> {
  private View cityView;
  private View categoryView;

  @UiThread
  public InviteBidsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ct_condition_location, "field 'ct_condition_location' and method 'checkCity'");
    target.ct_condition_location = Utils.castView(view, R.id.ct_condition_location, "field 'ct_condition_location'", CheckedTextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCity(Utils.castParam(p0, "doClick", 0, "checkCity", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_condition_time, "field 'ct_condition_time' and method 'checkCategory'");
    target.ct_condition_time = Utils.castView(view, R.id.ct_condition_time, "field 'ct_condition_time'", CheckedTextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCategory(Utils.castParam(p0, "doClick", 0, "checkCategory", 0, CheckedTextView.class));
      }
    });
    target.fl_search_invitebids_location = Utils.findRequiredViewAsType(source, R.id.fl_search_invitebids_location, "field 'fl_search_invitebids_location'", FrameLayout.class);
    target.fl_search_invitebids_time = Utils.findRequiredViewAsType(source, R.id.fl_search_invitebids_time, "field 'fl_search_invitebids_time'", FrameLayout.class);
    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recycler_view = null;
    target.ct_condition_location = null;
    target.ct_condition_time = null;
    target.fl_search_invitebids_location = null;
    target.fl_search_invitebids_time = null;
    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;

    cityView.setOnClickListener(null);
    cityView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
  }
}
