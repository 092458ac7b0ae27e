/*
 * Binds the fragment's RecyclerView to the recycler_supply_demand id after the base binding runs.
 * unbind clears that field after the base unbind, so the fragment keeps no reference to the list
 * once its view is gone.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class SupplyDemandFragment_ViewBinding<T extends SupplyDemandFragment> extends BaseNoPaddingFragment_ViewBinding<T> {

    @UiThread
    public SupplyDemandFragment_ViewBinding(T target, View source) {
        super(target, source);

       target.recycler_supply_demand= Utils.findRequiredViewAsType(source, R.id.recycler_supply_demand, "field 'recycler_supply_demand'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SupplyDemandFragment target = (SupplyDemandFragment) this.target;

        super.unbind();

       target.recycler_supply_demand = null;
    }
}
