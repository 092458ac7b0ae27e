/*
 * Loads two lists: shareholders as GuDongJiegouInfo from company/gudongList and managers as
 * GaoGuanJiegouInfo from company/gaoguanList, both forwarded through HttpUtils with no state kept.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.GaoGuanJiegouInfo;
import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class GuDongGaoGuanApi implements com.elveria.zx.business.api2.ShareholderManagerApi {

    /**
     * GuDongJiegouApi.loadShareholders posts to the same company/gudongList path with the same
     * reply type, so the two calls stay interchangeable while both are unchanged.
     */
    @Override
    public void loadShareholderList(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<GuDongJiegouInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/gudongList"), p, callback);
    }

    @Override
    public void loadManagerList(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<GaoGuanJiegouInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/gaoguanList"), p, callback);
    }
}
