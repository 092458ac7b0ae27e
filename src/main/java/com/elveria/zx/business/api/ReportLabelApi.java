/*
 * Implements ReportLabelService with one call that posts the caller's parameters to
 * company/hangyanbiaoqian. The reply is parsed as a plain List of ReportLabel, not a paged
 * BaseListBean, and passed to the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ReportLabelService;
import com.elveria.zx.business.bean.ReportLabel;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class ReportLabelApi implements ReportLabelService {
    @Override
    public void loadReportLabels(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<ReportLabel>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/hangyanbiaoqian"), params, listener);
    }
}
