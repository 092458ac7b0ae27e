/*
 * Lists one company's CompanyShixbzxr entries. initViews takes compId from the arguments, shows
 * loading and asks the presenter for the list. The list comes back through onShixbzxrListLoaded,
 * or a failure comes back through onLoadingChanged. The loaded list is kept in shixbzxrList and
 * also handed to ShixinAdapter, so a tapped position indexes both alike. A tap passes the whole
 * serialized entry to the detail layout under "CompanyShixbzxr" with no id, so the detail screen
 * draws it without a fetch. onRetry reloads with the saved compId.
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
import com.elveria.zx.business.adapter.ShixinAdapter;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.presenter.CompanyShixbzxrListPresenter;
import com.elveria.zx.business.view.CompanyShixbzxrListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyShixbzxrFragment extends BaseFragment implements CompanyShixbzxrListCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private String compId;
    /**
     * Set only for a non-empty result. The click handler reads rows from it by adapter position.
     */
    private List<CompanyShixbzxr> shixbzxrList;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }


    public CompanyShixbzxrListPresenter onViewBound() {
        return new CompanyShixbzxrListPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        compId = getArguments().getString("compId");
        ((CompanyShixbzxrListPresenter)presenter).loadShixbzxrList(compId);

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the stored list rather than adapter.getData(), so it relies on both
                // holding the same order.
                CompanyShixbzxr shixbzxr = shixbzxrList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CompanyShixbzxr",shixbzxr);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_shixbzxr_detail,bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_shixbzxr;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("失信被执行人");
    }


    @Override
    public void onShixbzxrListLoaded(List<CompanyShixbzxr> shixbzxrList) {
        showContent();
        // Null or empty input leaves the content state with no adapter set.
        if (shixbzxrList != null && shixbzxrList.size() > 0){
            this.shixbzxrList = shixbzxrList;
            ShixinAdapter adapter = new ShixinAdapter(shixbzxrList);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20,false,false,false,true);
            recycler_view.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onLoadingChanged(boolean toLogin) {
        // true selects the empty state and false the error state.
        if(toLogin){
            showEmpty();
        }else{
            showError();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyShixbzxrListPresenter)presenter).loadShixbzxrList(compId);
    }
}
