/*
 * Binds DownLoadReportDialog's title, progress bar and button fields to the inflated layout and
 * sends the button's debounced click to onClick. unbind nulls those fields and removes the click
 * listener. The download callbacks therefore see null views after the dialog is unbound.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class DownLoadReportDialog_ViewBinding<T extends DownLoadReportDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  @UiThread
  public DownLoadReportDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.mProgressBarDialog = Utils.findRequiredViewAsType(source, R.id.mProgressBar_dialog, "field 'mProgressBarDialog'", ProgressBar.class);
    // One lookup serves both the button field and its click handler; castView checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "field 'btnDialogCancel' and method 'onClick'");
    target.btnDialogCancel = Utils.castView(view, R.id.btn_dialog_cancel, "field 'btnDialogCancel'", Button.class);
    // Kept only so unbind can detach the listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these is what the download's onError checks to skip updates after the dialog is
    // gone.
    target.tvDialogTitle = null;
    target.mProgressBarDialog = null;
    target.btnDialogCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
