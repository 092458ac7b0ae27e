/*
 * Declares one call that fetches Zizhi orders. The callback receives a plain List of
 * SearchZizhiOrder wrapped in BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.SearchZizhiOrder;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 描述 资质搜索下单返回
 */
public interface SearchZizhiService {

    void getZizhiOrders(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<List<SearchZizhiOrder>>> callback);
}
