/*
 * Binds SearchRiskServiceFragment's recycler_riskservice list from the inflated layout on top of
 * the base fragment binding, and nulls it on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchRiskServiceFragment_ViewBinding<T extends SearchRiskServiceFragment> extends BaseFragment_ViewBinding<T> {

    @UiThread
    public SearchRiskServiceFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.recycler_riskservice = Utils.findRequiredViewAsType(source,
                R.id.recycler_riskservice, "field 'recycler_riskservice'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local reference keeps the target reachable for nulling the field after
        // super.unbind().
        SearchRiskServiceFragment target = this.target;

        super.unbind();

        target.recycler_riskservice = null;

    }
}
