/*
 * Loads a company's CompanyGongxu entries of type CompanyGongxu_TYPE_1 page by page into a list
 * with the title bar hidden. initContent requests the current pageNum, and onGongxuLoaded fills or
 * refreshes the adapter for page 1 and appends later pages. onLoadingChanged shows the empty or
 * error state on page 1 and rolls pageNum back after a failed later page. pageNum, shared by
 * loading, load more and onRetry2, decides which branch each result takes.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyGongxuAdapter;
import com.elveria.zx.business.bean.CompanyGongxu;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanyGongxuPresenter;
import com.elveria.zx.business.view.CompanyGongxuCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyXuFragment extends BaseNoPaddingFragment implements CompanyGongxuCallback {

    /**
     * Created by the first non-empty first page and reused after that.
     */
    private CompanyGongxuAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Company id from the "compId" argument, sent with every request.
     */
    private String compId;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public CompanyGongxuPresenter initBase() {
        return new CompanyGongxuPresenter();
    }

    @Override
    public void initContent(View view) {
        // This call, load more and retry all pass the same type, CompanyGongxu_TYPE_1 as a string,
        // so every page comes from one list type.
        compId = getArguments().getString("compId");
        ((CompanyGongxuPresenter) presenter).loadGongxuList(pageNum, pageSize, compId, String.valueOf(CompanyGongxu.CompanyGongxu_TYPE_1));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_xu;
    }

    @Override
    public void initTitle(View rl) {
        // Hides the title bar view it is given, so this list shows no title of its own.
        rl.setVisibility(View.GONE);
    }

    @Override
    public void onGongxuLoaded(final BaseListBean<CompanyGongxu> beans) {
        showContent();
        // A null or empty result only switches to the content view and leaves the list as it was.
        if (null != beans && null != beans.list && beans.list.size() > 0) {
            List<CompanyGongxu> lists = beans.list;
            if (pageNum == 1) {
                if (adapter == null) {
                    adapter = new CompanyGongxuAdapter(lists);
                    // The decoration is added only when the adapter is created, so refreshing page
                    // 1 does not stack spacing.
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                } else {
                    adapter.setNewData(lists);
                }
                // The layout manager and adapter are set again on every first page, including
                // after setNewData on an existing adapter.
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setAdapter(adapter);
                if (beans.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // The check uses the totalPages of the page-1 beans captured by this
                            // listener; with totalPages 2, one more page is requested and then 3
                            // <= 2 stops further requests.
                            if (pageNum + 1 <= beans.totalPages) {
                                pageNum++;
                                ((CompanyGongxuPresenter) presenter).loadGongxuList(pageNum, pageSize, compId,String.valueOf(CompanyGongxu.CompanyGongxu_TYPE_1));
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
        // On page 1, isLoading true shows the empty state and false shows the error state.
        if (pageNum == 1) {
            if (isLoading) {
                showEmpty();
            } else {
                showError();
            }
        } else if (!isLoading) {
            // On a later page, false undoes the load-more increment and reopens load more, so that
            // page is requested again on the next scroll.
            pageNum--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    protected void onRetry2() {
        super.onRetry2();
        showLoading();
        // Going back to page 1 makes the next result take the first-page branch and replace the
        // list.
        pageNum = 1;
        ((CompanyGongxuPresenter) presenter).loadGongxuList(pageNum, pageSize, compId,String.valueOf(CompanyGongxu.CompanyGongxu_TYPE_1));
    }
}
