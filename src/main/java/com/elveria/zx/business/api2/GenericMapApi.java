/*
 * Contract for a single loader whose result is a raw HashMap, so callers must cast entries.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface GenericMapApi {
    void loadGenericMap(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<HashMap>> callback);
}
