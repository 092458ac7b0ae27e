/*
 * A plain result record for one company, with public fields that are filled directly.
 */
package com.elveria.zx.business.bean;

public class SearchResult {
    public String compName;
    public String lawPerson;//法人
    public double regCapital = 0;//注册资本
    public String regTime;//成立时间
    public String address;//地址
    /**
     * compId and gs_id are Integer and can be null, unlike the int counters below.
     */
    public Integer compId;//企业ID
    public String compStatus;//状态（存续等）
    public int isClaim;//是否认领
    public Integer gs_id;
    public int xinsanbanCount;
    public int shangshiCount;
    public String isMonitored;//1监控，0未监控
    /**
     * Defaults to an empty string rather than null.
     */
    public String logoUrl = "";
    public float distance;
    public int isFavor;

    public int gzgroup_id;

    public String extra;


}
