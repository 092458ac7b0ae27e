/*
 * Lists areas with a count each, one row per CityInfo, through BaseQuickAdapter's convert and
 * bindCity.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.CityInfo;

import java.util.List;

public class ProvinceIncreaseAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {

    public ProvinceIncreaseAdapter(List list) {
        super(R.layout.adapter_province_increase, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        bindCity(helper, item);
    }

    protected void bindCity(BaseViewHolder helper, CityInfo item) {
        helper.setText(R.id.tv_increase_name, item.area_name);
        // "家" is appended to the count by concatenation, so a count of 12 shows as "12家".
        helper.setText(R.id.tv_increase_num, item.count + "家");
    }


}
