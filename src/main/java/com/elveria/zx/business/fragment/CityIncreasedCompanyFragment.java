/*
 * Shows a paged list of newly added companies for a city whose code and name arrive as arguments.
 * initViews asks the IncreaseCompanyPresenter for page 1, and the presenter answers through
 * onListLoaded or onStateChanged. The first page sets the totals and creates or refreshes the
 * adapter. When there is more than one page and the "isLoaded" preference is false, a footer
 * button to the login screen replaces load-more, and onResume reloads from page 1 once that
 * preference turns true. Later pages are appended until the last page.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.IncreaseCompanyAdapter;
import com.elveria.zx.business.bean.IncreaseCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.IncreaseCompanyPresenter;
import com.elveria.zx.business.view.IncreaseCompanyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class CityIncreasedCompanyFragment extends BaseFragment implements IncreaseCompanyCallback {

    @BindView(R.id.recycler_city_increase)
    RecyclerView recycler_city_increase;
    @BindView(R.id.tv_total)
    TextView tv_Total;
    @BindView(R.id.tv_pager)
    TextView tv_Pager;
    @BindView(R.id.tv_pagertotal)
    TextView tv_Pagertotal;


    private String cityCode;
    private String cityName;
    private IncreaseCompanyAdapter companyAdapter;
    /**
     * Copy of the "isLoaded" preference, read again in initViews and in every onResume.
     */
    private boolean loaded ;
    /**
     * Set once the login footer is added; onResume reloads only when this is set and the
     * preference has since turned true.
     */
    private boolean loginFooterShown = false;
    public boolean resumed;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_increased_company;
    }

    public IncreaseCompanyPresenter onViewBound() {
        return new IncreaseCompanyPresenter();
    }

    @Override
    public void initViews(View view) {
        showContent();

        cityCode = getArguments().getString("code");
        // The key is spelled "CityNmae" here, so the sender must use that exact spelling.
        cityName = getArguments().getString("CityNmae");
        // Without a city code nothing is requested and the title is left unchanged.
        if (cityCode != null){
            titleText.setText(cityName+"新增企业");
            ((IncreaseCompanyPresenter)presenter).loadIncreaseCompanies(pageSize,pageIndex,cityCode);
        }

        loaded = preferences.getBoolean("isLoaded", false);


        /**
         * item的单击事件
         */
        recycler_city_increase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped company's gs_id is sent as a string "compId" to the company detail
                // screen.
                IncreaseCompanyInfo companyInfo = (IncreaseCompanyInfo) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("compId",String.valueOf(companyInfo.gs_id));
                DispatcherActivity.startFragment(context, R.layout.fragment_company_detail,bundle);
            }
        });

        recycler_city_increase.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisibleItem = 0;
            private LinearLayoutManager layoutManager1;
            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                layoutManager1 = (LinearLayoutManager) v.getLayoutManager();
                firstVisibleItem = layoutManager1.findFirstVisibleItemPosition();
                // The page label assumes ten items per page, e.g. first visible position 25 gives
                // 25 / 10 + 1 = 3.
                tv_Pager.setText(String.valueOf(firstVisibleItem / 10 + 1));
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        loaded = preferences.getBoolean("isLoaded", false);
        if (loaded && loginFooterShown) {
            // The footer is removed and the adapter dropped so the next page-1 result builds a
            // fresh adapter, one that can offer load-more.
            companyAdapter.removeAllFooterView();

            companyAdapter = null;
            loginFooterShown = false;
            pageIndex = 1;
            showLoading();
            ((IncreaseCompanyPresenter)presenter).loadIncreaseCompanies(pageSize,pageIndex,cityCode);
        }
    }



    @Override
    public void initTitleBar(View titleBar) {

    }

    @Override
    public void onListLoaded(int pageIndex, BaseListBean<IncreaseCompanyInfo> response) {

        showContent();
        // Keeps the fragment's page counter in step with the page the presenter reports.
        this.pageIndex = pageIndex;
        if (pageIndex == 1) {
            if (response.list != null && response.list.size() > 0) {
                showContent();
                tv_Pagertotal.setText(String.valueOf(response.totalPages));
                tv_Total.setText(String.valueOf(response.total));

                if (companyAdapter == null) {
                    recycler_city_increase.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false,true);
                    // On a rebuild from onResume the old adapter is still attached, so the spacing
                    // decoration is not added a second time.
                    if (recycler_city_increase.getAdapter() == null) {
                        recycler_city_increase.addItemDecoration(itemDecoration);
                    }
                    companyAdapter = new IncreaseCompanyAdapter(response.list);
                    recycler_city_increase.setAdapter(companyAdapter);
                } else {
                    companyAdapter.setNewData(response.list);
                }

                // A single page needs neither the login footer nor load-more.
                if (response.totalPages > 1) {
                    if (!loaded) {
                        loginFooterShown = true;
                        // Existing footers are removed first so repeated page-1 loads do not stack
                        // login footers.
                        companyAdapter.removeAllFooterView();
                        View footerView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_city_increase, false);
                        Button btnNeedLogin = (Button) footerView.findViewById(R.id.btn_need_login);
                        btnNeedLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle arg = new Bundle();
                                arg.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, arg);
                            }
                        });
                        companyAdapter.addFooterView(footerView);
                    } else {
                        companyAdapter.openLoadMore(pageSize);
                        companyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // The counter is advanced before the request; onStateChanged steps
                                // it back if that page fails.
                                CityIncreasedCompanyFragment.this.pageIndex++;
                                ((IncreaseCompanyPresenter) presenter).loadIncreaseCompanies(pageSize, CityIncreasedCompanyFragment.this.pageIndex,cityCode);
                            }
                        });
                    }
                }

            } else {
                showEmpty();

            }
        } else {
            // Later pages that arrive with no adapter in place are dropped.
            if (companyAdapter != null) {
                // Load-more ends once the last page arrives, e.g. with 3 total pages, page 3 calls
                // loadComplete and its items are still appended.
                if (this.pageIndex >= response.totalPages) {
                    companyAdapter.loadComplete();
                }
                if (response.list != null) {
                    companyAdapter.addData(response.list);
                }
            }
        }

    }

    @Override
    public void onStateChanged(int key, boolean value) {
        // Only key 1 changes the page state: true shows the empty state and false shows the error
        // state. A failed later page is asked for again.
        if (key == 1) {
            if (value) {
                showEmpty();
            }else {
                showError();
            }
        } else if (companyAdapter != null) {
            pageIndex--;
            companyAdapter.openLoadMore(pageSize);
        }

    }
}
