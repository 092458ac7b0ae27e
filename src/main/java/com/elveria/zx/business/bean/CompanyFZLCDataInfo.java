/*
 * Pairs a chartList of ChartListBean with a list of ListBeanX; both stay null until assigned.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class CompanyFZLCDataInfo {

    public List<ChartListBean> chartList;

    public List<ListBeanX> list;
}
