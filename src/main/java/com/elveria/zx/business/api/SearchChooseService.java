/*
 * Contract for fetching search choices. An implementation takes a filter map and delivers a list
 * of SearchChooseInfo through the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface SearchChooseService {
    void fetchSearchChoices(HashMap<String, String> filterParams, final JsonCallback<BaseEntryBean<List<SearchChooseInfo>>> callback);
}
