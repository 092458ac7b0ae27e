/*
 * Lists outward investments, one company per row, showing the company name and its registration
 * number.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyInvest;

import java.util.List;

public class ForeignInvestAdapter extends BaseQuickAdapter<CompanyInvest, BaseViewHolder> {
    public ForeignInvestAdapter(List<CompanyInvest> list) {
        super(R.layout.adapter_duiwaitouzi_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInvest item) {
        bindInvest(helper, item);
    }

    protected void bindInvest(BaseViewHolder holder, CompanyInvest item) {
        // Both fields are copied to their views exactly as they are.
        holder.setText(R.id.tv_name, item.companyName);
        holder.setText(R.id.tv_register_no, item.registerNo);
    }
}
