/*
 * Holds one shareholder row tied to gs_id and gd_id; amounts, ratios and dates stay as strings,
 * and type starts as "0".
 */
package com.elveria.zx.business.bean;

public class GuDongJiegouInfo {

    public int gs_id;
    public String gd_leixing;//股东类型
    public String chuzibili;
    public String shijiaojine;
    public String shijiaotime;
    public String chuzhifangshi;
    public String renjiaojine;
    public String renjiaotime;
    public int gd_id;
    public String createtime;
    public String gd_name;//股东名称
    public String type="0";

}
