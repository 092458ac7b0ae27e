/*
 * Shows the details of a single record identified by the "cfId" argument. initViews shows the
 * loading state and asks the presenter to load that id. The presenter answers through
 * onDetailLoaded with the data, or through onLoadingChanged with a success flag that selects the
 * empty or error state. onRetry repeats the same request using the stored id.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyChufaDetail;
import com.elveria.zx.business.presenter.CompanyChufaDetailPresenter;
import com.elveria.zx.business.view.CompanyChufaDetailCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class CompanychufaDetailFragment extends BaseFragment implements CompanyChufaDetailCallback {


    @BindView(R.id.tv_file_no)
    TextView tv_file_no;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_authority)
    TextView tv_authority;
    @BindView(R.id.tv_cf_result)
    TextView tv_cf_result;
    @BindView(R.id.tv_anyou)
    TextView tv_anyou;

    private String cfId;

    /**
     * The presenter built here is later cast to CompanyChufaDetailPresenter in initViews and
     * onRetry, so onViewBound must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyChufaDetailPresenter onViewBound(){

        return new CompanyChufaDetailPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_companychufa_detail;
    }

    @Override
    public void initTitleBar(View v) {
        titleText.setText("行政处罚详情");
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // getArguments() is null when the fragment was created without a Bundle, so callers must
        // supply one containing "cfId". The id is kept in a field for onRetry.
        cfId = getArguments().getString("cfId");
        ((CompanyChufaDetailPresenter) presenter).loadChufaDetail(cfId);
    }

    @Override
    public void onDetailLoaded(CompanyChufaDetail detail) {
        // The content state is shown even when detail is null. In that case the text views keep
        // whatever the layout gave them.
        showContent();
        if (detail != null) {
            tv_file_no.setText(detail.fileNo);
            tv_type.setText(detail.type);
            tv_date.setText(detail.date);
            tv_authority.setText(detail.authority);
            tv_cf_result.setText(detail.cfResult);
            tv_anyou.setText(detail.anYou);

        }
    }

    @Override
    public void onLoadingChanged(boolean success) {
        // A true flag maps to the empty state, not to content. Only false leads to the error
        // state.
        if (success) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyChufaDetailPresenter) presenter).loadChufaDetail(cfId);
    }

}
