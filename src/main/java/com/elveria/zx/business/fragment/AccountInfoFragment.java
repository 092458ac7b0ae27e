/*
 * Shows the account balance and a paged list of recharge records. The balance comes from a direct
 * POST to user/getUserInfo on each resume and on pull-to-refresh. The records come through
 * RechargeCostPresenter, which reports back via onRechargeCostsLoaded. Page state lives in the
 * inherited pageIndex and pageSize fields, which the refresh listener, the load-more listener and
 * the callback all share. The add button opens the recharge screen through DispatcherActivity.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.RechargeRecordAdapter;
import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.RechargeCostPresenter;
import com.elveria.zx.business.view.RechargeCostCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Desc : 账户信息
 */

public class AccountInfoFragment extends BaseFragment implements RechargeCostCallback {
	@BindView(R.id.tv_accountinfo_balance)
	TextView tvAccountinfoBalance;
	@BindView(R.id.btn_accountinfo_add)
	Button btnAccountinfoAdd;
	@BindView(R.id.swipe_layout)
	SwipeRefreshLayout swipeLayout;
	@BindView(R.id.recycler_rechange)
	RecyclerView recycler_rechange;
	private RechargeRecordAdapter adapter;

	/**
	 * Pull-to-refresh reloads the balance and restarts the records from page 1; the spinner is
	 * hidden at once rather than when the responses arrive.
	 */
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			loadUserInfo();
			pageIndex = 1;
			((RechargeCostPresenter) presenter).loadRechargeCosts(pageSize, pageIndex);
			swipeLayout.setRefreshing(false);
		}
	};


	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public RechargeCostPresenter onViewBound() {
		return new RechargeCostPresenter();
	}

	@Override
	public void initViews(View v) {

		showContent();
		((RechargeCostPresenter) presenter).loadRechargeCosts(pageSize, pageIndex);
		// The listener is attached here because swipeLayout is a bound view and only exists once
		// the view is bound.
		swipeLayout.setOnRefreshListener(refreshListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume means the balance is fetched again whenever the screen comes
		// back to the front, for example after the recharge screen closes.
		loadUserInfo();
	}

	private void loadUserInfo() {
		HashMap<String, String> map = new HashMap<>();
		map.put("user", "");
		map.put("getUserInfo", "");
		HttpUtils.post(ApiUrl.buildUrl("user/getUserInfo"), map, new JsonCallback<BaseEntryBean<UserInfo>>(context) {

			@Override
			public void handleSuccess(BaseEntryBean<UserInfo> loginRespBaseEntryBean, int requestCode) {
				// Success, business error and network error each dismiss the shared loading
				// dialog, so it does not stay on screen after a failed request.
				LoadingDialog2.dismiss();
				// The balance is shown as the server's money value followed by a currency suffix.
				tvAccountinfoBalance.setText(loginRespBaseEntryBean.data.money + "  元");

			}

			@Override
			public void onBusinessError(BaseEntryBean<UserInfo> baseEntryBean, int requestCode) {
				super.onBusinessError(baseEntryBean, requestCode);

				LoadingDialog2.dismiss();
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);

				LoadingDialog2.dismiss();
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_account_info;
	}

	@Override
	public void initTitleBar(View titleBar) {
		titleText.setText(R.string.accountinfo);
	}

	@Override
	public void hideKeyboard(View v) {
		super.hideKeyboard(v);
	}

	@OnClick({R.id.btn_accountinfo_add})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_accountinfo_add:
				// Opens the recharge screen by its layout id with an empty argument bundle.
				DispatcherActivity.startFragment(context, R.layout.fragment_re_charge, new Bundle());
				break;
		}
	}

	@Override
	public void onRechargeCostsLoaded(int pageIndex, BaseListBean<RechargeCostInfo> resp) {

		// The page number reported with the response replaces the stored one, so the load-more
		// listener continues from the page actually delivered.
		this.pageIndex = pageIndex;
		// Page 1 builds or replaces the list; any later page appends to it.
		if (pageIndex == 1) {
			if (resp.list != null && resp.list.size() > 0) {
				showContent();

				// The layout manager and divider are set up only on the first load, and later
				// refreshes only swap the data, so decorations are not stacked on each refresh.
				if (adapter == null) {
					recycler_rechange.setLayoutManager(new LinearLayoutManager(context));
					SpaceItemDecoration itemDecoration = new SpaceItemDecoration(1, false, false, false, true);
					recycler_rechange.addItemDecoration(itemDecoration);
					adapter = new RechargeRecordAdapter(resp.list);
					recycler_rechange.setAdapter(adapter);
				} else {
					adapter.setNewData(resp.list);
				}

				// Load-more is turned on only when the server reports more than one page; for
				// example, totalPages 3 lets the listener request pages 2 and 3.
				if (resp.totalPages > 1) {
					adapter.openLoadMore(pageSize);
					adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
						@Override
						public void onLoadMoreRequested() {
							AccountInfoFragment.this.pageIndex++;
							((RechargeCostPresenter) presenter).loadRechargeCosts(pageSize, AccountInfoFragment.this.pageIndex);
						}
					});
				}

			} else {
				showContent();
			}

		} else {
			// A later page that arrives before any adapter exists is ignored, because there is no
			// list to extend.
			if (adapter != null) {
				// Once the stored page reaches totalPages the adapter is told loading is complete,
				// for example on page 3 of 3, before that last page's rows are added.
				if (this.pageIndex >= resp.totalPages) {
					adapter.loadComplete();
				}
				if (resp.list != null) {
					adapter.addData(resp.list);
				}
			}
		}
	}
}
