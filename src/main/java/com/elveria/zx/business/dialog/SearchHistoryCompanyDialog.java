/*
 * Lists past search entries, passed in as a Serializable list under the "DBsearchCompany"
 * argument, and opens the matching detail screen when one is tapped. initViews copies the argument
 * list into historyList, hands it to a HistoryCompanyAdapter, and adds an item-touch listener.
 * That listener picks the detail layout and argument keys from the entry's search type. A row tap
 * and a tap on the finish layout both clear historyList and dismiss the dialog; a row tap then
 * starts the detail fragment.
 */
package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.HistoryCompanyAdapter;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.bean.db.DBsearchCompany;

import java.util.ArrayList;

public class SearchHistoryCompanyDialog extends BaseHistoryFragment {
    @BindView(R.id.recycler_history)
    RecyclerView recycler_History;

    /**
     * A copy of the argument list, made with new ArrayList, so clearing it leaves the list stored
     * in the arguments unchanged.
     */
    private ArrayList<DBsearchCompany> historyList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_history_company;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);

        // Empties any list left from an earlier initViews before the reference is replaced with
        // a copy of the one from the arguments.
        if (historyList!=null&&historyList.size()>0){
            historyList.clear();
        }
        // The cast is unchecked. If the argument is missing, historyList stays null and no layout
        // manager or adapter is set.
        ArrayList<DBsearchCompany> savedList = (ArrayList<DBsearchCompany>) getArguments().getSerializable("DBsearchCompany");
        historyList = savedList != null ? new ArrayList<>(savedList) : null;
        Log.e("------------------",(historyList != null ? historyList.size() : 0)+"");
        if (historyList != null) {
            recycler_History.setLayoutManager(new LinearLayoutManager(view.getContext()));
            HistoryCompanyAdapter historyAdapter = new HistoryCompanyAdapter(historyList);
            recycler_History.setAdapter(historyAdapter);
        }

        // The listener is added even when no adapter was set. Item data comes from
        // baseQuickAdapter.getData(), so i indexes the adapter's own list.
        recycler_History.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                DBsearchCompany dbSearchCompany = (DBsearchCompany) baseQuickAdapter.getData().get(i);
                // The tapped entry was already read into dbSearchCompany, so emptying the list
                // here does not affect it.
                historyList.clear();
                dismiss();

                Bundle args = new Bundle();
                // Each search type maps to one detail layout. gs_id is sent as a String under a
                // key that depends on the type (sxbzxId, bzxId or id), and two of the types also
                // pass type as an int. Any unmatched type opens company detail with compId.
                if(dbSearchCompany.getSearchType()==CompanyFilterConstants.SEARCH_TYPE_SHIXIN_BZXR){
                    args.putString("sxbzxId",String.valueOf(dbSearchCompany.getGs_id()));
                    args.putInt("type", CompanyFilterConstants.SEARCH_TYPE_SHIXIN_BZXR);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_shixbzxr_detail, args);
                } else if(dbSearchCompany.getSearchType()==CompanyFilterConstants.SEARCH_TYPE_DECISION){
                    args.putString("id",String.valueOf(dbSearchCompany.getGs_id()));
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_decision_detail, args);
                }else if(dbSearchCompany.getSearchType()==CompanyFilterConstants.SEARCH_TYPE_ANNOUNCEMENT){
                    args.putString("id",String.valueOf(dbSearchCompany.getGs_id()));
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_announcement_detail, args);
                }else if(dbSearchCompany.getSearchType()==CompanyFilterConstants.SEARCH_TYPE_ERROR){
                    args.putString("id",String.valueOf(dbSearchCompany.getGs_id()));
                    // Error entries also pass the company name as the title.
                    args.putString("title",String.valueOf(dbSearchCompany.getCompanyName()));
                    DispatcherActivity.startFragment(context, R.layout.fragment_search_error_detail, args);
                } else if(dbSearchCompany.getSearchType()==CompanyFilterConstants.SEARCH_TYPE_ZHIJIAN_CHOUCHA){
                    args.putString("id",String.valueOf(dbSearchCompany.getGs_id()));
                    DispatcherActivity.startFragment(context, R.layout.fragment_zhi_jian_chou_cha, args);
                }else if(dbSearchCompany.getSearchType()==CompanyFilterConstants.SEARCH_TYPE_QIANSHUI){
                    args.putString("id",String.valueOf(dbSearchCompany.getGs_id()));
                    DispatcherActivity.startFragment(context, R.layout.fragment_qianshui_detail, args);
                }else if(dbSearchCompany.getSearchType()==CompanyFilterConstants.SEARCH_TYPE_BZXR){
                    args.putInt("type",  CompanyFilterConstants.SEARCH_TYPE_BZXR);
                    args.putString("bzxId",String.valueOf(dbSearchCompany.getGs_id()));
                    DispatcherActivity.startFragment(context, R.layout.fragment_bzxr_detail, args);
                }else{
                    args.putString("compId",String.valueOf(dbSearchCompany.getGs_id()));
                    // This branch passes getActivity() as the context, where every other branch
                    // passes the context field.
                    DispatcherActivity.startFragment(getActivity(), R.layout.fragment_company_detail, args);
                }
            }
        });
    }

    @OnClick(R.id.layout_finish)
    public void onClick() {
        historyList.clear();
        dismiss();
    }
}
