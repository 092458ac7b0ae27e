/*
 * Implements LostShowApi with one call. It posts a new empty map to company/sxTop through
 * HttpUtils.post and delivers the reply to the callback as one LostShow object.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.LostShowApi;
import com.elveria.zx.business.bean.LostShow;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class LostShowServiceImpl implements LostShowApi{

    @Override
    public void loadLostShow(HashMap<String, String> param, final JsonCallback<BaseEntryBean<LostShow>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/sxTop"), new HashMap<String, String>(), callback);
    }

}
