/*
 * Loads one Company record, with request fields in a string map and the result wrapped in a
 * BaseEntryBean for the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyService {

    void loadCompany(HashMap<String, String> map, JsonCallback<BaseEntryBean<Company>> jsonCallback);
}
