/*
 * Binds OverInfoBindDialog's btnCancel and btnSure fields and wires their clicks, through
 * debouncing listeners, to clickbind and clickSure respectively. Each view is also kept here so
 * unbind can detach its listener. unbind clears the dialog's fields, the listeners and the target,
 * and throws IllegalStateException on a second call.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class OverInfoBindDialog_ViewBinding<T extends OverInfoBindDialog> implements Unbinder {
  protected T target;

  private View viewBtnCancel;

  private View viewBtnSure;

  @UiThread
  public OverInfoBindDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'clickbind'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A click on btn_cancel leads to clickbind, which opens the company search rather than
        // only dismissing.
        target.clickbind();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clickSure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the dialog's fields keeps it from holding views after unbinding.
    target.btnCancel = null;
    target.btnSure = null;
    
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    this.target = null;
  }
}
