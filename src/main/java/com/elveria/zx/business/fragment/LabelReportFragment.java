package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.IndustryReportAdapter;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.business.dialog.DownLoadReportDialog;
import com.elveria.zx.business.presenter.IndustryReportPresenter;
import com.elveria.zx.business.view.IndustryReportCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 行业报告
 */
public class LabelReportFragment extends BaseFragment<IndustryReportCallback, IndustryReportPresenter> implements IndustryReportCallback, DownLoadReportDialog.OnDownloadReportListener {
	@BindView(R.id.recycler_all_report) RecyclerView recycler_All_Report;

	private String labelName;
	private int labelId;
	private IndustryReportAdapter adapter;
	private List<IndestryReportInfo> reports = new ArrayList<>();
	private List<Integer> downloadedIds = new ArrayList<>();

	@Override public IndustryReportPresenter createPresenter() {
		return new IndustryReportPresenter();
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_label_report;
	}

	@Override public void initTitleBar(View view) {

	}

	@Override public void initViews(View view) {
		showLoading();

		labelId = getArguments().getInt("labelId");
		labelName = getArguments().getString("labelName");
		titleText.setText(labelName);
		reports.clear();
		downloadedIds.clear();
		reports = DataSupport.findAll(IndestryReportInfo.class);

		for (int i = 0, size = reports.size(); i < size; i++) {
			downloadedIds.add(reports.get(i).hybg_id);
		}
		presenter.loadIndustryReports(pageSize, pageIndex, labelId);
		recycler_All_Report.addOnItemTouchListener(new OnItemClickListener() {
			@Override public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
				IndestryReportInfo info = (IndestryReportInfo) adapter.getData().get(position);

				if (info.isDownload.equals("0")) {
					final DownLoadReportDialog dialog = new DownLoadReportDialog();
					dialog.setCancelable(false);
					Bundle args = new Bundle();
					args.putSerializable("IndestryReportInfo", info);
					args.putInt("index", position);
					dialog.setArguments(args);
					dialog.show(getFragmentManager(), "downLoadReportDialog");
					dialog.setListener(LabelReportFragment.this);
				} else {
					Bundle args = new Bundle();
					args.putString("ReportName", info.title);
					DispatcherActivity.startFragment(context, R.layout.fragment_show_pdf, args);
				}
			}
		});
	}

	@Override public void onIndustryReportsLoaded(int pageIndex, BaseListBean<IndestryReportInfo> report) {

		showContent();

		this.pageIndex = pageIndex;
		if (pageIndex == 1) {

			if (report.list != null && report.list.size() > 0) {
				showContent();
				if (adapter == null) {
					recycler_All_Report.setLayoutManager(new LinearLayoutManager(context));
					SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
					recycler_All_Report.addItemDecoration(spaceItemDecoration);
					adapter = new IndustryReportAdapter(report.list);
					if (reports.size() > 0) {
						for (int i = 0, size = report.list.size(); i < size; i++) {
							if (downloadedIds.contains(report.list.get(i).hybg_id)) {
								report.list.get(i).isDownload = "1";
							}
						}
					}
					recycler_All_Report.setAdapter(adapter);
				} else {
					adapter.setNewData(report.list);
				}
				if (report.totalPages > 1) {
					adapter.openLoadMore(pageSize);
					adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
						@Override public void onLoadMoreRequested() {
							LabelReportFragment.this.pageIndex++;
							presenter.loadIndustryReports(pageSize, LabelReportFragment.this.pageIndex, labelId);
						}
					});
				}
			} else {
				showEmpty();
			}

		} else if (adapter != null) {
			if (this.pageIndex >= report.totalPages) {
				adapter.loadComplete();
			}
			if (report.list != null) {
				if (reports.size() > 0) {
					for (int i = 0, size = report.list.size(); i < size; i++) {
						if (downloadedIds.contains(report.list.get(i).hybg_id)) {
							report.list.get(i).isDownload = "1";
						}
					}
				}

				adapter.addData(report.list);
			}
		}
	}

	@Override public void onIndustryReportError(int pageIndex) {


		if (pageIndex == 1) {
			showError();
		} else {
			this.pageIndex--;
			adapter.openLoadMore(pageSize);
		}
	}

	@Override public void onFinished(int index) {
		IndestryReportInfo info = (IndestryReportInfo) adapter.getData().get(index);
		info.isDownload = "1";
		info.save();
		adapter.notifyItemChanged(index);
	}
}
