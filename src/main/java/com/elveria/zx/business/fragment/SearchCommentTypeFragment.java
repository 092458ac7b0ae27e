/*
 * Offers four comment-type filters as a single-choice list and tells the parent
 * ShimingCommentListFragment to search again when one is tapped. The options are built once in the
 * constructor, and onCreateView wraps that same list in a new adapter each time, so the selection
 * survives a rebuilt view. The parent can read the current choice through getCheckedOrder.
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

/**
 * 评价类型选择：全部、好评、中评、差评
 */
public class SearchCommentTypeFragment extends Fragment  {
    private List<SearchOrder> orderList = new ArrayList<>();
    private SearchOrderAdapter orderAdapter;
    public SearchCommentTypeFragment(){
        // Only the first option starts checked, so getCheckedOrder returns it before any tap.
        SearchOrder so1 = new SearchOrder(1,"全部","0", true);
        SearchOrder so2 = new SearchOrder(2,"好评","1", false);
        SearchOrder so3 =new SearchOrder(3,"中评","2", false);
        SearchOrder so4 =new SearchOrder(4,"差评","3", false);

        orderList.add(so1);
        orderList.add(so2);
        orderList.add(so3);
        orderList.add(so4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_comment_type, container, false);

        RecyclerView recycler_view = (RecyclerView)view.findViewById(R.id.recycler_view);

        orderAdapter = new SearchOrderAdapter(orderList);
        recycler_view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recycler_view.setAdapter(orderAdapter);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(1, false, false, false, true);
        recycler_view.addItemDecoration(itemDecoration);

        // 单选评价类型后重新查询
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped entry is checked, every other entry is cleared, and
                // the whole list is redrawn before the parent is told. The parent must be a
                // ShimingCommentListFragment, or the cast throws.
                int len = adapter.getData().size();
                SearchOrder orderInfo = (SearchOrder)adapter.getData().get(position);
                orderInfo.isCheck = true;
                for (int i = 0; i<len ; i++){
                    if (i!=position){
                        ((SearchOrder)adapter.getData().get(i)).isCheck = false;
                    }
                }
                if (orderAdapter != null){
                    orderAdapter.notifyDataSetChanged();
                }

                ((ShimingCommentListFragment)getParentFragment()).resetSearch();
            }
        });
        return view;
    }

    /**
     * Returns the first checked entry, or null before onCreateView has created the adapter or when
     * none is checked. Since the click handler keeps one entry checked, this is the last tapped
     * option, or the first option before any tap.
     */
    public SearchOrder getCheckedOrder(){
        SearchOrder carOrder = null;
        if (orderAdapter != null && orderAdapter.getData() != null && orderAdapter.getData().size() > 0){
            int len = orderAdapter.getData().size();
            for (int i=0; i<len; i++ ){
                SearchOrder orderInfo = (SearchOrder)orderAdapter.getData().get(i);
                if (orderInfo.isCheck){
                    carOrder = orderInfo;
                    break;
                }
            }
        }
        return carOrder;
    }
}
