/*
 * Binds the required ProgressWebView into CompanyTouziTupuFragment after the base binding has run,
 * and on unbind clears that field once the base unbind is done.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.ProgressWebView;

public class CompanyTouziTupuFragment_ViewBinding<T extends CompanyTouziTupuFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyTouziTupuFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks this id
    // or the view has another type.
    target.progress_webview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progress_webview'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.progress_webview = null;
  }
}
