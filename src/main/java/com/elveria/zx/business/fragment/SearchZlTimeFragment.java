/*
 * Offers a fixed single-choice list of year ranges for the parent SearchZhuanliFragment and
 * reports the user's choice to it. The constructor builds six SearchOrder entries with the first
 * one checked. onCreateView wraps these entries in a SearchOrderAdapter shown in a RecyclerView.
 * Tapping an unchecked entry makes it the only checked one, redraws the list and calls the
 * parent's onTimeSelected. getCheckedItem lets callers read the current choice at any time.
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

public class SearchZlTimeFragment extends Fragment {
    private SearchOrderAdapter adapter;
    /**
     * The entries are built in the constructor, so the selection lives on these beans and outlasts
     * each view the fragment creates.
     */
    private List<SearchOrder> items = new ArrayList<>();
    public SearchZlTimeFragment() {
        // The first entry is checked by default, so once the view exists getCheckedItem returns it
        // until the user picks another range.
        SearchOrder order1 = new SearchOrder(1,"不限时间","",true);
        SearchOrder order2 = new SearchOrder(2,"<=2000","2000",false);
        SearchOrder order3 = new SearchOrder(3,"2001-2005","2001-2005",false);
        SearchOrder order4 = new SearchOrder(4,"2006-2010","2006-2010",false);
        SearchOrder order5 = new SearchOrder(5,"2011-2015","2011-2015",false);
        SearchOrder order6 = new SearchOrder(6,">=2016","2016",false);
        items.add(order1);
        items.add(order2);
        items.add(order3);
        items.add(order4);
        items.add(order5);
        items.add(order6);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_zl_time,container,false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new SearchOrderAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        SpaceItemDecoration decoration = new SpaceItemDecoration(1,false,false,false,true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = adapter.getData().size();
                // Tapping the entry that is already checked does nothing, so the parent is told
                // only when the choice actually changes.
                if(!((SearchOrder)adapter.getData().get(position)).isCheck){
                    ((SearchOrder)adapter.getData().get(position)).isCheck = true;
                    // Every other entry is unchecked so exactly one stays checked. For example,
                    // tapping position 3 while 0 is checked leaves only 3 checked.
                    for(int i = 0;i < size;i ++){
                        if(i != position){
                            ((SearchOrder)adapter.getData().get(i)).isCheck = false;
                        }
                    }
                    if(SearchZlTimeFragment.this.adapter != null){
                        SearchZlTimeFragment.this.adapter.notifyDataSetChanged();
                    }
                    // The cast throws if the parent is not a SearchZhuanliFragment.
                    SearchZhuanliFragment parentFragment = (SearchZhuanliFragment) getParentFragment();
                    parentFragment.onTimeSelected((SearchOrder) adapter.getData().get(position));
                }
            }
        });
        return view;
    }
    public SearchOrder getCheckedItem(){
        // Returns null before onCreateView has created the adapter, or when no entry is checked.
        // Otherwise it returns the first checked entry in list order.
        if(adapter!=null && adapter.getData() != null && adapter.getData().size() > 0){
            int size = adapter.getData().size();
            for(int i = 0;i < size;i ++){
                SearchOrder order = (SearchOrder)adapter.getData().get(i);
                if(order.isCheck){
                    return order;
                }
            }
        }
        return null;
    }
}
