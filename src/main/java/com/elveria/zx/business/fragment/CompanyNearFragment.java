/*
 * Shows the nearby-companies screen with its own layout and title, switching straight to the
 * content state without loading anything.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.view.EmptyCallbackC;
import com.elveria.zx.business.presenter.CompanyDetailPresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class CompanyNearFragment extends BaseFragment
        implements EmptyCallbackC {

    /**
     * Hands the base class a fresh CompanyDetailPresenter as this screen's presenter.
     */
    public BasePresenter onViewBound() {
        return createPresenter();
    }

    public CompanyDetailPresenter createPresenter() {
        return new CompanyDetailPresenter();
    }

    @Override
    public void initViews(View view) {
        // No request is made here, so the content state is shown immediately.
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_near;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("附近公司");
    }

}
