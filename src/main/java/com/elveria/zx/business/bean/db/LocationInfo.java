/*
 * A node with text, code, a PinYin key, a list of LocationSubInfo children and a check flag,
 * storable through LitePal.
 */
package com.elveria.zx.business.bean.db;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class LocationInfo extends DataSupport {
    public String text;
    public String code;
    /**
     * Defaults to "A" until it is set.
     */
    public String PinYin = "A";
    public List<LocationSubInfo> subList = new ArrayList<LocationSubInfo>();
    public boolean isChecked = false;
}
