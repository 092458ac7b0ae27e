/*
 * Lists top-level location options for a filter. Each option's text is shown in a checkable view
 * that reflects isChecked.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.LocationInfo;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
    public LocationAdapter(List<LocationInfo> list) {
        super(R.layout.adapter_condition_location_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        bindLocation(helper, item);
    }

    protected void bindLocation(BaseViewHolder holder, LocationInfo item) {
        holder.setText(R.id.tv_category_name, item.text);
        // The checked state is set on every bind, so recycled rows match their item.
        holder.setChecked(R.id.tv_category_name, item.isChecked);
    }
}
