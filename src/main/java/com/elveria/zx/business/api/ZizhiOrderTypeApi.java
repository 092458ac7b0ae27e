/*
 * Implements SearchZizhiService by posting params to company/zzrzTypes and decoding a plain List
 * of SearchZizhiOrder inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.SearchZizhiOrder;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.SearchZizhiService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class ZizhiOrderTypeApi implements SearchZizhiService {

    @Override
    public void getZizhiOrders(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<SearchZizhiOrder>>> callback) {
        // The list is not wrapped in BaseListBean, so the reply carries no paging data.
        HttpUtils.post(ApiUrl.buildUrl("company/zzrzTypes"), params, callback);
    }
}
