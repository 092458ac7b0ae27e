package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyAnnouncement;

import java.util.List;

/**
 * Court-session announcements in the risk search: the company rows plus a view count.
 */
public class RiskAnnouncementAdapter extends CompanyAnnouncementAdapter {

    public RiskAnnouncementAdapter(List<CompanyAnnouncement> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyAnnouncement announcement) {
        bindAnnouncement(holder, announcement);
        // For example, a guanzhucishu of 12 shows "浏览12"; none leaves the count empty.
        holder.setText(R.id.tv_fabu_num, announcement.guanzhucishu == null ? "" : "浏览" + announcement.guanzhucishu);
    }
}
