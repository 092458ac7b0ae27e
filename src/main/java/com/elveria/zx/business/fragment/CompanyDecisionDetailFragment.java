/*
 * Shows the details of one decision document. initViews shows the loading state, reads "id" from
 * the arguments and asks WenShuDetailPresenter for that document. onWenShuLoaded then copies five
 * WenShuInfo fields into the five bound text views, and onRetry repeats the request with the saved
 * id. The "id" key matches the bundle that CompanyDecisionFragment builds from WenShuInfo.key.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.presenter.WenShuDetailPresenter;
import com.elveria.zx.business.view.WenShuInfoCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class CompanyDecisionDetailFragment extends BaseFragment implements WenShuInfoCallback {
    @BindView(R.id.tv_panjie_wenshu)
    TextView tv_panjie_wenshu;
    @BindView(R.id.tv_anjian_type)
    TextView tv_anjian_type;
    @BindView(R.id.tv_wenshu_no)
    TextView tv_wenshu_no;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_comtent)
    TextView tv_comtent;

    /**
     * Stored so that onRetry can reload the same document.
     */
    private String id;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public WenShuDetailPresenter onViewBound() {
        return new WenShuDetailPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        id = getArguments().getString("id");
        ((WenShuDetailPresenter) presenter).loadWenShuDetail(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_decision_detail;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("法院判决详情");
    }

    @Override
    public void onWenShuLoaded(WenShuInfo wenShuInfo) {
        showContent();
        // A null result still switches to the content state, and the text views keep whatever the
        // layout gives them.
        if (wenShuInfo != null) {
            tv_panjie_wenshu.setText(wenShuInfo.wenshuming);
            tv_anjian_type.setText(wenShuInfo.type);
            tv_wenshu_no.setText(wenShuInfo.wenshuhao);
            tv_area.setText(wenShuInfo.city);
            tv_comtent.setText(wenShuInfo.content);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((WenShuDetailPresenter) presenter).loadWenShuDetail(id);
    }
}
