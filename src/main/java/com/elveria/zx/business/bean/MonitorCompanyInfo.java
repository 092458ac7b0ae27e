/*
 * Holds one company entry with gs_id and isClaim as boxed Integers that may be null; the rest are
 * strings.
 */
package com.elveria.zx.business.bean;

public class MonitorCompanyInfo {

    public String createtime;
    public Integer gs_id;
    public Integer isClaim;
    public String gs_name;
    public String last_type;
    public String logoUrl;
    public String gs_status;


}
