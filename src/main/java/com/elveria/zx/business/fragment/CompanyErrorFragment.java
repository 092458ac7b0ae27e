/*
 * Shows a company's CompanyError records. initViews reads the "compId" argument and asks
 * CompanyErrorPresenter to load them. Results come back through onErrorsLoaded, and empty or
 * failed outcomes through onLoadingChanged. onRetry re-sends the same request.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyErrorAdapter;
import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.presenter.CompanyErrorPresenter;
import com.elveria.zx.business.view.CompanyErrorCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyErrorFragment extends BaseFragment implements CompanyErrorCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private String companyId;

    @Override
    public CompanyErrorPresenter createPresenter() {
        return new CompanyErrorPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // Kept in a field for onRetry. It is null when the "compId" key is absent, and the
        // arguments must be non-null.
        companyId=getArguments().getString("compId");
        ((CompanyErrorPresenter)presenter).loadCompanyErrors(companyId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_error;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("经营异常");
    }

    @Override
    public void onErrorsLoaded(List<CompanyError> list) {
        // Content is shown even when the list is null or empty; in that case no adapter is set.
        showContent();
        if (list!=null&&list.size()>0){
            CompanyErrorAdapter adapter=new CompanyErrorAdapter(list);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_view.addItemDecoration(spaceItemDecoration);
        }
    }
    @Override
    public void onLoadingChanged(boolean loading) {
        // True leads to the empty view and false to the error view, so the flag separates an empty
        // result from a failed one.
        if (loading){
            showEmpty();
        }else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        // The loading state is restored before the same request is sent again.
        super.onRetry();
        showLoading();
        ((CompanyErrorPresenter)presenter).loadCompanyErrors(companyId);
    }
}
