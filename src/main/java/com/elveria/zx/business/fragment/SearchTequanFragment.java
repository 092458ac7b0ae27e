/*
 * Shows the fragment_search_tequan layout with a title set in initTitleBar. initViews adds
 * nothing, so no data is loaded here, and onViewBound supplies a CompanyShareholderPresenter for
 * the base fragment.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.CompanyShareholderPresenter;
import com.elveria.zx.business.view.ReservedCallbackTwentyThree;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

/**
 * 特权
 */
public class SearchTequanFragment extends BaseFragment implements ReservedCallbackTwentyThree {


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyShareholderPresenter onViewBound() {
        return new CompanyShareholderPresenter();
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tequan;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("会员特权");
    }


}
