/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (com.chad.library, not served
 * here): added to a RecyclerView with addOnItemTouchListener, it is told of a tap on an item
 * (not on one of the item's registered child views) with the adapter and the data position.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends ItemTapListener {

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onItemTap(BaseQuickAdapter adapter, View itemView, View child, int position, boolean longPress) {
        if (!longPress && child == null) {
            SimpleOnItemClick(adapter, itemView, position);
        }
    }
}
