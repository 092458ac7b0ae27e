/*
 * Declares two calls that both deliver a SupplyPersonInfo through the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.SupplyPersonInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 供应人员信息返回
 */
public interface SupplyPersonService {

    void getSupplyPerson(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<SupplyPersonInfo>> callback);

    /**
     * This call shares its payload type with getSupplyPerson, so both responses are read into the
     * same bean type and only the request parameters tell them apart.
     */
    void getSupplyPersonDetail(HashMap<String, String> params,
                               JsonCallback<BaseEntryBean<SupplyPersonInfo>> callback);

}
