/*
 * Shows a paged list of CompanyZhiZiInfo for one company, with a filter panel that can be toggled
 * on. initViews places a SearchZizhiOrderFragment in fl_condition_choose and starts the first
 * load. The title's right button switches between the list and that panel. loadData reads the
 * checked filters from the child fragment, builds the request map, and calls the presenter, which
 * answers through onZhiZiLoaded or onCountLoaded. pageIndex and pageSize come from BaseFragment
 * and are shared by the load-more listener, loadData and reloadFirstPage.
 */
package com.elveria.zx.business.fragment;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyZhiZiAdapter;
import com.elveria.zx.business.bean.CompanyZhiZiInfo;
import com.elveria.zx.business.bean.SearchZizhiOrder;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanyZhiZiPresenter;
import com.elveria.zx.business.view.CompanyZhiZiCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

public class CompanyEnterpriseZizhiFragment extends BaseFragment implements CompanyZhiZiCallback{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.fl_condition_choose)
    FrameLayout fl_condition_choose;
    private CompanyZhiZiAdapter adapter;
    private String companyId;

    private FragmentTransaction transaction;
    private SearchZizhiOrderFragment orderFragment;

    @Override
    public CompanyZhiZiPresenter createPresenter() {
        return new CompanyZhiZiPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        companyId=getArguments().getString("compId");
        //fragment替换
        transaction=getChildFragmentManager().beginTransaction();
        // loadData reads getCheckedOrders from this instance, so the field must be set before the
        // first loadData call below.
        orderFragment=new SearchZizhiOrderFragment();
        transaction.replace(R.id.fl_condition_choose,orderFragment);
        transaction.commit();

        // Tapping img_unfold flips the row's IsShow flag: "0" becomes "1", and any other value
        // becomes "0". IsShow must be non-null, because equals is called on it.
        recycler_view.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field; the callback's own adapter parameter shadows
                // that name.
                CompanyZhiZiInfo info = CompanyEnterpriseZizhiFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_unfold:
                        if (info != null) {
                            if (info.IsShow.equals("0")) {
                                CompanyEnterpriseZizhiFragment.this.adapter.getData().get(position).IsShow = "1";
                            } else {
                                CompanyEnterpriseZizhiFragment.this.adapter.getData().get(position).IsShow = "0";
                            }
                            // Rebinds only the tapped row, so its expanded or collapsed layout is
                            // refreshed.
                            CompanyEnterpriseZizhiFragment.this.adapter.notifyItemChanged(position);
                        }
                        break;
                }
            }
        });

        // Without a company id no request is sent, and the empty state replaces the loading state.
        if (companyId==null){
            showEmpty();
        }else {
            loadData();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_enterprise_zizhi;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("资质认证");
        titleRightText.setText("筛选");
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the panel is hidden, it is shown in place of the list and the button changes
                // to cancel. Otherwise the list comes back, and the empty state appears when no
                // rows have been loaded.
                if (fl_condition_choose.getVisibility()==View.GONE){
                    showContent();
                    titleRightText.setText("取消");
                    recycler_view.setVisibility(View.GONE);
                    fl_condition_choose.setVisibility(View.VISIBLE);
                }else {
                    titleRightText.setText("筛选");
                    recycler_view.setVisibility(View.VISIBLE);
                    fl_condition_choose.setVisibility(View.GONE);
                    if (adapter==null||adapter.getData().size()==0){
                        showEmpty();
                    }
                }
            }
        });
    }

    @Override
    public void onCountLoaded(int count) {
        // A count of 1 shows the error state. Any other count undoes the pageIndex++ from the
        // load-more listener and reopens load-more so the same page can be asked for again. For
        // example, if page 3 fails, pageIndex drops back to 2.
        if (count==1){
            showError();
        }else {
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }
    /*资质列表数据*/
    @Override
    public void onZhiZiLoaded(int pageNumber,BaseListBean<CompanyZhiZiInfo> bean) {
        showContent();
        // pageIndex is synced to the page this response belongs to.
        pageIndex=pageNumber;
        if (pageNumber==1){
            if (bean.list!=null&&bean.list.size()>0){
                showContent();
                // The layout manager, decoration and adapter are created only once. Later
                // first-page responses, such as one after reloadFirstPage, just replace the data,
                // so decorations do not stack.
                if (adapter==null){
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                    adapter=new CompanyZhiZiAdapter(bean.list);
                    recycler_view.setAdapter(adapter);
                }else {
                    adapter.setNewData(bean.list);
                }
                // Load-more is enabled only when there is more than one page. The listener bumps
                // pageIndex and then calls loadData.
                if (bean.totalPages>1){
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageIndex++;
                            loadData();
                        }
                    });
                }
            }else {
                showEmpty();
            }
        }else {
            if (adapter!=null){
                // Once the last page is reached, loadComplete stops further load-more requests.
                // For example, with totalPages 3 and pageIndex 3 it stops, yet this final page is
                // still appended below.
                if (pageIndex>=bean.totalPages){
                    adapter.loadComplete();
                }
                if (bean.list!=null){
                    adapter.addData(bean.list);
                }
            }
        }
    }

    public void loadData(){
        // Sending a request always hides the filter panel.
        fl_condition_choose.setVisibility(View.GONE);
        HashMap<String,String> map=new HashMap<>();
        List<SearchZizhiOrder> list = orderFragment.getCheckedOrders();
        // The checked ids are joined with commas, for example ids 4, 9 and 12 give "4,9,12". The
        // loop leaves off the last id so it can be added without a trailing comma. With nothing
        // checked, typeIds is left out of the map.
        if (list.size()!=0){
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size()-1; i++) {
                buffer=buffer.append(String.valueOf(list.get(i).id)).append(",");
            }
            String orderParams = buffer.append(String.valueOf(list.get(list.size()-1).id)).toString();
            map.put("typeIds",orderParams);
        }
        // Paging values are read at call time, so the caller must set pageIndex first.
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNumber", String.valueOf(pageIndex));
        map.put("compId",companyId);
        ((CompanyZhiZiPresenter)presenter).loadZhiZiList(pageIndex,map);
    }

    /*恢复顶部条件状态，加载第一页*/
    public void reloadFirstPage(){
        // Puts the title button and the list back to their unfiltered state and restarts at page
        // 1. loadData then hides the panel.
        titleRightText.setText("筛选");
        recycler_view.setVisibility(View.VISIBLE);
        showLoading();
        pageIndex=1;
        loadData();
    }
}
