/*
 * Loads a company's intro text and shows it in one TextView. initViews reads compId and passes it
 * through KeyboardUtils.formatId to CompanyIntroPresenter.loadIntro. The presenter answers through
 * onTextAction, which shows the content and sets the text, or through onComplete, which switches
 * to the empty state; onLoadFailed switches to the error state. onRetry shows loading and sends
 * the same formatted request again.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.CompanyIntroPresenter;
import com.elveria.zx.business.view.TextActionCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.KeyboardUtils;

public class CompanyDescFragment extends BaseFragment implements TextActionCallback {
    @BindView(R.id.tv_company_desc)
    TextView tv_company_desc;

    /**
     * Kept so that onRetry can call loadIntro with the same formatted id.
     */
    private String compId;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyIntroPresenter onViewBound() {
        return new CompanyIntroPresenter();
    }

    @Override
    public void initViews(View view) {
        compId = getArguments().getString("compId");
        ((CompanyIntroPresenter) presenter).loadIntro(KeyboardUtils.formatId(compId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_desc;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("公司简介");
    }

    @Override
    public void onTextAction(String text) {
        showContent();
        tv_company_desc.setText(text);
    }

    public void onLoadFailed() {
        showError();
    }

    @Override
    public void onComplete() {
        showEmpty();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyIntroPresenter) presenter).loadIntro(KeyboardUtils.formatId(compId));
    }
}
