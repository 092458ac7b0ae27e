/*
 * Shows a fixed single-choice list of three type options and keeps exactly one of them checked.
 * The constructor fills the list with the first option checked, and onCreateView hands it to a
 * SearchOrderAdapter. A tap on an unchecked row moves the check to that row and reports the choice
 * to the parent fragment. getCheckedOrder lets a caller read the current choice at any time.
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

public class SearchZhuZuoTypeFragment extends Fragment {
    private SearchOrderAdapter adapter;
    /**
     * Built once per instance, so the checked state survives view recreation for as long as the
     * fragment object lives.
     */
    private List<SearchOrder> orders = new ArrayList<>();

    public SearchZhuZuoTypeFragment() {
        // Ids 1 to 3 in display order, with the first entry checked as the default.
        orders.add(new SearchOrder(1, "不限类型", "", true));
        orders.add(new SearchOrder(2, "作品著作权", "", false));
        orders.add(new SearchOrder(3, "软件著作权", "", false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_search_zhu_zuo_type, container, false);
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        adapter = new SearchOrderAdapter(orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(convertView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1, false, false, false, true));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapterLocal, View view, int position) {
                int size = adapterLocal.getData().size();
                // Tapping the row that is already checked does nothing, so the parent hears only
                // about real changes.
                if (!((SearchOrder) adapterLocal.getData().get(position)).isCheck) {
                    ((SearchOrder) adapterLocal.getData().get(position)).isCheck = true;
                    for (int i = 0; i < size; i++) {
                        if (i != position) {
                            ((SearchOrder) adapterLocal.getData().get(i)).isCheck = false;
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ((CopyRightFragment) getParentFragment()).onOrderSelected((SearchOrder) adapterLocal.getData().get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * 获取已经选中的条目
     * @return 选中的条目，没有则为null
     */
    public SearchOrder getCheckedOrder(){
        // Returns the first checked entry, scanning from the top. Before onCreateView has created
        // the adapter, it returns null.
        if (adapter!=null && adapter.getData()!=null && adapter.getData().size()>0){
            int size = adapter.getData().size();
            for (int i=0;i<size;i++){
                SearchOrder checkedOrder=(SearchOrder)adapter.getData().get(i);
                if (checkedOrder.isCheck){
                    return checkedOrder;
                }
            }
        }

        return null;
    }
}
