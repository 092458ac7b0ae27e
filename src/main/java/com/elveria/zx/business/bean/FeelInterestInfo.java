/*
 * Holds one company entry in public fields: capital is a double, and most flags are strings except
 * isClaim, which is an int.
 */
package com.elveria.zx.business.bean;

public class FeelInterestInfo {

    public String id;
    public String type;
    public String lowPerson;        //法人
    /**
     * Starts at zero until something sets it.
     */
    public double zczb = 0;         //注册资本
    public String statusStr;
    public String name;
    public String logoUrl;
    public String zhuceriqi;
    public String isXinsanban;
    public String isShangshi;
    public String jingyingchangsuo;
    public String isGuanzhu;        // 是否关注
    public int isClaim;             //认领标识
    public String isJiankong;       //监控标识
    public String kaiyeriqi;
}
