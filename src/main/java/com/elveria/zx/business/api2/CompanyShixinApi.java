/*
 * Contract for one CompanyShixbzxr record, with companyId passed as its own argument alongside the
 * parameter map rather than inside it.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyShixinApi {
    void loadShixinDetail(String companyId, HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<CompanyShixbzxr>> callback);
}
