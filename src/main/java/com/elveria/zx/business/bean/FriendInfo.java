/*
 * Holds one friend's contact and profile values; it can be serialized because every field is a
 * String or an int.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class FriendInfo implements Serializable {

    public String tel;
    public int uid;
    public String head;
    public String sex;
    public String nicheng;
    public String realname;

    /**
     * Prints all six fields and quotes each string, so a null string shows as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "FriendInfo{" +
                "tel='" + tel + '\'' +
                ", uid=" + uid +
                ", head='" + head + '\'' +
                ", sex='" + sex + '\'' +
                ", nicheng='" + nicheng + '\'' +
                ", realname='" + realname + '\'' +
                '}';
    }
}
