/*
 * Holds a purchasable item: name, description, price as a double and an int id, all set by the
 * full constructor and printed by toString.
 */
package com.elveria.zx.business.bean;

public class BuyReport {

    public String shop_name;
    public String description;
    public double money;
    public int stid;

    /**
     * Sets all four fields in declaration order. The two Strings can be swapped without a compile
     * error.
     */
    public BuyReport(String shop_name, String description, double money, int stid) {
        this.shop_name = shop_name;
        this.description = description;
        this.money = money;
        this.stid = stid;
    }

    public BuyReport() {
    }

    @Override
    public String toString() {
        return "BuyReport{" +
                "shop_name='" + shop_name + '\'' +
                ", description='" + description + '\'' +
                ", money=" + money +
                ", stid=" + stid +
                '}';
    }
}
