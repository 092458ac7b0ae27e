/*
 * Renders a company's court-hearing announcements as list rows. For each row, convert hands off to
 * bindAnnouncement, which fills in the name, court and hearing time. It then uses the status field
 * to pick both the name's text color and a status badge. Status "1" gives darker name text and the
 * badge labelled 待开庭 with its d74e3c border; any other value gives grey name text and the 已开庭
 * badge with its 219eb1 border.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyAnnouncement;

import java.util.List;

public class CompanyAnnouncementAdapter extends BaseQuickAdapter<CompanyAnnouncement, BaseViewHolder> {

    public CompanyAnnouncementAdapter(List<CompanyAnnouncement> data) {
        super(R.layout.adapter_company_announcement_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyAnnouncement announcement) {
        bindAnnouncement(holder, announcement);
    }

    protected void bindAnnouncement(BaseViewHolder holder, CompanyAnnouncement announcement) {
        holder.setText(R.id.tv_announcement_name, announcement.gs_name);
        // The name view is fetched from the row root so its color can be set directly. Because
        // equals is called on status, status must be non-null.
        TextView textView = (TextView) holder.getConvertView().findViewById(R.id.tv_announcement_name);
        if (announcement.status.equals("1"))
            textView.setTextColor(Color.parseColor("#000000"));
        else textView.setTextColor(Color.parseColor("#666666"));


        holder.setText(R.id.tv_gonggao_fayuan, announcement.fayuanname);
        holder.setText(R.id.tv_kaiting_time, announcement.courttime);
        TextView kaitingStatus = (TextView) holder.getConvertView().findViewById(R.id.tv_companykaiting_status);
        // Both branches set text, color and background together, so a reused row never keeps the
        // previous entry's badge.
        if (announcement.status.equals("1")) {
            kaitingStatus.setText("待开庭");
            kaitingStatus.setTextColor(Color.parseColor("#d74e3c"));
            kaitingStatus.setBackgroundResource(R.drawable.shape_border_d74e3c);
        } else {
            kaitingStatus.setText("已开庭");
            kaitingStatus.setTextColor(Color.parseColor("#219eb1"));
            kaitingStatus.setBackgroundResource(R.drawable.shape_border_219eb1);
        }
    }

}
