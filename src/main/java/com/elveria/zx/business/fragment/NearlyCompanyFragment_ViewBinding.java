/*
 * Binds the company-count TextView and the RecyclerView from the inflated layout into
 * NearlyCompanyFragment after the base bindings; binding fails with the quoted field name if
 * either id is missing.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class NearlyCompanyFragment_ViewBinding<T extends NearlyCompanyFragment> extends
        BaseNoPaddingFragment_ViewBinding<T> {
    @UiThread
    public NearlyCompanyFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.tvNumCompany = Utils.findRequiredViewAsType(source, R.id.tv_num_company, "field 'tvNumCompany'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local first, so its fields can still be cleared after
        // super.unbind runs.
        NearlyCompanyFragment target = this.target;

        super.unbind();

        target.tvNumCompany = null;
        target.recycler_view = null;
    }
}
