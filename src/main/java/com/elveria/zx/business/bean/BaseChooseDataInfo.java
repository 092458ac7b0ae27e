/*
 * Bundles four lists of option records: scales, industries, types and product labels. Each field
 * carries @Expose, so a Gson instance set to require the annotation both reads and writes all
 * four. toString prints every list.
 */
package com.elveria.zx.business.bean;

import com.google.gson.annotations.Expose;
import com.elveria.zx.business.bean.db.productLabels;
import com.elveria.zx.business.bean.db.scales;
import com.elveria.zx.business.bean.db.types;

import java.util.ArrayList;
import java.util.List;

public class BaseChooseDataInfo {

    /**
     * Each list starts empty, so a default-built instance can be iterated without null checks.
     */
    @Expose
    public List<scales> scales = new ArrayList<>();
    @Expose
    public List<com.elveria.zx.business.bean.db.industries> industries =new ArrayList<>();
    @Expose
    public List<types> types=new ArrayList<>();
    @Expose
    public List<productLabels> productLabels = new ArrayList<>();

    /**
     * Assigns the given lists directly with no copy. Passing null replaces an empty default with
     * null, and later changes to the caller's list are visible here.
     */
    public BaseChooseDataInfo(List<com.elveria.zx.business.bean.db.scales> scales,
                              List<com.elveria.zx.business.bean.db.industries> industries,
                              List<com.elveria.zx.business.bean.db.types> types,
                              List<com.elveria.zx.business.bean.db.productLabels> productLabels) {
        this.scales = scales;
        this.industries=industries;
        this.types=types;
        this.productLabels=productLabels;
    }

    /**
     * Keeps the four empty lists from the field initialisers.
     */
    public BaseChooseDataInfo() {
    }

    @Override
    public String toString() {
        return "BaseChooseDataInfo{" +
                "scales=" + scales +
                ", industries=" + industries +
                ", types=" + types +
                ", productLabels=" + productLabels +
                '}';
    }
}
