/*
 * Binds the ProgressWebView into progress_webview after the base fragment's views are bound, and
 * clears it after the base unbind; the lookup throws if the layout lacks that id or type.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.ProgressWebView;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public WebViewFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.progress_webview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progress_webview'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.progress_webview = null;
  }
}
