/*
 * Loads a single MonitorDetail for the request described by the string map, delivered inside a
 * BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.MonitorDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface MonitorDetailService {

    void loadMonitorDetail(HashMap<String, String> map, JsonCallback<BaseEntryBean<MonitorDetail>> jsonCallback);
}
