/*
 * Shows paged company search results. Tapping a row records history through the presenter, then
 * opens a monitoring confirmation when searchType is 100, or the company detail page otherwise.
 * searchResults stores the mode and query map and requests a page. onSearchResultsLoaded builds,
 * replaces or appends rows; when there is more than one page, logged-out users get a login footer
 * instead of load-more. onResume reloads page 1 once the user has logged in.
 */
package com.elveria.zx.business.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.SearchResultAdapter;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanyResultPresenter;
import com.elveria.zx.business.view.SearchResultListCallback;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.util.TipDialog;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;

/**
 * 搜索结果
 */
public class SearchResultFragment extends BaseNoPaddingFragment implements SearchResultListCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_total)
    TextView tv_Total;
    @BindView(R.id.tv_pager)
    TextView tv_Pager;
    @BindView(R.id.tv_pagertotal)
    TextView tv_Pagertotal;

    /**
     * Set by searchResults. The value 100 routes row taps to the monitoring dialog, and it is also
     * handed to the adapter when the adapter is created.
     */
    private int searchType;

    /**
     * Set when the login footer is shown, and cleared by onResume when it reloads after login.
     */
    private boolean showLoginHint = false;

    private SearchResultAdapter resultAdapter;
    /**
     * Read from the "isLoaded" preference in initContent and again in each onResume. It decides
     * between the login footer and load-more.
     */
    private boolean isUserLoggedIn;
    private HashMap<String, String> queryParams;

    public boolean isResumed;
    /**
     * Set by a row tap and cleared at the end of onResume, so coming back from a detail page or
     * dialog does not trigger the reload after login.
     */
    private boolean itemClicked = false;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public CompanyResultPresenter initBase() {
        return new CompanyResultPresenter();
    }

    @Override
    public void initContent(View fragmentRootView) {
        showLoading();
        isUserLoggedIn = preferences.getBoolean("isLoaded", false);

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClicked = true;

                final SearchResult data = (SearchResult) adapter.getData().get(position);
                ((CompanyResultPresenter) presenter).saveCompanyHistory(searchType, data);

                if (searchType == 100) {
                    // 企业信息监控
                    final TipDialog dialog = new TipDialog(context, "提示", "确定要监控 " + data.compName + " 吗?");
                    dialog.show();
                    dialog.showButtons();
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View okBtn) {
                            // Posts the URL-encoded company name and its id as a form body.
                            FormPostTask task = new FormPostTask(context, AppConfig.baseUrl + "web/zhongshengqt/jiekouAction!addJiankong.action", "company=" + Uri.encode(data.compName) + "&cid=" + data.compId, new ResultCallback() {
                                @Override
                                public void onSuccess(String json) {
                                    // The dialog closes on any server response; after onError it
                                    // stays open.
                                    dialog.dismiss();
                                    Json jsonObj = new Gson().fromJson(json, Json.class);
                                    // On success the "reloadPage" broadcast with url jiankong.html
                                    // is sent, a toast is shown and the host activity finishes.
                                    // Otherwise the server's message is shown.
                                    if (jsonObj.isSuccess()) {
                                        Intent refreshPage = new Intent("reloadPage");
                                        refreshPage.putExtra("url", "jiankong.html");
                                        context.sendBroadcast(refreshPage);

                                        Toast.makeText(context, "添加监控成功", Toast.LENGTH_SHORT).show();
                                        getActivity().finish();
                                    } else {
                                        Toast.makeText(context, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError() {
                                    Toast.makeText(context, "添加监控失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                                }
                            });
                            task.execute();
                        }
                    });

                } else {
                    Bundle bundle = new Bundle();
                    // compId travels to the detail fragment as a string.
                    bundle.putString("compId", String.valueOf(data.compId));
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
                }
            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager layoutManager;
            private int lastVisiblePos;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePos = layoutManager.findFirstVisibleItemPosition();
                // Same 10-rows-per-page estimate from the first visible position: position 12
                // shows page 2.
                tv_Pager.setText(String.valueOf(lastVisiblePos / 10 + 1));
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        isUserLoggedIn = preferences.getBoolean("isLoaded", false);
        // Reloads only when the user is now logged in, a login footer was shown, and this resume
        // does not follow a row tap. The adapter exists here, because showLoginHint is set only
        // after it is created.
        if (isUserLoggedIn && showLoginHint && !itemClicked) { // 登录后重新加载第一页
            showLoginHint = false;
            resultAdapter.removeAllFooterView();
            pageNum = 1;
            showLoading();
            ((CompanyResultPresenter) presenter).searchCompanies(pageNum, queryParams);
        }

        itemClicked = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initTitle(View titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * The pageNum given here comes back as the int argument of onSearchResultsLoaded, where it
     * becomes this.pageNum.
     */
    public void searchResults(int pageNum, int searchType, HashMap<String, String> params) {
        this.searchType = searchType;
        this.queryParams = params;
        showLoading();
        ((CompanyResultPresenter) presenter).searchCompanies(pageNum, params);
    }

    @Override
    protected void onRetry2() {
        // Repeats the last request: the current pageNum with the stored query map.
        super.onRetry2();
        showLoading();
        ((CompanyResultPresenter) presenter).searchCompanies(pageNum, queryParams);
    }

    @Override
    public void onSearchResultsLoaded(int searchType, BaseListBean<SearchResult> data) {
        showContent();
        // The callback's int is taken as the page just loaded, and later load-more requests
        // increment from it.
        this.pageNum = searchType;
        if (searchType == 1) {
            if (data.list != null && data.list.size() > 0) {
                showContent();
                tv_Pagertotal.setText(String.valueOf(data.totalPages));
                if (resultAdapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                    resultAdapter = new SearchResultAdapter(this.searchType, data.list);
                    recycler_view.setAdapter(resultAdapter);
                } else {
                    resultAdapter.setNewData(data.list);
                }
                // Any earlier footer is removed before the login footer is added, so only one is
                // shown. That footer opens the login page flagged with isLoginIntercept 1.
                if (data.totalPages > 1) {
                    if (!isUserLoggedIn) {
                        showLoginHint = true;
                        resultAdapter.removeAllFooterView();
                        View footerView = getLayoutInflater().inflate(R.layout.view_list_login_view, recycler_view, false);
                        Button btnLogin = (Button) footerView.findViewById(R.id.btn_need_login);
                        btnLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        resultAdapter.addFooterView(footerView);

                    } else {
                        resultAdapter.openLoadMore(pageSize);
                        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // Example: pageNum 1 becomes 2, pageNumber "2" is written into the
                                // stored map, and page 2 is requested. With no stored map the
                                // counter still moves, but nothing is requested.
                                pageNum++;
                                if (queryParams != null) {
                                    queryParams.put("pageNumber", String.valueOf(pageNum));
                                    ((CompanyResultPresenter) presenter).searchCompanies(pageNum, queryParams);
                                }
                            }
                        });
                    }
                }
            } else {
                showEmpty();
            }
        } else if (resultAdapter != null) {
            // Reaching the last page stops load-more; the last rows are still appended.
            if (pageNum >= data.totalPages) {
                resultAdapter.loadComplete();
            }
            if (data.list != null)
                resultAdapter.addData(data.list);

        }
    }

    @Override
    public void setSearchLoading(int searchType, boolean isEmpty) {
        LoadingDialog2.hideLoading();
        // Only a failure on page 1 changes the page view, to empty or error. A failed later page
        // is asked for again.
        if (searchType == 1) {
            if (isEmpty) {
                showEmpty();
            } else {
                showError();
            }
        } else {
            // Example: if page 3 fails, pageNum goes back to 2, so the next load-more increments
            // it to 3 again.
            pageNum--;
            resultAdapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onSearchResultCount(int count) {
        // A count of 0 leaves the previous total showing.
        if (count != 0)
            tv_Total.setText(String.valueOf(count));
    }

}
