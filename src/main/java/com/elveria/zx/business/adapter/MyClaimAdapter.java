/*
 * Shows the user's company claims. Each row holds the company name and a status label whose text
 * and background depend on the numeric status, and convert delegates to bindClaim.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.MyClaimInfo;

import java.util.List;

public class MyClaimAdapter extends BaseQuickAdapter<MyClaimInfo, BaseViewHolder> {

    public MyClaimAdapter(List<MyClaimInfo> data) {
        super(R.layout.adapter_claim_supplydemand, data);
    }

    @Override protected void convert(BaseViewHolder helper, MyClaimInfo item) {
        bindClaim(helper, item);
    }

    protected void bindClaim(BaseViewHolder helper, MyClaimInfo item) {
        helper.setText(R.id.tv_companyname, item.gs_name);
        // Status 0 is 待审核 (pending), 1 is 已认领 (claimed), -1 is 审核未通过 (rejected) and -2 is 取消认领
        // (cancelled). Any other value leaves the label as it was.
        if (item.status == 0) {
            helper.setText(R.id.tv_status, "待审核");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_layout_refuse_bind);
        } else if (item.status == 1) {
            helper.setText(R.id.tv_status, "已认领");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_btn_sure_normal);
        } else if (item.status == -1) {
            helper.setText(R.id.tv_status, "审核未通过");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_border_e8e8e8);
        } else if (item.status == -2) {
            helper.setText(R.id.tv_status, "取消认领");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_border_e8e8e8);
        }
    }
}
