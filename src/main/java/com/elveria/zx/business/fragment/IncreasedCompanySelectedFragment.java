package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CityPagerAdapter;
import com.elveria.zx.business.presenter.ProvinceCityPresenter;
import com.elveria.zx.business.view.ReservedCallbackThirteen;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 新增企业, opened from the find page with no arguments: picks the place whose new companies to
 * show. Three tabs over a pager from CityPagerAdapter, "全部城市", "热门城市" and "最近浏览"; tapping a
 * province or city there opens ProvinceIncreasedCompanyFragment or CityIncreasedCompanyFragment.
 * The pages load their own lists, so this screen requests nothing.
 */
public class IncreasedCompanySelectedFragment extends BaseFragment<ReservedCallbackThirteen, ProvinceCityPresenter> implements ReservedCallbackThirteen {

    private PagerSlidingTabStrip tabs;
    private MyOrderViewPager pager;

    @Override
    public ProvinceCityPresenter createPresenter() {
        return new ProvinceCityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_increased_company_selected;
    }

    @Override
    public void initTitleBar(View titleView) {
        titleText.setText("新增企业");
    }

    @Override
    public void initViews(View view) {
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        pager = (MyOrderViewPager) view.findViewById(R.id.pager2);
        pager.setAdapter(new CityPagerAdapter(getChildFragmentManager()));
        tabs.setViewPager(pager);
        showContent();
    }
}
