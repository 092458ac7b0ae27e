/*
 * Holds a company profile with contact fields, labels and four lists whose element types are
 * industries, products, products2 and qualifications. Nothing here creates the lists, so they
 * start null and callers must check before iterating.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class MineCompanyInfo {

    public String email;
    public String jycs;
    public String name;
    public String post;
    public String address;
    public String shangshi;
    public String logo;
    public String scale;
    public String phone;
    public String shangshiVal;
    public String scaleVal;
    public String productLabel;
    public String detail;
    public String industry;
    public int id;
    public List<industries> industries;
    public List<products> products;
    public List<products2> products2;
    public List<qualifications> qualifications;


}
