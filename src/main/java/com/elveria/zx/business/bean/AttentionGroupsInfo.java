/*
 * Holds one attention group: its name, id, level, count, status, owner id, a default marker, and
 * creation and update times. Three constructors each set a different subset of these. toString
 * prints all nine.
 */
package com.elveria.zx.business.bean;

public class AttentionGroupsInfo {

    public String createtime;
    public Integer default_gro;
    public String groupname;
    public Integer gzgroup_id;
    public Integer level;
    public Integer gz_num;
    public String status;
    public Integer uid;
    public String updatetime;

    /**
     * Skips createtime, which stays null. This overload is chosen when the first argument is an
     * Integer.
     */
    public AttentionGroupsInfo(Integer default_gro, String groupname, Integer gzgroup_id, Integer level, Integer gz_num, String status, Integer uid, String updatetime) {
        this.default_gro = default_gro;
        this.groupname = groupname;
        this.gzgroup_id = gzgroup_id;
        this.level = level;
        this.gz_num = gz_num;
        this.status = status;
        this.uid = uid;
        this.updatetime = updatetime;
    }

    /**
     * Skips updatetime, which stays null. This overload is chosen when the first argument is a
     * String and exactly eight arguments are given.
     */
    public AttentionGroupsInfo(String createtime, Integer default_gro, String groupname, Integer gzgroup_id, Integer level, Integer gz_num, String status, Integer uid) {
        this.createtime = createtime;
        this.default_gro = default_gro;
        this.groupname = groupname;
        this.gzgroup_id = gzgroup_id;
        this.level = level;
        this.gz_num = gz_num;
        this.status = status;
        this.uid = uid;
    }

    /**
     * Sets all nine fields in declaration order.
     */
    public AttentionGroupsInfo(String createtime, Integer default_gro, String groupname, Integer gzgroup_id, Integer level, Integer gz_num, String status, Integer uid, String updatetime) {
        this.createtime = createtime;
        this.default_gro = default_gro;
        this.groupname = groupname;
        this.gzgroup_id = gzgroup_id;
        this.level = level;
        this.gz_num = gz_num;
        this.status = status;
        this.uid = uid;
        this.updatetime = updatetime;
    }

    /**
     * Leaves every field null.
     */
    public AttentionGroupsInfo() {
    }

    @Override
    public String toString() {
        // String fields print quoted, and numeric fields print as null or their value.
        return "AttentionGroupsInfo{" +
                "createtime='" + createtime + '\'' +
                ", default_gro=" + default_gro +
                ", groupname='" + groupname + '\'' +
                ", gzgroup_id=" + gzgroup_id +
                ", level=" + level +
                ", gz_num=" + gz_num +
                ", status='" + status + '\'' +
                ", uid=" + uid +
                ", updatetime='" + updatetime + '\'' +
                '}';
    }
}
