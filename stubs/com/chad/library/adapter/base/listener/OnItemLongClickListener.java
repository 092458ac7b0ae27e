/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener (com.chad.library, not
 * served here): added to a RecyclerView with addOnItemTouchListener, it is told of a long press
 * on an item with the adapter and the data position.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemLongClickListener extends ItemTapListener {

    public abstract void SimpleOnItemLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onItemTap(BaseQuickAdapter adapter, View itemView, View child, int position, boolean longPress) {
        if (longPress) {
            SimpleOnItemLongClick(adapter, itemView, position);
        }
    }
}
