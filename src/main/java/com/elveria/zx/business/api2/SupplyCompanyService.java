/*
 * Lists supply companies as a plain List and submits a new one, whose answer is an untyped
 * HashMap, with request fields going in a string map.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.SupplyCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface SupplyCompanyService {

    void loadSupplyCompanies(HashMap<String, String> map, JsonCallback<BaseEntryBean<List<SupplyCompanyInfo>>> jsonCallback);

    void submitSupplyCompany(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
