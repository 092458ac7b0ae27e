/*
 * Message record. Its id and read flag are Integers, so they read null when unset.
 */
package com.elveria.zx.business.bean;

public class BroadcastInfo {

    public String title;
    public Integer xtxx_id;
    public String createtime;
    public String message;
    public Integer isRead;

}
