/*
 * Posts the caller's parameters to search/searchWenShu and hands a List of WenShuInfo to the
 * callback, the same bean class that WenShuInfoApi returns singly.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class WenShuListApi implements com.elveria.zx.business.api.contract.WenShuListApi {

    @Override
    public void loadWenShuList(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<WenShuInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("search/searchWenShu"), p, callback);
    }
}
