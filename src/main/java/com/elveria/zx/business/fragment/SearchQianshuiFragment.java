/*
 * Runs a paged keyword search through SearchPresenter5 and lists the QianShui results, with labels
 * for the total count, the total pages and the page currently scrolled to. The keyword comes from
 * the arguments and then from the title bar's input box or search icon. Those two reject an empty
 * box with a toast before resetting to page 1 and calling doSearch. onQianShuiLoaded builds,
 * replaces or extends the adapter depending on pageIndex and the isLoaded preference, and
 * setLoading handles failures. While isLoaded is false only the first result is shown with a login
 * footer, and onResume rebuilds the full list once it becomes true.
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
import com.elveria.zx.business.adapter.QianShuiAdapter;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.SearchPresenter5;
import com.elveria.zx.business.view.QianShuiCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.multiscrollnumber.MultiScrollNumber;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索-欠税公告
 */
public class SearchQianshuiFragment extends BaseFragment implements QianShuiCallback {

    public boolean resumed;
    private QianShuiAdapter adapter;
    /**
     * Kept so the spacing decoration is added to the RecyclerView only once, even when the adapter
     * is rebuilt.
     */
    private SpaceItemDecoration itemDecoration;
    private String searchKey;
    private EditText searchInput;
    private int searchType;
    /**
     * Set while the one-row preview with the login footer is showing; onResume clears it when it
     * rebuilds the list.
     */
    private boolean footerShown = false;
    private boolean isLoaded;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * tv_Total and tv_Pagertotal are filled from the first page's response, and tv_Pager follows
     * scrolling.
     */
    @BindView(R.id.tv_total)
    TextView tv_Total;
    @BindView(R.id.tv_pager)
    TextView tv_Pager;
    @BindView(R.id.tv_pagertotal)
    TextView tv_Pagertotal;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public SearchPresenter5 onViewBound() {
        return new SearchPresenter5();
    }

