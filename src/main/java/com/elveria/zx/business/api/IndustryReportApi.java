/*
 * Implements IndustryReportService by posting params to company/hangyanbaogao and decoding a paged
 * BaseListBean of IndestryReportInfo, a bean from the db package.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.business.api2.IndustryReportService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class IndustryReportApi implements IndustryReportService {

    @Override
    public void getIndustryReports(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<IndestryReportInfo>>> callback) {
        // Plain post with the default timeout; nothing is added to params.
        HttpUtils.post(ApiUrl.buildUrl("company/hangyanbaogao"), params, callback);
    }
}
