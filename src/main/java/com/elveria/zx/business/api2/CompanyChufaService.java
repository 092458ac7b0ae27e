/*
 * Declares one call that fetches Chufa records. The callback receives a plain List of CompanyChufa
 * inside BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyChufa;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyChufaService {

    void getChufaList(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<List<CompanyChufa>>> callback);

}
