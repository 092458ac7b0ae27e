/*
 * Lists monitored companies in a BaseListBean and updates monitoring settings, each through a
 * string map of request fields and a JsonCallback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.MonitorCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface MonitorService {

    void loadMonitorCompanies(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<MonitorCompanyInfo>>> jsonCallback);

    /**
     * The settings update answers with an untyped HashMap.
     */
    void updateMonitorSettings(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
