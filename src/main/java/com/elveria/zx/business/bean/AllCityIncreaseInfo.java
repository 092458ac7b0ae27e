/*
 * Pairs a title with a list of CityInfo. Both start non-null, as an empty string and an empty
 * list, until reassigned.
 */
package com.elveria.zx.business.bean;

import com.elveria.zx.business.bean.db.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 所有城市的数据数据是增加
 */

public class AllCityIncreaseInfo {

    public String title="";
    public List<CityInfo> cities = new ArrayList<>();
}
