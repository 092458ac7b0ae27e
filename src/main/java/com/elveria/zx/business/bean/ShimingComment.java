/*
 * A serializable record tied to a company by gs_id and gs_name, with its send data, time, review
 * status, view count and logo.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class ShimingComment implements Serializable{
    public int wddp_id;
    public int gs_id;
    public String gs_name;
    public String send_data;
    public String send_time;
    public String review_status;
    public int viewCount;
    public String logoUrl;

}
