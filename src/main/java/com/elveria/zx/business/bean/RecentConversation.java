/*
 * Holds one conversation summary: phone, avatar, name, last message text, a long time value and an
 * int message count.
 */
package com.elveria.zx.business.bean;

public class RecentConversation {
    public String tel;
    public String head;
    public String name;
    public String message;
    public long time;
    public int messageNum;

    public RecentConversation() {
    }


    /**
     * Prints time inside quotes even though it is a long, and prints messageNum unquoted.
     */
    @Override
    public String toString() {
        return "RecentConversation{" +
                "tel='" + tel + '\'' +
                ", head='" + head + '\'' +
                ", name='" + name + '\'' +
                ", message='" + message + '\'' +
                ", time='" + time + '\'' +
                ", messageNum=" + messageNum +
                '}';
    }

    /**
     * Stores the six values in declaration order; the empty form leaves the strings null and both
     * numbers 0.
     */
    public RecentConversation(String tel, String head, String name, String message, long time, int messageNum) {
        this.tel = tel;
        this.head = head;
        this.name = name;
        this.message = message;
        this.time = time;
        this.messageNum = messageNum;
    }


}
