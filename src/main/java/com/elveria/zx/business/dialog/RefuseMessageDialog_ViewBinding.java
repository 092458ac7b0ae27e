/*
 * Binds RefuseMessageDialog's ed_Addperson_Message field and forwards clicks on btn_cancel and
 * btn_sure to its onClick through debouncing listeners. The constructor must find every view in
 * source. unbind nulls the field, removes both listeners and the target, and throws
 * IllegalStateException if repeated.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class RefuseMessageDialog_ViewBinding<T extends RefuseMessageDialog> implements Unbinder {
  protected T target;

  private View viewBtnCancel;

  private View viewBtnSure;

  @UiThread
  public RefuseMessageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ed_addperson_message must exist as an EditText, because onClick reads its text and hides the
    // keyboard from it.
    target.ed_Addperson_Message = Utils.findRequiredViewAsType(source, R.id.ed_addperson_message, "field 'ed_Addperson_Message'", EditText.class);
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

    // Cleared first so the dialog holds no reference to the text field once unbound.
    target.ed_Addperson_Message = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    this.target = null;
  }
}
