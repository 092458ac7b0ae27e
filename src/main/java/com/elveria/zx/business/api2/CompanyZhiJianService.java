/*
 * Declares one call that fetches a single CompanySearchZhiJian, the same bean type that
 * CompanyInfoService.getZhiJianList returns as list items.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 质检信息返回
 */
public interface CompanyZhiJianService {
    void getZhiJian(HashMap<String, String> params,
                    JsonCallback<BaseEntryBean<CompanySearchZhiJian>> callback);
}
