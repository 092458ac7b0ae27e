/*
 * Posts to company/gudongList for a List of GuDongJiegouInfo, the same path and reply type as
 * GuDongGaoGuanApi.loadShareholderList, so either class can serve that request.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class GuDongJiegouApi implements com.elveria.zx.business.api2.ShareholderStructureApi {

    @Override
    public void loadShareholders(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<GuDongJiegouInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/gudongList"), p, callback);
    }
}
