/*
 * A product label row stored by LitePal, made of two Integer ids, a name, a status and a creation
 * time. It has no Gson annotations, so a Gson instance that serializes only exposed fields writes
 * none of them.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

public class productLabels extends DataSupport {
    public String status; //状态(string, optional),
    public String cp_name; //产品标签名称(string, optional),
    public Integer cpbq_id; //产品标签id(integer, optional),
    public String createtime; //创建时间(string, optional),
    public Integer root_id; //业务字典id(integer, optional)

    @Override
    public String toString() {
        // Prints cp_name first and status last, unlike the declaration order, which puts status
        // first.
        return "productLabels{" +
                "cp_name='" + cp_name + '\'' +
                ", cpbq_id=" + cpbq_id +
                ", createtime='" + createtime + '\'' +
                ", root_id=" + root_id +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Arguments follow declaration order, status first, and not the order toString prints.
     */
    public productLabels(String status, String cp_name, Integer cpbq_id, String createtime, Integer root_id) {
        this.status = status;
        this.cp_name = cp_name;
        this.cpbq_id = cpbq_id;
        this.createtime = createtime;
        this.root_id = root_id;
    }
    public productLabels(){}
}
