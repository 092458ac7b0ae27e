/*
 * Loads a company's products through CompanyProductPresenter using the "compId" argument and shows
 * them in a single RecyclerView list without paging. initViews and onRetry both show the loading
 * view and issue the same request. onProductsLoaded shows the content and builds an adapter, and
 * onLoadingChanged chooses between the empty and error views.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyProductAdapter;
import com.elveria.zx.business.bean.CompanyProduct;
import com.elveria.zx.business.presenter.CompanyProductPresenter;
import com.elveria.zx.business.view.CompanyProductCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyProductFragment extends BaseFragment implements CompanyProductCallback {

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Kept from initViews so onRetry can repeat the same request.
     */
    private String compId;

    public CompanyProductPresenter onViewBound() {
        return new CompanyProductPresenter();
    }


    @Override
    public void initViews(View rootView) {
        showLoading();

        compId = getArguments().getString("compId");
        ((CompanyProductPresenter) presenter).loadProducts(compId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_product;
    }

    @Override
    public void initTitleBar(View rootView) {
        titleText.setText("产品信息");
    }

    @Override
    public void onProductsLoaded(List<CompanyProduct> proudcts) {
        showContent();
        // For a null or empty list, the content view is shown with no adapter installed.
        if (proudcts != null && proudcts.size() > 0) {
            // A new adapter is built for each delivery and replaces any earlier one on the
            // RecyclerView.
            CompanyProductAdapter adapter = new CompanyProductAdapter(proudcts);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);

            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_view.addItemDecoration(spaceItemDecoration);
        }

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // A true value shows the empty view and false shows the error view, the same mapping as
        // the patent list's first page.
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
        ((CompanyProductPresenter) presenter).loadProducts(compId);
    }
}
