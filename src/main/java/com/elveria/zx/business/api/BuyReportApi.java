/*
 * Implements BuyReportService by posting params to common/tempList. The response is decoded as a
 * plain List of BuyReport inside BaseEntryBean, not as a paged BaseListBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.BuyReport;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.BuyReportService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class BuyReportApi implements BuyReportService {

    @Override
    public void getBuyReports(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<BuyReport>>> callback) {
        // No extra keys are added to params.
        HttpUtils.post(ApiUrl.buildUrl("common/tempList"), params, callback);
    }
}
