/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (com.chad.library, not
 * served here): a BaseQuickAdapter whose items can be dragged to another place (long press) and
 * swiped away, through ItemDragAndSwipeCallback and an ItemTouchHelper.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean dragEnabled;
    private boolean swipeEnabled;
    private OnItemDragListener onItemDragListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Items start a drag on a long press; the helper must be attached to the list. */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        // The helper is dropped here, unlike the library, which keeps it and binds a long-press
        // listener on each item that starts the drag; here this only makes isItemDraggable() true.
        dragEnabled = true;
    }

    public void enableSwipeItem() {
        swipeEnabled = true;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    public boolean isItemDraggable() {
        return dragEnabled;
    }

    public boolean isItemSwipeEnable() {
        return swipeEnabled;
    }

    private int indexOf(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public boolean isDataItem(RecyclerView.ViewHolder holder) {
        int index = indexOf(holder);
        return holder instanceof BaseViewHolder && index >= 0 && index < mData.size();
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragStart(holder, indexOf(holder));
        }
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = indexOf(source);
        int to = indexOf(target);
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragEnd(holder, indexOf(holder));
        }
    }

    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        int index = indexOf(holder);
        if (index >= 0 && index < mData.size()) {
            remove(index);
        }
    }
}
