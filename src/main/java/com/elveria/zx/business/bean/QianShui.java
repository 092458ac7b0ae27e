/*
 * Holds one record of tax amounts, tax type, office, company and dates as strings, with ids and
 * status as ints; it can be serialized because every field is a String or an int.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class QianShui implements Serializable {

    public String createtime;
    public String dengjizhuangtai;
    public String guanzhucishu;
    public String manageaddress;
    public int gs_id;
    public String taxbalance;
    public String taxtype;
    public String taxnum;
    public String taxnewbalance;
    public String publishoffice;
    public String gs_name;
    public String city;
    public String publishtime;
    public int qsgg_id;
    public String cardno;
    public String resperson;
    public int status;

}
