/*
 * Connects SearchHistoryCompanyDialog to its layout. The constructor looks up the RecyclerView
 * into recycler_History and sends clicks on layout_finish to the dialog's no-argument onClick.
 * unbind clears both and rejects a second call.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class SearchHistoryCompanyDialog_ViewBinding<T extends SearchHistoryCompanyDialog> implements Unbinder {
  protected T target;

  private View layoutFinishView;

  @UiThread
  public SearchHistoryCompanyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts, failing with the quoted field name if the id
    // is absent or the view is not a RecyclerView.
    target.recycler_History = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recycler_History'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_finish, "method 'onClick'");
    layoutFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_History = null;

    layoutFinishView.setOnClickListener(null);
    layoutFinishView = null;

    this.target = null;
  }
}
