/*
 * Shows paged company search results in one of two modes chosen by searchType. The XINSANBAN mode
 * uses XinsanbanCompanyAdapter and the presenter's loadListedCompanyPage, and any other value uses
 * ListedCompanyAdapter and loadListedCompanies. search() stores the mode and query map and
 * requests a page. onListedCompaniesLoaded fills, replaces or extends the adapter for the current
 * mode, and setListedCompanyLoading shows the empty or error state or rolls back a page. Both
 * adapters are kept once created, the RecyclerView is switched between them, and both modes share
 * pageNum and pageSize from BaseNoPaddingFragment.
 */
package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ListedCompanyAdapter;
import com.elveria.zx.business.adapter.XinsanbanCompanyAdapter;
import com.elveria.zx.business.bean.ListedCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.ListedCompanyPresenter;
import com.elveria.zx.business.view.ListedCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;

/**
 * The lint suppression covers the constructor that takes an argument; when Android recreates the
 * fragment it uses the no-argument one, so searchType falls back to its default until search()
 * runs.
 */
@SuppressLint("ValidFragment")
public class SearchListedXinsanbanFragment extends BaseNoPaddingFragment implements ListedCompanyCallback {

	@BindView(R.id.recycler_view)
	RecyclerView             recycler_view;
	@BindView(R.id.tv_total)
	TextView                 tv_Total;
	@BindView(R.id.tv_pager)
	TextView                 tv_Pager;
	@BindView(R.id.tv_pagertotal)
	TextView                 tv_Pagertotal;
	/**
	 * Set to true once onResume has run; nothing in this class clears it.
	 */
	public  boolean          resumed;
	private HashMap<String, String> queryParams;
	/**
	 * Defaults to the XINSANBAN mode; every call to search() overwrites it.
	 */
	private int searchType  = CompanyFilterConstants.SEARCH_TYPE_XINSANBAN;

	@Override
	public BasePresenter createPresenter() {
		return createListedPresenter();
	}

	public SearchListedXinsanbanFragment() {
	}

	public SearchListedXinsanbanFragment(int searchType) {this.searchType = searchType;}

	public ListedCompanyPresenter createListedPresenter() {
		return new ListedCompanyPresenter();
	}

	/**
	 * Each adapter is created on its mode's first results and kept across searches, so switching
	 * modes reuses it.
	 */
	private ListedCompanyAdapter   listAdapter;
	private XinsanbanCompanyAdapter companyAdapter;

