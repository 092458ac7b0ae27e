/*
 * Holds one record with a date, photo, name, status and refuseMessage as strings, plus gs_id as a
 * boxed Integer.
 */
package com.elveria.zx.business.bean;

public class MineBindCompanyInfo {

    public String date;
    public String photoUrl;
    public Integer gs_id;
    public String name;
    public String refuseMessage;
    public String id;
    public String status;


}
