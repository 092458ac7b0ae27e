/*
 * Declares the calls for broadcast data: a list of BroadcastInfo items, plus extra and detail
 * lookups. All return void and hand their results to the JsonCallback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.BroadcastInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 播报信息列表
 */
public interface BroadcastService {

    void getBroadcasts(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<BaseListBean<BroadcastInfo>>> callback);

    /**
     * The extra and detail calls both yield a raw HashMap payload, so the caller reads fields by
     * key.
     */
    void getBroadcastExtra(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);

    void getBroadcastDetail(HashMap<String,String> params
            , JsonCallback<BaseEntryBean<HashMap>> callback);
}
