/*
 * Binds each CompanySearchError to one adapter_search_error_item row. convert delegates to
 * bindSearchError, which RiskSearchErrorAdapter also calls before adding its view count; it sets
 * the company name, a removal state chosen from rm_time, and three labelled listing details.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

/**
 * 经营异常 search results: the company, whether it has left the list, and why it was put on it.
 */
public class CompanySearchErrorAdapter extends BaseQuickAdapter<CompanySearchError, BaseViewHolder> {

    public CompanySearchErrorAdapter(List<CompanySearchError> data) {
        super(R.layout.adapter_search_error_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanySearchError error) {
        bindSearchError(helper, error);
    }

    /**
     * A record with a removal date (rm_time) shows 已移出, any other 未移出.
     */
    protected void bindSearchError(BaseViewHolder helper, CompanySearchError error) {
        helper.setText(R.id.tv_error_company, error.compName);
        // Both branches set text and colour, so a recycled row never keeps the previous record's
        // state; TextUtils.isEmpty counts null and an empty string alike as not removed.
        if (TextUtils.isEmpty(error.rm_time)) {
            helper.setText(R.id.tv_error_state, "未移出");
            helper.setTextColor(R.id.tv_error_state, Color.parseColor("#d74e3c"));
        } else {
            helper.setText(R.id.tv_error_state, "已移出");
            helper.setTextColor(R.id.tv_error_state, Color.parseColor("#219eb1"));
        }
        // The listing reason, authority and date each pass through StringUtils.valueOrDash after a
        // fixed label.
        helper.setText(R.id.tv_error_reason, "列入原因：" + StringUtils.valueOrDash(error.yc_yuanyin));
        helper.setText(R.id.tv_error_jiguan, "列入机关：" + StringUtils.valueOrDash(error.yc_jiguan));
        helper.setText(R.id.tv_error_time, "列入日期：" + StringUtils.valueOrDash(error.yc_time));
    }
}
