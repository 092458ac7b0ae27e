package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ClassifySupplyPagerAdapter;
import com.elveria.zx.business.presenter.EmptyPresenter;
import com.elveria.zx.business.view.ReservedCallbackNine;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 所属分类, opened from ReleaseSupplyFragment's "选择行业" with no arguments: two tabs over a pager
 * from ClassifySupplyPagerAdapter, "服务" and "产品", each a ClassifySupplyFragment list. Tapping a
 * category there opens ServiceAndProductFragment and closes this screen; the chosen sub-categories
 * go back to ReleaseSupplyFragment in its "classifychildren" broadcast. The pages load their own
 * lists, so this screen requests nothing.
 */
public class SubrodinateClassifyFragment extends BaseFragment<ReservedCallbackNine, EmptyPresenter> implements ReservedCallbackNine {

    private PagerSlidingTabStrip tabs;
    private MyOrderViewPager pager;

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subrodinate_classify;
    }

    @Override
    public void initTitleBar(View titleView) {
        titleText.setText("所属分类");
    }

    @Override
    public void initViews(View view) {
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        pager = (MyOrderViewPager) view.findViewById(R.id.pager2);
        pager.setAdapter(new ClassifySupplyPagerAdapter(getChildFragmentManager()));
        tabs.setViewPager(pager);
        showContent();
    }
}
