/*
 * Holds one order with an id, content, detail, float fee, user name, creation and payment dates,
 * and a boxed status that may be null.
 */
package com.elveria.zx.business.bean;

public class OredrInfo {

    public String id;
    public String content;
    public String detail;
    public float fee;
    public String userName;
    public String createDate;
    public String payDate;
    public Integer status;

    /**
     * Prints fee and status unquoted and the six strings quoted.
     */
    @Override
    public String toString() {
        return "OredrInfo{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", detail='" + detail + '\'' +
                ", fee=" + fee +
                ", userName='" + userName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", payDate='" + payDate + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Stores the eight values in declaration order; the empty form leaves fee at 0.0 and
     * everything else null.
     */
    public OredrInfo(String id, String content, String detail, float fee, String userName, String createDate, String payDate, Integer status) {
        this.id = id;
        this.content = content;
        this.detail = detail;
        this.fee = fee;
        this.userName = userName;
        this.createDate = createDate;
        this.payDate = payDate;
        this.status = status;
    }



    public OredrInfo() {
    }
}
