/*
 * Holds one entry with content, title, date, status and type strings plus a boxed gs_id.
 */
package com.elveria.zx.business.bean;

public class MonitorDetailInfo {

    public String content;
    public Integer gs_id;
    public String title;
    public String createtime;
    public String status;
    public String type;

    /**
     * Prints the fields in alphabetical order, not declaration order.
     */
    @Override
    public String toString() {
        return "MonitorDetailInfo{" +
                "content='" + content + '\'' +
                ", createtime='" + createtime + '\'' +
                ", gs_id=" + gs_id +
                ", status='" + status + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Takes its arguments in that same alphabetical order, so createtime comes second and title
     * fifth; callers must follow this order, not the field list.
     */
    public MonitorDetailInfo(String content, String createtime, Integer gs_id, String status, String title, String type) {
        this.content = content;
        this.createtime = createtime;
        this.gs_id = gs_id;
        this.status = status;
        this.title = title;
        this.type = type;
    }

    public MonitorDetailInfo() {
    }
}
