/*
 * Holds one message between two users: the sent text and the reply text, their dates as strings,
 * and a separate read flag for each side. The fourteen fields match the fourteen keys in the
 * sample comment one for one, name for name. The fields are only stored and printed here, and
 * nothing checks or converts them.
 */
package com.elveria.zx.business.bean;

public class LeaveMessageInfo {


    /**
     * sendDate : 2019-08-09 17:27:01
     * taregtAvatar : none.png
     * nickname : null
     * targetUserId : 2
     * userId : 1
     * returnContent : null
     * taregtNickname : null
     * returnDate : null
     * sendContent : ddddd
     * checks : 0
     * messageId : 27
     * avatar : none.png
     * read_status_user : 1
     * read_status_touser : 1
     */

    public String sendDate;
    /**
     * Named exactly as in the sample key, like taregtNickname below.
     */
    public String taregtAvatar;
    public String nickname;
    public Integer targetUserId;
    public Integer userId;
    public String returnContent;
    public String taregtNickname;
    public String returnDate;
    public String sendContent;
    /**
     * checks and messageId are strings even though the sample shows numbers, so numeric use needs
     * parsing.
     */
    public String checks;
    public String messageId;
    public String avatar;
    /**
     * Both read flags are boxed, so a missing flag stays null rather than 0.
     */
    public Integer read_status_user;
    public Integer read_status_touser;


    /**
     * Quotes every string field and leaves the four Integer fields (targetUserId, userId and both
     * read flags) unquoted.
     */
    @Override
    public String toString() {
        return "LeaveMessageInfo{" +
                "sendDate='" + sendDate + '\'' +
                ", taregtAvatar='" + taregtAvatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", targetUserId=" + targetUserId +
                ", userId=" + userId +
                ", returnContent='" + returnContent + '\'' +
                ", taregtNickname='" + taregtNickname + '\'' +
                ", returnDate='" + returnDate + '\'' +
                ", sendContent='" + sendContent + '\'' +
                ", checks='" + checks + '\'' +
                ", messageId='" + messageId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", read_status_user=" + read_status_user +
                ", read_status_touser=" + read_status_touser +
                '}';
    }

    /**
     * Takes all fourteen values in declaration order and stores each one without checks.
     */
    public LeaveMessageInfo(String sendDate, String taregtAvatar, String nickname, Integer targetUserId, Integer userId, String returnContent, String taregtNickname, String returnDate, String sendContent, String checks, String messageId, String avatar, Integer read_status_user, Integer read_status_touser) {
        this.sendDate = sendDate;
        this.taregtAvatar = taregtAvatar;
        this.nickname = nickname;
        this.targetUserId = targetUserId;
        this.userId = userId;
        this.returnContent = returnContent;
        this.taregtNickname = taregtNickname;
        this.returnDate = returnDate;
        this.sendContent = sendContent;
        this.checks = checks;
        this.messageId = messageId;
        this.avatar = avatar;
        this.read_status_user = read_status_user;
        this.read_status_touser = read_status_touser;
    }

    /**
     * Leaves every field null.
     */
    public LeaveMessageInfo() {
    }
}
