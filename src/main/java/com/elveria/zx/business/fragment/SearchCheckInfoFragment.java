/*
 * Runs a keyword company search and shows the results as a paged list, with a total count, a total
 * page count and the current page number. initTitleBar wires the search box and buttons, and
 * initViews reads the starting keyword and type and fires the first load. Every load goes through
 * loadSearchData to the presenter, whose answers come back through onCompanySearchLoaded,
 * onCompanySearchError and setLoading. pageIndex, adapter, isLoaded and touristMode are shared
 * between these callbacks: page 1 replaces the list and later pages append to it. A user not
 * marked as logged in sees only the first result and a login footer, and onResume reloads the full
 * list once that flag turns true.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyCheckAdapter;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanySearchPresenter2;
import com.elveria.zx.business.view.CompanySearchCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.multiscrollnumber.MultiScrollNumber;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCheckInfoFragment extends BaseFragment implements CompanySearchCallback {
    /**
     * Assigned in initTitleBar, not by binding; initViews and loadSearchData both write to it, so
     * the title bar must be set up before they run.
     */
    EditText keywordEdit;
    private String searchKey;
    private int searchType;
    private CompanyCheckAdapter adapter;

    @BindView(R.id.tv_total)
    TextView tv_Total;
    @BindView(R.id.tv_pager)
    TextView tv_Pager;
    @BindView(R.id.tv_pagertotal)
    TextView tv_Pagertotal;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * one; it is set only in onCompanySearchError and read when the tourist footer is built.
     */
    private static int viewNum = 0;//非登陆，浏览人数
    /**
     * Copied from the "isLoaded" preference in onResume; false selects the one-result tourist view
     * in onCompanySearchLoaded.
     */
    private boolean isLoaded;
    /**
     * Set true once a tourist view has been shown, so onResume knows a full reload is due after
     * the user logs in.
     */
    private boolean touristMode =  false;//游客模式

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanySearchPresenter2 onViewBound() {
        return new CompanySearchPresenter2();
    }

    @Override
    public void initViews(View viewContent) {
        ((CompanySearchPresenter2) presenter).loadSearchCount();
        // The arguments Bundle must be set here, since getArguments() returns null otherwise; a
        // missing "searchType" reads as 0.
        searchKey = getArguments().getString("searchKey");
        searchType = getArguments().getInt("searchType");
        SearchHistoryAndHotFragment.setSearchHint(searchType, keywordEdit);
        // A null or empty key only shows a toast and sends no request.
        loadSearchData();

        //跳转公司详情列表
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData(); the bean is cached with the current
                // searchType and then passed as a Serializable to the detail screen.
                CompanySearchZhiJian info = (CompanySearchZhiJian) adapter.getData().get(position);
                //保存到缓存
                ((CompanySearchPresenter2) presenter).saveSearchCompany(searchType, info);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CompanySearchZhiJian", info);

                DispatcherActivity.startFragment(context, R.layout.fragment_zhi_jian_chou_cha, bundle);
            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private LinearLayoutManager layoutManager;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                // Integer division gives the page label: first visible positions 0–9 show 1, and
                // 25 shows 3. The divisor is a fixed 10 and is not read from pageSize.
                tv_Pager.setText(String.valueOf(firstVisible/10+1));
            }
        });
    }

    public boolean resumed;//回到该页面
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        isLoaded = preferences.getBoolean("isLoaded", false);
        // Runs only after a tourist view was shown and the preference now says logged in. The
        // footer is removed from the adapter still attached to the list, and nulling the adapter
        // sends onCompanySearchLoaded down its adapter == null path to build the full list.
        if (isLoaded && touristMode){
            adapter.removeAllFooterView();
            adapter = null;
            touristMode = false;
            // Paging restarts at 1 so the callback replaces the list instead of appending to it.
            pageIndex = 1;
            showLoading();
            loadSearchData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_check_info;
    }

    @Override
    public void initTitleBar(View titleBar) {
        keywordEdit = (EditText) titleBar.findViewById(R.id.et_key);
        keywordEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other IME action returns
                // false, so its default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search icon below repeats these steps. An empty box shows a toast;
                    // otherwise the keyboard is hidden, paging restarts at 1, and the loading
                    // dialog stays up until page 1 arrives or fails.
                    searchKey = keywordEdit.getText().toString();
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtils.show(context, "请输入查询关键字");
                    } else {
                        hideKeyboard(keywordEdit);
                        pageIndex = 1;
                        LoadingDialog2.show(context, "正在加载...");
                        loadSearchData();
                    }
                    return true;
                }
                return false;
            }
        });
        titleBar.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        titleBar.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKey = keywordEdit.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.show(context, "请输入查询关键字");
                } else {
                    hideKeyboard(keywordEdit);
                    pageIndex = 1;
                    LoadingDialog2.show(context, "正在加载...");
                    loadSearchData();
                }
            }
        });
    }

    @Override
    public View createTitleView() {
        // Inflated with no parent, so layout params on the root of title_search are not applied
        // here.
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    @Override
    public void onCompanySearchCount(int count) {
    }

    @Override
    public void onCompanySearchError(int error) {
        // The int received here is stored in the static viewNum and later shown as the scrolling
        // number in the tourist footer; no other state changes.
        viewNum = error;
    }

    @Override
    public void onCompanySearchLoaded(final BaseListBean<CompanySearchZhiJian> baseListBean) {
        // Runs for every page. Page 1 dismisses the dialog and fills or replaces the list, and
        // later pages only append.
        showContent();
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            // A null or empty first page shows the empty view and leaves the old adapter and
            // totals unchanged.
            if (baseListBean.list != null && baseListBean.list.size() > 0) {
                tv_Pagertotal.setText(String.valueOf(baseListBean.totalPages));
                tv_Total.setText(String.valueOf(baseListBean.total));
                showContent();

                // Tourist path: only element 0 of the page is listed, followed by a login footer.
                // For example, a page of 10 rows with total 57 still sets the totals to 57 and the
                // server's page count, but the list holds one row.
                if (!isLoaded){//未登陆,只显示第一条记录
                    touristMode = true;
                    if (!searchKey.equals("")){
                        if (adapter == null) {
                            recycler_view.setLayoutManager(new LinearLayoutManager(context));

                            // The spacing decoration is added only when the adapter is first
                            // built; adding it on each search would stack the spacing.
                            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                            recycler_view.addItemDecoration(itemDecoration);

                            List<CompanySearchZhiJian> tMp = new ArrayList<CompanySearchZhiJian>();
                            tMp.add(baseListBean.list.get(0));

                            adapter = new CompanyCheckAdapter(tMp);
                            recycler_view.setAdapter(adapter);
                        } else {
                            // subList(0, 1) is copied into a new ArrayList, so the adapter gets
                            // its own one-element list instead of a view over the page.
                            adapter.setNewData(new ArrayList<CompanySearchZhiJian>(baseListBean.list.subList(0, 1)));
                        }

                        // Old footers are removed before the new one is added, so repeated
                        // searches keep a single login footer.
                        adapter.removeAllFooterView();
                        final View footerView = layoutInflater.inflate(R.layout.view_list_login_view_tourist, recycler_view, false);
                        Button gotologin = (Button)footerView.findViewById(R.id.btn_need_login);
                        MultiScrollNumber scrollNumber = (MultiScrollNumber)footerView.findViewById(R.id.tv_viewnum);
                        scrollNumber.setTextSize(15);
                        scrollNumber.setScrollVelocity(50);
                        // This is whatever onCompanySearchError last stored, or 0 if it has not
                        // run in this process.
                        scrollNumber.setNumber(viewNum);
                        gotologin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // Opens login with isLoginIntercept = 1; when this screen resumes,
                                // onResume rereads the isLoaded preference.
                                bundle.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        adapter.addFooterView(footerView);
                    }

                }else{
                    if (adapter == null) {
                        // A layout manager already set means the tourist path ran before and added
                        // the decoration, so it is not added a second time.
                        if (recycler_view.getLayoutManager() == null) {
                            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                            recycler_view.addItemDecoration(itemDecoration);
                        }
                        recycler_view.setLayoutManager(new LinearLayoutManager(context));

                        adapter = new CompanyCheckAdapter(baseListBean.list);
                        recycler_view.setAdapter(adapter);
                    } else {
                        // An existing adapter gets the new page-1 rows in place of its old data.
                        adapter.setNewData(baseListBean.list);
                    }

                    //上拉加载
                    if (baseListBean.totalPages > 1) {
                        // Load-more opens only when the server reports more than one page. The
                        // listener then bumps pageIndex and requests the next page, whose result
                        // arrives in the else branch below.
                        adapter.openLoadMore(pageSize);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                loadSearchData();
                            }
                        });
                    }

                }


            } else {
                showEmpty();
            }

        } else {
            // Later pages need the adapter built for page 1; without one, the result is dropped.
            if (adapter == null) {
                return;
            }
            // The end is marked once the page just loaded is the last one. With totalPages 3, page
            // 2 keeps load-more open and page 3 closes it.
            if (pageIndex >= baseListBean.totalPages) {
                adapter.loadComplete();
            }
            if (baseListBean.list != null) {
                adapter.addData(baseListBean.list);
            }
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries the current pageIndex and key, using the full-screen loading state instead of
        // the dialog.
        showLoading();
        loadSearchData();
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        // Only a failed first page changes the screen. pullToRefresh true shows the empty view,
        // false shows the error view. A failed later page is asked for again on the next scroll.
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (pullToRefresh) {
                showEmpty();
            } else {
                showError();
            }
        } else {
            // Undoes the pageIndex++ from onLoadMoreRequested, so the retry asks for the same page
            // number.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    private void loadSearchData() {
        // Every search path ends here; a null or empty key only shows a toast.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(context, "请输入搜索关键字");
        } else {
            // Writing the key back keeps the box in step with the key actually searched, including
            // the one passed in through the arguments.
            keywordEdit.setText(searchKey);

            // Every value is sent as a string, and pageNumber counts from 1. The key is also saved
            // to history for searchType on each call, including load-more pages and retries.
            HashMap<String, String> searchParams = new HashMap<>();
            searchParams.put("pageNumber", "" + pageIndex);
            searchParams.put("pageSize", "" + pageSize);
            searchParams.put("keyword", searchKey);

            // 搜索
            ((CompanySearchPresenter2) presenter).searchCompanies(searchParams);
            // 保存搜索key
            ((CompanySearchPresenter2) presenter).saveSearchHistory(searchType, searchKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class built, after super.onCreateView
        // returns.
        ButterKnife.bind(this, layoutView);
        return layoutView;
    }
}
