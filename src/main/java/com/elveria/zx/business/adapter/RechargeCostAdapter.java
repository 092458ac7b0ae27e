/*
 * Shows recharge and cost records using the item_costrecode row layout. Each row is handed from
 * convert to bindRechargeCost.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.RechargeCostInfo;

import java.util.List;

public class RechargeCostAdapter extends BaseQuickAdapter<RechargeCostInfo, BaseViewHolder> {
    public RechargeCostAdapter(List<RechargeCostInfo> costInfoList){
        super(R.layout.item_costrecode,costInfoList);
    }
    @Override
    protected void convert(BaseViewHolder helper, RechargeCostInfo item) {
        // Per-row binding is routed through bindRechargeCost.
        bindRechargeCost(helper, item);
    }
    protected void bindRechargeCost(BaseViewHolder holder, RechargeCostInfo item){
    }
}
