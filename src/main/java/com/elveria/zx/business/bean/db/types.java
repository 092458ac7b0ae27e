/*
 * Declares the same seven fields as scales, and LitePal stores them in a separate table named
 * after this class. No field has a Gson annotation.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

public class types extends DataSupport {
    public Integer bq_id; //业务字典id(integer, optional),
    public String bq_name; //业务字典名称(string, optional),
    public String status; //状态(string, optional),
    public String sub_type; //子类型(string, optional),
    public String type; //业务分类(string, optional),
    public String type2; //分类2(string, optional),
    public String val; //值(string, optional)

    /**
     * Prints every field, wraps the String fields in single quotes and shows null values as null.
     */
    @Override
    public String toString() {
        return "types{" +
                "bq_id=" + bq_id +
                ", bq_name='" + bq_name + '\'' +
                ", status='" + status + '\'' +
                ", sub_type='" + sub_type + '\'' +
                ", type='" + type + '\'' +
                ", type2='" + type2 + '\'' +
                ", val='" + val + '\'' +
                '}';
    }
    /**
     * Arguments follow declaration order, bq_id first and val last; the no-argument constructor
     * below leaves all seven fields null.
     */
    public types(Integer bq_id, String bq_name, String status, String sub_type, String type, String type2, String val) {
        this.bq_id = bq_id;
        this.bq_name = bq_name;
        this.status = status;
        this.sub_type = sub_type;
        this.type = type;
        this.type2 = type2;
        this.val = val;
    }
    public types(){

    }
}