    @Override
    public void initViews(View view) {
        ((SearchPresenter5) presenter).loadSearchCount();
        searchKey = getArguments().getString("searchKey");
        searchType = getArguments().getInt("searchType");

        doSearch();

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object itself goes to the detail screen as a Serializable extra, after
                // it is saved to history with the search type.
                QianShui bean = (QianShui) adapter.getData().get(position);
                ((SearchPresenter5) presenter).saveCompanyHistory(searchType, bean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("qianShui", bean);
                DispatcherActivity.startFragment(context, R.layout.fragment_qianshui_detail, bundle);
            }
        });
        // Shows the page of the first visible row, counting ten rows per page whatever pageSize
        // is. Example: first visible position 25 gives 25 / 10 + 1 = 3.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager layoutManager;

            private int offset;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The layout manager is set in onQianShuiLoaded and is read afresh on each scroll
                // event.
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                offset = layoutManager.findFirstVisibleItemPosition();
                tv_Pager.setText(String.valueOf(offset / 10 + 1));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        isLoaded = preferences.getBoolean("isLoaded", false);
        if (isLoaded && footerShown) {

            // Clearing the adapter makes the next first-page response create a new QianShuiAdapter
            // holding every result instead of the one-row preview.
            adapter.removeAllFooterView();
            adapter = null;
            footerShown = false;
            pageIndex = 1;
            showLoading();
            doSearch();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_qianshui;
    }

    @Override
    public void initTitleBar(View parent) {
        searchInput = (EditText) parent.findViewById(R.id.et_key);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //进行搜索操作的方法，在该方法中可以添加搜索
                    searchKey = searchInput.getText().toString();
                    // The keyboard action keeps spaces around the text while the search icon trims
                    // them, so only the icon turns a box of spaces into an empty key.
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtils.show(context, "请输入查询关键字");
                    } else {
                        hideKeyboard(searchInput);
                        pageIndex = 1;
                        LoadingDialog2.show(context, "正在加载...");
                        doSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        parent.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the soft keyboard before finishing the activity.
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
            }
        });

        parent.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKey = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.show(context, "请输入查询关键字");
                } else {
                    hideKeyboard(searchInput);
                    pageIndex = 1;
                    LoadingDialog2.show(context, "正在加载...");
                    doSearch();
                }

            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }


    /**
     * 网络请求
     */
    private void doSearch() {
        // An empty key shows a toast and sends nothing; the title bar paths check for this before
        // they show the loading dialog.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(context, "请输入搜索关键字");
        } else {
            searchInput.setText(searchKey);
            HashMap<String, String> params = new HashMap();
            params.put("pageNumber", pageIndex + "");
            params.put("pageSize", pageSize + "");
            // Page number and size are sent as decimal strings along with the keyword.
            params.put("keyword", searchKey);
            ((SearchPresenter5) presenter).searchCompanies(params);
            ((SearchPresenter5) presenter).saveSearchHistory(searchType, searchKey);
        }
    }

    /**
     * 搜索结果回调
     *
     * @param bean
     */
    @Override
    public void onQianShuiLoaded(BaseListBean<QianShui> bean) {
        showContent();
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            // A null or empty first page shows the empty state.
            if (bean.list != null && bean.list.size() > 0) {

                // Totals are set only from the first page.
                tv_Pagertotal.setText(String.valueOf(bean.totalPages));
                tv_Total.setText(String.valueOf(bean.total));
                showContent();
                if (!isLoaded) {//如果没有登录
                    footerShown = true;
                    // An empty key returns without building the preview or adding a footer.
                    if (!searchKey.equals("")) {
                        if (adapter == null) {
                            recycler_view.setLayoutManager(new LinearLayoutManager(context));
                            if (itemDecoration == null) {
                                itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                                recycler_view.addItemDecoration(itemDecoration);
                            }
                            List firstResult = new ArrayList();
                            // Only bean.list.get(0) goes into the preview, copied into a new
                            // one-element list.
                            firstResult.add(bean.list.get(0));
                            adapter = new QianShuiAdapter(firstResult);
                            recycler_view.setAdapter(adapter);
                        } else {
                            List firstResult = new ArrayList();
                            firstResult.add(bean.list.get(0));
                            adapter.setNewData(firstResult);
                        }
                    } else {
                        return;
                    }

                    // Earlier footers are removed, so a repeated search shows exactly one login
                    // footer.
                    adapter.removeAllFooterView();
                    View loginView = layoutInflater.inflate(R.layout.view_list_login_view_tourist, recycler_view, false);
                    Button btn_need_login = (Button) loginView.findViewById(R.id.btn_need_login);
                    MultiScrollNumber multiScrollNumber = (MultiScrollNumber) loginView.findViewById(R.id.tv_viewnum);
                    multiScrollNumber.setTextSize(15);
                    multiScrollNumber.setScrollVelocity(50);
                    // viewCount is whatever onQianShuiCount last stored, or 0 before the first
                    // count arrives.
                    multiScrollNumber.setNumber(viewCount);

                    btn_need_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("isLoginIntercept", 1);
                            DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                        }
                    });
                    adapter.addFooterView(loginView);

                } else {
                    if (adapter == null) {
                        recycler_view.setLayoutManager(new LinearLayoutManager(context));
                        if (itemDecoration == null) {
                            itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                            recycler_view.addItemDecoration(itemDecoration);
                        }
                        adapter = new QianShuiAdapter(bean.list);
                        recycler_view.setAdapter(adapter);
                    } else {
                        adapter.setNewData(bean.list);
                    }
                    // Load-more is enabled only when there is more than one page, so a single-page
                    // result never asks for page 2.
                    if (bean.totalPages > 1) {
                        adapter.openLoadMore(pageSize);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                doSearch();
                            }
                        });
                    }

                }

            } else {
                showEmpty();
            }
        } else {
            if (adapter != null) {
                // The adapter is told loading is complete only on the last page, and the data is
                // appended either way. Example: with totalPages 3, page 3 triggers it and page 2
                // does not.
                if (pageIndex >= bean.totalPages) adapter.loadComplete();
                if (bean.list != null) adapter.addData(bean.list);
            }
        }
    }

    @Override
    public void setLoading(boolean isEmptyState) {
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (isEmptyState) showEmpty();
            else showError();
        } else {
            // A failed later page rolls pageIndex back, so the next load-more asks for the same
            // page. Example: page 4 fails, pageIndex becomes 3, and the next request is for 4
            // again.
            pageIndex--;
            if (adapter != null) adapter.openLoadMore(pageSize);
        }
    }

    /**
     * Static, so it is shared by all instances of this fragment and overwritten by each count
     * callback.
     */
    private static int viewCount = 0;

    @Override
    public void onQianShuiCount(int count) {
        viewCount = count;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // Retries the current page with the current key.
        doSearch();
    }
}
