/*
 * Contract whose single method delivers one CompanyFZLCDataInfo object, not a list, wrapped in
 * BaseEntryBean through the callback.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyFZLCDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyFzlcApi {
    void loadFzlcData(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<CompanyFZLCDataInfo>> callback);
}
