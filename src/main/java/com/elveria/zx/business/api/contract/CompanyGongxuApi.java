/*
 * Contract for loading CompanyGongxu items; the result nests a BaseListBean inside BaseEntryBean,
 * unlike the plain List results of sibling contracts.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyGongxu;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyGongxuApi {
    void loadGongxu(HashMap<String, String> params,
                    JsonCallback<BaseEntryBean<BaseListBean<CompanyGongxu>>> callback);
}
