/*
 * Connects UpgradeDialog to its layout. tv_deac is looked up and cast, btn_cancel clicks go to
 * cancel, and btn_sure clicks go to sure. Both handlers take no arguments, so the clicked view is
 * dropped. unbind clears the field and both listeners, and a second call throws
 * IllegalStateException.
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

public class UpgradeDialog_ViewBinding<T extends UpgradeDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View sureView;

  @UiThread
  public UpgradeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_deac = Utils.findRequiredViewAsType(source, R.id.tv_deac, "field 'tv_deac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is cleared before the listeners and the target, so nothing left in the dialog
    // points at the released view.
    target.tv_deac = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
