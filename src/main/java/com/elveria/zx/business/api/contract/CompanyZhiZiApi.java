/*
 * Contract for CompanyZhiZiInfo items wrapped in BaseListBean, plus a second call whose result is
 * just a String inside BaseEntryBean.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyZhiZiInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyZhiZiApi {
    void loadZhiZi(HashMap<String, String> params,
                   JsonCallback<BaseEntryBean<BaseListBean<CompanyZhiZiInfo>>> callback);

    /**
     * The result is a bare String, not a bean, so no further fields come with it.
     */
    void loadZhiZiName(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<String>> callback);
}
