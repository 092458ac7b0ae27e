/*
 * Covers the attention-group calls: list, add, delete and update. Each call takes its request
 * fields as a String-to-String map and gets its answer through a JsonCallback, whose generic type
 * fixes how the BaseEntryBean payload is read.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AddAtentionGroupInfo;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface AttentionGroupService {

    void loadAttentionGroups(HashMap<String, String> map, JsonCallback<BaseEntryBean<List<AttentionGroupsInfo>>> jsonCallback);

    void addAttentionGroup(HashMap<String, String> map, JsonCallback<BaseEntryBean<AddAtentionGroupInfo>> jsonCallback);

    /**
     * Delete and update both answer with a raw HashMap, so their results carry no typed fields.
     */
    void deleteAttentionGroup(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateAttentionGroup(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
