/*
 * Holds one record with three strings and four ints, status among them, so an absent status reads
 * as 0.
 */
package com.elveria.zx.business.bean;

/**
 * 我的认领
 */
public class MyClaimInfo {

    public String yingyezhizhao;
    public String createtime;
    public int gs_id;
    public String gs_name;
    public int wdrl_id;
    public int uid;
    public int status;


}
