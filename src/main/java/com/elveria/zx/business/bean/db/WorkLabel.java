/*
 * A LitePal-stored pair of Strings, val and label, with an empty constructor, a constructor that
 * sets both, and a toString that shows both.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

public class WorkLabel extends DataSupport {
    public String val;

    public WorkLabel() {
    }

    public String label;

    @Override
    public String toString() {
        return "WorkLabel{" +
                "val='" + val + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

    public WorkLabel(String val, String label) {
        this.val = val;
        this.label = label;
    }
}
