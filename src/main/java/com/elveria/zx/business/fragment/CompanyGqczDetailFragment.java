/*
 * Shows one Gqcz detail record. initViews shows the loading state and asks the presenter for the
 * record named by the "gqczId" argument. The presenter answers through onDetailLoaded or
 * onLoadingChanged. onDetailLoaded copies seven fields of the record into text views, and onRetry
 * repeats the same request with the stored id.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyGqczDetail;
import com.elveria.zx.business.presenter.CompanyGqczDetailPresenter;
import com.elveria.zx.business.view.CompanyGqczDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;

public class CompanyGqczDetailFragment extends BaseFragment implements CompanyGqczDetailCallback {

    /**
     * Kept so onRetry can repeat the request without reading the arguments again.
     */
    private String gqczId;

    @BindView(R.id.tv_zhiqr_name)
    TextView tv_zhiqr_name;
    @BindView(R.id.tv_zhuzr_type)
    TextView tv_zhuzr_type;
    @BindView(R.id.tv_chuzje)
    TextView tv_chuzje;
    @BindView(R.id.tv_chuzsp_part)
    TextView tv_chuzsp_part;
    @BindView(R.id.tv_chuzba_time)
    TextView tv_chuzba_time;
    @BindView(R.id.tv_chuzpz_date)
    TextView tv_chuzpz_date;
    @BindView(R.id.tv_chuzjz_date)
    TextView tv_chuzjz_date;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyGqczDetailPresenter onViewBound() {
        return new CompanyGqczDetailPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // Requires an arguments Bundle with "gqczId"; a null id is passed on to the presenter as
        // it is.
        gqczId = getArguments().getString("gqczId");
        ((CompanyGqczDetailPresenter) presenter).loadGqczDetail(gqczId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_gqcz_detail2;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("股权出质详情");
    }

    @Override
    public void onDetailLoaded(CompanyGqczDetail detail) {
        // Content is shown even when the record is null; in that case the text views keep whatever
        // text they already hold.
        showContent();

        if (detail != null) {
            tv_zhiqr_name.setText(detail.person);
            tv_zhuzr_type.setText(detail.type);
            tv_chuzje.setText(detail.number);
            tv_chuzsp_part.setText(detail.department);
            tv_chuzba_time.setText(detail.icpDate);
            tv_chuzpz_date.setText(detail.approvalDate);
            tv_chuzjz_date.setText(detail.endDate);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // A true value switches to the empty state and false to the error state; neither branch
        // touches the text views.
        if (loading) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        // The base retry runs first, then the loading state is shown again and the request is sent
        // with the id saved by initViews.
        super.onRetry();
        showLoading();
        ((CompanyGqczDetailPresenter) presenter).loadGqczDetail(gqczId);
    }
}
