/*
 * Shows a company's list of CompanyDomain records. initViews reads the "compId" argument and asks
 * CompanyDomainPresenter to load the list. The presenter reports back through onDomainsLoaded when
 * data arrives, or through onLoadingChanged for an empty or failed result. onRetry repeats the
 * same request using the stored id.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyDomainAdapter;
import com.elveria.zx.business.bean.CompanyDomain;
import com.elveria.zx.business.presenter.CompanyDomainPresenter;
import com.elveria.zx.business.view.CompanyDomainCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class CompanyDomainFragment extends BaseFragment implements CompanyDomainCallback{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private String companyId;

    @Override
    public CompanyDomainPresenter createPresenter() {
        return new CompanyDomainPresenter() ;
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // Stored in a field so onRetry can send the same request again. getString returns null
        // when the key is absent, and getArguments must be non-null here.
        companyId=getArguments().getString("compId");
        ((CompanyDomainPresenter)presenter).loadDomains(companyId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_domain;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("域名网站");
    }

    @Override
    public void onDomainsLoaded(List<CompanyDomain> list) {
        // The content state is shown even for a null or empty list, in which case no adapter is
        // attached.
        showContent();
        if (list!=null&&list.size()>0){
            CompanyDomainAdapter adapter=new CompanyDomainAdapter(list);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_view.addItemDecoration(spaceItemDecoration);
        }
    }
    @Override
    public void onLoadingChanged(boolean loading) {
        // Here the flag picks between the two end states: true shows the empty view and false
        // shows the error view. It does not track progress.
        if (loading){
            showEmpty();
        }else {
            showError();
        }
    }

    @Override
    protected void onRetry() {
        // Switches back to the loading state before re-sending the request for the same companyId.
        super.onRetry();
        showLoading();
        ((CompanyDomainPresenter)presenter).loadDomains(companyId);
    }
}
