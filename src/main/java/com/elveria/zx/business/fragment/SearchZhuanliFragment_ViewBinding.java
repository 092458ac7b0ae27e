/*
 * Binds the SearchZhuanliFragment screen's views onto the fragment's fields and routes their
 * clicks to its handlers, then undoes both on unbind. The constructor looks up each id in the
 * source view, casts it to the field's type and stores it on the target. The two condition toggles
 * call clickType and clickTime, and both frame layouts call unValidClick with the clicked view.
 * Each clickable view is also kept in a private field so unbind can detach its listener.
 * Construction must come before unbind, and unbind can run only once, because it dereferences
 * those fields and then nulls them.
 */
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

public class SearchZhuanliFragment_ViewBinding<T extends SearchZhuanliFragment> extends BaseFragment_ViewBinding<T> {
  private View viewConditionType;

  private View viewConditionTime;

  private View viewZhuangliType;

  private View viewZhuangliTime;

  @UiThread
  public SearchZhuanliFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout. A layout missing any of these ids therefore fails here at construction instead of
    // leaving a null field to fail later.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ct_condition_type, "field 'ct_condition_type' and method 'clickType'");
    target.ct_condition_type = Utils.castView(view, R.id.ct_condition_type, "field 'ct_condition_type'", CheckedTextView.class);
    viewConditionType = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched
    // on the main thread, so a fast double tap calls clickType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_condition_time, "field 'ct_condition_time' and method 'clickTime'");
    target.ct_condition_time = Utils.castView(view, R.id.ct_condition_time, "field 'ct_condition_time'", CheckedTextView.class);
    viewConditionTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search_zhuangli_type, "field 'fl_search_zhuangli_type' and method 'unValidClick'");
    target.fl_search_zhuangli_type = Utils.castView(view, R.id.fl_search_zhuangli_type, "field 'fl_search_zhuangli_type'", FrameLayout.class);
    viewZhuangliType = view;
    // Both frame layouts share unValidClick and pass the clicked view, so any handling that
    // differs between them has to branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unValidClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search_zhuangli_time, "field 'fl_search_zhuangli_time' and method 'unValidClick'");
    target.fl_search_zhuangli_time = Utils.castView(view, R.id.fl_search_zhuangli_time, "field 'fl_search_zhuangli_time'", FrameLayout.class);
    viewZhuangliTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unValidClick(v);
      }
    });
    target.tv_Total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_Total'", TextView.class);
    target.tv_Pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_Pager'", TextView.class);
    target.tv_Pagertotal = Utils.findRequiredViewAsType(source, R.id.tv_pagertotal, "field 'tv_Pagertotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind() so the subclass fields can still be
    // cleared after the base class has done its own unbinding.
    T target = this.target;
    super.unbind();

    target.recycler_view = null;
    target.ct_condition_type = null;
    target.ct_condition_time = null;
    target.fl_search_zhuangli_type = null;
    target.fl_search_zhuangli_time = null;
    target.tv_Total = null;
    target.tv_Pager = null;
    target.tv_Pagertotal = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // fragment reachable after unbind.
    viewConditionType.setOnClickListener(null);
    viewConditionType = null;
    viewConditionTime.setOnClickListener(null);
    viewConditionTime = null;
    viewZhuangliType.setOnClickListener(null);
    viewZhuangliType = null;
    viewZhuangliTime.setOnClickListener(null);
    viewZhuangliTime = null;
  }
}
