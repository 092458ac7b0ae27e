/*
 * One holder's name, type, percent and amount, plus two sets of contribution details kept as
 * strings.
 */
package com.elveria.zx.business.bean;

public class ShareHolder {
    public int id;
    public String name;
    public String type;
    /**
     * percent is a String while money is a double, so percent must be parsed before any
     * arithmetic.
     */
    public String percent;
    public double money;

    public String investTime;

    public String realType;//已是：实际出资方式
    public String realMoney;//已是：实际出资额(万元)
    public String realTime;//	已是：实际出资时间

    public String renjiaoType;//拟认缴：实际出资方式
    public String renjiaoMoney;//拟认缴：实际出资额(万元)
    public String renjiaoTime;//	拟认缴：实际出资时间
}
