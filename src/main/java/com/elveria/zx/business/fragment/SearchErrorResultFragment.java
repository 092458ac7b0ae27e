/*
 * Shows one page at a time of search results for a keyword and keeps a "page N of M" header and a
 * result total up to date. initViews reads searchKey and searchType from the arguments and asks
 * the presenter for the view count and for page 1. The presenter answers through
 * onSearchErrorsLoaded, setSearchErrorLoading and onSearchErrorCount. While the "isLoaded"
 * preference is false, page 1 shows only its first item plus a footer with the count and a login
 * button; otherwise it shows the full list with load-more. pageIndex and requestParams are shared
 * by the search actions, load-more, retry and onResume.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanySearchErrorAdapter;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.SearchErrorPresenter;
import com.elveria.zx.business.view.CompanySearchErrorCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.multiscrollnumber.MultiScrollNumber;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchErrorResultFragment extends BaseFragment implements CompanySearchErrorCallback {

    /**
     * Null until the first non-empty page 1 arrives. onResume also sets it back to null so the
     * next page 1 builds a new adapter.
     */
    private CompanySearchErrorAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView         recycler_view;
    @BindView(R.id.tv_total)
    TextView              tv_Total;
    @BindView(R.id.tv_pager)
    TextView              tv_Pager;
    @BindView(R.id.tv_pagertotal)
    TextView              tv_Pagertotal;

    private EditText             keyEdit;
    private HashMap<String, String> requestParams;
    private String       searchKey;
    private int    searchType;
    public  boolean resumed;
    private boolean loaded;
    /**
     * Static, so every instance of this fragment shares it. The footer shows whatever value is
     * stored when page 1 is rendered.
     */
    private static int viewCount=0;
    /**
     * True only after the first-item-plus-footer view is built. onResume uses it to tell whether
     * that view must be replaced by the full list.
     */
    private boolean hasData=false;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public SearchErrorPresenter onViewBound() {
        return
                new SearchErrorPresenter();
    }

    @Override
    public void initViews(View v) {
        showLoading();
        ((SearchErrorPresenter) presenter).loadSearchCount();
        // getArguments() must not be null here, or initViews throws before any request is sent.
        searchKey = getArguments().getString("searchKey");
        searchType = getArguments().getInt("searchType");
        // keyEdit is assigned in initTitleBar. That must already have run, or this call and
        // loadSearchResult's setText get a null field.
        SearchHistoryAndHotFragment.setSearchHint(searchType, keyEdit);
        loadSearchResult();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which leaves out the footer. Only real
                // result rows reach this cast.
                CompanySearchError item =
                        (CompanySearchError) adapter.getData().get(position);
                ((SearchErrorPresenter) presenter).saveSearchError(searchType, item);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CompanySearchError", item);
                DispatcherActivity.startFragment(context, R.layout.fragment_search_error_detail, bundle);
            }
        });
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager layoutManager;
            private int                 firstPosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Integer division maps the first visible row to a page. Row 25 gives 25/10+1 = 3,
                // and -1 (no row visible) gives -1/10+1 = 1.
                firstPosition = layoutManager.findFirstVisibleItemPosition();
                // ten items per page
                tv_Pager.setText(String.valueOf(firstPosition / 10 + 1));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        loaded = preferences.getBoolean("isLoaded", false);
        // Once the preference says the user is loaded and the shortened view is on screen, drop
        // the adapter and ask again for page 1. The full list then replaces the single item and
        // its footer.
        if (loaded&&hasData) {
            adapter.removeAllFooterView();
            adapter = null;
            hasData = false;
            // Reset before the request so the reply takes the page-1 branch and replaces rows
            // instead of appending them.
            pageIndex = 1;
            showLoading();
            loadSearchResult();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_error_result;
    }


    @Override
    public void initTitleBar(View v) {
        keyEdit = (EditText) v.findViewById(R.id.et_key);
        keyEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Consumes only the search action. Any other IME action returns false and keeps
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = keyEdit.getText().toString();
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtils.showToast(context, "请输入查询关键字");
                    } else {
                        hideKeyboard(keyEdit);
                        // A new keyword starts again at page 1. The loading dialog opened here is
                        // dismissed only by the page-1 branches of the two callbacks.
                        pageIndex = 1;
                        LoadingDialog2.show(context, "正在加载...");
                        loadSearchResult();
                    }
                    return true;
                }
                return false;
            }
        });

        v.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        v.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKey = keyEdit.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(context, "请输入查询关键字");
                } else {
                    hideKeyboard(keyEdit);
                    pageIndex = 1;
                    LoadingDialog2.show(context, "正在加载...");
                    loadSearchResult();
                }
            }
        });

    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    /**
     * Builds a new parameter map on each call. Load-more later changes "pageNumber" in this same
     * map. An empty key shows a toast and sends nothing, so requestParams keeps its previous
     * value.
     */
    private void loadSearchResult() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast(context, "请输入搜索关键字");
        } else {
            // Writes the key back into the box, so a key that came in through the arguments is
            // visible to the user.
            keyEdit.setText(searchKey);
            requestParams = new HashMap<>();
            requestParams.put("pageNumber", "" + pageIndex);
            requestParams.put("pageSize", "" + pageSize);
            requestParams.put("keyword", searchKey);
            ((SearchErrorPresenter) presenter).loadSearchErrors(pageIndex, requestParams);
            ((SearchErrorPresenter) presenter).saveSearchKey(searchType, searchKey);
        }
    }

    /**
     * Sends again the last map and pageIndex exactly as they were stored. Nothing is rebuilt from
     * the text box.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((SearchErrorPresenter) presenter).loadSearchErrors(pageIndex, requestParams);
    }

    @Override
    public void onSearchErrorsLoaded(final int pageIndex, BaseListBean<CompanySearchError> data) {
        showContent();
        // Takes over the page number of the reply, so later load-more steps count on from the page
        // that actually arrived.
        this.pageIndex = pageIndex;
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (data.list != null && data.list.size() > 0) {
                tv_Pagertotal.setText(String.valueOf(data.totalPages));
                tv_Total.setText(String.valueOf(data.total));
                showContent();
                // While not loaded, only data.list.get(0) is shown. For example, a page of 10
                // results shows 1 row with the footer below it.
                if (!loaded) {
                    hasData=true;
                    // searchKey is non-empty here, because loadSearchResult sends a request only
                    // when it has a key.
                    if (!searchKey.equals("")) {
                        if (null == adapter) {
                            recycler_view.setLayoutManager(new LinearLayoutManager(context));
                            SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                            recycler_view.addItemDecoration(decoration);
                            List<CompanySearchError> list = new ArrayList<>();
                            list.add(data.list.get(0));
                            adapter = new CompanySearchErrorAdapter(list);
                            recycler_view.setAdapter(adapter);
                        } else {
                            List<CompanySearchError> list = new ArrayList<>();
                            list.add(data.list.get(0));
                            adapter.setNewData(list);
                        }
                        View currentView;
                        // Removing the footer first keeps exactly one footer when the search is
                        // repeated with a reused adapter.
                        adapter.removeAllFooterView();
                        currentView = layoutInflater.inflate(R.layout.view_list_login_view_tourist, recycler_view, false);
                        Button button = (Button) currentView.findViewById(R.id.btn_need_login);
                        MultiScrollNumber tv_viewnum=(MultiScrollNumber)currentView.findViewById(R.id.tv_viewnum);
                        tv_viewnum.setTextSize(15);
                        tv_viewnum.setScrollVelocity(50);
                        tv_viewnum.setNumber(viewCount);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拦截未登录用户
                                Bundle bundle_login = new Bundle();
                                // Passes the flag 1 to the login screen under "isLoginIntercept".
                                bundle_login.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle_login);
                            }
                        });
                        adapter.addFooterView(currentView);
                    }
                } else {
                    if (null == adapter) {
                        SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                        // After onResume the layout manager already exists. Skipping the
                        // decoration then avoids adding the 20-unit spacing a second time.
                        if (null == recycler_view.getLayoutManager()) {
                            recycler_view.addItemDecoration(decoration);
                        }
                        recycler_view.setLayoutManager(new LinearLayoutManager(context));
                        adapter = new CompanySearchErrorAdapter(data.list);
                        recycler_view.setAdapter(adapter);
                    } else {
                        adapter.setNewData(data.list);
                    }
                    // Load-more is opened only when there is more than one page. Each trigger
                    // increments pageIndex and writes it into the shared map before requesting
                    // that page.
                    if (data.totalPages > 1) {
                        adapter.openLoadMore(pageSize);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                SearchErrorResultFragment.this.pageIndex++;
                                // requestParams is null only if no search has been sent. Then the
                                // increment happens but no request goes out.
                                if (null != requestParams) {
                                    requestParams.put("pageNumber", String.valueOf(SearchErrorResultFragment.this.pageIndex));
                                    ((SearchErrorPresenter) presenter).loadSearchErrors(SearchErrorResultFragment.this.pageIndex, requestParams);
                                }
                            }
                        });
                    }
                }
            } else {
                // A null or empty list on page 1 shows the empty state.
                showEmpty();
            }
        } else {
            if (null != adapter) {
                // Ends load-more once this page is the last one. With totalPages 3, the reply for
                // page 3 calls loadComplete and then appends its rows.
                if (this.pageIndex >= data.totalPages) {
                    adapter.loadComplete();
                }
                if (null != data.list) {
                    adapter.addData(data.list);
                }
            }
        }
    }

    @Override
    public void setSearchErrorLoading(int pageIndex, boolean isErrorOrEmpty) {
        // Only a page-1 failure changes the screen: true shows the empty state, false the error
        // state. A failed later page leaves the list and is asked for again.
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (isErrorOrEmpty) {
                showEmpty();
            } else {
                showError();
            }
        } else if (null != adapter) {
            // Undoes the increment from the load-more listener and opens load-more again, so the
            // next trigger asks for the same page.
            this.pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onSearchErrorCount(int totalCount) {
        // Stores the count for all instances. It affects only footers built after this call.
        SearchErrorResultFragment.viewCount=totalCount;
    }
}
