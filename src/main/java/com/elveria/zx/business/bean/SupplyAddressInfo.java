/*
 * A serializable area entry with an id, a name and a selection flag.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class SupplyAddressInfo implements Serializable{
    public int area_id;
    public String area_name;
    /**
     * Defaults to false. The two-argument constructor keeps that default, and the three-argument
     * one overrides it.
     */
    public boolean isSelected = false;

    public SupplyAddressInfo() {
    }

    public SupplyAddressInfo(int area_id, String area_name) {
        this.area_id = area_id;
        this.area_name = area_name;
    }

    public SupplyAddressInfo(int area_id, String area_name, boolean isSelected) {
        this.area_id = area_id;
        this.area_name = area_name;
        this.isSelected = isSelected;
    }
}
