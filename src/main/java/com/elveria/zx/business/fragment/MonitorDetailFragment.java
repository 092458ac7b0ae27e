/*
 * Shows the monitor details of one company in a paged list. The company is given by the compId and
 * compName arguments. initViews reads the arguments, sets the title, builds the list and asks
 * MonitorDetailPresenter for the first page with loadMonitorList. Dragging at the bottom of the
 * list requests further pages with loadMonitorData while pageNum is below totalPages. Results
 * arrive through MonitorDetailCallback, where onMonitorDetailsLoaded replaces the rows,
 * onMonitorDetailsAppended adds to them and onMonitorDetailCount sets totalPages; the title's
 * right text opens the company detail screen.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.MonitorDetailAdapter;
import com.elveria.zx.business.bean.MonitorDetailInfo;
import com.elveria.zx.business.presenter.MonitorDetailPresenter;
import com.elveria.zx.business.view.MonitorDetailCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorDetailFragment extends BaseFragment implements MonitorDetailCallback {
    private int compId;
    private String compName;
    private MonitorDetailAdapter adapter;
    private ArrayList<MonitorDetailInfo> details = new ArrayList<MonitorDetailInfo>();
    /**
     * This starts at 0, so no page after the first is requested until onMonitorDetailCount has
     * run.
     */
    private int totalPages;
    /**
     * Each request asks for 5 details per page.
     */
    private int detailPageSize = 5;
    private int pageNum = 1;
    @BindView(R.id.recyclerview_monitor)
    RecyclerView recyclerviewMonitor;
    private LinearLayoutManager layoutManager;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public MonitorDetailPresenter onViewBound() {
        MonitorDetailPresenter monitorDetailPresenter = new MonitorDetailPresenter();
        return monitorDetailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_detail;
    }

    @Override
    public void initViews(View target) {
        showContent();
        // Bundle.getInt returns 0 when the compId key is absent.
        compId = getArguments().getInt("compId");
        compName = getArguments().getString("compName");
        titleText.setTextSize(16);
        titleText.setText(compName);
        titleRightText.setTextSize(12);
        // The list and adapter are set up before the first request so they exist when results
        // arrive.
        setupRecyclerView();
        ((MonitorDetailPresenter) presenter).loadMonitorList(detailPageSize, pageNum, compId);
    }
    private void setupRecyclerView() {
        adapter = new MonitorDetailAdapter(details);
        layoutManager = new LinearLayoutManager(context);
        recyclerviewMonitor.setLayoutManager(layoutManager);
        recyclerviewMonitor.setAdapter(adapter);
        recyclerviewMonitor.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // dragging while already at the bottom loads the next page
                if (!recyclerView.canScrollVertically(1)) {
                    // For example, with pageNum 1 and totalPages 3, a drag at the bottom requests
                    // page 2, the next one page 3, and after that 3 < 3 fails and nothing more is
                    // requested.
                    if(newState==RecyclerView.SCROLL_STATE_DRAGGING){
                        // pageNum advances only when a request for the next page follows.
                        if (pageNum < totalPages) {
                            pageNum++;
                            ((MonitorDetailPresenter) presenter).loadMonitorData(detailPageSize,pageNum, compId);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }



        });

    }

    @Override
    public void initTitleBar(View target) {
        // compName is read from the arguments in initViews, which sets the title again once the
        // value is known.
        titleText.setText(compName);
        titleRightText.setText("详情");
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                // The company id goes to the detail screen as a String under "compId", not as the
                // int this fragment itself receives.
                data.putString("compId","" + compId);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, data);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view that the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onMonitorDetailsLoaded(List<MonitorDetailInfo> monitorDetails) {
        // An empty result shows a toast and leaves the rows already shown in place; a non-empty
        // one replaces them all.
        if (monitorDetails.size() == 0) {
            ToastUtils.show(context,"企业暂无变更");
        } else {
            this.details.clear();
            this.details.addAll(monitorDetails);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMonitorDetailsAppended(List<MonitorDetailInfo> monitorDetails) {
        // Appended pages go after the existing rows, with no check for duplicates.
        this.details.addAll(monitorDetails);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMonitorDetailCount(int totalPages) {
        this.totalPages = totalPages;
    }

}
