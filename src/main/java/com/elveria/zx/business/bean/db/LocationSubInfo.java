/*
 * A child entry with text, code and a flag that starts unchecked.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

public class LocationSubInfo extends DataSupport {
    public String text;
    public String code;
    public boolean isChecked = false;
}
