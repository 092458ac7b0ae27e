/*
 * Loads monitoring data for one company by posting the caller's body to monitor/companyData and
 * reading the reply as a MonitorDetail.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.MonitorDetailService;
import com.elveria.zx.business.bean.MonitorDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class MonitorDetailApi implements MonitorDetailService {

    /**
     * The body goes out unchanged, so it must already identify the company wanted.
     */
    @Override
    public void loadMonitorDetail(HashMap<String, String> body, JsonCallback<BaseEntryBean<MonitorDetail>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("monitor/companyData"), body, callback);
    }
}
