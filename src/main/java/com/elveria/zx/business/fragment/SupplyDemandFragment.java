/*
 * Shows supply or demand entries of one type as a paged list that can be searched. initContent
 * asks SupplyDemandPresenter for page 1, and the presenter answers through onSupplyDemandsLoaded
 * with data or through setSupplyDemandLoading on failure. Page 1 replaces the list, and later
 * pages are appended through the adapter's load-more hook. pageNum, keyword and type are shared by
 * the first load, load-more, retry and the search broadcast; retry and each new keyword go back to
 * page 1. A receiver registered in onStart and removed in onStop takes new keywords from
 * broadcasts, and tapping a row opens the detail screen.
 */
package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.SupplyDemandAdapter2;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.SupplyDemandPresenter;
import com.elveria.zx.business.view.SupplyDemandCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

/**
 * Needed because of the constructor that takes an argument. That constructor also puts type in the
 * arguments, which initContent reads back, so a fragment the system recreates with the no-arg
 * constructor keeps its type.
 */
@SuppressLint("ValidFragment")
public class SupplyDemandFragment extends BaseNoPaddingFragment implements SupplyDemandCallback {

    @BindView(R.id.recycler_supply_demand)
    RecyclerView recycler_supply_demand;

    /**
     * Set by the one-argument constructor, then read back from the arguments in initContent.
     */
    private String type;
    /**
     * Starts as an empty string rather than null, so the first request sends an empty keyword.
     */
    private String keyword="";
    private SupplyDemandAdapter2 adapter;
    /**
     * The page last requested or received. The load-more listener raises it before each request,
     * and setSupplyDemandLoading lowers it again when that request fails.
     */
    private int pageNum = 1;
    private SearchReceiver searchReceiver;
    public SupplyDemandFragment() {
    }

    public SupplyDemandFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }
    public SupplyDemandPresenter initBase() {
        return new SupplyDemandPresenter();
    }
    @Override
    public void initContent(View v) {

        showLoading();
        type = getArguments().getString("type");
         ((SupplyDemandPresenter)presenter).loadSupplyDemands(pageSize,pageNum,keyword,type);
        // Rows are opened under the key "SupplyDemandInfo", which SupplyDemandDetailFragment
        // reads. The entry is taken from the adapter passed to the callback, so it reflects the
        // list after any appends.
        recycler_supply_demand.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                SupplyDemandInfo demandInfo= (SupplyDemandInfo) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("SupplyDemandInfo",demandInfo);
                DispatcherActivity.startFragment(context, R.layout.fragment_supply_demand_detail, bundle);
            }
        });
    }

    @Override
    public void onSupplyDemandsLoaded(int page, BaseListBean<SupplyDemandInfo> response) {

        showContent();
        // pageNum takes the page the presenter reports, so the branches below follow the response
        // and not the request.
        pageNum=page;
        if (pageNum == 1) {
            if (   response.list!=null&&response.list.size() > 0) {
                showContent();
                // The layout manager and spacing decoration are set only when the adapter is first
                // created, so a later page-1 reload swaps the data without adding another
                // decoration.
                if (adapter ==null){
                    recycler_supply_demand.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration=new SpaceItemDecoration(20,false,false,false,true);
                    recycler_supply_demand.addItemDecoration(spaceItemDecoration);
                    adapter=new SupplyDemandAdapter2(response.list);
                    recycler_supply_demand.setAdapter(adapter);
                }else {
                    adapter.setNewData(response.list);
                }


                // Load-more is enabled only when the result has more than one page. The listener
                // increments pageNum before requesting the next page.
                if (response.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageNum++;
                            ((SupplyDemandPresenter) presenter).loadSupplyDemands(pageSize, pageNum,keyword,type);
                        }
                    });
                }
            } else {
                // A null or empty first page shows the empty state.
                showEmpty();
            }
        } else {
            if (null != adapter) {
                // Once the reported page reaches totalPages, load-more is closed and the last rows
                // are then appended. With totalPages 3, page 2 is appended while load-more stays
                // open; page 3 gives 3 >= 3, so loadComplete runs and then the rows are added.
                if (pageNum >= response.totalPages) {
                    adapter.loadComplete();
                }
                if (response.list != null) {
                    adapter.addData(response.list);
                }


            }
        }

    }

    @Override
    public void setSupplyDemandLoading(int page, boolean empty) {
        // On the first page, the empty flag picks between the empty state and the error state.
        if (page == 1) {
            if (!empty) {
              showError();
            } else {
                showEmpty();
            }
        } else {
            // A failed later page undoes the increment made by the load-more listener and opens
            // load-more again, so the next scroll asks for the same page. If page 3 fails, pageNum
            // goes back to 2 and the retry asks for 3. Pages after the first are requested only
            // from the adapter's load-more listener, which needs an adapter to exist.
            pageNum--;
            adapter.openLoadMore(pageSize);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_demand;
    }
    @Override
    public void initTitle(View v) {
        v.setVisibility(View.GONE);

    }

    @Override
    public void onStart() {
        // A new receiver is registered on every start, and that same instance is unregistered in
        // onStop, so registrations stay paired. Only broadcasts with the action "searchandkeyword"
        // reach it.
        searchReceiver=new SearchReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("searchandkeyword");
        getActivity().registerReceiver(searchReceiver,intentFilter);
        super.onStart();
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(searchReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((SupplyDemandPresenter)presenter).attach(context,this);
    }

    @Override
    protected void onRetry2() {
        super.onRetry2();
        // A retry always starts again from page 1 with the current keyword and type.
        pageNum=1;
        showLoading();
        ((SupplyDemandPresenter) presenter).loadSupplyDemands(pageSize, pageNum,keyword,type);
    }

    @Override
    public void onDestroy() {

        ((SupplyDemandPresenter) presenter).detach();
        super.onDestroy();
    }

    /**
     * An inner class, so it can change the fragment's keyword and pageNum and call its presenter
     * directly.
     */
    class SearchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
          // If a broadcast has no "andkeyword" extra, getStringExtra returns null, and that null
          // becomes the keyword for this request and later ones.
          keyword = intent.getStringExtra("andkeyword");
            pageNum=1;
            showLoading();
            ((SupplyDemandPresenter) presenter).loadSupplyDemands(pageSize, pageNum,keyword,type);
        }
    }
}
