/*
 * Loads a company's check records in one request, without paging, and lists them. initViews and
 * onRetry both show the loading view and request data for the "compId" argument. The presenter
 * replies through onChecks with a list, or through onStatus with success meaning nothing to show.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyCheckAdapter2;
import com.elveria.zx.business.bean.CompanyCheck;
import com.elveria.zx.business.presenter.CompanyCheckPresenter;
import com.elveria.zx.business.view.CompanyCheckCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyCheckFragment extends BaseFragment implements CompanyCheckCallback {
    private String companyId;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyCheckPresenter onViewBound(){
        return new CompanyCheckPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // The arguments must carry "compId". It is kept so onRetry can repeat the same request.
        companyId = getArguments().getString("compId");
        ((CompanyCheckPresenter)presenter).loadCompanyChecks(companyId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_check;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("抽查信息");
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyCheckPresenter)presenter).loadCompanyChecks(companyId);
    }

    @Override
    public void onChecks(List<CompanyCheck> entity) {
        showContent();
        // A null or empty list leaves the content view showing with no adapter set. A non-empty
        // list gets a new adapter, layout manager and 20-unit spacing on every call.
        if(entity != null && entity.size() > 0){
            CompanyCheckAdapter2 adapter2 = new CompanyCheckAdapter2(entity);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter2);
            RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(20,false,false,false,true);
            recycler_view.addItemDecoration(decoration);
        }
    }

    @Override
    public void onStatus(boolean success) {
        // True means the load worked but returned nothing, so the empty view is shown instead of
        // the error view.
        if(success){
            showEmpty();
        }else{
           showError();
        }
    }
}
