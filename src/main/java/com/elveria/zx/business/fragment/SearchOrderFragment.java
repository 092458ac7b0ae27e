/*
 * Offers a fixed list of sort choices for a search screen. The constructor builds five entries:
 * the first is checked and has an empty sort code, and the rest carry the codes shown.
 * onCreateView lists them in a RecyclerView. A tap makes the tapped entry the only checked one and
 * asks the parent SearchConditionFragment to hide this panel, and getCheckedOrder returns the
 * current choice.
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

public class SearchOrderFragment extends Fragment {

	/**
	 * The check state lives in these entries, so it survives the view and adapter being recreated.
	 */
	private List<SearchOrder> orders = new ArrayList<>();
	private SearchOrderAdapter adapter;

	public SearchOrderFragment() {
		// Ids run from 1 to 5 in display order, and only the default entry starts checked, so
		// getCheckedOrder returns it until another is picked.
		SearchOrder operateOrder0 = new SearchOrder(1, "默认排序", "", true);
		SearchOrder operateOrder1 = new SearchOrder(2, "按成立日期升序", "CLSJ_ASC", false);
		SearchOrder operateOrder2 = new SearchOrder(3, "按成立日期降序", "CLSJ_DESC", false);
		SearchOrder operateOrder3 = new SearchOrder(4, "按注册资本升序", "ZCZB_ASC", false);
		SearchOrder operateOrder4 = new SearchOrder(5, "按注册资本降序", "ZCZB_DESC", false);
		orders.add(operateOrder0);
		orders.add(operateOrder1);
		orders.add(operateOrder2);
		orders.add(operateOrder3);
		orders.add(operateOrder4);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_order, container, false);
		view.findViewById(R.id.fl_search_order_all).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// consumes the click so it does not reach the views below
			}
		});
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		adapter = new SearchOrderAdapter(orders);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new SpaceItemDecoration(1, false, false, false, true));
		recyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Tapping the checked entry keeps it checked, and every other entry is cleared, so
				// exactly one stays checked.
				final int size = adapter.getData().size();
				((SearchOrder) adapter.getData().get(position)).isCheck = true;
				for (int j = 0; j < size; j++) {
					if (j != position) ((SearchOrder) adapter.getData().get(j)).isCheck = false;
				}
				if (SearchOrderFragment.this.adapter != null) {
					SearchOrderFragment.this.adapter.notifyDataSetChanged();
				}
				// The choice is not passed to the parent here; the parent is only asked to hide
				// the panel, and the cast requires it to be a SearchConditionFragment.
				if (getParentFragment() != null) {
					SearchConditionFragment searchView = (SearchConditionFragment) getParentFragment();
					if (searchView != null) {
						searchView.hideOrder();
					}
				}
			}
		});
		return view;
	}

	/**
	 * Returns the first checked entry, or null before onCreateView has created the adapter.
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
