/*
 * Holds one comment record as thirteen public fields, filled by the full constructor or set one by
 * one after the empty one; ids are Integer and everything else is text.
 */
package com.elveria.zx.business.bean;

public class CommentToMineInfo {
    
    public Integer id;
    public String orgName;
    public String avatar;
    public String orgStatus;
    public String isRenLing;
    public String content;
    public String date;
    public String checks;
    public String nickname;
    public String telephone;
    public String realname;
    public Integer uid;
    public String read_status;
    
    /**
     * Wraps each String field in single quotes and prints id and uid bare; a null field prints as
     * null, with quotes for strings.
     */
    @Override
    public String toString() {
        return "CommentToMineInfo{" +
                "id=" + id +
                ", orgName='" + orgName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", orgStatus='" + orgStatus + '\'' +
                ", isRenLing='" + isRenLing + '\'' +
                ", content='" + content + '\'' +
                ", date='" + date + '\'' +
                ", checks='" + checks + '\'' +
                ", nickname='" + nickname + '\'' +
                ", telephone='" + telephone + '\'' +
                ", realname='" + realname + '\'' +
                ", uid=" + uid +
                ", read_status='" + read_status + '\'' +
                '}';
    }

    /**
     * The parameters follow the field declaration order, and eleven of them are String in a row.
     * The compiler will not catch two text arguments passed in swapped places, so callers must
     * keep this order.
     */
    public CommentToMineInfo(Integer id, String orgName, String avatar, String orgStatus, String isRenLing, String content, String date, String checks, String nickname, String telephone, String realname, Integer uid, String read_status) {
        this.id = id;
        this.orgName = orgName;
        this.avatar = avatar;
        this.orgStatus = orgStatus;
        this.isRenLing = isRenLing;
        this.content = content;
        this.date = date;
        this.checks = checks;
        this.nickname = nickname;
        this.telephone = telephone;
        this.realname = realname;
        this.uid = uid;
        this.read_status = read_status;
    }

    /**
     * Leaves every field null, so readers of a bean built this way must handle null before
     * unboxing id or uid.
     */
    public CommentToMineInfo() {
    }
}
