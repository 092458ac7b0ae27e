/*
 * Shows a static sample-report image. initViews chooses the professional or basic preview drawable
 * from the "isProfessionVersion" argument, and the title is fixed text. A HomePresenter is
 * created, but this fragment makes no calls on it.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.HomePresenter;
import com.elveria.zx.business.view.ReservedCallbackFive;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class LookReportSimpleFragment extends BaseFragment implements ReservedCallbackFive {
	@BindView(R.id.iv_preview)
	ImageView iv_preview;
	/**
	 * Overwritten in initViews. An absent argument gives 0, which selects the basic preview, so
	 * only an explicit 1 shows the professional one.
	 */
	private int professionVersion = 1;

	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public HomePresenter onViewBound() {
		return new HomePresenter();
	}

	@Override
	public void initViews(View view) {
		showContent();
		professionVersion = getArguments().getInt("isProfessionVersion");
		if (professionVersion == 1)
			iv_preview.setImageResource(R.drawable.simple_preview_pro);
		else
			iv_preview.setImageResource(R.drawable.simple_preview_base);
	}

	//每个子类的自己相关界面
	@Override
	public int getLayoutId() {
		return R.layout.fragment_look_report_simple;
	}

	@Override
	public void initTitleBar(View view) {
		titleText.setText("样本案例");
	}
}
