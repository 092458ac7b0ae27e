/*
 * Binds TopCompanyInfo entries to adapter_topcompany_label_item. Besides the logo, claim badge,
 * name, legal person, capital, opening time, address and status, each row carries two computed
 * labels. The listing tag comes from shangshiCount and xinsanbanCount. The ranking label takes its
 * wording, and the count field it shows, from the showType fixed at construction.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class TopCompanyAdapter2 extends BaseQuickAdapter {

    /**
     * Set once from the constructor's showType. The values 2, 3, 4, 8 and 10 select a label
     * wording in fillTopCompany, and every other value shows 未设置.
     */
    private int labelType;

    public TopCompanyAdapter2(int showType, List data) {
        super(R.layout.adapter_topcompany_label_item, data);
        this.labelType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillTopCompany(helper, (TopCompanyInfo) item);
    }

    protected void fillTopCompany(BaseViewHolder helper, TopCompanyInfo topCompany) {

        ImageView logo = (ImageView) helper.getConvertView().findViewById(R.id.img_topcompany_logo);
        GlideUtils.loadImage(mContext, String.valueOf(topCompany.logoUrl), logo);

        // Only an isClaim equal to 1 shows the claim badge.
        helper.setVisible(R.id.img_topcompany_renling, topCompany.isClaim == 1);
        helper.setText(R.id.tv_topcompany_name, topCompany.compName);
        helper.setText(R.id.tv_topcompany_faren, topCompany.lawPerson);
        // The capital gets " 万元" appended and the time gets the "开业 " prefix, so a capital of 500
        // shows as "500 万元".
        helper.setText(R.id.tv_topcompany_zijin, topCompany.regCapital + " 万元");
        helper.setText(R.id.tv_topcompany_shijian, "开业 " + topCompany.regTime);
        helper.setText(R.id.tv_topcompany_address, topCompany.address);
        helper.setText(R.id.tv_topcompany_status, topCompany.compStatus);

        // Red border unless the status text contains 吊销 or 注销, in which case the text turns grey
        // on the edit-text background.
        if (!topCompany.compStatus.contains("吊销") && !topCompany.compStatus.contains("注销")) {
            helper.setTextColor(R.id.tv_topcompany_status, Color.parseColor("#fd404a"));
            helper.setBackgroundRes(R.id.tv_topcompany_status, R.drawable.shape_border_d74e3c);
        } else {
            helper.setTextColor(R.id.tv_topcompany_status, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_topcompany_status, R.drawable.bg_layout_edittext);
        }

        helper.setVisible(R.id.tv_topcompany_listed, topCompany.shangshiCount != 0);
        // A shangshiCount of 0 hides the listing tag. Otherwise xinsanbanCount decides: 0 gives
        // the yellow 上市 tag and any non-zero value gives the blue 新三板 tag, so counts 1 and 0 show
        // 上市 while counts 1 and 2 show 新三板.
        if (topCompany.shangshiCount == 0) {
            helper.setVisible(R.id.tv_topcompany_listed, false);
        } else if (topCompany.xinsanbanCount == 0) {
            helper.setText(R.id.tv_topcompany_listed, "上市");
            helper.setTextColor(R.id.tv_topcompany_listed, Color.parseColor("#f39800"));
            helper.setBackgroundRes(R.id.tv_topcompany_listed, R.drawable.shape_border_yellow);
        } else {
            helper.setText(R.id.tv_topcompany_listed, "新三板");
            helper.setTextColor(R.id.tv_topcompany_listed, Color.parseColor("#2d90e4"));
            helper.setBackgroundRes(R.id.tv_topcompany_listed, R.drawable.shape_border_blue);
        }

        // Types 2, 3, 4 and 8 format count with a prefix and a unit, e.g. type 3 with count 5
        // gives "股东人数5人". Type 10 shows visitcount instead of count.
        if (labelType == 2) {
            helper.setText(R.id.tv_topcompany_label, "注册资金：" + topCompany.count + "万元");
        } else if (labelType == 3) {
            helper.setText(R.id.tv_topcompany_label, "股东人数" + topCompany.count + "人");
        } else if (labelType == 4) {
            helper.setText(R.id.tv_topcompany_label, "对外投资" + topCompany.count + "家企业");
        } else if (labelType == 8) {
            helper.setText(R.id.tv_topcompany_label, "专利" + topCompany.count + "个");
        } else if (labelType == 10) {
            helper.setText(R.id.tv_topcompany_label, "搜索量" + topCompany.visitcount);
        } else {
            helper.setText(R.id.tv_topcompany_label, "未设置");
        }

    }
}
