/*
 * Holds one comment on an answer: its link id, time, text, sender, receiver, related question and
 * read flag. The full constructor sets all nine fields, and toString prints them.
 */
package com.elveria.zx.business.bean;

/**
 * @description 回答评论
 */
public class AnswerCommentInfo {

    // 回答关联表id
    public Integer replyId;
    // 保存时间
    public String date;
    // 评论内容
    public String content;
    // 发送人id
    public Integer sendUserId;
    // 发送人名称
    public String sendUserName;
    // 接收人id
    public Integer targetUserId;
    // 接收人名称
    public String targetUserName;
    // 相关问题
    public String checks;
    // 是否已读
    public String read_status;

    /**
     * Arguments follow field order. Swapping sendUserId with targetUserId, or the two name
     * strings, still compiles because the types match, so the order must be kept by hand.
     */
    public AnswerCommentInfo(Integer replyId, String date, String content, Integer sendUserId, String sendUserName, Integer targetUserId, String targetUserName, String checks, String read_status) {
        this.replyId = replyId;
        this.date = date;
        this.content = content;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.targetUserId = targetUserId;
        this.targetUserName = targetUserName;
        this.checks = checks;
        this.read_status = read_status;
    }

    /**
     * Leaves all nine fields null.
     */
    public AnswerCommentInfo() {
    }

    @Override
    public String toString() {
        // String fields print quoted and numbers unquoted, so a null string appears as 'null' and
        // a null Integer as null.
        return "AnswerCommentInfo{" +
                "replyId=" + replyId +
                ", date='" + date + '\'' +
                ", content='" + content + '\'' +
                ", sendUserId=" + sendUserId +
                ", sendUserName='" + sendUserName + '\'' +
                ", targetUserId=" + targetUserId +
                ", targetUserName='" + targetUserName + '\'' +
                ", checks='" + checks + '\'' +
                ", read_status='" + read_status + '\'' +
                '}';
    }
}
