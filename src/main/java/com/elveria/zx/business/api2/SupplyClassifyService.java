/*
 * Declares one call that fetches supply classifications. The callback gets a plain List of
 * ClassifySupplyInfo wrapped in BaseEntryBean, not a BaseListBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.ClassifySupplyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 描述 供应分类
 */
public interface SupplyClassifyService {

    void getClassifySupplies(HashMap<String, String> params,
                             JsonCallback<BaseEntryBean<List<ClassifySupplyInfo>>> callback);
}
