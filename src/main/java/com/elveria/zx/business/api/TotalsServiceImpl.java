/*
 * Implements CountTotalsApi with one call to common/totals via HttpUtils.post. A new empty HashMap
 * is sent as the body, and the reply arrives as a list of CountTotals.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.CountTotalsApi;
import com.elveria.zx.business.bean.CountTotals;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class TotalsServiceImpl implements CountTotalsApi{
    @Override
    public void loadCountTotals(HashMap<String, String> param, final JsonCallback<BaseEntryBean<List<CountTotals>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("common/totals"), new HashMap<String, String>(), callback);
    }
}
