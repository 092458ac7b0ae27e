/*
 * Declares one call that fetches TopCompanyInfo items wrapped in BaseListBean inside
 * BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface TopCompanyService {
    /**
     * Unlike the other services here, this call takes a separate String argument ahead of the
     * parameter map.
     */
    void getTopCompanies(String params,HashMap<String,String> params0,
                         JsonCallback<BaseEntryBean<BaseListBean<TopCompanyInfo>>> callback);
}
