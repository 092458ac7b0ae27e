/*
 * Lists the Gqcz records of the company named by the "compId" argument and opens a detail screen
 * when a row is tapped. initViews requests the list and registers the touch listener.
 * onGqczListLoaded stores the list, then sets up the layout manager, adapter and spacing. The
 * click handler reads from that stored list by position, so taps map to records only after a
 * non-empty list has loaded.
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
import com.elveria.zx.business.adapter.CompanyGqczAdapter;
import com.elveria.zx.business.bean.CompanyGqcz;
import com.elveria.zx.business.presenter.CompanyGqczPresenter;
import com.elveria.zx.business.view.CompanyGqczCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyGqczFragment extends BaseFragment implements CompanyGqczCallback {

    private String compId;
    /**
     * Set only by a non-empty load; the click handler indexes into it with the tapped position.
     */
    private List<CompanyGqcz> gqczList;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyGqczPresenter onViewBound() {
        return new CompanyGqczPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();

        compId = getArguments().getString("compId");
        ((CompanyGqczPresenter) presenter).loadGqczList(compId);

        // Registered before any adapter exists; the tapped row's position is passed to
        // SimpleOnItemClick.
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyGqcz gqcz = gqczList.get(position);
                Bundle bundle = new Bundle();
                // The id is turned into text because the detail screen reads "gqczId" as a String;
                // for example, an id of 42 becomes "42".
                bundle.putString("gqczId", String.valueOf(gqcz.id));
                DispatcherActivity.startFragment(context, R.layout.fragment_company_gqcz_detail, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_gqcz;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("股权出质");
    }

    @Override
    public void onGqczListLoaded(List<CompanyGqcz> gqczList) {
        showContent();

        // A null or empty result leaves content shown with no adapter, so nothing is listed or
        // clickable.
        if (gqczList != null && gqczList.size() > 0) {
            this.gqczList = gqczList;
            CompanyGqczAdapter adapter = new CompanyGqczAdapter(gqczList);
            // The layout manager and adapter are set here, once data exists, rather than in
            // initViews.
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_view.addItemDecoration(spaceItemDecoration);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // A true value switches to the empty state and false to the error state.
        if (loading) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        // The base retry runs first, then loading is shown and the list is requested again with
        // the compId saved by initViews.
        super.onRetry();
        showLoading();
        ((CompanyGqczPresenter) presenter).loadGqczList(compId);
    }
}
