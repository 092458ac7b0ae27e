/*
 * Declares a single call that takes string parameters and hands a BusinessInfo, wrapped in
 * BaseEntryBean, to the callback instead of returning it.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.BusinessInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 商业信息返回
 */
public interface BusinessInfoService {

    void getBusinessInfo(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<BusinessInfo>> callback);

}
