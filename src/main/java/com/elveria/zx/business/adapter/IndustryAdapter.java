/*
 * Lists top-level industry options for a filter. Each option's text is shown in a checkable view
 * that reflects isChecked.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.IndustryInfo;

import java.util.List;

public class IndustryAdapter extends BaseQuickAdapter<IndustryInfo, BaseViewHolder> {
    public IndustryAdapter(List<IndustryInfo> list) {
        super(R.layout.adapter_condition_industry_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryInfo item) {
        bindIndustry(helper, item);
    }

    protected void bindIndustry(BaseViewHolder holder, IndustryInfo item) {
        holder.setText(R.id.tv_category_name, item.text);
        // The checked state is set on every bind, so recycled rows match their item.
        holder.setChecked(R.id.tv_category_name, item.isChecked);
    }
}
