/*
 * One Gson-exposed label/val option that is also storable through LitePal. Basedate keeps a list
 * of these in its JOBTITLE field.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;

import org.litepal.crud.DataSupport;

public class JOBTITLE extends DataSupport {
    @Expose
    public String label;
    @Expose
    public String val;

    @Override
    public String toString() {
        return "JOBTITLE{" +
                "val='" + val + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

    public JOBTITLE() {
    }

    /**
     * Takes label before val, the reverse of EDU, EDULEVEL and INDUSTRY, so swapped arguments
     * still compile but land in the wrong fields.
     */
    public JOBTITLE(String label, String val) {
        this.label = label;
        this.val = val;
    }
}
