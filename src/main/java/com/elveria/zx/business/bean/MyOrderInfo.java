/*
 * Holds one order record: money as a double, gs_id and xf_id as boxed Integers that may be null,
 * and every other value, including status and the PDF address, as a string.
 */
package com.elveria.zx.business.bean;

public class MyOrderInfo {

    public String createtime;
    public Integer gs_id;
    /**
     * Primitive, so it reads 0.0 rather than null when unset.
     */
    public double money;
    public String number;
    public String product_name;
    public String status;
    public String type;
    public Integer xf_id;
    public String xiaofeishixiang;
    public String re_status;
    public String email;

    public String p_type;
    public String pdf_url;

    /**
     * Prints all thirteen fields in declaration order, quoting the strings and leaving gs_id,
     * money and xf_id unquoted.
     */
    @Override
    public String toString() {
        return "MyOrderInfo{" +
                "createtime='" + createtime + '\'' +
                ", gs_id=" + gs_id +
                ", money=" + money +
                ", number='" + number + '\'' +
                ", product_name='" + product_name + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", xf_id=" + xf_id +
                ", xiaofeishixiang='" + xiaofeishixiang + '\'' +
                ", re_status='" + re_status + '\'' +
                ", email='" + email + '\'' +
                ", p_type='" + p_type + '\'' +
                ", pdf_url='" + pdf_url + '\'' +
                '}';
    }

    /**
     * Takes the thirteen values in declaration order and stores each as given; the empty
     * constructor leaves the strings and Integers null and money at 0.0.
     */
    public MyOrderInfo(String createtime, Integer gs_id, double money, String number, String product_name, String status, String type, Integer xf_id, String xiaofeishixiang, String re_status, String email, String p_type, String pdf_url) {
        this.createtime = createtime;
        this.gs_id = gs_id;
        this.money = money;
        this.number = number;
        this.product_name = product_name;
        this.status = status;
        this.type = type;
        this.xf_id = xf_id;
        this.xiaofeishixiang = xiaofeishixiang;
        this.re_status = re_status;
        this.email = email;
        this.p_type = p_type;
        this.pdf_url = pdf_url;
    }

    public MyOrderInfo() {
    }
}
