/*
 * Contract for loading one WenShuInfo record, the same bean used for the entries of
 * WenShuListApi's list.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface WenShuDetailApi {
    void loadWenShu(HashMap<String, String> params,
                    JsonCallback<BaseEntryBean<WenShuInfo>> callback);
}
