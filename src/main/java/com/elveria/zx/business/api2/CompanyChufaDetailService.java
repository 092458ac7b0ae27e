/*
 * Declares one call that fetches a single CompanyChufaDetail, delivered in BaseEntryBean through
 * the callback rather than returned.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyChufaDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyChufaDetailService {

    void getChufaDetail(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<CompanyChufaDetail>> callback);

}
