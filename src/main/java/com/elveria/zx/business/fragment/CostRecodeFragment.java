package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.RechargeRecordAdapter;
import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.presenter.CopyRightDetailPresenter;
import com.elveria.zx.business.view.CostRecodeCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CostRecodeFragment extends BaseFragment
        implements CostRecodeCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RechargeRecordAdapter adapter;
    /**
     * Owned here and shared with the adapter, so adding to it and notifying is how new records
     * reach the screen.
     */
    private List<RechargeCostInfo> recodeList = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CopyRightDetailPresenter onViewBound() {
        return new CopyRightDetailPresenter();
    }

    @Override
    public void initViews(View mainView) {
        // The content view is shown at once; the records fill it when they arrive.
        showContent();
        initData();
    }

    private void initData() {
        // The list is filled with the records the presenter loads.
        adapter = new RechargeRecordAdapter(recodeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ((CopyRightDetailPresenter) presenter).loadCosts();
    }

    @Override
    public void onCostsLoaded(List<RechargeCostInfo> costs) {
        // Each call appends and nothing clears the list, so records from repeated loads
        // accumulate.
        recodeList.addAll(costs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cost_recode;
    }

    @Override
    public void initTitleBar(View titleBar) {
        // The title comes from the costrecode string resource.
        titleText.setText(R.string.costrecode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class just created, so recyclerView is
        // set once the view exists.
        ButterKnife.bind(this, mainView);
        return mainView;
    }
}
