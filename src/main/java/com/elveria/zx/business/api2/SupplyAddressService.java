/*
 * Declares one call that fetches supply addresses. Results arrive through the callback as a plain
 * List of SupplyAddressInfo inside BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.SupplyAddressInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 描述 供应地址列表
 */
public interface SupplyAddressService {

    void getSupplyAddresses(HashMap<String, String> params,
                            JsonCallback<BaseEntryBean<List<SupplyAddressInfo>>> callback);

}
