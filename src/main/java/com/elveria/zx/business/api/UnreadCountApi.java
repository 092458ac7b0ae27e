/*
 * Fetches message counts by posting the caller's body to common/messageCount and reading the reply
 * as an UnReadNum through the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.UnReadNumService;
import com.elveria.zx.business.bean.UnReadNum;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class UnreadCountApi implements UnReadNumService {

    /**
     * The body is sent as given and not changed.
     */
    @Override
    public void loadUnReadNum(HashMap<String, String> body, JsonCallback<BaseEntryBean<UnReadNum>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("common/messageCount"), body, callback);
    }
}
