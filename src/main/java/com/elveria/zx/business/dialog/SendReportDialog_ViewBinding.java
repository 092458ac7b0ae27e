/*
 * Connects SendReportDialog to its layout. The constructor stores the email EditText in et_email
 * and routes btn_sure clicks to clickSure. unbind clears the field and the listener, throwing
 * IllegalStateException if called a second time.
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

public class SendReportDialog_ViewBinding<T extends SendReportDialog> implements Unbinder {
  protected T target;

  private View sureView;

  @UiThread
  public SendReportDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // clickSure is package-private, and it can be called here because this class shares the
    // dialog's package.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickSure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_email = null;

    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
