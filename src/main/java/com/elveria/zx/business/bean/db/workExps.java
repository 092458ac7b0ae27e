/*
 * One work-history entry of a user profile, stored by LitePal and serialized by Gson; UserInfo
 * keeps a list of these. Dates are plain Strings, and the industry field here is free text,
 * separate from the industry field of UserInfo.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class workExps extends DataSupport{
    @Expose
    public String companyName; //公司名称(string, optional),
    @Expose
    public String department; //部门(string, optional),
    @Expose
    public String endDate; //结束时间(string, optional),
    /**
     * Gson maps the JSON key id onto this field, while Java code uses the name work_id, as eduExps
     * does with edu_id.
     */
    @Expose
    @SerializedName("id")
    public Integer work_id; //id(integer, optional),
    @Expose
    public String industry; //行业(string, optional),
    @Expose
    public String job; //工作内容(string, optional),
    @Expose
    public String position; //职位(string, optional),
    @Expose
    public String startDate; //开始时间(string, optional)

    @Override
    public String toString() {
        return "workExps{" +
                "companyName='" + companyName + '\'' +
                ", department='" + department + '\'' +
                ", endDate='" + endDate + '\'' +
                ", work_id=" + work_id +
                ", industry='" + industry + '\'' +
                ", job='" + job + '\'' +
                ", position='" + position + '\'' +
                ", startDate='" + startDate + '\'' +
                '}';
    }
    /**
     * Arguments follow declaration order, with the Integer id fourth among seven Strings.
     */
    public workExps(String companyName, String department, String endDate, Integer work_id, String industry, String job, String position, String startDate) {
        this.companyName = companyName;
        this.department = department;
        this.endDate = endDate;
        this.work_id = work_id;
        this.industry = industry;
        this.job = job;
        this.position = position;
        this.startDate = startDate;
    }
    public workExps(){}
}
