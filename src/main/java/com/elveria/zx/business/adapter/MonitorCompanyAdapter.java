/*
 * Lists monitored companies with a logo, name, claimed badge and the latest change type, with
 * convert delegating to bindMonitorCompany. Both right_view and content_view are registered for
 * child clicks, so the adapter's child click listener tells them apart by view id.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.MonitorCompanyInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class MonitorCompanyAdapter extends BaseQuickAdapter<MonitorCompanyInfo, BaseViewHolder> {

    public MonitorCompanyAdapter(List<MonitorCompanyInfo> data) {
        super(R.layout.item_monitor, data);
    }

    @Override protected void convert(BaseViewHolder helper, MonitorCompanyInfo item) {
        bindMonitorCompany(helper, item);
    }

    protected void bindMonitorCompany(BaseViewHolder helper, MonitorCompanyInfo item) {
        helper.addOnClickListener(R.id.right_view);
        helper.addOnClickListener(R.id.content_view);

        ImageView imgView = (ImageView) helper.getConvertView().findViewById(R.id.img_monitor_companylogo);

        // Appending an empty string passes the text null to the loader when logoUrl is null.
        GlideUtils.loadImage(mContext, item.logoUrl + "", imgView);

        Integer isRenling = item.isClaim;
        // null is checked first because comparing a null Integer with 0 would unbox it and throw.
        // A null or 0 value hides the claimed badge and any other value shows it, so 1 shows it
        // and 0 hides it.
        if (isRenling == null) {
            helper.setVisible(R.id.img_monitor_renling, false);
        } else if (isRenling == 0) {
            helper.setVisible(R.id.img_monitor_renling, false);
        } else {
            helper.setVisible(R.id.img_monitor_renling, true);
        }

        helper.setText(R.id.tv_monitor_company, item.gs_name);
        // A null last_type shows 无变更 (no change) instead of an empty field.
        if (item.last_type != null) {
            helper.setText(R.id.tv_monitor_change, item.last_type);
        } else {
            helper.setText(R.id.tv_monitor_change, "无变更");
        }
    }
}
