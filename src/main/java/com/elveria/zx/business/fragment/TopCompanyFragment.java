/*
 * Shows a paged list of ranked companies, and opens a company-detail screen for a tapped row. The
 * list kind and the title come from the arguments "TopCompanyStyle" and "TitleName". initViews
 * reads them and asks the presenter for the first page. onTopCompaniesLoaded builds the adapter on
 * page 1 and appends later pages. On page 1, setTopCompanyLoading shows the empty or error page;
 * on later pages it steps pageIndex back. pageIndex and pageSize are inherited and shared by the
 * retry, load-more and callback paths.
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
import com.elveria.zx.business.adapter.TopCompanyAdapter2;
import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.TopCompanyPresenter;
import com.elveria.zx.business.view.TopCompanyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class TopCompanyFragment
        extends BaseFragment
        implements TopCompanyCallback {


    private int style;

    private String title;

    private TopCompanyAdapter2 adapter;
    @BindView(R.id.lv_topcompany)
    RecyclerView lvTopcompany;

    @Override
    public BasePresenter createPresenter() {


        return newPresenter();
    }

    public TopCompanyPresenter newPresenter() {
        return new TopCompanyPresenter();
    }


    @Override
    public void initViews(View view) {


        showLoading();
        // A missing title argument falls back to the default ranking title.
        title = getArguments().getString("TitleName", "公司排行");
        titleText.setTextSize(16);
        titleText.setText(title);
        // -1 marks a missing style; onRetry then skips reloading, though initViews still requests
        // with it.
        style = getArguments().getInt("TopCompanyStyle", -1);
        initList();
        ((TopCompanyPresenter) presenter).loadTopCompanies(style, pageSize, pageIndex);
    }

    @Override
    protected void onRetry() {
        super.onRetry();

        // Retry restarts at page 1, so the answer takes the page-1 path and replaces the list.
        pageIndex = 1;
        showLoading();
        if (style != -1) {
            ((TopCompanyPresenter) presenter).loadTopCompanies(style, pageSize, pageIndex);
        }

    }


    private void initList() {
        // The listener is attached before any adapter exists; it reads the tapped adapter's data
        // on each tap.
        lvTopcompany.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopCompanyInfo info = (TopCompanyInfo) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // compId is passed as a string, and the detail screen is opened through
                // DispatcherActivity by its layout id.
                bundle.putString("compId", info.compId + "");
                DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_company;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText(title);
    }

    @Override
    public void onTopCompaniesLoaded(int pageIndex, BaseListBean<TopCompanyInfo> result) {
        showContent();
        // The field adopts the page number the answer is for, so load-more continues from the page
        // that actually arrived.
        this.pageIndex = pageIndex;
        if (pageIndex == 1) {
            // A null or empty first page shows the empty state and skips adapter setup.
            if (result.list == null || result.list.size() <= 0) {
                showEmpty();
                return;
            }
            showContent();
            // The adapter and divider are created once. A later page-1 result, e.g. after retry,
            // only swaps the data through setNewData, so the decoration is not added twice.
            if (adapter == null) {
                lvTopcompany.setLayoutManager(new LinearLayoutManager(context));
                SpaceItemDecoration mItemDecoration = new SpaceItemDecoration(20, false, false, false, true);

                //设置分隔线
                lvTopcompany.addItemDecoration(mItemDecoration);
                adapter = new TopCompanyAdapter2(style, result.list);

                lvTopcompany.setAdapter(adapter);
            } else {
                adapter.setNewData(result.list);
            }

            // Load-more is turned on only when there is more than one page. Each request
            // increments pageIndex first, e.g. from 1 it asks for page 2.
            if (result.totalPages > 1) {

                adapter.openLoadMore(pageSize);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        TopCompanyFragment.this.pageIndex++;

                        ((TopCompanyPresenter) presenter).loadTopCompanies(style, pageSize, TopCompanyFragment.this.pageIndex);

                    }
                });
            }

        } else {
            if (adapter != null) {
                // From page 5 or the last page on, loadComplete is called on the adapter, while the
                // rows of that page are still appended.
                if (this.pageIndex >= 5 || this.pageIndex >= result.totalPages) {
                    adapter.loadComplete();
                }

                // A null list on a later page appends nothing, but the cap check above still
                // applies.
                if (result.list != null) {
                    adapter.addData(result.list);
                }
            }


        }
    }

    @Override
    public void setTopCompanyLoading(int pageIndex, boolean loading) {

        // On page 1, a true flag shows the empty page and a false flag shows the error page.
        if (pageIndex == 1) {
            if (loading) {
                showEmpty();
            } else {
                showError();
            }
        } else {
            // On a later page, pageIndex steps back and load-more is reopened, so the next scroll
            // asks for the same page again. For example, an outcome on page 3 leaves pageIndex at
            // 2, and the next request is for 3.
            this.pageIndex--;
            adapter.openLoadMore(pageSize);
        }


    }


}
