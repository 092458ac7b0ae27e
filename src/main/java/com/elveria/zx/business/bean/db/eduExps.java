/*
 * One education entry of a user profile, stored by LitePal and serialized by Gson; UserInfo holds
 * a list of these. All eight fields are exposed to Gson, and the start and end dates are plain
 * Strings that are never parsed.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class eduExps extends DataSupport{
    @Expose
    public String edu; //学历(string, optional),
    @Expose
    public String endDate; //结束时间(string, optional),
    /**
     * Gson reads and writes this field under the JSON key id, while Java code uses the name
     * edu_id.
     */
    @Expose
    @SerializedName("id")
    public Integer edu_id; //id(integer, optional),
    @Expose
    public String level; //等级(string, optional),
    @Expose
    public String profession; //专业(string, optional),
    @Expose
    public String schoolName; //学校名称(string, optional),
    @Expose
    public String startDate; //开始时间(string, optional),
    @Expose
    public String detail;

    @Override
    public String toString() {
        return "eduExps{" +
                "edu='" + edu + '\'' +
                ", endDate='" + endDate + '\'' +
                ", edu_id=" + edu_id +
                ", level='" + level + '\'' +
                ", profession='" + profession + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", startDate='" + startDate + '\'' +
                ", detail='"+detail+'\''+
                '}';
    }

    /**
     * Arguments follow declaration order, with the Integer id third among seven Strings. The
     * compiler cannot tell the String slots apart, so values passed in the wrong order go
     * unnoticed.
     */
    public eduExps(String edu, String endDate, Integer edu_id, String level, String profession, String schoolName, String startDate,String detail) {
        this.edu = edu;
        this.endDate = endDate;
        this.edu_id = edu_id;
        this.level = level;
        this.profession = profession;
        this.schoolName = schoolName;
        this.startDate = startDate;
        this.detail=detail;
    }
    public eduExps(){}
}
