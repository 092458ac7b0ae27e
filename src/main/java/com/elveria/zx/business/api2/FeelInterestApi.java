/*
 * Contract with four loaders that each take a parameter map and report only through callbacks. One
 * call yields FeelInterestInfo items in a BaseListBean, one yields a String-to-String map, and two
 * yield raw HashMaps.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface FeelInterestApi {

    /**
     * The list arrives nested as BaseListBean inside BaseEntryBean.
     */
    void loadFeelInterests(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>> callback);

    void loadFeelInterestMap(HashMap<String, String> params,
                             JsonCallback<BaseEntryBean<HashMap<String, String>>> callback);

    /**
     * Raw HashMap: entries are unchecked, so callers cast values themselves; loadFeelInterestExtra
     * is the same.
     */
    void loadFeelInterestStats(HashMap<String, String> params,
                               JsonCallback<BaseEntryBean<HashMap>> callback);

    void loadFeelInterestExtra(HashMap<String, String> params,
                               JsonCallback<BaseEntryBean<HashMap>> callback);
}
