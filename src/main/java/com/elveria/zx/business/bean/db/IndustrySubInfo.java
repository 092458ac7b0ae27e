/*
 * A child entry with text, code and a check flag that starts false.
 */
package com.elveria.zx.business.bean.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class IndustrySubInfo extends DataSupport implements Serializable {
    public String text;
    public String code;
    public boolean isChecked = false;
}
