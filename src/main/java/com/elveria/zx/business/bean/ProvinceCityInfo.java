/*
 * Pairs one province record with its cities; the list starts empty rather than null, while
 * province starts null.
 */
package com.elveria.zx.business.bean;

import com.elveria.zx.business.bean.db.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityInfo {

    public CityInfo province;

    public List<CityInfo> cities = new ArrayList<>();


}
