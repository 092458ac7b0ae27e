/*
 * Implements AttentionListService by posting the caller's parameter map to the attention/mePage
 * path and giving the callback a paged BaseListBean of AttentionMyListInfo, wrapped in
 * BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.AttentionMyListInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.AttentionListService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class AttentionApi2 implements AttentionListService {

    @Override
    public void getAttentionList(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<AttentionMyListInfo>>> callback) {
        // No keys are added here, so any paging or filter keys must already be in params.
        HttpUtils.post(ApiUrl.buildUrl("attention/mePage"), params, callback);
    }
}
