/*
 * Shows a titled page with a fixed layout. The content state is shown at once, and a serialized
 * Company is read from the "company" argument. No presenter request is sent from here.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.presenter.CompanyProfilePresenter;
import com.elveria.zx.business.view.CompanyFinancialCallback;
import com.elveria.zx.mvp.BaseFragment;

public class CompanyFinancialFragment extends BaseFragment implements CompanyFinancialCallback {

    private Company company;

    @Override
    public CompanyProfilePresenter createPresenter() {
        return new CompanyProfilePresenter() ;
    }

    @Override
    public void initViews(View view) {
        showContent();
        // The cast assumes the "company" argument holds a Company. It is null when the key is
        // missing.
        company= (Company)getArguments().getSerializable("company");
        if (company!=null){

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_financial;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("财务数据");
    }

}
