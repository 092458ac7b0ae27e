/*
 * Posts follow-related requests under attention/, one path per method, and hands each reply to a
 * callback typed for what that path returns. Nothing is stored between calls.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.AttentionService;
import com.elveria.zx.business.bean.AttentionListInfo;
import com.elveria.zx.business.bean.CancelAttentionInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class AttentionApi implements AttentionService {

    /**
     * Posts to attention/attention; the callback expects a CancelAttentionInfo.
     */
    @Override
    public void cancelAttention(HashMap<String, String> body, JsonCallback<BaseEntryBean<CancelAttentionInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/attention"), body, callback);
    }

    /**
     * Posts to attention/moveGroup, with the reply read as a plain map.
     */
    @Override
    public void addAttention(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/moveGroup"), body, callback);
    }

    /**
     * Posts to attention/listPage; the reply is a list of AttentionListInfo entries.
     */
    @Override
    public void loadAttentionList(HashMap<String, String> body, JsonCallback<BaseEntryBean<List<AttentionListInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/listPage"), body, callback);
    }

}
