/*
 * Binds CityInfo entries to adapter_city_item by showing area_name. It registers the name view for
 * child clicks so the owner can react when a city is tapped.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.CityInfo;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter {

    public CityAdapter(List data) {
        super(R.layout.adapter_city_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillCity(helper, (CityInfo) item);
    }

    protected void fillCity(BaseViewHolder helper, CityInfo city) {

        helper.setText(R.id.tv_cityname, city.area_name);

        helper.addOnClickListener(R.id.tv_cityname);
    }
}
