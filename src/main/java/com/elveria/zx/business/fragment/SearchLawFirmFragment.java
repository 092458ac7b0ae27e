/*
 * Shows paged law-firm search results. search() stores the page type and query map and asks the
 * LawFirmPresenter for a page. The presenter answers through onLawFirmsLoaded with a page of
 * results, or through setLawFirmLoading, which shows the empty or error state for page 1 and rolls
 * back a later page. pageNum and pageSize are inherited from BaseNoPaddingFragment and shared by
 * the load-more listener, both callbacks and onRetry2.
 */
package com.elveria.zx.business.fragment;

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
import com.elveria.zx.business.adapter.LawFirmAdapter;
import com.elveria.zx.business.bean.LawFirmInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.LawFirmPresenter;
import com.elveria.zx.business.view.LawFirmCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;

public class SearchLawFirmFragment extends BaseNoPaddingFragment implements LawFirmCallback {

	@BindView(R.id.recycler_view)
	RecyclerView     recycler_view;
	@BindView(R.id.tv_total)
	TextView         tv_Total;
	@BindView(R.id.tv_pager)
	TextView         tv_Pager;
	@BindView(R.id.tv_pagertotal)
	TextView         tv_Pagertotal;
	/**
	 * Set to true once onResume has run; nothing in this class clears it.
	 */
	public  boolean  resumed;
	private int      pageType;
	/**
	 * Holds the caller's map itself, not a copy, and the load-more listener writes "pageNumber"
	 * into it, so the caller sees that change.
	 */
	private HashMap<String, String> queryParams;
	@Override
	public BasePresenter createPresenter() {
		return createLawFirmPresenter();
	}

	public LawFirmPresenter createLawFirmPresenter() {
		return new LawFirmPresenter();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	private LawFirmAdapter adapter;

	@Override
	public void initContent(View contentView) {
		showLoading();
		recycler_view.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Saves the tapped firm to history under the current page type, then opens the
				// company detail screen with its gs_id as compId.
				LawFirmInfo data = ((LawFirmInfo) adapter.getData().get(position));
				((LawFirmPresenter) presenter).saveLawFirmHistory(pageType, data);
				Bundle bundle = new Bundle();
				bundle.putString("compId", String.valueOf(data.gs_id));
				DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
			}
		});

		recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

			private int                   firstVisibleItem;
			private LinearLayoutManager  layoutManager;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				// Turns the first visible position into a 1-based page number at ten items per
				// page: position 0 gives 1, position 25 gives 3.
				tv_Pager.setText(String.valueOf(firstVisibleItem / 10 + 1));
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_law_firm;
	}

	@Override
	public void initTitle(View view) {
		view.setVisibility(View.GONE);
	}

	public void search(int pageNum, int pageType, HashMap<String, String> searchParams) {
		this.pageType = pageType;
		queryParams = searchParams;
		showLoading();
		((LawFirmPresenter) presenter).loadLawFirms(pageNum, searchParams);
	}

	@Override
	public void setLawFirmLoading(int pageNumber, boolean isLastPage) {
		// On page 1, isLastPage picks the empty state and otherwise the error state; on a later
		// page, the listener's increment is undone and load-more is reopened, so the same page is
		// asked for again.
		if (pageNumber == 1) {
			if (isLastPage) {
				showEmpty();
			} else {
				showError();
			}
		} else if (adapter != null) {
			pageNum--;
			adapter.openLoadMore(pageSize);
		}
	}

	@Override
	public void onLawFirmsLoaded(int pageNumber, BaseListBean<LawFirmInfo> result) {
		showContent();
		this.pageNum = pageNumber;
		if (pageNumber == 1) {
			if (result.list != null && result.list.size() > 0) {
				showContent();
				// The layout manager and spacing decoration are set only when the adapter is first
				// created, so repeated searches don't stack decorations; later searches only
				// replace the data.
				if (adapter == null) {
					recycler_view.setLayoutManager(new LinearLayoutManager(context));
					SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
					recycler_view.addItemDecoration(spaceItemDecoration);
					adapter = new LawFirmAdapter(result.list);
					recycler_view.setAdapter(adapter);
				} else {
					adapter.setNewData(result.list);
				}
				tv_Pagertotal.setText(String.valueOf(result.totalPages));
				tv_Total.setText(String.valueOf(result.total));
				// Load-more is wired only when there is more than one page; its listener advances
				// pageNum and requests that page with the stored query map.
				if (result.totalPages > 1) {
					adapter.openLoadMore(pageSize);
					adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
						@Override
						public void onLoadMoreRequested() {
							pageNum++;
							if (queryParams != null) {
								queryParams.put("pageNumber", String.valueOf(pageNum));
								((LawFirmPresenter) presenter).loadLawFirms(pageNum, queryParams);
							}
						}
					});
				}
			} else {
				showEmpty();
			}
		} else {
			if (adapter != null) {
				// Once the loaded page is the last one, for example page 3 of 3, load-more is
				// finished; the rows are still appended.
				if (pageNum >= result.totalPages) adapter.loadComplete();
				if (result.list != null) adapter.addData(result.list);
			}
		}
	}


	/**
	 * Restarts from page 1 with the stored query map; before any search() there is nothing to
	 * retry, so only the loading view is shown.
	 */
	@Override
	protected void onRetry2() {
		super.onRetry2();
		showLoading();
		pageNum = 1;
		if (queryParams != null) ((LawFirmPresenter) presenter).loadLawFirms(pageNum, queryParams);
	}
}
