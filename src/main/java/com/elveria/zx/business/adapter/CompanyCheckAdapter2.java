/*
 * Shows spot-check records in a list: each row gets the checking authority, check date and result
 * text, and the result text is colored by its exact value.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyCheck;

import java.util.List;

/**
 * 抽查检查adapter；
 */
public class CompanyCheckAdapter2 extends BaseQuickAdapter<CompanyCheck, BaseViewHolder> {
    public CompanyCheckAdapter2(List<CompanyCheck> data) {
        super(R.layout.adapter_company_check_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyCheck companyCheck) {
        bindCheck(holder, companyCheck);
    }

    protected void bindCheck(BaseViewHolder holder, CompanyCheck companyCheck) {
        holder.setText(R.id.tv_check_jiguan, companyCheck.authority);
        holder.setText(R.id.tv_check_time, companyCheck.checkDate);
        holder.setText(R.id.tv_check_result, companyCheck.result);
        // Only the two exact result strings change the color. Any other result, including one with
        // extra spaces, leaves the view's current color as it is. result must be non-null because
        // equals is called on it.
        if (companyCheck.result.equals("合格"))
            holder.setTextColor(R.id.tv_check_result, Color.parseColor("#fd404a"));
        else if (companyCheck.result.equals("不合格"))
            holder.setTextColor(R.id.tv_check_result, Color.parseColor("#666666"));
    }
}
