/*
 * Declares city lookups whose results arrive through the callback as plain lists inside
 * BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AllCityIncreaseInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.CityInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CityService {

    void getCities(HashMap<String, String> params,
                   JsonCallback<BaseEntryBean<List<CityInfo>>> callback);

    /**
     * getCities yields CityInfo items from the bean.db package, while this call yields
     * AllCityIncreaseInfo items.
     */
    void getIncreaseCities(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<List<AllCityIncreaseInfo>>> callback);

}
