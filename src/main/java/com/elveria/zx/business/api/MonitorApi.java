/*
 * Sends two monitor requests: one posts to monitor/companys and reads a BaseListBean page of
 * MonitorCompanyInfo, and the other posts to monitor/remove and reads a plain map. Both pass the
 * body and callback through unchanged.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.MonitorService;
import com.elveria.zx.business.bean.MonitorCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class MonitorApi implements MonitorService {

    /**
     * Posts to monitor/companys; the reply is paged through BaseListBean.
     */
    @Override
    public void loadMonitorCompanies(HashMap<String, String> body, JsonCallback<BaseEntryBean<BaseListBean<MonitorCompanyInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("monitor/companys"), body, callback);
    }

    /**
     * Posts to monitor/remove, with the reply read as a plain map.
     */
    @Override
    public void updateMonitorSettings(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("monitor/remove"), body, callback);
    }
}
