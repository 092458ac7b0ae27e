/*
 * A serializable node with text, code, a list of IndustrySubInfo children and a check flag,
 * storable through LitePal.
 */
package com.elveria.zx.business.bean.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class IndustryInfo extends DataSupport implements Serializable {
    public String text;
    public String code;
    /**
     * Starts as an empty list, so children can be added without a null check.
     */
    public List<IndustrySubInfo> subList = new ArrayList<IndustrySubInfo>();
    public boolean isChecked = false;
}
