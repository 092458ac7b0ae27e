/*
 * Binds the atlas fragment's progress_webview to the required ProgressWebView under the root, and
 * clears that field in unbind after the base binding is released.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.ProgressWebView;

public class CompanyAtlasFragment_ViewBinding<T extends CompanyAtlasFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyAtlasFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.progress_webview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progress_webview'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the field below can be cleared after
        // super.unbind.
        T target = this.target;
        super.unbind();

        target.progress_webview = null;
    }
}
