/*
 * Shows a static about screen from a fixed layout: it supplies a layout id, a title and a
 * presenter that nothing here uses, and initViews switches straight to the content state without
 * loading anything. onCreateView binds the six contact text views onto the root view that the
 * superclass inflates.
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
import com.elveria.zx.business.presenter.BizPresenterBase;
import com.elveria.zx.business.view.EmptyCallbackA;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Desc : 关于我们
 */

public class AboutZxFragment extends BaseFragment implements EmptyCallbackA{
	@BindView(R.id.tv_app_pro)
	TextView tvAppPro;
	@BindView(R.id.tv_aboutzx_phone)
	TextView tvAboutzxPhone;
	@BindView(R.id.tv_aboutzx_qq)
	TextView tvAboutzxQq;
	@BindView(R.id.tv_aboutzx_wechat)
	TextView tvAboutzxWechat;
	@BindView(R.id.tv_aboutzx_email)
	TextView tvAboutzxEmail;
	@BindView(R.id.tv_aboutzx_intenet)
	TextView tvAboutzxIntenet;

	@Override
	public BasePresenter createPresenter() {
		// Returns a plain BizPresenterBase; no method in this class calls it.
		return onViewBound();
	}

	public BizPresenterBase onViewBound() {
		return new BizPresenterBase();
	}

	@Override
	public void initViews(View rootView) {
		showContent();

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_about_zx;
	}

	@Override
	public void initTitleBar(View titleBar) {
		titleText.setText(R.string.aboutzx);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binding must run after super.onCreateView so that the root view holding the six text
		// views exists; the fields stay null until then.
		ButterKnife.bind(this, rootView);
		return rootView;
	}
}
