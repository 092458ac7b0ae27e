/*
 * Implements GenericMapApi by posting the caller's parameter map, unchanged, to common/feedback
 * via HttpUtils.post. The reply body reaches the callback as an untyped HashMap.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.GenericMapApi;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class FeedbackServiceImpl implements GenericMapApi{
    @Override
    public void loadGenericMap(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("common/feedback"), param, callback);
    }
}
