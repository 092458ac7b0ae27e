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
import com.elveria.zx.business.bean.CompanyCopyright;
import com.elveria.zx.business.presenter.CompanyCopyrightPresenter;
import com.elveria.zx.business.view.CompanyCopyrightCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

import java.util.List;

/**
 * 著作权
 */
public class CompanyCopyrightViewPagerFragment extends BaseFragment implements CompanyCopyrightCallback {

    @BindView(R.id.pager_sliding_tabstrip)
    PagerSlidingTabStrip pager_sliding_tabstrip;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private String compId;

    private CopyrightPagerAdapter pagerAdapter;

    /**
     * Creates and caches one CompanyCopyrightFragment per position. titles supplies both the tab
     * labels and each page's type, so getCount, getPageTitle and getItem all index the same array.
     */
    private static class CopyrightPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"作品著作权", "软件著作权"};
        /**
         * Cached pages: once one is created, the same instance is returned for its position and
         * keeps the arguments it got on first creation.
         */
        private CompanyCopyrightFragment firstFragment;
        private CompanyCopyrightFragment secondFragment;
        private String compId;
        private Context context;


        public CopyrightPagerAdapter(Context context, FragmentManager fm, String compId) {
            super(fm);
            this.compId = compId;
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh bundle is built on every call but attached only when the page is first
            // created. For position 1 it carries compId and type "软件著作权".
            Bundle args = new Bundle();
            args.putString("compId", compId);
            args.putString("type", titles[position]);
            CompanyCopyrightFragment f = null;
            if (position == 0) {
                //检验页面是否存在
                if (firstFragment == null) {
                    firstFragment = new CompanyCopyrightFragment();
                    firstFragment.setArguments(args);
                }
                f = firstFragment;
            }
            else if (position == 1) {
                if (secondFragment == null) {
                    secondFragment = new CompanyCopyrightFragment();
                    secondFragment.setArguments(args);
                }
                f = secondFragment;
            }
            // ViewPager only requests positions below getCount() = 2, so one of the two branches
            // always sets f.
            return f;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CompanyCopyrightPresenter newPresenter() {
        return new CompanyCopyrightPresenter();
    }


    @Override
    public void initViews(View parent) {
        showContent();
        compId = getArguments().getString("compId");
        pagerAdapter = new CopyrightPagerAdapter(context, getChildFragmentManager(), compId);
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy either page and
        // make it load again.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(pagerAdapter);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pager_sliding_tabstrip.setViewPager(view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_copyright_viewpager;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleText.setText("著作权");
    }


    @Override
    public void onCopyrightsLoaded(List<CompanyCopyright> copyrights) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

}
