/*
 * Contract for loading CountTotals entries, delivered as a plain List inside BaseEntryBean through
 * the callback rather than as a return value.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CountTotals;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CountTotalsApi {
    void loadCountTotals(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<List<CountTotals>>> callback);
}
