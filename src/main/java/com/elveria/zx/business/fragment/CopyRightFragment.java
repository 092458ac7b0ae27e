/*
 * Shows a paged list of companies found for a search keyword, lets the user narrow it by a type
 * chosen in a child fragment, and opens a detail page for a tapped row. The keyword and search
 * type come from the arguments. initViews embeds the type picker and calls loadData, which builds
 * the request map and hands it to SearchPresenter. Results come back through onCopyRightsLoaded,
 * which fills or extends the adapter, and failures come back through onLoadingChanged. pageIndex
 * is shared by all these paths: a new search or type sets it to 1, load-more raises it, and a
 * failed later page lowers it again.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CopyRightAdapter;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.SearchOrder;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.SearchPresenter;
import com.elveria.zx.business.view.CopyRightListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 版权单位汇总列表
 */

public class CopyRightFragment extends BaseFragment
        implements CopyRightListCallback{
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.ct_condition_type) CheckedTextView ct_condition_type;
    /**
     * tv_Pager shows the page of the first visible row, tv_Pagertotal the page count and tv_Total
     * the result count; all are set only by the code below.
     */
    @BindView(R.id.tv_total) TextView tv_Total;
    @BindView(R.id.tv_pager) TextView tv_Pager;
    @BindView(R.id.tv_pagertotal) TextView tv_Pagertotal;
    @BindView(R.id.fl_search_copyright_type) FrameLayout fl_search_copyright_type;
    private CopyRightAdapter adapter;
    /**
     * Current keyword, read from the arguments and replaced by the edit box text on each search;
     * loadData refuses to run while it is empty.
     */
    private String searchKey;
    private EditText searchEdit;
    /**
     * Type picker hosted in fl_search_copyright_type; loadData reads its checked order on every
     * request.
     */
    private SearchZhuZuoTypeFragment searchTypeFragment;
    private FragmentTransaction transaction;
    /**
     * Search category from the arguments; it is passed to the hint and to both history saves.
     */
    private int searchType;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    @OnClick(R.id.ct_condition_type)
    void clickType(){
        // The checked state and the panel visibility are switched together, so the toggle always
        // mirrors whether the type panel is open.
        if (ct_condition_type.isChecked()){
            ct_condition_type.setChecked(false);
            fl_search_copyright_type.setVisibility(View.GONE);
        }else{
            ct_condition_type.setChecked(true);
            fl_search_copyright_type.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Later code casts presenter to SearchPresenter, so this must stay that type.
     */
    public SearchPresenter onViewBound() {
        return new SearchPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        Bundle arg = getArguments();
        searchKey = arg.getString("searchKey");
        searchType = arg.getInt("searchType");
        // Uses searchEdit, which initTitleBar assigns, so that method must have run first.
        SearchHistoryAndHotFragment.setSearchHint(searchType,searchEdit);//设置搜索框提示语
        searchTypeFragment = new SearchZhuZuoTypeFragment();
        // loadData checks for a null order, so a request sent before any type is checked goes out
        // with no type filter.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_search_copyright_type, searchTypeFragment);
        transaction.commit();
        loadData();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object is taken from the adapter's current data, so position indexes the
                // list last set or appended.
                CopyRightInfo item = (CopyRightInfo) adapter.getData().get(position);
                //历史记录中展示这个公司
                ((SearchPresenter) presenter).saveSearchCompany(searchType,item);

                Bundle args = new Bundle();
                args.putSerializable("CopyRightInfo", item);
                DispatcherActivity.startFragment(context,R.layout.fragment_copy_right_detail,args);
            }
        });

        //滑动时当前页变化
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private LinearLayoutManager layoutManager;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                // Pages are counted in groups of ten rows. For example, first visible position 25
                // gives 25/10+1 = 3.
                tv_Pager.setText(String.valueOf(firstVisible/10+1));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_copy_right;
    }

    @Override
    public void initTitleBar(View view) {
        searchEdit = (EditText) view.findViewById(R.id.et_key);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = searchEdit.getText().toString();
                    hideKeyboard(searchEdit);
                    // Resetting to page 1 makes onCopyRightsLoaded replace the list rather than
                    // append to it.
                    pageIndex = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first, then closes the hosting activity.
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
            }
        });
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the keyboard search action above.
                searchKey = searchEdit.getText().toString();
                hideKeyboard(searchEdit);
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    private void loadData(){
        // With no keyword only a toast appears; no request is sent and no history is saved.
        if (TextUtils.isEmpty(searchKey)){
            ToastUtils.show(context, "请输入查询关键字");
            return;
        }
        // Writes the key back so the box shows the searched text, including the one taken from the
        // arguments on the first load.
        searchEdit.setText(searchKey);
        HashMap<String, String> params = new HashMap<>();
        // Numbers are sent as strings; for example, pageIndex 2 becomes "2".
        params.put("pageNumber",pageIndex+"");
        params.put("pageSize", pageSize+"");
        params.put("keyword", searchKey);
        if(searchTypeFragment!=null){
            SearchOrder checkedOrder = searchTypeFragment.getCheckedOrder();
            // No checked order, or an order whose id is 1, sends no type; any other order sends
            // its text as "type".
            if(checkedOrder!=null && checkedOrder.id!=1){
                params.put("type",checkedOrder.text);
            }
        }
        ((SearchPresenter) presenter).searchCompanies(params);
        ((SearchPresenter) presenter).saveSearchHistory(searchType,searchKey);
    }

    /**
     * Closes the type panel, shows the chosen order's label on the toggle and restarts the search
     * from page 1. loadData then reads the checked order from the picker, not from this parameter.
     */
    public void onOrderSelected(SearchOrder order){
        ct_condition_type.setChecked(false);
        ct_condition_type.setText(order.text);
        fl_search_copyright_type.setVisibility(View.GONE);
        showLoading();
        pageIndex = 1;
        loadData();
    }

    // 第一页时显示空页面或错误页面
    @Override
    public void onLoadingChanged(boolean status){
        if (pageIndex == 1) {
            // On the first page, status true shows the empty page and false shows the error page.
            if (status) {
                showEmpty();
            }else {
                showError();
            }
        }else if (adapter != null){
            // The counter is rolled back so the next load-more asks for the same page again, and
            // load-more is reopened for it.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onCopyRightsLoaded(BaseListBean<CopyRightInfo> data) {
        // Called for every page, so the loading view is dropped as soon as any result arrives.
        showContent();
        if (pageIndex == 1) {
            showContent();
            // The layout manager, spacing and empty view are set up once, with the first result;
            // later first-page results only swap the data.
            if (adapter == null) {
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                recycler_view.addItemDecoration(spaceItemDecoration);
                // A null list becomes an empty one, so the adapter always has data.
                adapter = new CopyRightAdapter(data.list!=null?data.list:new ArrayList<CopyRightInfo>());
                adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null));
                recycler_view.setAdapter(adapter);
            }else{
                adapter.setNewData(data.list!=null?data.list:new ArrayList<CopyRightInfo>());
            }

            tv_Pagertotal.setText(String.valueOf(data.totalPages));
            tv_Total.setText(String.valueOf(data.total));
            // Load-more is opened only when there is more than one page. Its listener raises
            // pageIndex before loadData, so each request asks for the next page.
            if (data.totalPages>1){
                adapter.openLoadMore(pageSize);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        loadData();
                    }
                });
            }
        }else{
            if (adapter!=null){
                // Load-more ends once the page just received is the last one. For example, with
                // totalPages 3, page 3 calls loadComplete and its rows are still appended.
                if (pageIndex >= data.totalPages) {
                    adapter.loadComplete();
                }
                if (data.list!=null){
                    adapter.addData(data.list);
                }
            }
        }
    }
}
