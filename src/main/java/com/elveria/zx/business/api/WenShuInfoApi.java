/*
 * Loads one WenShuInfo by posting the caller's map to search/wenShuInfo; WenShuListApi uses
 * search/searchWenShu and expects a List of the same bean class.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class WenShuInfoApi implements com.elveria.zx.business.api2.WenShuDetailApi {

    @Override
    public void loadWenShu(HashMap<String, String> p, JsonCallback<BaseEntryBean<WenShuInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("search/wenShuInfo"), p, callback);
    }
}
