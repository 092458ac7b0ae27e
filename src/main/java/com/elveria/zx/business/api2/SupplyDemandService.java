/*
 * Declares one call that fetches supply and demand entries as SupplyDemandInfo items inside
 * BaseListBean and BaseEntryBean, delivered only through the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 供求信息返回
 */
public interface SupplyDemandService {

    void getSupplyDemands(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<BaseListBean<SupplyDemandInfo>>> callback);

}
