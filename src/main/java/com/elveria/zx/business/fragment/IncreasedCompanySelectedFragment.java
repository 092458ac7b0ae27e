package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CityPagerAdapter;
import com.elveria.zx.business.presenter.ProvinceCityPresenter;
import com.elveria.zx.business.view.ReservedCallbackThirteen;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.DensityUtil;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 新增企业, opened from the find page with no arguments: picks the place whose new companies to
 * show. Three tabs over a pager from CityPagerAdapter, "全部城市", "热门城市" and "最近浏览"; tapping a
 * province or city there opens ProvinceIncreasedCompanyFragment or CityIncreasedCompanyFragment.
 * The pages load their own lists, so this screen requests nothing.
 * fragment_increased_company_selected is an empty vertical LinearLayout; the tab strip and the
 * pager are added to it here.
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
        LinearLayout content = (LinearLayout) view;
        tabs = new PagerSlidingTabStrip(context);
        tabs.setId(R.id.tabs);
        content.addView(tabs, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 48)));
        // The pager needs an id: its pages are added to it by id in the child fragment manager.
        pager = new MyOrderViewPager(context);
        pager.setId(R.id.pager2);
        content.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        pager.setAdapter(new CityPagerAdapter(getChildFragmentManager()));
        tabs.setViewPager(pager);
        showContent();
    }
}
