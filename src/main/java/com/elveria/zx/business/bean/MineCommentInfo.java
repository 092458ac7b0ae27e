/*
 * Holds one record with content, user, organisation and status fields; id is the only number, and
 * review_status starts as "0" rather than null.
 */
package com.elveria.zx.business.bean;

public class MineCommentInfo {

    public String date;
    public String avatar;
    public String checks;
    public String realname;
    public String nickname;
    public String content;
    public String uid;
    public Integer id;
    public String read_status;
    public String orgName;
    public String orgStatus;
    public String telephone;
    public String isRenLing;
    public String logoUrl;
    public String review_status="0";


}
