/*
 * Fills SearchChooseFragment's four @BindView fields with views found by id in the root view and
 * makes the Sure and Reset buttons call clickSure and clickReset. The required-view helpers throw
 * if an id is absent or the view has the wrong type. The two button views are kept in fields so
 * unbind can detach their listeners as well as clear every bound field.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class SearchChooseFragment_ViewBinding<T extends SearchChooseFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  private View btnSureView;

  private View btnResetView;

  @UiThread
  public SearchChooseFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'clickSure'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has been handled, so a double tap runs clickSure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'clickReset'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReset();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.nested_scroll_view = null;
    target.recycler_view = null;
    target.btn_sure = null;
    target.btn_reset = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point at
    // the fragment.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
