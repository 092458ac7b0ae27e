/*
 * Company registration record: identity, address, scope, registration details and operating
 * period. It also carries three nested lists of change logs, managers and shareholders. compId is
 * a primitive int and reads 0 when unset.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class BusinessInfo {

    public String address;
    public String busProject;
    public int compId;
    public String djjg;
    public String gmIndustryCode;
    public String hymlCodeName;
    public String industryCode;
    public String lawPerson;
    public String name;
    public String regTime;
    public String registerNo;
    public String scope;
    public String statusStr;
    public String type;
    public String yyqxBegin;
    public String yyqxEnd;
    public String zczbStr;
    /**
     * These three lists have no initialiser, so they are null until assigned.
     */
    public List<ChangeLog> changeLogList;
    public List<Manager> managerList;
    public List<ShareHolder> shareholderList;

}
