/*
 * Sets up a titled screen backed by a LeidaJiankongPresenter: it supplies the layout id and the
 * title text and builds no content of its own.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.LeidaJiankongPresenter;
import com.elveria.zx.business.view.LeidaJiankongCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class SearchLeidaJiankongFragment extends BaseFragment implements LeidaJiankongCallback {

	@Override
	public BasePresenter createPresenter() {
		return createLeidaJiankongPresenter();
	}

	public LeidaJiankongPresenter createLeidaJiankongPresenter() {
		return new LeidaJiankongPresenter();
	}

	/**
	 * The content view is left as inflated; no listeners or data are attached here.
	 */
	@Override
	public void initViews(View payView) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_leida_jiankong;
	}

	@Override
	public void initTitleBar(View titleView) {
		// titleText is inherited from BaseFragment.
		titleText.setText("雷达监控");
	}
}
