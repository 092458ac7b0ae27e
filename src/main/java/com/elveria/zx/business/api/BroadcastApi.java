/*
 * Implements BroadcastService with three methods. Each posts its parameter map to a different
 * broadcast/ path through HttpUtils.post and passes the typed callback straight through. Only
 * getBroadcasts decodes its reply into a paged list of BroadcastInfo; the other two give the
 * callback a raw HashMap body.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.BroadcastInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.BroadcastService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class BroadcastApi implements BroadcastService{



    @Override
    public void getBroadcasts(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<BroadcastInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("broadcast/q/page"), params, callback);
    }

    @Override
    public void getBroadcastExtra(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Targets the broadcast/deleteBroadcast path, and the reply is left as an untyped HashMap.
        HttpUtils.post(ApiUrl.buildUrl("broadcast/deleteBroadcast"), params, callback);
    }

    @Override
    public void getBroadcastDetail(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Targets broadcast/signRead, and this reply is also an untyped map.
        HttpUtils.post(ApiUrl.buildUrl("broadcast/signRead"), params, callback);
    }
}
