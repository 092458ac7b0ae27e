/*
 * Holds one application record with the applicant's contact details, an uploaded file URL, a
 * status, a member id and, optionally, a photo and update time. It has two constructors that
 * differ only in those last two fields.
 */
package com.elveria.zx.business.bean;

public class ApplyBindMineInfo {

    public Integer id;
    public String realName;
    public String phone;
    public String email;
    public String name;
    public String fileUrl;
    public String status;
    public Integer memberId;
    public String photoUrl;
    public String updateTime;

    /**
     * Sets all ten fields. Most parameters are Strings in a row, so a swapped argument compiles
     * silently.
     */
    public ApplyBindMineInfo(Integer id, String realName, String phone, String email, String name, String fileUrl, String status, Integer memberId, String photoUrl, String updateTime) {
        this.id = id;
        this.realName = realName;
        this.phone = phone;
        this.email = email;
        this.name = name;
        this.fileUrl = fileUrl;
        this.status = status;
        this.memberId = memberId;
        this.photoUrl = photoUrl;
        this.updateTime = updateTime;
    }

    /**
     * Same order as the full constructor minus the last two, which leaves photoUrl and updateTime
     * null.
     */
    public ApplyBindMineInfo(Integer id, String realName, String phone, String email, String name, String fileUrl, String status, Integer memberId) {
        this.id = id;
        this.realName = realName;
        this.phone = phone;
        this.email = email;
        this.name = name;
        this.fileUrl = fileUrl;
        this.status = status;
        this.memberId = memberId;
    }

    /**
     * Leaves every field null.
     */
    public ApplyBindMineInfo() {
    }
}
