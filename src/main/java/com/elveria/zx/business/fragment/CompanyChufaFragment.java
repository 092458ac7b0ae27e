/*
 * Lists a company's Chufa records in one request and opens a detail page for a tapped row.
 * initViews reads "compId" and asks the presenter for the list. The presenter replies through
 * onChufaListLoaded with data, or through onLoadingChanged with success meaning nothing to show.
 * chufaList is shared between the load callback and the tap handler.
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
import com.elveria.zx.business.adapter.CompanyPunishmentAdapter;
import com.elveria.zx.business.bean.CompanyChufa;
import com.elveria.zx.business.presenter.CompanyChufaPresenter;
import com.elveria.zx.business.view.ChufaListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyChufaFragment extends BaseFragment implements ChufaListCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private String companyId;
    /**
     * Holds the last non-empty list. It stays null until one arrives, so taps before then are
     * ignored.
     */
    List<CompanyChufa> chufaList;
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyChufaPresenter onViewBound(){
        return new CompanyChufaPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        companyId = getArguments().getString("compId");
        ((CompanyChufaPresenter)presenter).loadCompanyChufa(companyId);
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
               if(chufaList != null){
                   // The position indexes chufaList directly, so it must match the list handed to
                   // the adapter in onChufaListLoaded.
                   CompanyChufa chufa = chufaList.get(position);
                   Bundle bundle = new Bundle();
                   // Only the record's id is passed on, turned into a string under "cfId", and the
                   // detail page loads its own data from it.
                   bundle.putString("cfId",String.valueOf(chufa.id));
                   DispatcherActivity.startFragment(context,R.layout.fragment_companychufa_detail,bundle);
               }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_chufa;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("行政处罚");
    }

    @Override
    public void onChufaListLoaded(List<CompanyChufa> list) {
        showContent();
        if(list != null && list.size() > 0){
            // chufaList is replaced only on a non-empty result. A null or empty list leaves the
            // old list and adapter in place.
            chufaList = list;
            CompanyPunishmentAdapter adapter = new CompanyPunishmentAdapter(list);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(20,false,false,false,true);
            recycler_view.addItemDecoration(decoration);
        }
    }

    @Override
    public void onLoadingChanged(boolean success) {
        // Success with no data shows the empty view, and failure shows the error view.
        if(success){
            showEmpty();
        }else{
            showError();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyChufaPresenter)presenter).loadCompanyChufa(companyId);
    }

}
