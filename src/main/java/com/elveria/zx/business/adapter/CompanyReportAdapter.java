package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyReport;

import java.util.List;

/**
 * A company's annual reports, one row per year; a tap opens the report by id.
 */
public class CompanyReportAdapter extends BaseQuickAdapter<CompanyReport, BaseViewHolder> {

    public CompanyReportAdapter(List<CompanyReport> data) {
        super(R.layout.adapter_company_report_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyReport report) {
        bindReport(helper, report);
    }

    protected void bindReport(BaseViewHolder helper, CompanyReport report) {
        // For example, year 2023 shows "2023年度报告".
        helper.setText(R.id.tv_report_year, report.year + "年度报告");
    }
}
