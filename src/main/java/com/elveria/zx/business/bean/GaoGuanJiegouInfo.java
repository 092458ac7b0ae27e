/*
 * Holds one person entry keyed by gg_id, with a type field that starts as "0" rather than null.
 */
package com.elveria.zx.business.bean;

public class GaoGuanJiegouInfo {

    public int gg_id;
    public String gg_name;
    public String gg_sex;
    public String gg_zhiwu;
    public String type="0";

}
