/*
 * Implements CityService with two independent posts under the common/ path. One returns CityInfo
 * entries and the other AllCityIncreaseInfo entries, both decoded as plain lists inside
 * BaseEntryBean. Neither call depends on the other.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.AllCityIncreaseInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.CityInfo;
import com.elveria.zx.business.api2.CityService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CityDataApi implements CityService {

    @Override
    public void getCities(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<CityInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("common/hotCities"), params, callback);
    }

    @Override
    public void getIncreaseCities(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<AllCityIncreaseInfo>>> callback) {
        // Reads from common/provinceData, and each element is decoded as AllCityIncreaseInfo.
        HttpUtils.post(ApiUrl.buildUrl("common/provinceData"), params, callback);
    }
}
