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

public class CopyRightFragment_ViewBinding<T extends CopyRightFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener after the target's field has been set to null.
   */
  private View conditionTypeView;

  @UiThread
  public CopyRightFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // findRequiredView fails if the layout lacks the id, so each of these views must exist in the
    // inflated layout.
    View view = Utils.findRequiredView(source, R.id.ct_condition_type, "field 'ct_condition_type' and method 'clickType'");
    target.ct_condition_type = Utils.castView(view, R.id.ct_condition_type, "field 'ct_condition_type'", CheckedTextView.class);
    conditionTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap toggles the type panel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickType();
      }
    });
    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
    target.fl_search_copyright_type = Utils.findRequiredViewAsType(source, R.id.fl_search_copyright_type, "field 'fl_search_copyright_type'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the fields below can still be cleared.
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
    target.ct_condition_type = null;
    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;
    target.fl_search_copyright_type = null;

    conditionTypeView.setOnClickListener(null);
    conditionTypeView = null;
  }
}
