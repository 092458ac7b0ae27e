/*
 * Contract for loading one CompanyGqczDetail object for the given parameters, delivered wrapped in
 * BaseEntryBean through the callback.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyGqczDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyGqczDetailApi {
    void loadGqczDetail(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<CompanyGqczDetail>> callback);
}
