/*
 * Serves a list and detail pair: loadReports posts to company/reportYears for a List of
 * CompanyReport, and loadReportDetail posts to company/yearReport for one CompanyReportDetail.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyReport;
import com.elveria.zx.business.bean.CompanyReportDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyReportApi implements com.elveria.zx.business.api.contract.CompanyReportApi {

    @Override
    public void loadReports(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyReport>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/reportYears"), p, callback);
    }

    /**
     * Adds nothing to the map itself, so any selector the request needs must already be in the
     * caller's parameters.
     */
    @Override
    public void loadReportDetail(HashMap<String, String> p, JsonCallback<BaseEntryBean<CompanyReportDetail>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/yearReport"), p, callback);
    }
}
