/*
 * Binds the flow layout and the reset button onto the fragment's fields. Clicks from the reset,
 * confirm and whole-area views all go to onViewClicked, which branches on the view id. Each view
 * with a listener is also kept privately so unbind can detach it. unbind clears the target's
 * fields and these listeners, and it must follow construction exactly once.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.widgets.LabelFlowLayout;

public class SearchZizhiOrderFragment_ViewBinding<T extends SearchZizhiOrderFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  private View viewRemove;

  private View viewSure;

  private View viewOrderAll;

  @UiThread
  public SearchZizhiOrderFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlay, "field 'flowLayout'", LabelFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tv_Remove' and method 'onViewClicked'");
    target.tv_Remove = Utils.castView(view, R.id.tv_remove, "field 'tv_Remove'", TextView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm and whole-area views have no field on the target and are looked up only to
    // attach the listener. The lookup still throws if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search_order_all, "method 'onViewClicked'");
    viewOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cached before super.unbind() so its two fields can still be cleared after the
    // base class unbinds.
    T target = this.target;
    super.unbind();

    target.flowLayout = null;
    target.tv_Remove = null;

    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewOrderAll.setOnClickListener(null);
    viewOrderAll = null;
  }
}
