/*
 * Shows a paged trademark search result list, loaded through a TradeMarkSearchPresenter that
 * answers via onTradeMarksLoaded or setTradeMarkLoading. A caller starts a query with search,
 * which stores the search type and parameter map for later page loads, retries and item clicks to
 * reuse. A first-page result builds or refills the adapter and turns on load-more when there is
 * more than one page. Each load-more request bumps pageIndex, writes it into the stored map and
 * asks for the next page; a failure on a later page steps the index back. Tapping a row saves it
 * through the presenter and opens the detail layout with that item.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.TrademarkAdapter;
import com.elveria.zx.business.bean.TradeMarkInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.TradeMarkSearchPresenter;
import com.elveria.zx.business.view.TradeMarkListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;

public class SearchTradeMarkFragment extends BaseNoPaddingFragment implements TradeMarkListCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private TrademarkAdapter adapter;
    @BindView(R.id.tv_total)
    TextView tv_Total;
    @BindView(R.id.tv_pager)
    TextView tv_Pager;
    @BindView(R.id.tv_pagertotal)
    TextView tv_Pagertotal;
    /**
     * Set in onResume and never cleared in this class.
     */
    public boolean resumed;
    /**
     * Current page, starting at 1. It is set from each loaded result and advanced by load-more.
     */
    private int pageIndex = 1;
    private HashMap<String, String> searchParams;
    private int searchType;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public TradeMarkSearchPresenter initBase() {
        return new TradeMarkSearchPresenter();
    }

    @Override
    public void initContent(View view) {
        showLoading();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter passed to the listener, so the position
                // indexes the same list the row was drawn from.
                TradeMarkInfo tradeMarkInfo = (TradeMarkInfo) adapter.getData().get(position);
                ((TradeMarkSearchPresenter) SearchTradeMarkFragment.this.presenter).saveTradeMark(searchType, tradeMarkInfo);
                Bundle bundle = new Bundle();
                bundle.putSerializable("TradeMarkInfo", tradeMarkInfo);
                DispatcherActivity.startFragment(context, R.layout.fragment_search_trade_mark_detail, bundle);
            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager layoutManager;
            private int position;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                position = layoutManager.findFirstVisibleItemPosition();
                // The page label uses integer division by 10 on the first visible row. Rows 0 to 9
                // show 1; a first visible row of 25 shows 25/10+1 = 3.
                tv_Pager.setText(String.valueOf(position / 10 + 1));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_trade_mark;
    }

    @Override
    public void initTitle(View view) {
        view.setVisibility(View.GONE);
    }

    public void search(int pageIndex, int searchType, HashMap<String, String> searchParams) {
        this.searchType = searchType;
        this.searchParams = searchParams;
        // The pageIndex argument goes straight to the presenter and is not stored. this.pageIndex
        // changes only when the result arrives in onTradeMarksLoaded.
        showLoading();
        ((TradeMarkSearchPresenter) presenter).loadTradeMarks(pageIndex, searchParams);
    }

    @Override
    protected void onRetry2() {
        super.onRetry2();
        showLoading();
        // A retry always restarts from page one with the last stored parameters. These are null if
        // search was never called.
        pageIndex = 1;
        ((TradeMarkSearchPresenter) presenter).loadTradeMarks(pageIndex, searchParams);
    }

    @Override
    public void onTradeMarksLoaded(int pageIndex, BaseListBean<TradeMarkInfo> tradeMarksBean) {

        showContent();
        // The page number reported back becomes the current page, so load-more continues from the
        // page that was returned.
        this.pageIndex = pageIndex;
        if (pageIndex == 1) {
            if (tradeMarksBean.list != null && tradeMarksBean.list.size() > 0) {
                showContent();
                // The layout manager and the 20-unit spacing decoration are added only when the
                // adapter is first created. Later first-page results only swap the data, so
                // decorations do not stack.
                if (adapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_view.addItemDecoration(decoration);
                    adapter = new TrademarkAdapter(tradeMarksBean.list);
                    recycler_view.setAdapter(adapter);
                } else {
                    adapter.setNewData(tradeMarksBean.list);
                }
                tv_Pagertotal.setText(String.valueOf(tradeMarksBean.totalPages));
                tv_Total.setText(String.valueOf(tradeMarksBean.total));
                // Load-more is enabled only when totalPages is above 1. With a single page, no
                // listener is set.
                if (tradeMarksBean.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Advances the fragment's counter, not the callback's parameter, and
                            // writes it into the shared searchParams map, so the stored query now
                            // names that page. With no stored map, nothing is requested.
                            SearchTradeMarkFragment.this.pageIndex++;
                            if (searchParams != null) {
                                searchParams.put("pageNumber", String.valueOf(SearchTradeMarkFragment.this.pageIndex));
                                ((TradeMarkSearchPresenter) presenter).loadTradeMarks(SearchTradeMarkFragment.this.pageIndex, searchParams);
                            }
                        }
                    });
                }
            } else {
                showEmpty();
            }
        } else {
            if (adapter != null) {
                // With totalPages 5, the result for page 5 marks loading complete, so no further
                // request follows. That page's rows are still appended below.
                if (this.pageIndex >= tradeMarksBean.totalPages) {
                    adapter.loadComplete();
                }
                if (tradeMarksBean.list != null) {
                    adapter.addData(tradeMarksBean.list);
                }
            }
        }
    }

    @Override
    public void setTradeMarkLoading(int pageNumber, boolean isReal) {
        if (pageNumber == 1) {//只有第一次加载不成功才给拟态图
            // isReal chooses between the empty view and the error view; a first-page failure
            // leaves the adapter untouched.
            if (isReal) {
                showEmpty();
            } else {
                showError();
            }
        } else if (adapter != null) {
            // Steps back the counter that load-more advanced before the failed request, so the
            // next load-more asks for the same page. Reopening load-more lets that happen.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }
}
