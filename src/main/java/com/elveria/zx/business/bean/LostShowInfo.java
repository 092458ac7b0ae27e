/*
 * Holds one entry with status, type, name, province and card number as strings, plus data_count
 * and top_id as ints.
 */
package com.elveria.zx.business.bean;

public class LostShowInfo {

    public String status;
    public String type;
    public int data_count;
    public String name;
    public String province;
    public int top_id;
    public String cardno;


    /**
     * Prints top_id inside quotes like the strings, even though it is an int.
     */
    @Override
    public String toString() {
        return "LostShowInfo{" +
                "status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", data_count=" + data_count +
                ", name='" + name + '\'' +
                ", province='" + province + '\'' +
                ", top_id='" + top_id + '\'' +
                ", cardno='" + cardno + '\'' +
                '}';
    }

    /**
     * Stores the seven values in the order given; the empty constructor leaves the strings null
     * and the ints 0.
     */
    public LostShowInfo(String status, String type, int data_count, String name, String province, int top_id, String cardno) {
        this.status = status;
        this.type = type;
        this.data_count = data_count;
        this.name = name;
        this.province = province;
        this.top_id = top_id;
        this.cardno = cardno;
    }

    public LostShowInfo() {
    }
}
