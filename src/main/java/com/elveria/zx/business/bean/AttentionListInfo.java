/*
 * Flat record of one followed company. bq_zhuceziben is a primitive double that reads 0.0 when
 * unset, while the object fields read null.
 */
package com.elveria.zx.business.bean;

public class AttentionListInfo {

    public String jingyingzhe;
    public String bq_chenglishijian;
    public Integer gs_id;
    public String status;
    public Integer isClaim;
    public String logo;
    public Integer wdgz_id;
    public double bq_zhuceziben;
    public String gs_name;
}
