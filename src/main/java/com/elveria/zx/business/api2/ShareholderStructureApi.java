/*
 * Contract for loading GuDongJiegouInfo items as a plain List, the same result shape as
 * ShareholderManagerApi.loadShareholderList.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface ShareholderStructureApi {
    void loadShareholders(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<List<GuDongJiegouInfo>>> callback);
}
