/*
 * Implements InvestRelationApi with one call. It posts the caller's parameters unchanged to
 * company/touZi and hands the reply to the callback as a list of InvestRelationship.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.InvestRelationApi;
import com.elveria.zx.business.bean.InvestRelationship;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class InvestServiceImpl implements InvestRelationApi{
    @Override
    public void loadInvestRelations(HashMap<String, String> param, final JsonCallback<BaseEntryBean<List<InvestRelationship>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/touZi"), param, callback);
    }
}
