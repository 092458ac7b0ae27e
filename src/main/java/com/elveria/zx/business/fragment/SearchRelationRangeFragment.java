/*
 * Supplies the ordering panel of the relation search: a fixed list of five SearchOrder entries,
 * with the first one checked, shown in a RecyclerView. Tapping an entry leaves it as the only
 * checked one and notifies the parent SearchRelationFragment, whose search reads the choice back
 * through getCheckedOrder.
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
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchRelationRangeFragment extends Fragment{
    private SearchOrderAdapter adapter;

    /**
     * Filled once in the constructor, so the entries and their check state last as long as this
     * fragment instance, even when its view is rebuilt.
     */
    private List<SearchOrder> orders = new ArrayList<>();

    public SearchRelationRangeFragment() {
        SearchOrder o1 = new SearchOrder(1,"不限类型",true);
        SearchOrder o2 = new SearchOrder(1,"企业名称",false);
        SearchOrder o3 = new SearchOrder(2,"法人",false);
        SearchOrder o4 = new SearchOrder(3,"股东",false);
        SearchOrder o5 = new SearchOrder(4,"高管",false);
        orders.add(o1);
        orders.add(o2);
        orders.add(o3);
        orders.add(o4);
        orders.add(o5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_relation_range, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new SearchOrderAdapter(orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                1, false, false, false, true));
        // Example: tapping position 3 of 5 checks index 3 and clears 0, 1, 2 and 4, so exactly one
        // entry stays checked.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = adapter.getData().size();
                ((SearchOrder)adapter.getData().get(position)).isCheck = true;
                for(int i=0;i<size;i++){
                    if(i != position){
                        ((SearchOrder)adapter.getData().get(i)).isCheck = false;
                    }
                }
                // The list is redrawn before the parent is notified; the parent cast requires this
                // fragment to be nested inside SearchRelationFragment.
                if(SearchRelationRangeFragment.this.adapter != null){
                    SearchRelationRangeFragment.this.adapter.notifyDataSetChanged();
                }
                ((SearchRelationFragment)getParentFragment()).onOrderSelected();
            }
        });

        return view;
    }

    public SearchOrder getCheckedOrder(){
        // Returns null before onCreateView has built the adapter or when the list is empty;
        // otherwise it returns the first checked entry, or null if none is checked.
        if(adapter == null || adapter.getData() == null || !(adapter.getData().size() > 0)) {
            return null;
        }
        int size = adapter.getData().size();
        for(int i=0;i<size;i++){
            SearchOrder order = (SearchOrder) adapter.getData().get(i);
            if(order.isCheck){
                return order;
            }
        }
        return null;
    }
}
