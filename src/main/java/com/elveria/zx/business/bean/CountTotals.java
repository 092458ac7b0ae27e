/*
 * One count entry with text type, createtime and status, and Integer count, total_id and val that
 * stay null until set.
 */
package com.elveria.zx.business.bean;

public class CountTotals {

    public String type;
    public Integer count;
    public String createtime;
    public String status;
    public Integer total_id;
    public Integer val;

    /**
     * Quotes the three String fields and prints the Integer fields bare.
     */
    @Override
    public String toString() {
        return "CountTotals{" +
                "type='" + type + '\'' +
                ", count=" + count +
                ", createtime='" + createtime + '\'' +
                ", status='" + status + '\'' +
                ", total_id=" + total_id +
                ", val=" + val +
                '}';
    }

    /**
     * Arguments follow field order: String, Integer, String, String, Integer, Integer.
     */
    public CountTotals(String type, Integer count, String createtime, String status, Integer total_id, Integer val) {
        this.type = type;
        this.count = count;
        this.createtime = createtime;
        this.status = status;
        this.total_id = total_id;
        this.val = val;
    }

    public CountTotals() {
    }
}
