/*
 * Searches one of two record kinds, picked by searchType OPTION_5 or OPTION_23, through
 * SearchPresenter6 and lists the results page by page. The arguments give the first key. The IME
 * search action and the search icon restart at page 1 with a loading dialog, and search() sends
 * the key to the endpoint name that matches searchType. onShixinLoaded fills the totals and the
 * list: a user whose isLoaded preference is false sees only the first row plus a login footer
 * showing a shared viewer count, while a logged-in user gets the full list with load-more.
 * onResume reloads from page 1 once that preference turns true after the footer was shown.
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
import com.elveria.zx.business.adapter.ShixinAdapter;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.SearchPresenter6;
import com.elveria.zx.business.view.ShixinCallback;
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

public class SearchShixinFragment extends BaseFragment implements ShixinCallback {

    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.tv_total) TextView tv_Total;
    @BindView(R.id.tv_pager) TextView tv_Pager;
    @BindView(R.id.tv_pagertotal) TextView tv_Pagertotal;
    @BindView(R.id.tv_shixin_type) TextView tv_shixin_type;

    EditText searchEditText;
    private ShixinAdapter adapter;

    private String searchKey;
    private int searchType;

    /**
     * The field is static, so every instance shares one value. onShixinCount writes it, the
     * tourist footer reads it when page 1 arrives, and it shows 0 until a count has come in.
     */
    private static int viewerCount = 0;
    public boolean resumed;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public SearchPresenter6 onViewBound() {
        return new SearchPresenter6();
    }

    @Override
    public void initViews(View view) {
        ((SearchPresenter6) presenter).loadSearchCount();
        searchKey = getArguments().getString("searchKey");
        searchType = getArguments().getInt("searchType");
        // Only these two types change the caption; any other type keeps the layout's own text.
        if (searchType == CompanyFilterConstants.OPTION_5) {
            tv_shixin_type.setText("家老赖信息");
        }
        if (searchType == CompanyFilterConstants.OPTION_23) {
            tv_shixin_type.setText("个被执行人信息");
        }
        SearchHistoryAndHotFragment.setSearchHint(searchType, searchEditText);

        search();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is saved through the presenter before any navigation. For a type
                // other than OPTION_5 or OPTION_23, the row is saved and no screen opens.
                CompanyShixbzxr shixbzxr = (CompanyShixbzxr) adapter.getData().get(position);
                ((SearchPresenter6) presenter).saveSearchCompany(searchType, shixbzxr);
                Bundle bundle = new Bundle();
                if (searchType == CompanyFilterConstants.OPTION_5) {
                    // OPTION_5 passes the whole row as a Serializable, while OPTION_23 passes only
                    // its entryId as a string. Each goes to its own detail layout.
                    bundle.putSerializable("CompanyShixbzxr", shixbzxr);
                    bundle.putInt("type", CompanyFilterConstants.OPTION_5);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_shixbzxr_detail, bundle);
                }

                if (searchType == CompanyFilterConstants.OPTION_23) {
                    bundle.putString("bzxId", String.valueOf(shixbzxr.entryId));
                    bundle.putInt("type", CompanyFilterConstants.OPTION_23);
                    DispatcherActivity.startFragment(context, R.layout.fragment_bzxr_detail, bundle);
                }
            }
        });

        // Shows the current page number while the list scrolls
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int position;
            private LinearLayoutManager layoutManager;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The page shown comes from the first visible row and a fixed number of rows per
                // page for each type, not from pageSize. Row 25 reads as 25/10+1 = 3 for OPTION_5
                // and as 25/20+1 = 2 for OPTION_23.
                position = layoutManager.findFirstVisibleItemPosition();
                if (searchType == CompanyFilterConstants.OPTION_5) {
                    tv_Pager.setText(String.valueOf(position / 10 + 1));
                } else if (searchType == CompanyFilterConstants.OPTION_23){
                    tv_Pager.setText(String.valueOf(position / 20 + 1));
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // isLoaded is read again from preferences on every resume, so a login finished on another
        // screen takes effect when the user comes back.
        isLoaded = preferences.getBoolean("isLoaded", false);
        // When a now logged-in user returns to the tourist view, the footer and adapter are
        // dropped and page 1 is fetched again. onShixinLoaded then takes its logged-in branch and
        // builds a new adapter with the full list.
        if (isLoaded && touristFooterShown) {
            adapter.removeAllFooterView();
            adapter = null;
            touristFooterShown = false;
            pageIndex = 1;
            showLoading();
            search();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_shixin;
    }

    @Override
    public void initTitleBar(View view) {
        searchEditText = (EditText) view.findViewById(R.id.et_key);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = searchEditText.getText().toString();
                    hideKeyboard(searchEditText);
                    // Resetting to 1 makes the answer replace the list instead of being appended
                    // to it.
                    pageIndex = 1;
                    // The dialog appears only for searches the user starts. It is dismissed by the
                    // page 1 result, by setLoading or by an empty key.
                    LoadingDialog2.show(context, "正在加载...");
                    search();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
            }
        });
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey = searchEditText.getText().toString();
                hideKeyboard(searchEditText);
                pageIndex = 1;
                LoadingDialog2.show(context, "正在加载...");
                search();
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    private void search() {
        // No request will answer the dialog opened by the title-bar actions, so it is closed here
        // before the toast.
        if (TextUtils.isEmpty(searchKey)) {
            LoadingDialog2.dismiss();
            ToastUtils.show(context, "请输入搜索关键字");
            return;
        }
        searchEditText.setText(searchKey);
        HashMap<String, String> map = new HashMap<>();
        // Paging is 1-based: pageIndex 2 with a pageSize of 20 sends pageNumber "2" and pageSize
        // "20".
        map.put("pageNumber", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("keyword", searchKey);
        // The type picks the endpoint name passed to loadCompanies, and any other type sends no
        // request. The key is still saved on every call, load-more pages included.
        if (searchType == CompanyFilterConstants.OPTION_5)
            ((SearchPresenter6) presenter).loadCompanies(map, "searchShiXin");
        if (searchType == CompanyFilterConstants.OPTION_23)
            ((SearchPresenter6) presenter).loadCompanies(map, "beizhixingren");
        ((SearchPresenter6) presenter).saveSearchKey(searchType, searchKey);

    }

    @Override
    protected void onRetry() {
        // Retries the current pageIndex after showing the loading state; pageIndex is not reset to
        // 1.
        super.onRetry();
        showLoading();
        search();
    }

    /**
     * Holds the preference value read in onResume. When it is false, onShixinLoaded shows the
     * tourist view.
     */
    private boolean isLoaded;
    /**
     * True while the list holds the single tourist row and the login footer. onResume clears it
     * when it reloads.
     */
    private boolean touristFooterShown = false;

    @Override
    public void onShixinLoaded(BaseListBean<CompanyShixbzxr> shixinBaseListBean) {
        showContent();
        if (pageIndex == 1) {
            // A page 1 answer closes the dialog opened by the title-bar actions, whether or not
            // rows came back.
            LoadingDialog2.dismiss();
            // With no rows, the counters keep their earlier values and only the empty state is
            // shown.
            if (shixinBaseListBean.list == null || shixinBaseListBean.list.size() <= 0) {
                showEmpty();
            } else {
                tv_Pagertotal.setText(String.valueOf(shixinBaseListBean.totalPages));
                tv_Total.setText(String.valueOf(shixinBaseListBean.total));
                showContent();
                if (!isLoaded) {
                    // Not logged in: only the first entry plus a login footer is shown
                    touristFooterShown = true;
                    if (searchKey.equals("")) {
                        return;
                    }
                    if (adapter == null) {
                        recycler_view.setLayoutManager(new LinearLayoutManager(context));
                        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                        recycler_view.addItemDecoration(spaceItemDecoration);
                        // A new one-item list holding only the first row is built, so the adapter
                        // never sees the rest of the page. This branch sets up no load-more.
                        List<CompanyShixbzxr> companyShixbzxrs = new ArrayList<>();
                        companyShixbzxrs.add(shixinBaseListBean.list.get(0));
                        adapter = new ShixinAdapter(companyShixbzxrs, searchType);
                        recycler_view.setAdapter(adapter);
                    } else {
                        List<CompanyShixbzxr> companyShixbzxrs = new ArrayList<>();
                        companyShixbzxrs.add(shixinBaseListBean.list.get(0));
                        adapter.setNewData(companyShixbzxrs);
                    }
                    // Earlier footers are removed first so that repeated searches keep a single
                    // login footer.
                    adapter.removeAllFooterView();
                    // The footer is inflated with the RecyclerView as parent but not attached, so
                    // its layout params suit the list.
                    final View footView = layoutInflater.inflate(R.layout.view_list_login_view_tourist, recycler_view, false);
                    Button loginBt = (Button) footView.findViewById(R.id.btn_need_login);
                    MultiScrollNumber tv_view_num = (MultiScrollNumber) footView.findViewById(R.id.tv_viewnum);
                    tv_view_num.setTextSize(15);
                    tv_view_num.setScrollVelocity(50);
                    // Shows viewerCount as it stands when this page arrives; a count that arrives
                    // later does not update this footer.
                    tv_view_num.setNumber(viewerCount);
                    loginBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The login screen receives isLoginIntercept 1. Once the isLoaded
                            // preference turns true, onResume reloads the list.
                            bundle.putInt("isLoginIntercept", 1);
                            DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                        }
                    });
                    adapter.addFooterView(footView);
                } else {
                    if (adapter == null) {
                        recycler_view.setLayoutManager(new LinearLayoutManager(context));
                        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                        // After onResume drops the adapter, the RecyclerView still holds the old
                        // one, so this check keeps the spacing decoration from being added a
                        // second time.
                        if (recycler_view.getAdapter() == null) recycler_view.addItemDecoration(spaceItemDecoration);
                        adapter = new ShixinAdapter(shixinBaseListBean.list, searchType);
                        recycler_view.setAdapter(adapter);
                    } else {
                        adapter.setNewData(shixinBaseListBean.list);
                    }
                    // Load-more is armed only for logged-in users with more than one page. The
                    // listener moves pageIndex forward before search() requests that page.
                    if (shixinBaseListBean.totalPages > 1) {
                        adapter.openLoadMore(pageSize);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex = pageIndex + 1;
                                search();
                            }
                        });
                    }
                }
            }
        } else {
            if (adapter != null) {
                // A pageIndex at or past totalPages marks the last page: with 4 pages, page 4 is
                // appended and loading is marked complete.
                if (pageIndex >= shixinBaseListBean.totalPages) {
                    adapter.loadComplete();
                }

                if (shixinBaseListBean.list != null) {
                    adapter.addData(shixinBaseListBean.list);
                }
            }
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (pageIndex == 1) {
            // A page 1 outcome closes the dialog. true then shows the empty state and false the
            // error state.
            LoadingDialog2.dismiss();
            if (isLoading)
                showEmpty();
            else
                showError();
        } else {
            // Rolls back the load-more increment so that the page which failed is requested again
            // the next time load-more fires.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onShixinCount(int viewCount) {
        // Stored in the static field for the next footer that onShixinLoaded builds.
        viewerCount = viewCount;
    }
}
