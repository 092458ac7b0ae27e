/*
 * Lists sub-industry options for a filter. Each option's text is shown in a checkable view that
 * reflects isChecked.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.IndustrySubInfo;

import java.util.List;

public class IndustrySubAdapter extends BaseQuickAdapter<IndustrySubInfo, BaseViewHolder> {
    public IndustrySubAdapter(List<IndustrySubInfo> list) {
        super(R.layout.adapter_condition_industry_sub_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustrySubInfo item) {
        bindIndustrySub(helper, item);
    }

    protected void bindIndustrySub(BaseViewHolder holder, IndustrySubInfo item) {
        holder.setText(R.id.tv_category_name, item.text);
        // The checked state is set on every bind, so a recycled row never shows the previous
        // item's state.
        holder.setChecked(R.id.tv_category_name, item.isChecked);
    }
}
