/*
 * Binds the Chufa fragment's recycler_view to the required RecyclerView under the root, and clears
 * that field in unbind after the base binding is released.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyChufaFragment_ViewBinding<T extends CompanyChufaFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyChufaFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is read into a local first so the field below can be cleared after
        // super.unbind.
        super.unbind();

        target.recycler_view = null;
    }
}
