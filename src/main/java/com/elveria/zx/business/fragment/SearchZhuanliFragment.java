/*
 * Runs a paged patent search screen with a search box in the title bar, type and time filters in
 * two child fragments, and a result list. The list is loaded through a CompanyPatentPresenter that
 * answers via onPatentsLoaded or setLoading. initViews reads the starting key and search type from
 * the arguments, attaches both filter fragments and runs the first search. Each new query, whether
 * from the keyboard action, the search icon or a filter choice, resets pageIndex to 1 before
 * calling search. search builds the request map from the key, the page and the checked filters.
 * Load-more increments pageIndex and calls search again; a failed later page steps it back.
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
import com.elveria.zx.business.adapter.CompanyPatentAdapter;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.SearchOrder;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanyPatentPresenter;
import com.elveria.zx.business.view.PatentCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchZhuanliFragment extends BaseFragment implements PatentCallback {

    /**
     * Current keyword. It is replaced from the edit text on each search action, and search refuses
     * to run while it is empty.
     */
    private String searchKey;
    private int searchType;
    @BindView(R.id.ct_condition_type)
    CheckedTextView ct_condition_type;
    @BindView(R.id.ct_condition_time)
    CheckedTextView ct_condition_time;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CompanyPatentAdapter adapter;
    @BindView(R.id.tv_total)
    TextView tv_Total;
    @BindView(R.id.tv_pager)
    TextView tv_Pager;
    @BindView(R.id.tv_pagertotal)
    TextView tv_Pagertotal;
    @BindView(R.id.fl_search_zhuangli_time)
    FrameLayout fl_search_zhuangli_time;
    @BindView(R.id.fl_search_zhuangli_type)
    FrameLayout fl_search_zhuangli_type;
    private SearchZlTypeFragment typeFragment;
    private SearchZlTimeFragment timeFragment;
    private FragmentTransaction transaction;
    /**
     * Set in initTitleBar. search reads and writes it, so it must be set before the first search
     * runs.
     */
    EditText searchEdit;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * The handler body is empty, so clicks on these two views have no effect here.
     */
    @OnClick({2131690778, 2131690779})
    void unValidClick(View view){

    }

    /**
     * The type and time panels act as one dropdown: toggling the type panel always hides the time
     * panel and unchecks its tab.
     */
    @OnClick(2131690375)
    void clickType(){
        if(ct_condition_type.isChecked()){
            ct_condition_type.setChecked(false);
            fl_search_zhuangli_type.setVisibility(View.GONE);
        }else{
            ct_condition_type.setChecked(true);
            fl_search_zhuangli_type.setVisibility(View.VISIBLE);
        }
        ct_condition_time.setChecked(false);
        fl_search_zhuangli_time.setVisibility(View.GONE);
    }

    /**
     * Mirrors clickType for the time panel, always hiding the type panel.
     */
    @OnClick(2131690449)
    void clickTime(){
        if(ct_condition_time.isChecked()){
            ct_condition_time.setChecked(false);
            fl_search_zhuangli_time.setVisibility(View.GONE);
        }else{
            ct_condition_time.setChecked(true);
            fl_search_zhuangli_time.setVisibility(View.VISIBLE);
        }
        ct_condition_type.setChecked(false);
        fl_search_zhuangli_type.setVisibility(View.GONE);
    }

    public CompanyPatentPresenter onViewBound() {
        return new CompanyPatentPresenter();
    }

    @Override
    public void initViews(View view) {
        showContent();
        // getArguments must be non-null. A missing searchType reads as 0.
        this.searchKey = getArguments().getString("searchKey");
        this.searchType=getArguments().getInt("searchType");
        SearchHistoryAndHotFragment.setSearchHint(this.searchType,searchEdit);
        this.timeFragment=new SearchZlTimeFragment();
        this.typeFragment=new SearchZlTypeFragment();
        // Both filter fragments are created and placed in their containers in one transaction. The
        // fields keep references so that search can read their checked items.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_search_zhuangli_time,timeFragment);
        transaction.replace(R.id.fl_search_zhuangli_type,typeFragment);
        transaction.commit();
        search();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapterLocal, View view, int position) {
                if (adapter != null) {
                    // The field adapter is null until the first result arrives, and taps before
                    // then are ignored. The item is saved under the current search type, then
                    // opened in the detail layout.
                    CompanyPatent companyPatent = (CompanyPatent) adapter.getData().get(position);
                    ((CompanyPatentPresenter)presenter).saveSearchPatent(SearchZhuanliFragment.this.searchType,companyPatent);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("companyPatent",companyPatent);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_patent_detail, bundle);
                }
            }
        });
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager layoutManager;
            private int position;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                position = layoutManager.findFirstVisibleItemPosition();
                // The page label uses integer division by 10 on the first visible row; row 13
                // gives 13/10+1 = 2.
                tv_Pager.setText(String.valueOf(position / 10 + 1));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_zhuanli;
    }


    @Override
    public void initTitleBar(View view) {
        searchEdit = (EditText) view.findViewById(R.id.et_key);
        // Makes the keyboard's action key send IME_ACTION_SEARCH, which the listener below
        // handles.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //这里编写搜索的代码
                    searchKey=searchEdit.getText().toString();
                    hideKeyboard(searchEdit);
                    // A new keyword always restarts from page one, so the first-page branch of
                    // onPatentsLoaded replaces the list.
                    pageIndex=1;
                    search();
                    // Returning true consumes the action, so the editor skips its default
                    // handling.
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(getActivity());
                // Hides the keyboard, then closes the hosting activity, so the back icon leaves
                // the whole screen.
                getActivity().finish();
            }
        });
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey=searchEdit.getText().toString();
                hideKeyboard(searchEdit);
                pageIndex=1;
                search();
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    private void search(){
        // An empty key stops here with a toast, before any request, dialog or key saving.
        if(TextUtils.isEmpty(searchKey)){
            ToastUtils.show(context,"请输入查询关键字");
            return;
        }
        // Writes the key back so the box shows the query even when it came from the arguments.
        searchEdit.setText(searchKey);
        HashMap<String, String> param = new HashMap<>();
        param.put("pageNumber",""+pageIndex);
        param.put("pageSize",""+pageSize);
        param.put("keyword",searchKey);
        // The time filter id picks the date parameters. Id 1 adds nothing, id 2 sends val as
        // endDate only, and id 6 sends it as startDate only. Any other id splits val on '-', so
        // "x-y" gives startDate x and endDate y.
        if(timeFragment!=null){
            SearchOrder temp = timeFragment.getCheckedItem();
            if(temp!=null){
                if(temp.id==2){
                    param.put("endDate",temp.val);
                }else if(temp.id==6){
                    param.put("startDate",temp.val);
                }else{
                    if(temp.id!=1){
                        String[] arr = temp.val.split("-");
                        param.put("startDate",arr[0]);
                        param.put("endDate",arr[1]);
                    }
                }
            }
        }
        if(typeFragment!=null){
            SearchOrder temp = typeFragment.getCheckedItem();
            // A type choice other than id 1 sends its display text as the type parameter; id 1
            // leaves type out.
            if(temp!=null && temp.id!=1){//这里是单选
                param.put("type",temp.text);
            }
        }
        // Only first-page loads show the blocking dialog. Every run that passes the key check also
        // saves the key under the current search type, load-more runs included.
        if(pageIndex==1){
            LoadingDialog2.show(context,"正在加载...");
        }

        ((CompanyPatentPresenter)presenter).loadPatents(param);
        ((CompanyPatentPresenter)presenter).saveSearchKey(searchType,searchKey);

    }

    public void onSearchAreaClick(View view) {
    }

    public void onSearchAreaLongClick(View view) {

    }


    @Override
    public void onPatentsLoaded(BaseListBean<CompanyPatent> list) {
        // Both callbacks dismiss the dialog first, whether or not this result is for a first page.
        showContent();
        LoadingDialog2.dismiss();
        if (pageIndex == 1) {
            showContent();
            // An empty first page shows a toast and still installs an empty list, so old rows are
            // cleared and the adapter's empty view can show.
            if (list.list == null || list.list.size() == 0) {
                ToastUtils.show(context, "暂无数据");
            }
            // The layout manager, spacing and empty view are set up only once, together with the
            // adapter. Later first pages only replace its data.
            if (adapter == null) {
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                recycler_view.addItemDecoration(decoration);
                adapter = new CompanyPatentAdapter(list.list != null ? list.list : new ArrayList<CompanyPatent>());
                View view = layoutInflater.inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(view);
                recycler_view.setAdapter(adapter);
            } else {
                adapter.setNewData(list.list != null ? list.list : new ArrayList<CompanyPatent>());
            }
            tv_Pagertotal.setText(String.valueOf(list.totalPages));
            tv_Total.setText(String.valueOf(list.total));
            // Load-more opens only when there is more than one page. Its listener increments
            // pageIndex and reruns search, which reads the same key and filters again.
            if (list.totalPages > 1) {
                adapter.openLoadMore(pageSize);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        search();
                    }
                });
            }
        } else {
            if (adapter != null) {
                // Once the current page reaches totalPages, for example page 3 of 3, the footer is
                // closed before the rows are appended.
                if (pageIndex >= list.totalPages) {
                    adapter.loadComplete();
                }
                if (list.list != null) {
                    adapter.addData(list.list);
                }
            }
        }
    }

    @Override
    public void setLoading(boolean isReal) {
        LoadingDialog2.dismiss();
        // A failed first page only shows a toast, and isReal is not used. A failed later page
        // undoes the load-more increment and reopens load-more so the same page can be requested
        // again.
        if(pageIndex==1){
            ToastUtils.show(context,"服务器繁忙");
        }else{
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    /**
     * Closes the type panel, shows the choice's text on its tab and restarts from page one. search
     * reads the filter back from the child fragment, not from order.
     */
    public void onTypeSelected(SearchOrder order) {
        ct_condition_type.setChecked(false);
        ct_condition_type.setText(order.text);
        fl_search_zhuangli_type.setVisibility(View.GONE);
        pageIndex=1;
        search();
    }

    /**
     * Same flow as onTypeSelected, for the time filter.
     */
    public void onTimeSelected(SearchOrder order) {
        ct_condition_time.setChecked(false);
        ct_condition_time.setText(order.text);
        fl_search_zhuangli_time.setVisibility(View.GONE);
        pageIndex=1;
        search();
    }

}
