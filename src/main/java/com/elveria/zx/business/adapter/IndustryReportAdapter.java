/*
 * Fills an adapter_all_report row for each IndestryReportInfo. convert hands off to bindReport,
 * which loads the logo, formats the publish time through StringUtils.formatTime, and shows a label
 * and a download marker depending on the item's fields.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class IndustryReportAdapter extends BaseQuickAdapter<IndestryReportInfo, BaseViewHolder> {

    public IndustryReportAdapter(List<IndestryReportInfo> data) {
        super(R.layout.adapter_all_report, data);
    }

    @Override protected void convert(BaseViewHolder helper, IndestryReportInfo item) {
        bindReport(helper, item);
    }

    protected void bindReport(BaseViewHolder helper, IndestryReportInfo item) {
        ImageView imgView = (ImageView) helper.getConvertView().findViewById(R.id.img_report_photo);

        // Concatenating with an empty string passes the text null to the loader when logo is null.
        GlideUtils.loadImage(mContext, item.logo + "", imgView);

        helper.setText(R.id.tv_report_time, StringUtils.formatTime(item.fabushijian));
        // The text is set even when bq_name is null, but the next line hides the label in that
        // case.
        helper.setText(R.id.tv_report_label, item.bq_name + "");
        helper.setVisible(R.id.tv_report_label, item.bq_name != null);
        // Any isDownload value other than "0" shows the download marker; "0" hides it.
        helper.setVisible(R.id.tv_isDownload, !item.isDownload.equals("0"));

        if (item.isDownload.equals("0")) {
            // The size is shown in megabytes after the title, so the title Q3 with size 2.5 reads
            // Q3(2.5M).
            helper.setText(R.id.tv_report_name, item.title + "(" + item.size + "M)");
        } else {
            // When the marker is visible, the same text gets a run of leading spaces, so the name
            // starts further to the right.
            helper.setText(R.id.tv_report_name, "                " + item.title + "(" + item.size + "M)");
        }
    }
}
