/*
 * Lists one company's news in a paged RecyclerView and opens a tapped item's newsUrl in the
 * web-view screen. initViews requests page pageIndex for the compId argument. onNewsLoaded builds
 * or refreshes the adapter on page 1 and appends later pages, asking the presenter for the next
 * page when the adapter wants more. pageIndex and pageSize come from the base fragment and are
 * shared by the loader, the load-more listener and onLoadingChanged, which steps pageIndex back by
 * one when a later-page load ends.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyNewsAdapter;
import com.elveria.zx.business.bean.CompanyNews;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.CompanyNewsCallback;
import com.elveria.zx.business.presenter.CompanyNewsPresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyNewsFragment extends BaseFragment
        implements CompanyNewsCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private CompanyNewsAdapter adapter;

    private String compId;

    public BasePresenter onViewBound() {
        return createPresenter();
    }

    public CompanyNewsPresenter createPresenter() {
        return new CompanyNewsPresenter();
    }

    @Override
    public void initViews(View view) {
        // The loading state lasts until onNewsLoaded switches to content.
        showLoading();

        compId = getArguments().getString("compId");
        ((CompanyNewsPresenter) presenter).loadNewsList(pageIndex, pageSize, compId);

        // Position indexes the adapter's current data, which includes appended pages.
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // A tap before the first page has built the adapter is ignored.
                if (adapter != null) {
                    CompanyNews bean = (CompanyNews) adapter.getData().get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.newsUrl);
                    DispatcherActivity.startFragment(context, R.layout.fragment_web_view, bundle);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_news;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("公司新闻");
    }

    @Override
    public void onNewsLoaded(final BaseListBean<CompanyNews> bean) {
        // Content is shown even when the page is empty; an empty result then returns and leaves
        // any earlier rows as they were.
        showContent();

        if (bean == null || bean.list == null || bean.list.size() <= 0)
            return;

        List<CompanyNews> newsList = bean.list;

        if (pageIndex == 1) {
            // The adapter is built only once; if page 1 arrives again its data is replaced.
            boolean firstSetup = adapter == null;
            if (firstSetup) {
                adapter = new CompanyNewsAdapter(newsList);
            } else {
                adapter.setNewData(newsList);
            }

            // The layout manager and adapter are set again on every page-1 result.
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);

            // The spacing decoration is added only with a newly built adapter, so reloading page 1
            // does not stack extra spacing.
            if (firstSetup) {
                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                recycler_view.addItemDecoration(spaceItemDecoration);
            }

            // Load-more is opened only when there is more than one page. With totalPages 3, pages
            // 2 and 3 are requested, then 3 + 1 <= 3 fails and no further request is made.
            if (bean.totalPages > 1) {
                adapter.openLoadMore(pageSize);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // bean is the page-1 response, so its totalPages bounds every later
                        // request.
                        if (pageIndex + 1 <= bean.totalPages) {
                            pageIndex++;
                            ((CompanyNewsPresenter) presenter).loadNewsList(pageIndex, pageSize, compId);
                        }
                    }
                });
            }
        } else {
            // Later pages are appended to the adapter that page 1 created.
            adapter.addData(newsList);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // On page 1 both branches show the empty state.
        if (pageIndex == 1) {
            if (loading) {
                showEmpty();
            } else {
                showEmpty();
            }
        } else if (!loading) {
            // When page 3's load ends, pageIndex drops back to 2 and load-more reopens, so the
            // next scroll asks for page 3 again.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();

        // Resetting to page 1 makes the next result replace the adapter's data rather than append
        // to it.
        pageIndex = 1;
        ((CompanyNewsPresenter) presenter).loadNewsList(pageIndex, pageSize, compId);
    }

}
