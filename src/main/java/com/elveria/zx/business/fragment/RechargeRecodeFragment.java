/*
 * Lists recharge records page by page in a vertical list, ten rows per request. Every resume
 * rebuilds the adapter and scroll listener and asks the presenter for page 1 together with the
 * total page count. The callbacks then fill the shared dataList: onRechargeCostsLoaded replaces
 * its contents, onRechargeCostsAppended adds to them and onRechargeCostCount stores totalPages.
 * When scrolling stops with the last row visible, the next page is requested until currentPage
 * reaches totalPages.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.RechargeRecordAdapter;
import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.view.RechargeCostCallback2;
import com.elveria.zx.business.presenter.RechargeCostPresenter2;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecodeFragment extends BaseFragment implements RechargeCostCallback2 {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RechargeRecordAdapter adapter;
    private LinearLayoutManager layoutManager;

    private int pageSize = 10;
    private int currentPage = 1;
    private List<RechargeCostInfo> dataList = new ArrayList<>();
    /**
     * Stays 0 until onRechargeCostCount runs, so reaching the end before that shows the
     * no-more-data toast instead of loading.
     */
    private int totalPages;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public RechargeCostPresenter2 onViewBound() {
        return new RechargeCostPresenter2();
    }

    @Override
    public void initViews(View view) {
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new adapter and scroll listener over the same dataList. currentPage
        // is reset, so the reload asks for the first page again.
        setupRecyclerView();
        currentPage = 1;
        ((RechargeCostPresenter2) presenter).loadCostPageWithTotal(pageSize, currentPage);
    }

    private void setupRecyclerView() {
        // The adapter wraps dataList itself, so the callbacks below change what it shows by
        // editing that list and notifying.
        adapter = new RechargeRecordAdapter(dataList);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and read when the scroll settles, so the end check uses
            // the last position seen while moving.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 10 rows loaded, the last visible index 9 plus 1 equals 10, so the
                // next page is considered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Incremented only when a further page exists. Each further scroll to the end
                    // past totalPages repeats the toast.
                    if (currentPage < totalPages) {
                        currentPage += 1;
                        ((RechargeCostPresenter2) presenter).loadCostPage(pageSize, currentPage);
                    } else {
                        ToastUtils.show(context,"没有更多数据了！");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onRechargeCostsLoaded(List<RechargeCostInfo> rechargeRecordInfos) {
        // Replaces the rows shown (the load on each resume); onRechargeCostsAppended adds the
        // next page onto them.
        dataList.clear();
        dataList.addAll(rechargeRecordInfos);
        // A whole-list notify is used because every row may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRechargeCostsAppended(List<RechargeCostInfo> rechargeRecordInfos) {
        dataList.addAll(rechargeRecordInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRechargeCostCount(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge_recode;
    }

    @Override
    public void initTitleBar(View title) {
        titleText.setText(R.string.rechargerecode);
    }
}
