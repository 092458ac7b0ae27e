/*
 * Contract pairing a BaseListBean of MineBindCompanyInfo items with a loader whose raw HashMap
 * result leaves entries unchecked.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface MineBindCompanyListApi {
    void loadMineBindCompanies(HashMap<String, String> params,
                               JsonCallback<BaseEntryBean<BaseListBean<MineBindCompanyInfo>>> callback);

    /**
     * Raw HashMap: the caller must cast the values it reads.
     */
    void loadMineBindStats(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);
}
