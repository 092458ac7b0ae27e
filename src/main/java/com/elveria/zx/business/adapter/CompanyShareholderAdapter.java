package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.GuDongJiegouInfo;

import java.util.List;

/**
 * Shareholders that can be added as relation targets, in the same row as the managers beside them
 * (ManagementStructureAdapter). The button's taps are handled by CompanyYisiGuanxiFragment.
 */
public class CompanyShareholderAdapter extends BaseQuickAdapter<GuDongJiegouInfo, BaseViewHolder> {

    public CompanyShareholderAdapter(List<GuDongJiegouInfo> data) {
        super(R.layout.adapter_company_gdgg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuDongJiegouInfo info) {
        bindShareholder(helper, info);
    }

    protected void bindShareholder(BaseViewHolder helper, GuDongJiegouInfo info) {
        helper.addOnClickListener(R.id.tv_add_reduce);
        helper.setText(R.id.tv_company_gdgg, info.gd_name);
        // type "0" is not a target yet, "1" is one; compared as strings like the managers' type.
        if (info.type.equals("0")) {
            helper.setText(R.id.tv_add_reduce, "+添加");
            helper.setTextColor(R.id.tv_add_reduce, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.tv_add_reduce, R.drawable.bg_layout_refuse_bind);
        } else if (info.type.equals("1")) {
            helper.setText(R.id.tv_add_reduce, "-取消");
            helper.setTextColor(R.id.tv_add_reduce, Color.parseColor("#2d90e4"));
            helper.setBackgroundRes(R.id.tv_add_reduce, R.drawable.shape_border_blue);
        }
    }
}
