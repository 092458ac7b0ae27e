/*
 * Contract with two list loaders, one yielding GuDongJiegouInfo items and one yielding
 * GaoGuanJiegouInfo items, each in a plain List through its callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.GaoGuanJiegouInfo;
import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface ShareholderManagerApi {
    /**
     * Same result type as ShareholderStructureApi.loadShareholders.
     */
    void loadShareholderList(HashMap<String, String> params,
                             JsonCallback<BaseEntryBean<List<GuDongJiegouInfo>>> callback);

    void loadManagerList(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<List<GaoGuanJiegouInfo>>> callback);
}
