/*
 * Searches decision documents by company name and lists them, then opens the detail fragment for a
 * tapped row. initViews shows the loading state, reads "companyname", shortens it and passes it to
 * WenShuSearchPresenter.searchWenShu. onWenShuListLoaded stores the results and builds the
 * adapter, and the touch listener finds the tapped item in that stored list by position. onRetry
 * repeats the search with the same shortened name.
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
import com.elveria.zx.business.adapter.CompanyDecisionAdapter;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.presenter.WenShuSearchPresenter;
import com.elveria.zx.business.view.WenShuListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyDecisionFragment extends BaseFragment implements WenShuListCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Holds the name after shortening, so a retry sends exactly the string of the first search.
     */
    private String companyName;

    /**
     * Assigned only when a non-empty result arrives; the click listener indexes into it with the
     * adapter position.
     */
    private List<WenShuInfo> wenShuList;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public WenShuSearchPresenter onViewBound() {
        return new WenShuSearchPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        companyName = getArguments().getString("companyname");
        // Names longer than 20 characters are cut to the first 20: a 25-character name loses its
        // last 5 characters, while a name of 20 characters or fewer passes unchanged.
        if (companyName.length() > 20) {
            companyName = companyName.substring(0, 20);
        }

        ((WenShuSearchPresenter) presenter).searchWenShu(companyName);

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                WenShuInfo wenShuInfo = wenShuList.get(position);
                Bundle bundle = new Bundle();
                // The item's key goes under "id", which is the key CompanyDecisionDetailFragment
                // reads.
                bundle.putString("id", wenShuInfo.key);
                DispatcherActivity.startFragment(
                        context,
                        R.layout.fragment_company_decision_detail,
                        bundle
                );
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_decision;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("法院判决");
    }

    @Override
    public void onWenShuListLoaded(List<WenShuInfo> wenShuList) {
        showContent();
        // A null or empty result leaves the content state shown with no new adapter set.
        if (wenShuList != null && wenShuList.size() > 0) {
            this.wenShuList = wenShuList;
            CompanyDecisionAdapter adapter = new CompanyDecisionAdapter(wenShuList);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_view.addItemDecoration(decoration);
            recycler_view.setAdapter(adapter);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((WenShuSearchPresenter) presenter).searchWenShu(companyName);
    }
}
