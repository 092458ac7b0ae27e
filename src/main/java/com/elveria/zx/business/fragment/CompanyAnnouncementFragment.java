/*
 * Shows a paged list of one company's announcements. initViews reads the company id, requests the
 * first page and installs a tap handler that opens a detail page. The presenter answers through
 * onListLoaded with data, or through onStatus when there is nothing to show or the call failed.
 * The inherited pageIndex is shared by these callbacks and the load-more listener: the listener
 * advances it before each request, onStatus rolls it back on failure, and onListLoaded overwrites
 * it with the page the reply names.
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
import com.elveria.zx.business.adapter.CompanyKaitingAdapter;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanyAnnouncementPresenter2;
import com.elveria.zx.business.view.CompanyAnnouncementListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class CompanyAnnouncementFragment extends BaseFragment implements CompanyAnnouncementListCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private String companyId;
    private CompanyKaitingAdapter adapter;
    @Override
    public BasePresenter createPresenter() {
        // The presenter created here is later cast to CompanyAnnouncementPresenter2, so
        // onViewBound must keep returning that type.
        return onViewBound();
    }

    public CompanyAnnouncementPresenter2 onViewBound(){
        return new CompanyAnnouncementPresenter2();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // The arguments must be present and carry "compId". Without arguments this line throws,
        // and without the key every request is made with a null id.
        companyId = getArguments().getString("compId");
        ((CompanyAnnouncementPresenter2)presenter).loadCompanyAnnouncements(pageSize,pageIndex,companyId);
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is taken from the adapter's own data at that position and sent
                // whole, as a Serializable under "announcement", to the detail page chosen by its
                // layout id.
                CompanyAnnouncement announcement = (CompanyAnnouncement)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("announcement",announcement);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_announcement_detail,bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_announcement;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("开庭公告");
    }

    @Override
    public void onStatus(boolean success) {
        // On page 1, success with no data shows the empty view and failure shows the error view.
        // On a later page the listener has already advanced pageIndex, so it is stepped back and
        // load-more is reopened to allow another try. For example, if page 3 fails, pageIndex goes
        // back to 2 and the next scroll asks for page 3 again.
        if(pageIndex == 1){
            if(success){
                showEmpty();
            }else{
                showError();
            }
        }else{
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onListLoaded(int pageNumber, BaseListBean<CompanyAnnouncement> entity) {
        showContent();
        // Taking the page number from the reply lets onRetry, which always asks for page 1, reset
        // paging without touching pageIndex itself.
        pageIndex = pageNumber;
        if(pageNumber == 1){
            if(entity.list != null && entity.list.size() > 0){
                showContent();
                // The layout manager, decoration and adapter are set up only on the first
                // non-empty page 1. Later page-1 results replace the data in place, so the
                // decoration is not stacked again.
                if(adapter == null){
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(20,false,false,false,true);
                    recycler_view.addItemDecoration(decoration);
                    adapter = new CompanyKaitingAdapter(entity.list);
                    recycler_view.setAdapter(adapter);
                }else{
                    adapter.setNewData(entity.list);
                }
                // Load-more is enabled only when the server reports more than one page.
                if(entity.totalPages > 1){
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageIndex += 1;
                            ((CompanyAnnouncementPresenter2)presenter).loadCompanyAnnouncements(pageSize,pageIndex,companyId);
                        }
                    });
                }
            }else{
                showEmpty();
            }
        }else if(adapter != null){
            // Once the reply's page reaches totalPages, loadComplete stops further requests, and
            // that last page's rows are still appended below. For example, with totalPages 3, page
            // 3 ends paging.
            if(pageIndex >= entity.totalPages){
                adapter.loadComplete();
            }
            if(entity.list != null){
                adapter.addData(entity.list);
            }
        }

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyAnnouncementPresenter2)presenter).loadCompanyAnnouncements(pageSize,1,companyId);
    }
}
