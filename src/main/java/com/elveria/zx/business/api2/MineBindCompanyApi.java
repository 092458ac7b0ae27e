/*
 * Contract for loading a single MineBindCompany object, passed wrapped in BaseEntryBean to the
 * callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.MineBindCompany;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface MineBindCompanyApi {
    void loadMineBindCompany(HashMap<String, String> params,
                             JsonCallback<BaseEntryBean<MineBindCompany>> callback);
}
