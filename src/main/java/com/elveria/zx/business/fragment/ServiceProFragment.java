/*
 * Shows the service agreement page: a fragment backed by a ShopPresenter that shows its layout
 * straight away and sets the agreement title, with no loading step.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.ShopPresenter;
import com.elveria.zx.business.view.ReservedCallbackTwentySix;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

/**
 * 服务协议
 */
public class ServiceProFragment extends BaseFragment implements ReservedCallbackTwentySix {

    @Override
    public BasePresenter createPresenter() {
        // Delegates to onViewBound, so the presenter this page gets is whatever onViewBound
        // returns.
        return onViewBound();
    }
    public ShopPresenter onViewBound() {
        return new ShopPresenter();
    }

    @Override
    public void initViews(View view) {
        // Nothing is loaded here, so the content view is shown at once.
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("服务协议");
    }

}
