package com.elveria.zx.business.adapter;

import com.elveria.zx.business.bean.CompanyAnnouncement;

import java.util.List;

/**
 * A company's court-session announcements (开庭公告): the same rows as the 待开庭 search list.
 */
public class CompanyKaitingAdapter extends CompanyAnnouncementAdapter {

    public CompanyKaitingAdapter(List<CompanyAnnouncement> data) {
        super(data);
    }
}
