/*
 * Binds each CompanyPatent to one adapter_company_patent_item row; convert delegates to
 * bindPatent, which fills four text views and holds no state between rows.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

/**
 * 专利：name, type, application number and date, for a company (CompanyPatentFragment) or a
 * search (SearchZhuanliFragment).
 */
public class CompanyPatentAdapter extends BaseQuickAdapter<CompanyPatent, BaseViewHolder> {

    public CompanyPatentAdapter(List<CompanyPatent> data) {
        super(R.layout.adapter_company_patent_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyPatent patent) {
        bindPatent(helper, patent);
    }

    protected void bindPatent(BaseViewHolder helper, CompanyPatent patent) {
        helper.setText(R.id.tv_patent_name, patent.famingname);
        // The type is shown without a label, while the number and date below carry fixed Chinese
        // prefixes.
        helper.setText(R.id.tv_patent_type, StringUtils.valueOrDash(patent.zl_leixing));
        helper.setText(R.id.tv_shenqing_no, "申请号：" + StringUtils.valueOrDash(patent.zl_shenqinghao));
        // The date alone goes through StringUtils.formatDate rather than valueOrDash.
        helper.setText(R.id.tv_shenqing_time, "申请日期：" + StringUtils.formatDate(patent.shenqingtime));
    }
}
