/*
 * Binds the company-name TextView and the RecyclerView of CompanyGuquanJiegouFragment by id after
 * the base binding, and clears both on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyGuquanJiegouFragment_ViewBinding<T extends CompanyGuquanJiegouFragment> extends
        BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyGuquanJiegouFragment_ViewBinding(T target, View source) {
        super(target, source);

        // The field is named tv_Companyname while the id is tv_companyname; the lookup fails if
        // that id is missing or is not a TextView.
        target.tv_Companyname = Utils.findRequiredViewAsType(source,
                R.id.tv_companyname, "field 'tv_Companyname'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied before super.unbind() so both fields can be cleared after the base
        // binding releases its views.
        T target = this.target;

        super.unbind();

        target.tv_Companyname = null;
        target.recycler_view = null;
    }
}
