/*
 * A city entry stored through LitePal, with a code, a name and a count.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

public class CityInfo extends DataSupport {
    //城市编码	城市编码2位是省，4位是地市
    public int count;
    /**
     * area_code is a String, so leading zeros survive. The two-argument constructor leaves count
     * at 0.
     */
    public String area_code;
    public String area_name;

    public CityInfo(String area_code, String area_name) {
        this.area_code = area_code;
        this.area_name = area_name;
    }

    public CityInfo(String area_code, String area_name, int count) {
        this.area_code = area_code;
        this.area_name = area_name;
        this.count = count;
    }

    public CityInfo() {
    }
}
