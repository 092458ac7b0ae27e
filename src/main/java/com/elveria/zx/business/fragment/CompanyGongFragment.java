/*
 * Shows a paged list of CompanyGongxu of type CompanyGongxu_TYPE_0 for one company, on a base
 * fragment whose title view is hidden. initContent loads the first page, and the load-more
 * listener steps pageNum, a counter shared with the base class, up to totalPages. onLoadingChanged
 * handles empty and failed results: a failed later page rolls pageNum back. onRetry2 restarts from
 * page 1.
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
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyGongFragment extends BaseNoPaddingFragment implements CompanyGongxuCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private String companyId;
    private CompanyGongxuAdapter adapter;

    @Override
    public CompanyGongxuPresenter createPresenter() {
        return new CompanyGongxuPresenter();
    }

    @Override
    public void initContent(View view) {
        // The id is kept in a field because the load-more listener and onRetry2 send it again.
        companyId=getArguments().getString("compId");
        ((CompanyGongxuPresenter)presenter).loadGongxuList(pageNum,pageSize,companyId,String.valueOf(CompanyGongxu.CompanyGongxu_TYPE_0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_gong;
    }

    @Override
    public void initTitle(View view) {
        // The title area is hidden.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onGongxuLoaded(BaseListBean<CompanyGongxu> bean) {
        showContent();
        // A null or empty result leaves the list untouched apart from showing content.
        if (bean!=null&&bean.list!=null&&bean.list.size()>0){
            List<CompanyGongxu> list = bean.list;
            // The adapter is created on the first first-page response and kept for later ones.
            if (pageNum==1){
                if (adapter==null){
                    adapter=new CompanyGongxuAdapter(list);
                }
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setAdapter(adapter);
                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                recycler_view.addItemDecoration(spaceItemDecoration);
                if (bean.totalPages>1){
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // totalPages comes from the first page's bean. For example, with
                            // totalPages 3, pageNum steps 1 to 2 to 3, and at 3 the check 4 <= 3
                            // fails, so no further request is sent.
                            if (pageNum+1<=bean.totalPages){
                                pageNum++;
                                ((CompanyGongxuPresenter)presenter).loadGongxuList(pageNum,pageSize,companyId,String.valueOf(CompanyGongxu.CompanyGongxu_TYPE_0));
                            }
                        }
                    });
                }
            }else {
                // Later pages are appended to the existing adapter.
                adapter.addData(list);
            }
        }
    }

    /**
     * Only first-page loads change the state: true (empty) shows the empty state, false (a
     * failure) the error state.
     */
    @Override
    public void onLoadingChanged(boolean loading) {
        if (pageNum==1){
            if (loading){
                showEmpty();
            }else {
                showError();
            }
        }else if (!loading){
            // A failed later page undoes the increment so the next load-more asks for the same
            // page again. For example, a failed page 3 puts pageNum back to 2. A true flag on a
            // later page does nothing.
            pageNum--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    protected void onRetry2() {
        super.onRetry2();
        showLoading();
        // pageNum is reset before the request so the response is treated as a first page.
        pageNum=1;
        ((CompanyGongxuPresenter)presenter).loadGongxuList(pageNum,pageSize,companyId,String.valueOf(CompanyGongxu.CompanyGongxu_TYPE_0));
    }
}
