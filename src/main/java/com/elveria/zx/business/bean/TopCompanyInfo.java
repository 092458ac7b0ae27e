/*
 * A company entry carrying the core fields also found in SearchResult, plus two Long counters,
 * count and visitcount.
 */
package com.elveria.zx.business.bean;

public class TopCompanyInfo {

    public String address;
    public Integer compId;
    public String compName;
    public String compStatus;
    /**
     * count and visitcount are Long, so they may be null and need a check before unboxing.
     */
    public Long count;
    public int isClaim;
    public String lawPerson;
    public String logoUrl;
    public double regCapital;
    public String regTime;
    public int shangshiCount;
    public int xinsanbanCount;
    public Long visitcount;
}
