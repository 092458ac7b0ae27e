/*
 * Contract for loading one LostShow object, delivered wrapped in BaseEntryBean through the
 * callback, not returned.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.LostShow;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface LostShowApi {
    void loadLostShow(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<LostShow>> callback);
}
