/*
 * Shows a list of stored companies passed in the "DBsearchCompany" argument. Tapping one opens
 * that company's detail page and closes the hosting activity, and a click on the page's root view
 * also closes it.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.HistoryCompanyAdapter;
import com.elveria.zx.business.bean.db.DBsearchCompany;

import java.util.ArrayList;

public class SearchHistoryCompanyFragment extends Fragment {
    /**
     * Set from the arguments in onCreateView. It is null if the argument is absent.
     */
    private ArrayList<DBsearchCompany> historyList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_search_history_company, container, false);
        RecyclerView recycler_history = (RecyclerView) view.findViewById(R.id.recycler_history);
        // The history comes in the "DBsearchCompany" argument, as for SearchHistoryCompanyDialog.
        // With no list there is no layout manager or adapter, so the RecyclerView stays empty.
        historyList = (ArrayList<DBsearchCompany>) getArguments().getSerializable("DBsearchCompany");
        if (historyList != null) {
            recycler_history.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recycler_history.setAdapter(new HistoryCompanyAdapter(historyList));
        }
        recycler_history.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter's data, which is the same list passed in the
                // arguments.
                DBsearchCompany dBsearchCompany = (DBsearchCompany) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The company id goes in as a Serializable under "compId", while
                // SearchHistoryAndHotFragment puts that key as a String.
                bundle.putSerializable("compId", dBsearchCompany.getGs_id());
                DispatcherActivity.startFragment(getActivity(), R.layout.fragment_company_detail, bundle);
                // Finishing after the start leaves the detail page in place of this list.
                getActivity().finish();
            }
        });
        // A click on the root view itself closes the activity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }
}
