/*
 * Follows and unfollows, and lists what is followed. Each call passes a string map of request
 * fields and receives a BaseEntryBean through a JsonCallback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AttentionListInfo;
import com.elveria.zx.business.bean.CancelAttentionInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface AttentionService {

    void cancelAttention(HashMap<String, String> map, JsonCallback<BaseEntryBean<CancelAttentionInfo>> jsonCallback);

    /**
     * Only this call answers with a raw HashMap, while cancelAttention gets a typed
     * CancelAttentionInfo.
     */
    void addAttention(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void loadAttentionList(HashMap<String, String> map, JsonCallback<BaseEntryBean<List<AttentionListInfo>>> jsonCallback);
}
