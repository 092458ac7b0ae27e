/*
 * One Gson-exposed val/label option that is also storable through LitePal. Basedate keeps a list
 * of these in its EDU field.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;

import org.litepal.crud.DataSupport;

public class EDU extends DataSupport {
    @Expose
    public String val;
    @Expose
    public String label;

    /**
     * Argument order is val, then label, matching EDULEVEL and INDUSTRY but not JOBTITLE.
     */
    public EDU(String val, String label) {
        this.val = val;
        this.label = label;
    }

    @Override
    public String toString() {
        return "EDU{" +
                "val='" + val + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

    public EDU() {
    }
}
