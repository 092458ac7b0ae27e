/*
 * Shows a company's annual report list. initViews reads compId from the arguments, shows loading
 * and asks the presenter to load reports. The presenter answers through onReportsLoaded or
 * onEmpty. createPresenter supplies the presenter that the casts to CompanyReportListPresenter
 * rely on. Tapping a row opens the report detail layout through DispatcherActivity with compId and
 * that row's year, and onRetry repeats the same load with the stored compId.
 */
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
import com.elveria.zx.business.adapter.CompanyReportAdapter;
import com.elveria.zx.business.bean.CompanyReport;
import com.elveria.zx.business.presenter.CompanyReportListPresenter;
import com.elveria.zx.business.view.CompanyReportCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyReportFragment extends BaseFragment implements CompanyReportCallback {

    /**
     * Kept from the arguments so onRetry and the row click handler reuse the same id.
     */
    private String compId;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }


    public CompanyReportListPresenter onViewBound() {
        return new CompanyReportListPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // Bundle.getString gives null when the key is absent, and that null is passed on to the
        // presenter as is.
        compId = getArguments().getString("compId");
        ((CompanyReportListPresenter)presenter).loadReports(compId);

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, so the year always matches the row
                // that was tapped.
                CompanyReport report = (CompanyReport)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("compId",compId);
                bundle.putString("year",report.year);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_report_detail,bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_report;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("企业年报");
    }

    @Override
    public void onReportsLoaded(List<CompanyReport> reports) {
        showContent();
        // A null or empty list still ends in the content state with no adapter set, so the screen
        // is blank rather than showing an empty view.
        if (reports != null && reports.size() > 0) {
            CompanyReportAdapter adapter = new CompanyReportAdapter(reports);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_view.addItemDecoration(itemDecoration);
        }
    }


    @Override
    public void onEmpty() {
        // An empty result is shown with the error state, not with showEmpty.
        showError();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyReportListPresenter)presenter).loadReports(compId);
    }
}
