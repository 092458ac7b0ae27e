/*
 * Lists a company's trademarks page by page and opens the detail screen for a tapped item.
 * initViews shows the loading state and requests the current page for the "compId" argument.
 * Results come in through onTrademarksLoaded, where the first page creates or refreshes the
 * adapter and enables load more, and later pages are appended. onLoadingChanged shows the empty or
 * error state for the first page, and rolls back pageIndex for a later page. pageIndex, shared by
 * loading, load more and retry, decides which branch each result takes.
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
import com.elveria.zx.business.adapter.CompanyTrademarkAdapter;
import com.elveria.zx.business.bean.CompanyTrademark;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.TrademarkPresenter;
import com.elveria.zx.business.view.CompanyTrademarkListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyTrademarkFragment extends BaseFragment implements CompanyTrademarkListCallback {

    /**
     * Created by the first non-empty first page and reused after that; null until then, which the
     * click listener checks.
     */
    private CompanyTrademarkAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Company id from the "compId" argument, sent with every page request.
     */
    private String compId;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public TrademarkPresenter onViewBound() {
        return new TrademarkPresenter();
    }

    @Override
    public void initViews(View layout) {
        showLoading();
        // pageIndex and pageSize come from the base fragment; this class handles the outcome in
        // onTrademarksLoaded and onLoadingChanged.
        compId = getArguments().getString("compId");
        ((TrademarkPresenter) presenter).loadTrademarks(pageIndex, pageSize, compId);
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CompanyTrademarkFragment.this.adapter != null) {
                    // The item is read from the adapter's data by position and passed under
                    // "companyTrademark", the key CompanyTrademarkDetailFragment reads.
                    CompanyTrademark item = (CompanyTrademark) CompanyTrademarkFragment.this.adapter.getData().get(position);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("companyTrademark",item);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_trademark_detail,bundle);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_trademark;
    }


    @Override
    public void initTitleBar(View view) {
        titleText.setText("商标");
    }

    @Override
    public void onTrademarksLoaded(final BaseListBean<CompanyTrademark> beans) {
        showContent();
        // A null or empty result only switches to the content view; the adapter keeps its current
        // data.
        if (null != beans && null != beans.list && beans.list.size() > 0) {
            List<CompanyTrademark> lists = beans.list;
            if (pageIndex == 1) {
                // Layout manager, adapter and spacing decoration are set only when the adapter is
                // created, so refreshing page 1 replaces data without stacking decorations.
                if (adapter == null) {
                    adapter = new CompanyTrademarkAdapter(lists);
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    recycler_view.setAdapter(adapter);
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                } else {
                    adapter.setNewData(lists);
                }
                if (beans.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    // The listener captures this first-page beans, so later pages are checked
                    // against page 1's totalPages. For example, with totalPages 3, pageIndex goes
                    // 1 → 2 → 3, then 4 <= 3 fails and no request is sent.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            if (pageIndex + 1 <= beans.totalPages) {
                                pageIndex++;
                                ((TrademarkPresenter) presenter).loadTrademarks(pageIndex, pageSize, compId);
                            }
                        }
                    });
                }
            } else {
                // Later pages are appended to the existing adapter.
                adapter.addData(lists);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // On the first page, isLoading true shows the empty state and false shows the error state.
        if (pageIndex == 1) {
            if (isLoading) {
                showEmpty();
            } else {
                showError();
            }
        } else if (!isLoading) {
            // On a later page, false undoes the load-more increment and reopens load more, so the
            // same page is requested again; a failure on page 3 sets pageIndex back to 2, and the
            // next scroll asks for 3.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Going back to page 1 makes the next result take the first-page branch and replace the
        // list through setNewData.
        showLoading();
        pageIndex = 1;
        ((TrademarkPresenter) presenter).loadTrademarks(pageIndex, pageSize, compId);
    }
}
