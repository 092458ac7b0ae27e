/*
 * Holds one company entry with two int ids, zil_id and id; everything else, including capital and
 * the gupiao fields, is a string.
 */
package com.elveria.zx.business.bean;

public class ListedCompanyInfo {

    public int zil_id;
    public int id;
    public String uptime;
    public String gupiao_daima;
    public String zczb;
    public String gupiao_leixing;
    public String lowPerson;
    public String name;
    public String gupiao_name;
    public String  statusStr;
    public String type; //类型

    public String logoUrl;

}
