/*
 * Shows tax entries for a company passed under "company" in the arguments. initViews wires the
 * adapter to contacts, a list this fragment owns, before starting the load. onContactsLoaded
 * refills that same list and notifies the adapter, so the adapter is never replaced. The data
 * comes from CompanyContactPresenter2, called with the company's compId. Without a company nothing
 * is loaded, and the empty content stays shown.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyTaxAdapter;
import com.elveria.zx.business.bean.CompContact;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.presenter.CompanyContactPresenter2;
import com.elveria.zx.business.view.CompContactCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CompanyTaxationFragment extends BaseFragment implements CompContactCallback {

    @BindView(R.id.recycler_shuiwu)
    RecyclerView recyclerShuiwu;
    private Company company;

    private CompanyTaxAdapter adapter;
    /**
     * Shared with the adapter, so replace its contents in place and never the list object, or the
     * adapter keeps the old list.
     */
    private List<CompContact> contacts = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }


    public CompanyContactPresenter2 onViewBound() {
        return new CompanyContactPresenter2();
    }

    @Override
    public void initViews(View view) {
        showContent();
        // The adapter is set up before any load, so onContactsLoaded always has one to notify.
        initAdapter();
        company = (Company) getArguments().getSerializable("company");
        if (company != null) {
            ((CompanyContactPresenter2) presenter).loadContacts(company.compId);
        }
    }


    private void initAdapter() {
        adapter = new CompanyTaxAdapter(contacts);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
        recyclerShuiwu.addItemDecoration(itemDecoration);
        recyclerShuiwu.setLayoutManager(new LinearLayoutManager(context));
        recyclerShuiwu.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_taxation;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("税务信息");
    }


    @Override
    public void onContactsLoaded(List<CompContact> contacts) {
        // A null or empty result switches to the empty state and leaves any earlier rows in the
        // list.
        if (contacts == null || contacts.size() == 0) {
            showEmpty();
        } else {
            this.contacts.clear();
            this.contacts.addAll(contacts);
            adapter.notifyDataSetChanged();
        }
    }
}
