package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CommentPagerAdapter;
import com.elveria.zx.business.presenter.EmptyPresenter;
import com.elveria.zx.business.view.ReservedCallbackNine;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.DensityUtil;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 我的点评: two tabs over a pager, "点评我的" (CommentToMineFragment) and "我的点评"
 * (MineCommentFragment), from CommentPagerAdapter. The pages load their own lists, so this screen
 * requests nothing. fragment_comment is an empty vertical LinearLayout; the tab strip and the pager
 * are added to it here.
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
        LinearLayout content = (LinearLayout) view;
        tabs = new PagerSlidingTabStrip(context);
        tabs.setId(R.id.tabs);
        content.addView(tabs, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 48)));
        // The pager needs an id: its pages are added to it by id in the child fragment manager.
        pager = new MyOrderViewPager(context);
        pager.setId(R.id.pager2);
        content.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        pager.setAdapter(new CommentPagerAdapter(getChildFragmentManager()));
        tabs.setViewPager(pager);
        showContent();
    }
}
