/*
 * Shows downloaded industry reports with a logo image, the publish time, and the title followed by
 * the size in megabytes. The delete icon and the whole row are both registered as child-click
 * targets for the adapter's listener.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class DownloadReportAdapter extends BaseQuickAdapter<IndestryReportInfo, BaseViewHolder> {
    public DownloadReportAdapter(List<IndestryReportInfo> list) {
        super(R.layout.adapter_download_report, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndestryReportInfo item) {
        bindReport(helper, item);
    }

    protected void bindReport(BaseViewHolder holder, IndestryReportInfo item) {
        holder.addOnClickListener(R.id.img_delete_report);
        // Both views report through the same child-click callback, so the listener tells them
        // apart by view id.
        holder.addOnClickListener(R.id.report_item);
        ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.img_report_photo);
        // The logo is turned into a string with String.valueOf and passed to GlideUtils to load
        // into the image view.
        GlideUtils.loadImage(mContext, String.valueOf(item.logo), img);
        String fabushijian = String.valueOf(item.fabushijian);
        holder.setText(R.id.tv_report_time, fabushijian);
        // Builds a label such as a title of "Annual" with a size of 2.5 becoming "Annual(2.5M)".
        holder.setText(R.id.tv_report_name, item.title + "(" + item.size + "M)");
    }
}
