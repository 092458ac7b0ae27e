/*
 * Shows one certificate's details from the CredentialDetailInfo passed in the arguments under the
 * key "credentail", the same key CredentialDetailFragment uses when a row is tapped. initViews
 * reads that object, and showDetail copies its eight fields into the matching text views. No
 * presenter call is made here.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CredentialDetailInfo;
import com.elveria.zx.business.presenter.CompanySearchPresenter;
import com.elveria.zx.business.view.CredentialChildCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class CredentialChildFragment extends BaseFragment
        implements CredentialChildCallback{
    @BindView(R.id.tv_bianhao) TextView tvBianhao;
    @BindView(R.id.tv_biaozhun) TextView tvBiaozhun;
    @BindView(R.id.tv_chanpingmingcheng) TextView tvChanpingmingcheng;
    @BindView(R.id.tv_shengchanshang) TextView tvShengchanshang;
    @BindView(R.id.tv_shenqingren) TextView tvShenqingren;
    @BindView(R.id.tv_xinghao) TextView tvXinghao;
    @BindView(R.id.tv_zhengshumingcheng) TextView tvZhengshumingcheng;
    @BindView(R.id.tv_zhizaoshang) TextView tvZhizaoshang;
    /**
     * Set once in initViews; showDetail reads it without a null check, so the arguments must carry
     * it.
     */
    private CredentialDetailInfo detailInfo;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * A CompanySearchPresenter is created, but this fragment calls nothing on it.
     */
    public CompanySearchPresenter onViewBound() {
        return new CompanySearchPresenter();
    }

    @Override
    public void initViews(View mainView) {
        showContent();
        detailInfo = (CredentialDetailInfo) getArguments().getSerializable("credentail");
        showDetail();
    }

    private void showDetail() {
        // Null fields are skipped, so those views keep the text the layout gives them.
        if(detailInfo.zhengshuname!=null)
            tvZhengshumingcheng.setText(detailInfo.zhengshuname);
        if(detailInfo.zhengshubianhao!=null)
            tvBianhao.setText(detailInfo.zhengshubianhao);
        if(detailInfo.shenqingren!=null)
            tvShenqingren.setText(detailInfo.shenqingren);
        if(detailInfo.zhizaoshang!=null)
            tvZhizaoshang.setText(detailInfo.zhizaoshang);
        if(detailInfo.shengchanshang!=null)
            tvShengchanshang.setText(detailInfo.shengchanshang);
        if(detailInfo.chanpinmingcheng!=null)
            tvChanpingmingcheng.setText(detailInfo.chanpinmingcheng);
        // guige is shown in tvXinghao.
        if(detailInfo.guige!=null)
            tvXinghao.setText(detailInfo.guige);
        if(detailInfo.biaozhun!=null)
            tvBiaozhun.setText(detailInfo.biaozhun);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_credential_child;
    }

    @Override
    public void initTitleBar(View titleBar) {
        // The title is a fixed string rather than a resource.
        titleText.setText("证书详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the newly created view, so they are set once it exists.
        ButterKnife.bind(this, mainView);
        return mainView;
    }
}
