/*
 * Routes clicks on btn_cancel and btn_sure to MonitorCompanyDialog.onClick through debouncing
 * listeners, and binds no fields. The constructor registers both listeners and keeps the views.
 * unbind removes the listeners and throws IllegalStateException if it has already run.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class MonitorCompanyDialog_ViewBinding<T extends MonitorCompanyDialog> implements Unbinder {
  protected T target;

  private View viewBtnCancel;

  private View viewBtnSure;

  @UiThread
  public MonitorCompanyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the click is bound for this view, so it is held in viewBtnCancel for unbind rather than
    // stored on the dialog.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // No dialog fields were bound, so nothing on target is cleared; only the listeners are
    // detached.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    this.target = null;
  }
}
