/*
 * Lists a company's patents page by page in a RecyclerView and opens a detail screen when an item
 * is tapped. initViews reads compId and asks PatentPresenter for the first page. onPatentsLoaded
 * sets up the list on page 1 and appends later pages. onLoadingChanged chooses the empty or error
 * view on page 1 and steps pageIndex back when a later page fails. The inherited pageIndex and
 * pageSize are shared by the first load, the load-more listener and onRetry.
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
import com.elveria.zx.business.adapter.CompanyPatentAdapter;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.PatentPresenter;
import com.elveria.zx.business.view.CompanyPatentListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyPatentFragment extends BaseFragment implements CompanyPatentListCallback {

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Created on the first non-empty page 1 and reused afterwards. It stays null if page 1 is
     * empty, which the click listener checks.
     */
    private CompanyPatentAdapter adapter;
    private String compId;

    public PatentPresenter onViewBound() {
        return new PatentPresenter();
    }

    @Override
    public void initViews(View rootView) {
        showLoading();
        compId = getArguments().getString("compId");
        ((PatentPresenter) presenter).loadPatentList(pageIndex, pageSize, compId);

        // The whole CompanyPatent is passed as a Serializable under "companyPatent", so the detail
        // fragment binds it directly without loading by id.
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CompanyPatentFragment.this.adapter != null) {
                    // CompanyPatentFragment.this is needed because the callback parameter named
                    // adapter hides the field.
                    CompanyPatent patent = (CompanyPatent) CompanyPatentFragment.this.adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("companyPatent", patent);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_patent_detail, bundle);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_patent;
    }

    @Override
    public void initTitleBar(View rootView) {
        titleText.setText("专利");
    }

    @Override
    public void onPatentsLoaded(final BaseListBean<CompanyPatent> listBean) {
        showContent();
        // A null or empty page shows content and leaves the list unchanged.
        if (listBean != null && listBean.list != null && listBean.list.size() > 0) {
            List<CompanyPatent> patents = listBean.list;
            // On page 1 the layout manager, adapter and spacing decoration are installed on the
            // RecyclerView.
            if (pageIndex == 1) {
                if (adapter == null) {
                    adapter = new CompanyPatentAdapter(patents);
                }
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setAdapter(adapter);
                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, false, false, false, true);
                recycler_view.addItemDecoration(spaceItemDecoration);
                // Load-more is enabled only when there is more than one page. The listener keeps
                // this page-1 listBean, so its totalPages bounds later requests. For example, with
                // totalPages 3, pageIndex goes 1→2→3; at 3 the check 4 <= 3 fails and no further
                // request is made.
                if (listBean.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            if (pageIndex + 1 <= listBean.totalPages) {
                                // pageIndex is increased before the request so that
                                // onPatentsLoaded sees a page other than 1 and appends the
                                // results.
                                pageIndex += 1;
                                ((PatentPresenter) presenter).loadPatentList(pageIndex, pageSize, compId);
                            }
                        }
                    });
                }
            } else {
                // Pages after the first are requested only by the listener set up on page 1, so
                // the adapter already exists here.
                adapter.addData(patents);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // On page 1, a true value shows the empty view and false shows the error view.
        if (pageIndex == 1) {
            if (isLoading) {
                showEmpty();
            } else {
                showError();
            }
        } else if (!isLoading) {
            // When a later page fails, pageIndex is rolled back so the next load-more asks for the
            // same page again, and openLoadMore re-arms the adapter.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // Retry restarts from page 1, so its reply goes through the page-1 setup branch.
        pageIndex = 1;
        ((PatentPresenter) presenter).loadPatentList(pageIndex, pageSize, compId);
    }
}
