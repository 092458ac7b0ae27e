/*
 * Loads province and city data as one ProvinceCityInfo bean, with request fields in a string map.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.ProvinceCityInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface ProvinceCityService {

    void loadProvinceCities(HashMap<String, String> map, JsonCallback<BaseEntryBean<ProvinceCityInfo>> jsonCallback);
}
