/*
 * Holds one entry keyed by lssws_id and linked to a company by gs_id; every other value is stored
 * as a string.
 */
package com.elveria.zx.business.bean;

public class LawFirmInfo {

    public String createtime;
    public String ls_name;
    public String chenglinianxian;
    public String xukezheng;
    public String fuzeren;
    public int gs_id;
    public String status;
    public String type;
    public int lssws_id;

}
