/*
 * Connects EditNoteDialog's views to its fields and clicks. The constructor looks up btn_sure and
 * ed_addperson_message into the dialog's fields and routes clicks on btn_sure and btn_cancel to
 * onClick through debouncing listeners. unbind clears those fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class EditNoteDialog_ViewBinding<T extends EditNoteDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can later remove the click listener from this same view.
   */
  private View viewBtnSure;

  private View viewBtnCancel;

  @UiThread
  public EditNoteDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The message names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_Sure' and method 'onClick'");
    target.btn_Sure = Utils.castView(view, R.id.btn_sure, "field 'btn_Sure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ed_Addperson_Message = Utils.findRequiredViewAsType(source, R.id.ed_addperson_message, "field 'ed_Addperson_Message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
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
    // target is nulled at the end of unbind, so this guard makes a repeated unbind fail instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_Sure = null;
    target.ed_Addperson_Message = null;
    
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;

    this.target = null;
  }
}
