/*
 * Implements SearchChooseService with a single stateless call. It posts the caller's parameters to
 * search/more and passes a List of SearchChooseInfo to the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class SearchMoreApi implements SearchChooseService {
    @Override
    public void fetchSearchChoices(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<SearchChooseInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/more"), params, listener);
    }
}
