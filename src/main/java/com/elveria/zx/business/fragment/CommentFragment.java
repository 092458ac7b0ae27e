/*
 * Wires a fixed title, a tab strip and a pager of child pages, with an EmptyPresenter that has
 * nothing to load, so all list work happens inside the pages.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CommentPagerAdapter;
import com.elveria.zx.business.presenter.EmptyPresenter;
import com.elveria.zx.business.view.ReservedCallbackNine;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 我的点评: two tabs over a pager, "点评我的" (CommentToMineFragment) and "我的点评"
 * (MineCommentFragment), from CommentPagerAdapter. The pages load their own lists, so this screen
 * requests nothing.
 */
public class CommentFragment extends BaseFragment<ReservedCallbackNine, EmptyPresenter> implements ReservedCallbackNine {

    private PagerSlidingTabStrip tabs;
    private MyOrderViewPager pager;

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void initTitleBar(View titleView) {
        titleText.setText("我的点评");
    }

    @Override
    public void initViews(View view) {
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        pager = (MyOrderViewPager) view.findViewById(R.id.pager2);
        // The child fragment manager keeps the pages nested under this fragment, so they are
        // created and torn down with it rather than with the activity.
        pager.setAdapter(new CommentPagerAdapter(getChildFragmentManager()));
        tabs.setViewPager(pager);
        // Content is shown at once, as there is no first response to wait for.
        showContent();
    }
}
