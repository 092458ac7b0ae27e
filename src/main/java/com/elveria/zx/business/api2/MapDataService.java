/*
 * Declares one call whose map data arrives as a raw HashMap, read by key.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface MapDataService {
    void getMapData(HashMap<String,String> params
            , JsonCallback<BaseEntryBean<HashMap>> callback);
}
