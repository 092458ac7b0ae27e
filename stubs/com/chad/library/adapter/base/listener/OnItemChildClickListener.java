/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (com.chad.library, not
 * served here): added to a RecyclerView with addOnItemTouchListener, it is told of a tap on a
 * child view that the item registered with BaseViewHolder.addOnClickListener(id).
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends ItemTapListener {

    public abstract void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onItemTap(BaseQuickAdapter adapter, View itemView, View child, int position, boolean longPress) {
        if (!longPress && child != null) {
            SimpleOnItemChildClick(adapter, child, position);
        }
    }
}
