/*
 * Shows the user's monitored companies as a paged list where each row can be opened or
 * un-monitored. initViews requests the first page, and onMonitorCompaniesLoaded builds the adapter
 * on page 1 and appends the pages that the load-more listener requests later. A cancel tap records
 * the row in pendingCancels before calling the presenter, and onMonitorCompanyCount uses that
 * record to drop the row. The inherited pageIndex is shared by the first load, the load-more
 * listener and the load callback.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.MonitorCompanyAdapter;
import com.elveria.zx.business.bean.MonitorCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.MonitorCompanyPresenter;
import com.elveria.zx.business.view.MonitorCompanyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class MonitorFragment extends BaseFragment implements MonitorCompanyCallback {
	@BindView(R.id.recycler_monitor)
	RecyclerView recyclerMonitor;

	/**
	 * Null until the first non-empty page 1 arrives; after that it is refilled, never rebuilt.
	 */
	private MonitorCompanyAdapter monitorAdapter;

	// Rows whose cancel is in flight, keyed by the position sent to the presenter.
	private final SparseArray<MonitorCompanyInfo> pendingCancels = new SparseArray<>();

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	public MonitorCompanyPresenter newPresenter() {
		return new MonitorCompanyPresenter();
	}

	@Override
	public void initViews(View view) {
		showContent();
		((MonitorCompanyPresenter) presenter).loadMonitorCompanies(pageSize, pageIndex);
		recyclerMonitor.addOnItemTouchListener(new OnItemChildClickListener() {
			private Bundle bundle;

			@Override
			public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				MonitorCompanyInfo info = (MonitorCompanyInfo) adapter.getData().get(position);
				switch (view.getId()) {
					case R.id.content_view:
						// A null last_type counts as no changes, so the detail screen opens only
						// for companies with a recorded change.
						if(info.last_type != null){
							bundle = new Bundle();
							bundle.putInt("compId", info.gs_id);
							bundle.putString("compName", info.gs_name);
							DispatcherActivity.startFragment(context, R.layout.fragment_monitor_detail, bundle);
						}else{
							ToastUtils.show(context,"暂无变更");
						}
						break;
					case R.id.right_view:
						// Recorded before the request so the result can find this exact row even
						// if other rows are removed in between.
						pendingCancels.put(position, info);
						((MonitorCompanyPresenter) presenter).cancelMonitor(info.gs_id, position);

						break;
				}
			}
		});

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_monitor;
	}

	@Override
	public void initTitleBar(View view) {
		titleText.setText("雷达监控");
	}

	@OnClick(R.id.tv_monitor_searchcompany)
	public void onClick() {
		Bundle bundle = new Bundle();
		bundle.putInt("searchType", CompanyFilterConstants.OPTION_0);//查看-搜索公司
		DispatcherActivity.startFragment(context, R.layout.fragment_search_history_and_hot, bundle);
	}

	@OnClick(R.id.layout_updata_vip)
	public void onVipClick() {
		Bundle bundle = new Bundle();
		DispatcherActivity.startFragment(context, R.layout.fragment_pay_for_vip, bundle);
	}

	@Override
	public void onMonitorCompaniesLoaded(int pageIndex, BaseListBean<MonitorCompanyInfo> monitors) {
		showContent();
		// Keeps the page the presenter reports, so load-more continues from it.
		this.pageIndex = pageIndex;
		if (pageIndex == 1) {
			if (monitors.list != null && monitors.list.size() > 0) {
				showContent();
				// The layout manager, spacing and adapter are set up once; a later page-1 reload
				// only swaps the data.
				if (monitorAdapter == null) {
					recyclerMonitor.setLayoutManager(new LinearLayoutManager(context));
					recyclerMonitor.setHasFixedSize(true);
					final SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(20, false, false, false, true);
					recyclerMonitor.addItemDecoration(spaceDecoration);
					monitorAdapter = new MonitorCompanyAdapter(monitors.list);
					recyclerMonitor.setAdapter(monitorAdapter);
				} else {
					monitorAdapter.setNewData(monitors.list);
				}
				// Load-more is turned on only when a second page exists; with totalPages 1 the
				// list stays one page.
				if (monitors.totalPages > 1) {
					monitorAdapter.openLoadMore(pageSize);
					monitorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
						@Override
						public void onLoadMoreRequested() {
							// Advanced before the request, so from page 1 the listener asks for
							// page 2.
							MonitorFragment.this.pageIndex++;
							((MonitorCompanyPresenter) presenter).loadMonitorCompanies(pageSize, MonitorFragment.this.pageIndex);
						}
					});
				}
			} else {
				// Only an empty first page shows the empty state; an empty later page adds
				// nothing.
				showEmpty();
			}
		} else {
			if (monitorAdapter != null) {
				// On the last page, e.g. page 3 of 3, loading is marked finished and that page's
				// rows are still appended.
				if (pageIndex >= monitors.totalPages) {
					monitorAdapter.loadComplete();
				}
				if (monitors.list != null) {
					monitorAdapter.addData(monitors.list);
				}
			}
		}
	}

	@Override
	public void onMonitorCompanyCount(int monitorCompanyCount) {
		// The argument is the row position sent with the cancel. The company recorded for it is
		// removed, so earlier removals do not shift the target. The adapter must already exist.
		MonitorCompanyInfo info = pendingCancels.get(monitorCompanyCount);
		pendingCancels.remove(monitorCompanyCount);
		if (info != null) {
			// remove(Object) matches the recorded company itself, so shifted positions do not
			// matter.
			monitorAdapter.getData().remove(info);
		} else {
			// Without a record, the int overload removes by index, which relies on the list not
			// having shifted since the tap.
			monitorAdapter.getData().remove(monitorCompanyCount);
		}
		monitorAdapter.notifyDataSetChanged();
	}
}
