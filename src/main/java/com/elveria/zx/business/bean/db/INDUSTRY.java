/*
 * One Gson-exposed val/label option that is also storable through LitePal. Basedate keeps a list
 * of these in its INDUSTRY field.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;

import org.litepal.crud.DataSupport;

public class INDUSTRY extends DataSupport {
    @Expose
    public String val;
    @Expose
    public String label;

    @Override
    public String toString() {
        return "INDUSTRY{" +
                "val='" + val + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

    /**
     * Takes val first, then label. JOBTITLE's constructor takes them in the reverse order.
     */
    public INDUSTRY(String val, String label) {

        this.val = val;
        this.label = label;
    }

    public INDUSTRY() {
    }
}
