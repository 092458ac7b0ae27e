/*
 * Declares one call that fetches company checks. The callback receives a plain List of
 * CompanyCheck wrapped in BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyCheck;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyCheckService {

    void getCompanyChecks(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<List<CompanyCheck>>> callback);

}
