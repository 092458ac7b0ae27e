/*
 * Shows a paged blacklist for one company, whose id arrives as the "compId" argument. Pages load
 * through BlacklistPresenter and come back in onBlacklistLoaded. pageIndex, shared by the
 * load-more listener and the failure handler, chooses both what is requested and how a result is
 * applied: page 1 builds or refills the list, and later pages are appended. With a null or empty
 * compId, no request is made.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.BlacklistAdapter;
import com.elveria.zx.business.bean.CompanyHeiMingDan;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.BlacklistPresenter;
import com.elveria.zx.business.view.BlacklistCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

/*其他黑名单*/
public class OtherHeimingdanFragment extends BaseFragment implements BlacklistCallback{
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private BlacklistAdapter adapter;

    private String compId;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public BlacklistPresenter onViewBound(){
        return new BlacklistPresenter();
    }
    @Override
    public void initViews(View view) {
        // 必须依赖compid
        compId = (String) getArguments().getString("compId");
        if (!TextUtils.isEmpty(compId)) {
            ((BlacklistPresenter) presenter).loadBlacklist(compId, pageIndex,pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_heimingdan;
    }

    @Override
    public void initTitleBar(View contentView) {
        titleText.setText("其他黑名单");
    }

    @Override
    public void onBlacklistLoaded(BaseListBean<CompanyHeiMingDan> data) {
        showContent();
        // This handler takes the page from pageIndex, which the load-more listener has already
        // advanced, not from the result itself.
        if (pageIndex == 1) {
            if (data.list != null && data.list.size() > 0) {
                // The adapter, layout manager and 10-unit spacing are set up once; later first
                // pages only replace the data.
                if (adapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                            10, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                    // 构建显示数据
                    adapter = new BlacklistAdapter((data.list));
                    recycler_view.setAdapter(adapter);
                } else {
                    adapter.setNewData(data.list);
                }
                // Load-more opens only when there is more than one page. Each request increments
                // pageIndex before asking, so the first scroll to the end requests page 2.
                if (data.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageIndex++;
                            ((BlacklistPresenter) presenter).loadBlacklist(compId, pageIndex, pageSize);
                        }
                    });
                }
            } else {
                showEmpty();
            }
        } else {
            if (adapter != null) {// Load more
                // Reaching the last page marks load-more complete, and that page's rows are still
                // added.
                if (pageIndex >= data.totalPages) {
                    adapter.loadComplete();
                }
                if (data.list != null)
                    adapter.addData(data.list);
            }
        }
    }

    @Override
    public void setLoading(boolean show) {
        // On page 1, show true gives the empty state and false the error state. A failed later
        // page rolls pageIndex back and reopens load-more, so the same page is requested again.
        if (pageIndex == 1) {
            if (show) {
                showEmpty();
            } else {
                showError();
            }
        } else if (!show) {
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }
}