	@Override
	public void initContent(View contentView) {
		showLoading();
		recycler_view.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Saves the tapped company to history under the current mode, then opens the
				// company detail screen with its id as compId.
				ListedCompanyInfo data = ((ListedCompanyInfo) adapter.getData().get(position));
				((ListedCompanyPresenter) presenter).saveListedCompanyHistory(searchType, data);
				Bundle bundle = new Bundle();
				bundle.putString("compId", "" + data.id);
				DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
			}
		});

		recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

			private int                  firstVisibleItem;
			private LinearLayoutManager layoutManager;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				// Turns the first visible position into a 1-based page number at ten items per
				// page: position 19 gives 2.
				tv_Pager.setText(String.valueOf(firstVisibleItem / 10 + 1));
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_listed_xinsanban;
	}

	@Override
	public void initTitle(View view) {
		view.setVisibility(View.GONE);
	}

	/**
	 * The mode is recorded before the request, so the response, a retry and load-more all follow
	 * it.
	 */
	public void search(int pageNum, int searchType, HashMap<String, String> searchParams) {
		this.searchType = searchType;
		queryParams = searchParams;
		showLoading();
		if (this.searchType == CompanyFilterConstants.SEARCH_TYPE_XINSANBAN) {
			((ListedCompanyPresenter) presenter).loadListedCompanyPage(pageNum, searchParams);
		} else {
			((ListedCompanyPresenter) presenter).loadListedCompanies(pageNum, searchParams);
		}

	}

	/**
	 * Restarts from page 1 in the current mode with the stored query map.
	 */
	@Override
	protected void onRetry2() {
		super.onRetry2();
		showLoading();
		pageNum = 1;
		if (searchType == CompanyFilterConstants.SEARCH_TYPE_XINSANBAN) {
			((ListedCompanyPresenter) presenter).loadListedCompanyPage(pageNum, queryParams);
		} else {
			((ListedCompanyPresenter) presenter).loadListedCompanies(pageNum, queryParams);
		}

	}

	@Override
	public void setListedCompanyLoading(int pageNumber, boolean isLastPage) {
		if (pageNumber == 1) {
			if (isLastPage) {
				showEmpty();
			} else {
				showError();
			}
		} else {
			// Undoes the increment made by the load-more listener and reopens load-more on the
			// current mode's adapter, so the failed page is requested again.
			pageNum--;
			if (searchType == CompanyFilterConstants.SEARCH_TYPE_XINSANBAN) {
				if (companyAdapter != null) companyAdapter.openLoadMore(pageSize);
			} else if (listAdapter != null) listAdapter.openLoadMore(pageSize);
		}
	}

	@Override
	public void onListedCompaniesLoaded(int pageNumber, BaseListBean<ListedCompanyInfo> result) {
		showContent();
		pageNum = pageNumber;
		// The branch follows the current searchType, so a response lands in the adapter of the
		// mode set by the latest search().
		if (searchType == CompanyFilterConstants.SEARCH_TYPE_XINSANBAN) {
			if (pageNumber == 1) {
				if (result.list != null && result.list.size() > 0) {
					showContent();
					// The layout manager is set when this adapter is first created, and the
					// decoration is added only once across both adapters, so decorations do not stack.
					if (companyAdapter == null) {
						recycler_view.setLayoutManager(new LinearLayoutManager(context));
						SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
						if (listAdapter == null) recycler_view.addItemDecoration(spaceItemDecoration);
						companyAdapter = new XinsanbanCompanyAdapter(result.list);
						recycler_view.setAdapter(companyAdapter);
					} else {
						companyAdapter.setNewData(result.list);
						// When coming back to this mode after the other one, the RecyclerView may
						// still show the other adapter, so this one is attached again.
						if (recycler_view.getAdapter() != companyAdapter) recycler_view.setAdapter(companyAdapter);
					}
					tv_Pagertotal.setText(String.valueOf(result.totalPages));
					tv_Total.setText(String.valueOf(result.total));
					// Load-more is wired only when there are more pages: totalPages 1 leaves it
					// off, and totalPages 4 turns it on.
					if (result.totalPages > 1) {
						companyAdapter.openLoadMore(pageSize);
						companyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
							@Override
							public void onLoadMoreRequested() {
								// Advances to the next page and writes it as "pageNumber" into the
								// caller's query map before requesting it.
								pageNum++;
								if (queryParams != null) {
									queryParams.put("pageNumber", String.valueOf(pageNum));
									((ListedCompanyPresenter) presenter).loadListedCompanyPage(pageNum, queryParams);
								}
							}
						});
					}
				} else {
					showEmpty();
				}
			} else {
				if (companyAdapter != null) {
					// When the loaded page reaches totalPages, load-more is finished; the rows are
					// still appended.
					if (pageNum >= result.totalPages) companyAdapter.loadComplete();
					if (result.list != null) companyAdapter.addData(result.list);
				}
			}
		} else {
			// The other mode mirrors the branch above, using ListedCompanyAdapter and
			// loadListedCompanies.
			if (pageNumber == 1) {
				if (result.list != null && result.list.size() > 0) {
					showContent();
					if (listAdapter == null) {
						recycler_view.setLayoutManager(new LinearLayoutManager(context));
						SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
						if (companyAdapter == null) recycler_view.addItemDecoration(spaceItemDecoration);
						listAdapter = new ListedCompanyAdapter(result.list);
						recycler_view.setAdapter(listAdapter);
					} else {
						listAdapter.setNewData(result.list);
						// Reattached for the same reason as in the XINSANBAN branch.
						if (recycler_view.getAdapter() != listAdapter) recycler_view.setAdapter(listAdapter);
					}
					tv_Pagertotal.setText(String.valueOf(result.totalPages));
					tv_Total.setText(String.valueOf(result.total));
					if (result.totalPages > 1) {
						listAdapter.openLoadMore(pageSize);
						listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
							@Override
							public void onLoadMoreRequested() {
								pageNum++;
								if (queryParams != null) {
									queryParams.put("pageNumber", String.valueOf(pageNum));
									((ListedCompanyPresenter) presenter).loadListedCompanies(pageNum, queryParams);
								}
							}
						});
					}
				} else {
					showEmpty();
				}
			} else {
				if (listAdapter != null) {
					if (pageNum >= result.totalPages) listAdapter.loadComplete();
					if (result.list != null) listAdapter.addData(result.list);
				}
			}
		}
	}
}
