/*
 * Fills four text views from a CompanyAnnouncement, either straight from the arguments or after
 * AnnouncementPresenter answers through onAnnouncement or onStatus. The id field is the only state
 * kept, and onRetry reuses it to request again.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.presenter.AnnouncementPresenter;
import com.elveria.zx.business.view.CompanyAnnouncementCallback2;
import com.elveria.zx.mvp.BaseFragment;

/**
 * 开庭公告详情: one court hearing announcement. The list screens pass the tapped item as the
 * Serializable "announcement" and it is shown as it is; the search history passes only its "id",
 * and then the announcement is loaded (AnnouncementPresenter, company/kaiTingInfo).
 */
public class CompanyAnnouncementDetailFragment extends BaseFragment<CompanyAnnouncementCallback2, AnnouncementPresenter> implements CompanyAnnouncementCallback2 {
    @BindView(R.id.tv_announcement_title)
    TextView tvAnnouncementTitle;
    @BindView(R.id.tv_announcement_fayuan)
    TextView tvAnnouncementFayuan;
    @BindView(R.id.tv_kaiting_time)
    TextView tvAnnouncementTime;
    @BindView(R.id.tv_comtent)
    TextView tvComtent;

    /**
     * Announcement id as a string: the "id" argument, else the passed announcement's ktgg_id; null
     * when neither exists, and then a retry sends nothing.
     */
    private String id;

    @Override
    public AnnouncementPresenter createPresenter() {
        return new AnnouncementPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_announcement_detail;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("开庭公告详情");
    }

    @Override
    public void initViews(View view) {
        Bundle args = getArguments();
        CompanyAnnouncement announcement = null;
        if (args != null) {
            announcement = (CompanyAnnouncement) args.getSerializable("announcement");
            id = args.getString("id");
        }
        // A passed announcement wins over the id: it is drawn without any request, even when an
        // "id" is also given.
        if (announcement != null) {
            if (id == null && announcement.ktgg_id != null) {
                id = String.valueOf(announcement.ktgg_id);
            }
            onAnnouncement(announcement);
        } else if (id != null) {
            showLoading();
            presenter.loadAnnouncement(id);
        } else {
            // With neither argument there is nothing to show or ask for.
            showEmpty();
        }
    }

    @Override
    public void onAnnouncement(CompanyAnnouncement item) {
        showContent();
        tvAnnouncementTitle.setText(item.title);
        tvAnnouncementFayuan.setText(item.fayuanname);
        tvAnnouncementTime.setText(item.courttime);
        tvComtent.setText(item.content);
    }

    /**
     * true: the server has no such announcement; false: the request failed.
     */
    @Override
    public void onStatus(boolean status) {
        if (status) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Without an id no request follows super.onRetry().
        if (id != null) {
            showLoading();
            presenter.loadAnnouncement(id);
        }
    }
}
