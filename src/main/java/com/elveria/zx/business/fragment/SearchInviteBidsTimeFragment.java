/*
 * Builds the list of year filter choices for a list screen: the constructor adds a fixed first
 * entry and asks the server for the available years, appending each one as the answer arrives.
 * onCreateView shows that same orders list in a RecyclerView through a SearchOrderAdapter. A tap
 * on an unchecked entry makes it the only checked one and reports it to the parent
 * InviteBidsFragment through onTimeSelected. getCheckedOrder reads the current choice later, but
 * only after onCreateView has run, since before that the adapter is null.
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
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.SearchOrderAdapter;
import com.elveria.zx.business.bean.SearchOrder;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchInviteBidsTimeFragment extends Fragment {

    /**
     * Shared by the request callback and the adapter: the callback appends to it, and onCreateView
     * passes this same list to the adapter.
     */
    private List<SearchOrder> orders = new ArrayList<>();
    /**
     * Null until onCreateView runs, which is why the request callback and getCheckedOrder both
     * check it.
     */
    private SearchOrderAdapter adapter;

    public SearchInviteBidsTimeFragment() {
        orders.add(new SearchOrder(1, "不限时间", "", true));
        HashMap<String, String> hashMap = new HashMap<>();
        // The request starts as soon as the fragment object is constructed and sends no query
        // parameters, so the years may arrive before or after the view exists.
        HttpUtils.get(ApiUrl.buildUrl("search/zhaobiao_years"), hashMap, new JsonCallback<BaseEntryBean<List<String>>>(getContext()) {
            @Override
            public void handleSuccess(BaseEntryBean<List<String>> response, int id) {
                List<String> strings = response.data;
                // An empty year list adds nothing and skips the refresh, leaving only the fixed
                // first entry.
                if (strings.size() > 0) {
                    int size = strings.size();
                    for (int i = 0; i < size; i++) {
                        // Years go after the fixed first entry, unchecked, with ids from 2 on: id 1
                        // is that entry's, which sends no year.
                        orders.add(new SearchOrder(i + 2, strings.get(i), "", false));
                    }
                    // The view may not be created yet; the list is shown once the adapter exists.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Failures get only the base callback's handling, and the list keeps just the fixed
            // first entry.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<String>> response, int id) {
                super.onBusinessError(response, id);
            }
        });
    }


    /**
     * The adapter is rebuilt on every call over the same orders list, and the check state lives in
     * the SearchOrder objects, so the choice survives view recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_invite_bids_time, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new SearchOrderAdapter(orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1, false, false, false, true));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                final int size = adapter.getData().size();
                // Tapping the entry that is already checked does nothing, so the parent is told
                // only when the choice changes.
                if (!((SearchOrder) adapter.getData().get(position)).isCheck) {
                    ((SearchOrder) adapter.getData().get(position)).isCheck = true;
                    // Clears every other entry so at most one stays checked: with four entries and
                    // a tap on position 2, positions 0, 1 and 3 end up unchecked.
                    for (int j = 0; j < size; j++) {
                        if (j != position) ((SearchOrder) adapter.getData().get(j)).isCheck = false;
                    }
                    if (SearchInviteBidsTimeFragment.this.adapter != null) {
                        SearchInviteBidsTimeFragment.this.adapter.notifyDataSetChanged();
                    }
                    // The cast requires this fragment to be a child of InviteBidsFragment; any
                    // other parent makes it throw, and having no parent leads to a null
                    // dereference.
                    InviteBidsFragment inviteBidsFragment = (InviteBidsFragment) getParentFragment();
                    inviteBidsFragment.onTimeSelected((SearchOrder) adapter.getData().get(position));
                }
            }
        });
        return view;
    }

    /**
     * Returns the first checked entry in adapter order, or null when the view has not been created
     * or nothing is checked; right after construction, that is the fixed first entry.
     */
    public SearchOrder getCheckedOrder() {
        if (adapter != null) {
            if (adapter.getData() != null) {
                if (adapter.getData().size() > 0) {
                    int size = adapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        SearchOrder operateOrder = (SearchOrder) adapter.getData().get(i);
                        if (operateOrder.isCheck) {
                            return operateOrder;
                        }
                    }
                }
            }
        }
        return null;
    }

}
