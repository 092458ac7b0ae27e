/*
 * Contract for loading CompanyGqcz records, delivered as a BaseEntryBean wrapping a plain List
 * through the callback rather than returned.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyGqcz;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyGqczApi {
    void loadGqcz(HashMap<String, String> params,
                  JsonCallback<BaseEntryBean<List<CompanyGqcz>>> callback);
}
