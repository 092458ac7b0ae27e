/*
 * Shows the orders as tabbed pages. initViews puts an OrderPagerAdapter, built on the child
 * fragment manager, behind the pager and then links the tab strip to it. The presenter is the
 * ProfilePresenter2 made by onViewBound. No touch listener is set here, so swiping between pages
 * stays enabled.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.OrderPagerAdapter;
import com.elveria.zx.business.presenter.ProfilePresenter2;
import com.elveria.zx.business.view.MyOrderView;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment implements MyOrderView {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager2)
    MyOrderViewPager pager2;

    private OrderPagerAdapter pagerAdapter;
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    @Override
    public void initViews(View container) {
        showContent();

        // The child manager ties the page fragments to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new OrderPagerAdapter(fragmentManager);
        pager2.setAdapter(pagerAdapter);
        // All callbacks are empty, so a page change triggers no extra work.
        pager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Called after setAdapter, so the strip finds the pages already in place when it builds
        // its tabs.
        tabs.setViewPager(pager2);
    }

    public ProfilePresenter2 onViewBound() {
        return new ProfilePresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initTitleBar(View container) {
        titleText.setText(R.string.myorder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds tabs and pager against the view the base class returned, and passes that view on
        // unchanged.
        ButterKnife.bind(this, view);
        return view;
    }
}
