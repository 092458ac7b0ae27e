/*
 * Flat user record. userId is a String while id is an Integer, so the two are not compared
 * directly.
 */
package com.elveria.zx.business.bean;

public class AttentionMyListInfo {

    public String date;
    public String orgStatus;
    public String userId;
    public String userName;
    public String orgName;
    public Integer id;
    public String avatar;

}
