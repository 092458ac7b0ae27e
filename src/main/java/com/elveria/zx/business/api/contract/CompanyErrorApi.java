/*
 * Contract for loading CompanyError records; nothing is returned directly, so the BaseEntryBean
 * holding a List arrives only via the callback.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyErrorApi {
    void loadErrors(HashMap<String, String> params,
                    JsonCallback<BaseEntryBean<List<CompanyError>>> callback);
}
