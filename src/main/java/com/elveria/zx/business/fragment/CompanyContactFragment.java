/*
 * Shows a company's contact details. initViews takes the serialized Company from the arguments,
 * fills in the address, phone and email at once, and asks CompanyContactPresenter for the contact
 * list keyed by the company id. The list comes back through onContactsLoaded and loading results
 * through onLoadingChanged. onRetry repeats the same request using the stored company.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyContactAdapter;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.CompanyContact;
import com.elveria.zx.business.presenter.CompanyContactPresenter;
import com.elveria.zx.business.view.CompanyContactCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

/**
 * 联系方式界面
 */
public class CompanyContactFragment extends BaseFragment implements CompanyContactCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    @BindView(R.id.tv_company_phone)
    TextView tv_company_phone;

    @BindView(R.id.tv_company_email)
    TextView tv_company_email;

    @BindView(R.id.tv_ems_code)
    TextView tv_ems_code;

    /**
     * Read once in initViews and reused by onRetry. When the argument is missing it stays null, no
     * request is made, and the loading view stays up.
     */
    private Company company;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CompanyContactPresenter newPresenter() {
        return new CompanyContactPresenter();
    }

    @Override
    public void initViews(View parent) {
        showLoading();
        company = (Company) getArguments().getSerializable("company");
        if (company != null) {
            ((CompanyContactPresenter) presenter).loadContacts(company.compId + "");
            tv_company_address.setText(company.address);
            tv_company_phone.setText(company.tel);
            tv_company_email.setText(company.email);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_contact;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleText.setText("联系合作");
    }

    @Override
    public void onContactsLoaded(List<CompanyContact> contacts) {
        showContent();
        // A null or empty list still switches to the content view, but the recycler gets no
        // adapter, so it shows nothing.
        if (contacts != null && contacts.size() > 0) {
            CompanyContactAdapter mAdapter = new CompanyContactAdapter(contacts);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(mAdapter);
            recycler_view.addItemDecoration(new SpaceItemDecoration(20, false, false, false, true));
        }
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {
        // true shows the empty view and false shows the error view.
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
        if (company != null) {
            ((CompanyContactPresenter) presenter).loadContacts(company.compId + "");
        }
    }

}
