/*
 * Draws one pie chart per ChartListBean. bindChart first sums the entry counts for the centre
 * label. It then builds one PieSlice per entry, coloured by cycling through four fixed colours,
 * and hands the list to PieChartView.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ChartListBean;
import com.elveria.zx.widgets.PieChartView;

import java.util.ArrayList;
import java.util.List;

public class PieChartAdapter extends BaseQuickAdapter<ChartListBean, BaseViewHolder> {
    /**
     * ARGB values picked by index modulo 4, so a fifth slice reuses the first colour.
     */
    private int[] colors = {0xFFE85255, 0xFF18A0B3, 0xFFFD7822, 0xFF19AC6D};

    public PieChartAdapter(List data) {
        super(R.layout.adapter_company_fzlc_chat_item, data);
    }

    protected void bindChart(BaseViewHolder helper, ChartListBean chartListBean) {
        // A null data list throws here. An empty one gives a sum of 0 and a chart with no slices.
        int n = chartListBean.data.size();
        int sum = 0;
        for (int i = 0; i < n; i++) {
            sum += chartListBean.data.get(i).count;
        }
        // For example, counts 3 and 5 with title T give the label "8\nT", the total above the
        // title.
        helper.setText(R.id.tv_chart_type, sum + "\n" + chartListBean.title);
        helper.setText(R.id.tv_fzlc_title, chartListBean.title);
        PieChartView piechart = helper.getConvertView().findViewById(R.id.pie_chart);
        List<PieChartView.PieSlice> data = new ArrayList<>();
        for (int i = 0, size = chartListBean.data.size(); i < size; i++) {
            // Each slice label joins the entry name and count with no separator, e.g. name A with
            // count 3 gives "A3".
            data.add(new PieChartView.PieSlice(chartListBean.data.get(i).count, colors[i % 4], chartListBean.data.get(i).name + chartListBean.data.get(i).count));
        }
        piechart.setData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartListBean chartListBean) {
        bindChart(helper, chartListBean);
    }
}
