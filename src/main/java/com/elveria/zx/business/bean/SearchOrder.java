/*
 * One checkable option with an id, display text and an optional filter value.
 */
package com.elveria.zx.business.bean;

public class SearchOrder {
    public int id;
    public String text;
    public String val;//筛选条件
    public boolean isCheck;

    /**
     * Leaves val null; use the four-argument form when the option carries a filter value.
     */
    public SearchOrder(int id, String text, boolean isCheck) {
        this.id = id;
        this.text = text;
        this.isCheck = isCheck;
    }

    public SearchOrder(int id, String text, String val, boolean isCheck) {
        this.id = id;
        this.text = text;
        this.val = val;
        this.isCheck = isCheck;
    }
}
