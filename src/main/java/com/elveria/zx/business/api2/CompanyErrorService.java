/*
 * Fetches company error data in one call, passing request fields as a string map and receiving a
 * CompanyError inside a BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyErrorService {

    void loadCompanyError(HashMap<String, String> map, JsonCallback<BaseEntryBean<CompanyError>> jsonCallback);
}
