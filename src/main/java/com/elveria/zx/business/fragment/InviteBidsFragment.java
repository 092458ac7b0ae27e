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
import com.elveria.zx.business.adapter.InviteBidsAdapter;
import com.elveria.zx.business.bean.InviteBidsInfo;
import com.elveria.zx.business.bean.SearchOrder;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.bean.db.LocationSubInfo;
import com.elveria.zx.business.presenter.SearchPresenter2;
import com.elveria.zx.business.view.InviteBidsCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 招标信息搜索
 */
public class InviteBidsFragment extends BaseFragment<InviteBidsCallback, SearchPresenter2>
		implements InviteBidsCallback {
	private FragmentTransaction fragmentTransaction; //fragment管理类
	private SearchInviteBidsTimeFragment timeFragment; //年份选择
	private MiddleCityFragment cityFragment; //城市fragment


	@BindView(R.id.recycler_view) RecyclerView recycler_view;
	@BindView(R.id.ct_condition_location) CheckedTextView ct_condition_location;//地区
	@BindView(R.id.ct_condition_time) CheckedTextView ct_condition_time;//时间
	@BindView(R.id.fl_search_invitebids_location) FrameLayout fl_search_invitebids_location;
	@BindView(R.id.fl_search_invitebids_time) FrameLayout fl_search_invitebids_time;
	@BindView(R.id.tv_total) TextView tv_Total;
	@BindView(R.id.tv_pager) TextView tv_Pager;
	@BindView(R.id.tv_pagertotal) TextView tv_Pagertotal;

	private EditText searchEditText;
	private LocationInfo locationInfo;
	private LocationSubInfo locationSubInfo;
	private String searchKey;  //关键字
	private int searchType;  //搜索类型

	private InviteBidsAdapter adapter;


	@OnClick(R.id.ct_condition_location)
	void checkCity(CheckedTextView location) {
		if (location.isChecked()) {
			location.setChecked(false);
			fl_search_invitebids_location.setVisibility(View.GONE);
		} else {
			location.setChecked(true);
			fl_search_invitebids_location.setVisibility(View.VISIBLE);
		}
		ct_condition_time.setChecked(false);
		fl_search_invitebids_time.setVisibility(View.GONE);

	}

	@OnClick(R.id.ct_condition_time)
	void checkCategory(CheckedTextView category) {
		if (category.isChecked()) {
			category.setChecked(false);
			fl_search_invitebids_time.setVisibility(View.GONE);
		} else {
			category.setChecked(true);
			fl_search_invitebids_time.setVisibility(View.VISIBLE);
		}
		ct_condition_location.setChecked(false);
		fl_search_invitebids_location.setVisibility(View.GONE);
	}


	@Override
	public SearchPresenter2 createPresenter() {
		return new SearchPresenter2();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_bids;
	}

	@Override
	public void initViews(View view) {


		showLoading();

		Bundle args = getArguments();
		searchKey = args.getString("searchKey");
		searchType = args.getInt("searchType");

		SearchHistoryAndHotFragment.setSearchHint(searchType, searchEditText);

		cityFragment = new MiddleCityFragment("invite");
		timeFragment = new SearchInviteBidsTimeFragment();

		fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fl_search_invitebids_location, cityFragment);
		fragmentTransaction.replace(R.id.fl_search_invitebids_time, timeFragment);
		fragmentTransaction.commit();

		loadInviteBids();
		recycler_view.addOnItemTouchListener(new OnItemClickListener() {


			@Override
			public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
				InviteBidsInfo info = (InviteBidsInfo) adapter.getData().get(position);
				presenter.saveSearchCompany(searchType, info);
				Bundle args = new Bundle();
				args.putSerializable("InviteBidsInfo", info);
				DispatcherActivity.startFragment(context, R.layout.fragment_invite_bids_detail, args);
			}
		});
		recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private LinearLayoutManager layoutManager;
			private int firstVisible;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

				layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// 按列表位置换算当前页码，每页 10 条
				firstVisible = layoutManager.findFirstVisibleItemPosition();
				tv_Pager.setText(String.valueOf((firstVisible / 10) + 1));

			}
		});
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
					pageIndex = 1;
					loadInviteBids();
					return true;
				}
				return false;
			}
		});
		view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyboardUtils.hideKeyboard(getActivity());
				getActivity().finish();
			}
		});
		view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchKey = searchEditText.getText().toString();
				hideKeyboard(searchEditText);
				pageIndex = 1;
				loadInviteBids();
			}
		});
	}

	@Override
	public View createTitleView() {
		return layoutInflater.inflate(R.layout.title_search, null);
	}


	private void loadInviteBids() {
		if (TextUtils.isEmpty(searchKey)) {
			ToastUtils.show(context, "请输入查询关键字");
			showContent();
		} else {
			searchEditText.setText(searchKey);
			HashMap<String, String> param = new HashMap<>();
			param.put("pageNumber", pageIndex + "");
			param.put("pageSize", pageSize + "");
			param.put("keyword", searchKey);
			if (timeFragment != null) {

				SearchOrder order = timeFragment.getCheckedOrder();
				if (order != null && order.id != 1) {
					param.put("year", order.text);
				}
			}
			if (locationSubInfo != null) {

				param.put("city", locationSubInfo.code);
			}
			presenter.loadInviteBids(param);
			presenter.saveSearchHistory(searchType, searchKey);
		}
	}

	@Override
	public void setLoading(boolean pullToRefresh) {

		if (pageIndex == 1) {
			if (pullToRefresh) {
				showEmpty();
			} else {
				showError();
			}
		} else if (!pullToRefresh) {
			pageIndex--;
			adapter.openLoadMore(pageSize);
		}
	}

	public void onLocationSelected(boolean reload, boolean last, LocationInfo locationInfo, LocationSubInfo locationSubInfo) {

		this.locationSubInfo = locationSubInfo;
		if (last) {
			fl_search_invitebids_location.setVisibility(View.GONE);
			ct_condition_location.setChecked(false);
			ct_condition_location.setText(this.locationSubInfo.text);
		} else {
			this.locationInfo = locationInfo;
			ct_condition_location.setText(this.locationInfo.text);

		}

		if (reload) {
			showLoading();
			pageIndex = 1;
			loadInviteBids();
		}


	}

	public void onTimeSelected(SearchOrder order) {

		ct_condition_time.setChecked(false);
		ct_condition_time.setText(order.text);
		fl_search_invitebids_time.setVisibility(View.GONE);
		showLoading();

		pageIndex = 1;
		loadInviteBids();

	}


	@Override
	public void onInviteBidsLoaded(BaseListBean<InviteBidsInfo> invitebids) {

		showContent();

		if (pageIndex == 1) {

			showContent();

			if (adapter == null) {

				recycler_view.setLayoutManager(new LinearLayoutManager(context));
				SpaceItemDecoration spaceItemDecoration =
						new SpaceItemDecoration(20, false, false, false, true);
				recycler_view.addItemDecoration(spaceItemDecoration);
				adapter = new InviteBidsAdapter(invitebids.list != null ? invitebids.list : new ArrayList<InviteBidsInfo>());
				adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null));
				recycler_view.setAdapter(adapter);
			} else {
				adapter.setNewData(invitebids.list != null ? invitebids.list : new ArrayList<InviteBidsInfo>());
			}

			tv_Pagertotal.setText(String.valueOf(invitebids.totalPages));
			tv_Total.setText(String.valueOf(invitebids.total));
			if (invitebids.totalPages > 1) {
				adapter.openLoadMore(pageSize);
				adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
					@Override
					public void onLoadMoreRequested() {
						pageIndex++;
						loadInviteBids();
					}
				});
			}
		} else if (adapter != null) {
			if (pageIndex >= invitebids.totalPages) {
				adapter.loadComplete();
			}

			if (invitebids.list != null) adapter.addData(invitebids.list);
		}
	}
}
