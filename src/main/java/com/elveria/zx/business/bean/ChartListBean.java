/*
 * A chart title with count-and-name entries, which PieChartAdapter sums and turns into slices.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class ChartListBean {

    public String title;
    public List<DataBean> data;

    public static class DataBean {
        public int count;
        public String name;
    }
}
