/*
 * Contract pairing a paged-style list of CompanyPatent items, wrapped in BaseListBean, with a
 * detail call that yields a single CompanyPatent of the same type.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyPatentApi {
    void loadPatents(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<BaseListBean<CompanyPatent>>> callback);

    /**
     * The detail uses the same CompanyPatent type as the list items, so one bean must hold both
     * summary and detail fields.
     */
    void loadPatentDetail(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<CompanyPatent>> callback);
}
