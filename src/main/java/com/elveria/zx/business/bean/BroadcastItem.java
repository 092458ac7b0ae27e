/*
 * Same message fields as BroadcastInfo minus the title, with primitive ints that read 0 when
 * unset.
 */
package com.elveria.zx.business.bean;

public class BroadcastItem {

    public String createtime;
    public String message;
    public int xtxx_id;
    public int isRead;
}
