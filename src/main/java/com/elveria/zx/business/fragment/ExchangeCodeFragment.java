/*
 * Sets up the exchange-code screen with a SettingPresenter from onViewBound, the
 * fragment_exchange_code layout, content shown at once and a title. Nothing here handles input or
 * calls the presenter.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.SettingPresenter;
import com.elveria.zx.business.view.EmptyCallbackL;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class ExchangeCodeFragment extends BaseFragment implements EmptyCallbackL {

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public SettingPresenter onViewBound() {
        return new SettingPresenter();
    }

    @Override
    public void initViews(View rootView) {
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_code;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("兑换码");


    }


}
