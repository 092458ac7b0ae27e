/*
 * Holds one company list entry with a float distance and capital as a boxed Integer that may be
 * null; the counters and flags are plain ints.
 */
package com.elveria.zx.business.bean;

public class IncreaseCompanyInfo {

    public float distance;
    public Integer gs_id;
    public String gs_name;
    public Integer zhuceziben;
    public String leixing;
    public String jingyingzhe;
    public String zhucedizhi;
    public String isMonitored;
    public int gzgroup_id;
    public String zhuceriqi;

    public String dengjizhuangtai;
    /**
     * Empty, not null, until something assigns it.
     */
    public String logoUrl="";

    public String extra;

    public int shangshiCount;

    public int xinsanbanCount;

    public int isFavor;

    public int isClaim;//是否认领


}
