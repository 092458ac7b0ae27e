/*
 * Binds ShimingCommentListFragment's RecyclerView, condition header and type panel, and routes
 * header clicks to clickType through a debouncing listener. The header view is kept in
 * conditionTypeView so unbind can remove that listener before it drops the references.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class ShimingCommentListFragment_ViewBinding<T extends ShimingCommentListFragment> extends BaseFragment_ViewBinding<T> {
  private View conditionTypeView;

  @UiThread
  public ShimingCommentListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Every lookup here is required, so a layout without one of these ids fails at bind time.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ct_condition_type, "field 'ct_condition_type' and method 'clickType'");
    target.ct_condition_type = Utils.castView(view, R.id.ct_condition_type, "field 'ct_condition_type'", CheckedTextView.class);
    conditionTypeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickType();
      }
    });
    target.fl_search_comment_type = Utils.findRequiredViewAsType(source, R.id.fl_search_comment_type, "field 'fl_search_comment_type'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be cleared on it afterwards.
    T target = this.target;
    super.unbind();

    target.recycler_view = null;
    target.ct_condition_type = null;
    target.fl_search_comment_type = null;

    // Removing the listener releases the anonymous class, which holds the final target.
    conditionTypeView.setOnClickListener(null);
    conditionTypeView = null;
  }
}
