/*
 * Shows a company's Dcdy records as a list and opens a detail screen for the row the user taps.
 * initViews shows the loading state, reads compId from the arguments and asks
 * CompanyDcdyListPresenter for the list. The answer comes back through onDcdyListLoaded, which
 * stores the list and builds the adapter. The touch listener then looks up the tapped record in
 * that stored list by position, and onRetry sends the same request again with the saved compId.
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
import com.elveria.zx.business.adapter.CompanyDcdyAdapter;
import com.elveria.zx.business.bean.CompanyDcdy;
import com.elveria.zx.business.presenter.CompanyDcdyListPresenter;
import com.elveria.zx.business.view.CompanyDcdyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyDcdyFragment extends BaseFragment implements CompanyDcdyCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Kept from the fragment arguments so that onRetry can repeat the same request.
     */
    private String compId;

    /**
     * Assigned only by onDcdyListLoaded when the result is non-empty; the click listener reads
     * rows from it by adapter position, so its order matches the adapter's.
     */
    private List<CompanyDcdy> dcdys;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * The casts of presenter in initViews and onRetry expect this presenter type.
     */
    public CompanyDcdyListPresenter onViewBound() {
        return new CompanyDcdyListPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        compId = getArguments().getString("compId");
        ((CompanyDcdyListPresenter) presenter).loadDcdyList(compId);

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyDcdy dcdy = dcdys.get(position);
                Bundle bundle = new Bundle();
                // The detail screen gets the record's id as a string under the key "dcdyId", so
                // the id is converted with String.valueOf.
                bundle.putString("dcdyId", String.valueOf(dcdy.id));

                DispatcherActivity.startFragment(
                        context,
                        R.layout.fragment_company_dcdy_detail,
                        bundle
                );
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_dcdy;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("动产抵押");
    }


    @Override
    public void onDcdyListLoaded(List<CompanyDcdy> dcdys) {
        showContent();

        // showContent has already run, so a null or empty result ends in the content state with no
        // new adapter, and any list from an earlier load stays in place.
        if (dcdys != null && dcdys.size() > 0) {
            this.dcdys = dcdys;
            CompanyDcdyAdapter adapter = new CompanyDcdyAdapter(dcdys);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            // Items are spaced by a SpaceItemDecoration built with 20 and four flags, of which
            // only the last is true.
            SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_view.addItemDecoration(decoration);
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
        ((CompanyDcdyListPresenter) presenter).loadDcdyList(compId);
    }
}
