/*
 * Wires SearchHistoryAndHotFragment's views and click handlers to the inflated layout and undoes
 * the wiring on unbind. The constructor looks up five views into the fragment's fields and sets
 * three click listeners that call its annotated methods. unbind nulls those fields and removes the
 * listeners, using the three stored views.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.zhy.view.flowlayout.FlowLayout;

public class SearchHistoryAndHotFragment_ViewBinding<T extends SearchHistoryAndHotFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so that unbind can clear this listener. The same holds for the two fields below.
   */
  private View viewSearchPanel;

  private View viewDelete;

  private View viewToMoreInterest;

  @UiThread
  public SearchHistoryAndHotFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws an exception naming the field if the view is missing or has
    // another type.
    target.recycler_view_intrest = Utils.findRequiredViewAsType(source, R.id.recycler_view_intrest, "field 'recycler_view_intrest'", RecyclerView.class);
    target.flow_layout_history = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'flow_layout_history'", FlowLayout.class);
    target.flow_layout_hot = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot, "field 'flow_layout_hot'", FlowLayout.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    target.ll_search_hot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'll_search_hot'", LinearLayout.class);
    View view;
    // searchEditText is not bound here, because initTitleBar sets it.
    view = Utils.findRequiredView(source, R.id.ll_search_panel, "method 'cancelClick'");
    viewSearchPanel = view;
    // Debouncing ignores repeat clicks until the first one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'deleteSearch'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomore_intrest, "method 'onClick'");
    viewToMoreInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so it is still at hand for the nulling below.
    T target = this.target;
    super.unbind();

    target.recycler_view_intrest = null;
    target.flow_layout_history = null;
    target.flow_layout_hot = null;
    target.ll_search_history = null;
    target.ll_search_hot = null;

    // Removing the listeners drops their references to the target.
    viewSearchPanel.setOnClickListener(null);
    viewSearchPanel = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewToMoreInterest.setOnClickListener(null);
    viewToMoreInterest = null;
  }
}
