/*
 * Declares one call that fetches IncreaseCompanyInfo items, wrapped in BaseListBean inside
 * BaseEntryBean. Because the method returns void, the items reach the caller only through the
 * callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.IncreaseCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface IncreaseCompanyService {

    void getIncreaseCompanies(HashMap<String, String> params,
                              JsonCallback<BaseEntryBean<BaseListBean<IncreaseCompanyInfo>>> callback);

}
