/*
 * Implements FeelInterestApi over four HttpUtils.post calls that pass the caller's map and
 * callback through unchanged. One is a list query on company/like, one goes to
 * attention/attention, and two go to monitor/ paths. The class keeps no state, so the monitor add
 * and remove calls are independent requests.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.FeelInterestApi;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class InterestServiceImpl implements FeelInterestApi{
    @Override
    public void loadFeelInterests(HashMap<String, String> param, final JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/like"), param, callback);
    }

    @Override
    public void loadFeelInterestMap(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap<String, String>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/attention"), param, callback);
    }

    /**
     * Posts to monitor/remove; the reply is read as a raw HashMap.
     */
    @Override
    public void loadFeelInterestStats(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("monitor/remove"), param, callback);
    }

    /**
     * Posts to monitor/add, the paired path of the monitor/remove call above.
     */
    @Override
    public void loadFeelInterestExtra(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("monitor/add"), param, callback);
    }
}
