/*
 * Holds one entry with title, content, company and source fields; it can be serialized because
 * every field is a String or an int.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class InviteBidsInfo implements Serializable{

    public String fabushijian;
    public String city;
    public String logo;
    public int zb_id;
    public String status;
    public String from;
    public String gs_name;
    public int gs_id;
    public String title;
    public String content;

}
