/*
 * Contract for loading RechargeCostInfo items; the callback receives a BaseListBean wrapped in
 * BaseEntryBean, since the method itself returns nothing.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface RechargeCostApi {
    void loadRechargeCosts(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<BaseListBean<RechargeCostInfo>>> callback);
}
