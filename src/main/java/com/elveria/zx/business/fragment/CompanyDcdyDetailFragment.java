/*
 * Shows one detail record fetched by the "dcdyId" argument. initViews requests it from
 * CompanyDcdyDetailPresenter, onDetailLoaded copies six fields of CompanyDcdyDetail into six text
 * views, and onRetry repeats the request with the same id. Loading results arrive through
 * onLoadingChanged.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyDcdyDetail;
import com.elveria.zx.business.presenter.CompanyDcdyDetailPresenter;
import com.elveria.zx.business.view.CompanyDcdyDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.StringUtils;

/**
 * 动产抵押详情界面
 */
public class CompanyDcdyDetailFragment extends BaseFragment implements CompanyDcdyDetailCallback {

    @BindView(R.id.tv_dengji_jiguan)
    TextView tv_dengji_jiguan;

    @BindView(R.id.tv_dengji_time)
    TextView tv_dengji_time;

    @BindView(R.id.tv_status_flag)
    TextView tv_status_flag;

    @BindView(R.id.tv_dengji_no)
    TextView tv_dengji_no;

    @BindView(R.id.tv_diya_reason)
    TextView tv_diya_reason;

    @BindView(R.id.tv_bdbzzq_num)
    TextView tv_bdbzzq_num;


    /**
     * Kept from initViews for onRetry. A missing argument leaves it null, and it is passed to the
     * presenter as is.
     */
    private String dcdyId;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CompanyDcdyDetailPresenter newPresenter() {
        return new CompanyDcdyDetailPresenter();
    }


    @Override
    public void initViews(View parent) {

        showLoading();
        dcdyId = getArguments().getString("dcdyId");
        ((CompanyDcdyDetailPresenter) presenter).loadDcdyDetail(dcdyId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_dcdy_detail;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleText.setText("动产抵押详情");
    }

    @Override
    public void onDetailLoaded(CompanyDcdyDetail detail) {
        showContent();
        // A null detail leaves the six views as the layout set them, yet the content view is still
        // shown.
        if (detail != null) {
            tv_dengji_jiguan.setText(StringUtils.nullToEmpty(detail.authority));
            tv_dengji_time.setText(StringUtils.nullToEmpty(detail.date));
            tv_status_flag.setText(StringUtils.nullToEmpty(detail.status));
            tv_dengji_no.setText(StringUtils.nullToEmpty(detail.no));
            tv_diya_reason.setText(StringUtils.nullToEmpty(detail.detail));

            tv_bdbzzq_num.setText(StringUtils.nullToEmpty(detail.number));
        }
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {
        // true shows the empty view and false shows the error view.
        if (isLoading) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        // Shows the loading view again before repeating the request with the stored dcdyId.
        super.onRetry();
        showLoading();
        ((CompanyDcdyDetailPresenter) presenter).loadDcdyDetail(dcdyId);
    }




}
