/*
 * Declares one call that fetches a single CompanyDcdyDetail, wrapped in BaseEntryBean and passed
 * to the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyDcdyDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyDcdyDetailService {

    void getDcdyDetail(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<CompanyDcdyDetail>> callback);

}
