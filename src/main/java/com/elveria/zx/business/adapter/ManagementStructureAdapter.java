/*
 * Lists executive names, each with a toggle label styled from the item's type string: "0" gives
 * the add text on a filled background, and "1" gives the cancel text in blue on a bordered
 * background. Clicks on the label are only registered here. They reach whatever item-child click
 * listener the adapter's owner sets.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.GaoGuanJiegouInfo;

import java.util.List;

public class ManagementStructureAdapter extends BaseQuickAdapter<GaoGuanJiegouInfo, BaseViewHolder> {
    public ManagementStructureAdapter(List data) {
        super(R.layout.adapter_company_gdgg_item, data);
    }

    protected void bindItem(BaseViewHolder helper, GaoGuanJiegouInfo gaoGuanJiegouInfo) {
        // Routes taps on tv_add_reduce to the adapter's item-child click listener instead of the
        // whole-row listener.
        helper.addOnClickListener(R.id.tv_add_reduce);
        helper.setText(R.id.tv_company_gdgg, gaoGuanJiegouInfo.gg_name);
        // A null type throws NullPointerException. A type other than "0" or "1" leaves the label
        // as a recycled holder last drew it.
        if (gaoGuanJiegouInfo.type.equals("0")) { //没关注
            helper.setText(R.id.tv_add_reduce, "+添加");
            helper.setTextColor(R.id.tv_add_reduce, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.tv_add_reduce, R.drawable.bg_layout_refuse_bind);
        } else if (gaoGuanJiegouInfo.type.equals("1")) { //已关注
            helper.setText(R.id.tv_add_reduce, "-取消");
            helper.setTextColor(R.id.tv_add_reduce, Color.parseColor("#2d90e4"));
            helper.setBackgroundRes(R.id.tv_add_reduce, R.drawable.shape_border_blue);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GaoGuanJiegouInfo gaoGuanJiegouInfo) {
        bindItem(helper, gaoGuanJiegouInfo);
    }

}
