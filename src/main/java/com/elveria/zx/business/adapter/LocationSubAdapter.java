/*
 * Lists sub-location options for a filter. Each option's text is shown in a checkable view that
 * reflects isChecked.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.LocationSubInfo;

import java.util.List;

public class LocationSubAdapter extends BaseQuickAdapter<LocationSubInfo, BaseViewHolder> {
    public LocationSubAdapter(List<LocationSubInfo> list) {
        super(R.layout.adapter_condition_location_sub_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationSubInfo item) {
        bindLocationSub(helper, item);
    }

    protected void bindLocationSub(BaseViewHolder holder, LocationSubInfo item) {
        holder.setText(R.id.tv_category_name, item.text);
        // The checked state is set on every bind, so a recycled row never shows the previous
        // item's state.
        holder.setChecked(R.id.tv_category_name, item.isChecked);
    }
}
