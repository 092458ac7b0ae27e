/*
 * An entry stored through LitePal that describes a company or another party, with the core fields
 * also found in SearchResult plus three String flags, tel and jingyingfanwei. The flags type1,
 * type2 and isCompany default to "0", and extra defaults to an empty string. An object built with
 * the empty constructor therefore has non-null flags, and the four-argument constructor keeps
 * type1 and type2 at "0".
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

/*------由于关系的数据必须保存--------*/
public class RelationInfo extends DataSupport {
    public String type1 = "0";
    public String type2 = "0";
    public String isCompany = "0";

    public String compName;
    public Integer compId;
    public String extra = "";

    public String lawPerson;
    public String address;
    public String compStatus;
    public String jingyingfanwei;
    public String regTime;

    public String logoUrl;
    public int xinsanbanCount;
    public int shangshiCount;
    /**
     * isClaim and compId are Integer and may be null, so each needs a check before being unboxed
     * to int.
     */
    public Integer isClaim;

    public String tel;
    /**
     * Kept as a double, but the full constructor accepts it as an int, so values set through that
     * constructor are whole numbers.
     */
    public double regCapital;


    public RelationInfo() {
    }

    /**
     * Sets only the identity fields. type1 and type2 keep "0", and extra is replaced by the
     * argument even when that argument is null.
     */
    public RelationInfo(String isCompany, String compName, Integer compId, String extra) {
        this.isCompany = isCompany;
        this.compName = compName;
        this.compId = compId;
        this.extra = extra;
    }

    /**
     * Copies every argument. The int regCapital widens to double, so 500 is stored as 500.0.
     */
    public RelationInfo(String type1, String type2, String isCompany, String compName, Integer compId,
                        String lawPerson, int regCapital, String regTime, String address, String jingyingfanwei,
                        String compStatus, String tel,
                        Integer isClaim, String extra, int xinsanbanCount, int shangshiCount, String logoUrl
    ) {
        this.type1 = type1;
        this.type2 = type2;
        this.isCompany = isCompany;
        this.compName = compName;
        this.compId = compId;

        this.lawPerson = lawPerson;
        this.regCapital = regCapital;
        this.regTime = regTime;

        this.address = address;
        this.jingyingfanwei = jingyingfanwei;
        this.compStatus = compStatus;

        this.tel = tel;
        this.isClaim = isClaim;
        this.extra = extra;

        this.xinsanbanCount = xinsanbanCount;
        this.shangshiCount = shangshiCount;
        this.logoUrl = logoUrl;
    }


}
