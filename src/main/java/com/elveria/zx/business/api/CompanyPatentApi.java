/*
 * Pairs a paged list request with a single-item request for CompanyPatent. Both methods post the
 * caller's map through HttpUtils and differ only in path and reply type, and the class holds no
 * state.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyPatentApi implements com.elveria.zx.business.api.contract.CompanyPatentApi {

    @Override
    public void loadPatents(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<CompanyPatent>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/zhuanli"), p, callback);
    }

    /**
     * Posts to company/zhuanliInfo and expects one CompanyPatent, the same class as the list
     * items.
     */
    @Override
    public void loadPatentDetail(HashMap<String, String> p, JsonCallback<BaseEntryBean<CompanyPatent>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/zhuanliInfo"), p, callback);
    }
}
