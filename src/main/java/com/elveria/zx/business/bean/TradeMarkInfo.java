/*
 * A serializable record with sb_ fields for one trademark, plus the gs_id and gs_name it belongs
 * to.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

//公司商标
public class TradeMarkInfo implements Serializable{
    /**
     * Only sb_id and gs_id are int. Every other field is a String, including the application time,
     * so dates must be parsed by the caller.
     */
    public int sb_id;
    public String sb_name;
    public String sb_zhucehao;
    public String sb_pic;
    public String sb_leibie;
    public String sb_status;
    public String sb_shenqingshijian;
    public String shangbiaoleixing;//商标类型
    public String yinwenming;
    public String xiangsiqun;
    public String shiyongshangpin;
    public String daili;
    public String yuanzhuceren;
    public String zhucedizhi;
    public int gs_id;
    public String gs_name;

}
