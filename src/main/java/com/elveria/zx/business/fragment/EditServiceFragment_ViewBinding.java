/*
 * Binds EditServiceFragment's no-service hint and its four grids to views of the inflated layout,
 * and clears those fields again on unbind. The base binding runs before these five fields are set
 * and before they are cleared.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class EditServiceFragment_ViewBinding<T extends EditServiceFragment> extends  BaseFragment_ViewBinding<T> {

    @UiThread
    public EditServiceFragment_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws if a view with that id is missing or has another type, so
        // the layout must hold all five views.
        target.tv_no_service = Utils.findRequiredViewAsType(source,R.id.tv_no_service,"field 'tv_no_service'", TextView.class);
        target.recycler_DiyService = Utils.findRequiredViewAsType(source, R.id.recycler_diy_service, "field 'recycler_DiyService'", RecyclerView.class);
        target.recycler_CompanyService = Utils.findRequiredViewAsType(source, R.id.recycler_company_service, "field 'recycler_CompanyService'", RecyclerView.class);
        target.recycler_RiskService = Utils.findRequiredViewAsType(source, R.id.recycler_risk_service, "field 'recycler_RiskService'", RecyclerView.class);
        target.recycler_SpecialService = Utils.findRequiredViewAsType(source, R.id.recycler_special_service, "field 'recycler_SpecialService'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), and the clearing below works
        // through that local.
        T target = this.target;
        super.unbind();

        target.tv_no_service = null;
        target.recycler_DiyService = null;
        target.recycler_CompanyService = null;
        target.recycler_RiskService = null;
        target.recycler_SpecialService = null;
    }
}
