/*
 * Menu page for the lost-credit rankings. Each of two rows opens the same lost-credit show layout
 * and passes "showstyle" as the company or the person ranking title. The show page uses that
 * string both as its title and as the request type. No data is loaded here.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.SearchPresenter3;
import com.elveria.zx.business.view.ReservedCallbackSix;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class LostCreditChartFragment extends BaseFragment implements ReservedCallbackSix {
	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public SearchPresenter3 onViewBound() {
		return new SearchPresenter3();
	}

	@Override
	public void initViews(View view) {
		showContent();
	}

	//每个子类的自己相关界面
	@Override
	public int getLayoutId() {
		return R.layout.fragment_lost_credit_chart;
	}

	@Override
	public void initTitleBar(View view) {
		titleText.setText(R.string.lostcredit);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds this fragment's click handlers on the view created by the base class, which brings
		// LostCreditChartFragment_ViewBinding into effect.
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick({R.id.relativeLayout2, R.id.relativeLayout3})
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// Only the two bound ids reach this method; any other id would fall through without
		// navigating.
		switch (v.getId()) {
			case R.id.relativeLayout2:
				bundle.putString("showstyle", "失信企业排行");
				DispatcherActivity.startFragment(context, R.layout.fragment_lost_credit_show, bundle);
				break;
			case R.id.relativeLayout3:
				bundle.putString("showstyle", "失信个人排行");
				DispatcherActivity.startFragment(context, R.layout.fragment_lost_credit_show, bundle);
				break;
		}
	}
}
