/*
 * Contract for loading WenShuInfo records as a plain List inside BaseEntryBean; WenShuDetailApi
 * uses the same bean for a single record.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface WenShuListApi {
    void loadWenShuList(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<List<WenShuInfo>>> callback);
}
