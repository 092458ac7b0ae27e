/*
 * Shows a tabbed report screen. A ReportPagerAdapter built on the child fragment manager supplies
 * the pages of pager2, and the tab strip is linked to that pager. The title bar shows the
 * industry-search title and a "标签" action that opens the report label screen. Nothing is loaded
 * here, so the content state is shown at once.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;

import butterknife.BindView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ReportPagerAdapter;
import com.elveria.zx.business.presenter.InfoPresenter2;
import com.elveria.zx.business.view.ReservedCallbackOne;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.MyReportViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

public class IndestrySearchReportFragment extends BaseFragment implements ReservedCallbackOne {

	@BindView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	@BindView(R.id.pager2)
	MyReportViewPager pager2;

	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public InfoPresenter2 onViewBound() {
		return new InfoPresenter2();
	}

	@Override
	public void initViews(View base) {
		showContent();
		// The child manager is used because the pages are fragments nested inside this fragment.
		FragmentManager supportFragmentManager = getChildFragmentManager();
		ReportPagerAdapter adapter = new ReportPagerAdapter(supportFragmentManager);
		pager2.setAdapter(adapter);
		// All three callbacks are empty, so page changes trigger no work here.
		pager2.addOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// The strip is linked only after the pager has its adapter.
		tabs.setViewPager(pager2);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_indestry_search_report;
	}

	@Override
	public void initTitleBar(View base) {
		titleText.setText(R.string.indestrysearch);
		titleRightText.setText("标签");
		titleRightText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the label screen with an empty argument Bundle.
				DispatcherActivity.startFragment(context,R.layout.fragment_report_label,new Bundle());
			}
		});
	}


}
