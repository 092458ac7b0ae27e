/*
 * Sends a company contact query: one method posts the caller's parameter map to the
 * company/shuiWuXinYong path through HttpUtils and returns nothing, so the reply reaches the
 * caller only through the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompContact;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompContactApi implements com.elveria.zx.business.api.contract.CompContactApi {

    @Override
    public void loadCompContacts(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompContact>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/shuiWuXinYong"), p, callback);
    }
}
