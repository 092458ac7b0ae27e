/*
 * Connects ConcernDialog to its inflated layout. The constructor finds the recycler view and three
 * buttons by id, stores the list in the dialog's field and routes each button's debounced click to
 * the matching dialog method. unbind undoes this once, clearing the field and the click listeners,
 * and throws if it is called again.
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

public class ConcernDialog_ViewBinding<T extends ConcernDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View newGroupView;

  private View cancelView;

  private View sureView;

  @UiThread
  public ConcernDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the quoted text
    // names the member in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_group, "method 'clickNewGroup'");
    newGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNewGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickSure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;

    newGroupView.setOnClickListener(null);
    newGroupView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
