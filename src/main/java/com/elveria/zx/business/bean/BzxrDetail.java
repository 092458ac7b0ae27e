/*
 * Flat record of one enforcement case. sortTime is a long and status an int, so both read 0 when
 * unset.
 */
package com.elveria.zx.business.bean;

public class BzxrDetail {
    public String caseNo;
    public String caseState;
    public String court;
    public String dataType;
    public double execMoney;
    public String idcardNo;
    public String pname;
    public String zxggId;
    public int status;
    public long sortTime;
}
