/*
 * Implements RelationInfoService with a single call. It posts the caller's parameter map to
 * company/search3 and passes a paged BaseListBean of RelationInfo to the callback, with no timeout
 * override or local state.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.RelationInfoService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class RelationApi implements RelationInfoService {
    @Override
    public void getRelationInfo(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<RelationInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/search3"), params, listener);
    }
}
