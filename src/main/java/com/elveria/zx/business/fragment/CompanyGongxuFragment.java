/*
 * Shows a company's Gongxu data as two swipeable tabs, "供应" and "需求". Each tab is its own child
 * fragment, and both get the same "compId" argument. initViews reads compId, builds the pager
 * adapter on the child fragment manager, attaches it to the ViewPager and then links the tab strip
 * to the pager. A presenter is created, but both callback methods are empty, so this fragment does
 * nothing with loaded Gongxu data itself.
 */
package com.elveria.zx.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyGongxu;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanyGongxuPresenter;
import com.elveria.zx.business.view.CompanyGongxuCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 公司供需
 */
public class CompanyGongxuFragment extends BaseFragment implements CompanyGongxuCallback {

    /**
     * Created once in initViews; it holds the only references to the two page fragments it caches.
     */
    private GongxuPagerAdapter pagerAdapter;

    @BindView(R.id.pager_sliding_tabstrip)
    PagerSlidingTabStrip pager_sliding_tabstrip;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private String companyId;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to onViewBound, which builds a new presenter on every call.
        return onViewBound();
    }

    public CompanyGongxuPresenter onViewBound() {
        return new CompanyGongxuPresenter();
    }

    @Override
    public void initViews(View view) {
        // Content is shown at once because this screen waits on no request of its own.
        showContent();

        // The fragment must be started with an arguments Bundle holding "compId"; the value goes
        // unchanged to both pages.
        companyId = getArguments().getString("compId");

        // The child fragment manager is used because the pages live inside this fragment and must
        // follow its lifecycle.
        pagerAdapter = new GongxuPagerAdapter(context, getChildFragmentManager(), companyId);
        // With only two pages, a limit of 2 keeps both page fragments alive while either is shown,
        // so switching tabs does not recreate them.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(pagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Linked after setAdapter so the strip has the adapter's page count and titles to draw
        // from.
        pager_sliding_tabstrip.setViewPager(view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_gongxu;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("供需信息");
    }

    @Override
    public void onGongxuLoaded(BaseListBean<CompanyGongxu> gongxuList) {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    /**
     * getCount is taken from the titles array, so the titles and the branches in getItem must stay
     * in step: two titles, positions 0 and 1.
     */
    private static class GongxuPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = new String[]{"供应", "需求"};

        private CompanyGongFragment companyFragment;
        private CompanyXuFragment xuFragment;

        private String companyId;
        private Context context;

        public GongxuPagerAdapter(Context context, FragmentManager fm, String companyId) {
            super(fm);
            this.companyId = companyId;
            this.context = context;
        }

        /**
         * A fresh Bundle is built on each call but is used only when a page is first created.
         * Position 0 gives the Gong fragment, 1 the Xu fragment, and any other position returns
         * null. The cached fields return the same instance if the pager asks for a position again.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("compId", companyId);

            BaseNoPaddingFragment fragment = null;

            if (position == 0) {
                if (companyFragment == null) {
                    companyFragment = new CompanyGongFragment();
                    companyFragment.setArguments(bundle);
                }
                fragment = companyFragment;
            } else if (position == 1) {
                if (xuFragment == null) {
                    xuFragment = new CompanyXuFragment();
                    xuFragment.setArguments(bundle);
                }
                fragment = xuFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only 0 and 1 are valid; any other position throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }
    }

}
