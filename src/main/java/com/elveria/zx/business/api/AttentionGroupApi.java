/*
 * Manages follow groups through four posts under attention/: one reads the groups as a list, one
 * adds a group and returns its info, and two send changes whose replies are read as plain maps.
 * The class holds no state, so each call stands alone.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.AttentionGroupService;
import com.elveria.zx.business.bean.AddAtentionGroupInfo;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class AttentionGroupApi implements AttentionGroupService {

    /**
     * Posts to attention/myGroups and reads a list of AttentionGroupsInfo.
     */
    @Override
    public void loadAttentionGroups(HashMap<String, String> body, JsonCallback<BaseEntryBean<List<AttentionGroupsInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/myGroups"), body, callback);
    }

    /**
     * Posts to attention/addGroup; the reply is read as AddAtentionGroupInfo.
     */
    @Override
    public void addAttentionGroup(HashMap<String, String> body, JsonCallback<BaseEntryBean<AddAtentionGroupInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/addGroup"), body, callback);
    }

    /**
     * Posts to attention/updateGroup.
     */
    @Override
    public void deleteAttentionGroup(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/updateGroup"), body, callback);
    }

    /**
     * Posts to attention/removeGroup.
     */
    @Override
    public void updateAttentionGroup(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/removeGroup"), body, callback);
    }
}
