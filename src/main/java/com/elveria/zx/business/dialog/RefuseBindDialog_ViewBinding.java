/*
 * Binds RefuseBindDialog's tv_refuse field and sends clicks on btn_cancel and btn_sure to its
 * onClick through debouncing listeners. unbind clears the field, both listeners and the target,
 * and throws IllegalStateException when called again.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class RefuseBindDialog_ViewBinding<T extends RefuseBindDialog> implements Unbinder {
  protected T target;

  private View viewBtnCancel;

  private View viewBtnSure;

  @UiThread
  public RefuseBindDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Requires source to contain tv_refuse as a TextView; the lookup and the cast happen together
    // here, at bind time.
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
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

    target.tv_refuse = null;

    // Removing the listeners keeps the views from calling into a dialog that has been unbound.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    this.target = null;
  }
}
