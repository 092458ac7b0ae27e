/*
 * Shows a fixed menu of company rankings. Each menu item opens the top-company screen through
 * DispatcherActivity with a ranking code and a title. No data is loaded: initViews only shows the
 * content view, and the CompanyInfoPresenter from createPresenter is not called anywhere in this
 * class.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.CompanyInfoPresenter;
import com.elveria.zx.business.view.EmptyCallbackD;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class CompanyRankFragment extends BaseFragment implements EmptyCallbackD {
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyInfoPresenter onViewBound() {
        return new CompanyInfoPresenter();
    }

    @Override
    public void initViews(View rootView) {
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_rank;
    }

    @Override
    public void initTitleBar(View rootView) {
        titleText.setText("企业排行");
    }

    /**
     * These ids must match the views wired in CompanyRankFragment_ViewBinding, which routes every
     * one of them to this single method.
     */
    @OnClick({R.id.tv_registermoney, R.id.tv_shareholder, R.id.tv_outinvestment, R.id.tv_patentmoney, R.id.tv_searchmost,})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Each case puts a distinct TopCompanyStyle code and a TitleName string into the Bundle,
        // which the started screen receives as its arguments.
        switch (view.getId()) {
            case R.id.tv_registermoney:
                bundle.putInt("TopCompanyStyle", 2);
                bundle.putString("TitleName", "注册资金最多的企业前50名");
                break;
            case R.id.tv_shareholder:
                bundle.putInt("TopCompanyStyle", 3);
                bundle.putString("TitleName", "股东最多的企业前50名");
                break;
            case R.id.tv_outinvestment:
                bundle.putInt("TopCompanyStyle", 4);
                bundle.putString("TitleName", "对外投资最多的企业前50名");
                break;
            case R.id.tv_patentmoney:
                bundle.putInt("TopCompanyStyle", 8);
                bundle.putString("TitleName", "专利资金最多的企业前50名");
                break;
            case R.id.tv_searchmost:
                bundle.putInt("TopCompanyStyle", 10);
                bundle.putString("TitleName", "搜索量最多的企业前50名");
                break;
            // For any other id the Bundle stays empty, and the top-company screen still starts
            // without these keys.
            default:
                break;
        }
        DispatcherActivity.startFragment(context, R.layout.fragment_top_company, bundle);
    }
}
