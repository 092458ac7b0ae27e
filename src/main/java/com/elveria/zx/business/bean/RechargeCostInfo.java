/*
 * Holds one record with an identifier, an amount, a type, a creation time and a number, all in
 * public fields. It can be built empty or fully filled, and toString prints every field on one
 * line.
 */
package com.elveria.zx.business.bean;

public class RechargeCostInfo {
    public String cz_id;
    public double money;
    public String type;
    public String createtime;
    public String number;

    @Override
    public String toString() {
        return "RechargeCostInfo{" +
                "cz_id='" + cz_id + '\'' +
                ", money=" + money +
                ", type='" + type + '\'' +
                ", createtime='" + createtime + '\'' +
                ", number='" + number + '\'' +
                '}';
    }

    /**
     * Copies each argument straight into its field with no checks, so nulls are kept as given.
     */
    public RechargeCostInfo(String cz_id, double money, String type, String createtime, String number) {

        this.cz_id = cz_id;
        this.money = money;
        this.type = type;
        this.createtime = createtime;
        this.number = number;
    }

    public RechargeCostInfo() {
    }
}
