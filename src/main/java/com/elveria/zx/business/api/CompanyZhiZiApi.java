/*
 * Offers two requests over HttpUtils: loadZhiZi posts to company/zzrz_page for a paged
 * BaseListBean of CompanyZhiZiInfo, and loadZhiZiName posts to company/yyzz for a single String.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyZhiZiInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyZhiZiApi implements com.elveria.zx.business.api.contract.CompanyZhiZiApi {

    @Override
    public void loadZhiZi(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<CompanyZhiZiInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/zzrz_page"), p, callback);
    }

    /**
     * The reply is typed as a bare String inside the BaseEntryBean wrapper rather than as a bean.
     */
    @Override
    public void loadZhiZiName(HashMap<String, String> p, JsonCallback<BaseEntryBean<String>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/yyzz"), p, callback);
    }
}
