/*
 * Part of the stand-in for BaseRecyclerViewAdapterHelper's item listeners (com.chad.library, not
 * served here): a RecyclerView touch listener that finds the item, and the registered child view,
 * under a tap or a long press and hands them on with the adapter and the item's data position.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

abstract class ItemTapListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector tapDetector;
    private RecyclerView tappedList;

    /** A tap (or long press when longPress) on item position; child is the registered child view under it, or null. */
    abstract void onItemTap(BaseQuickAdapter adapter, View itemView, View child, int position, boolean longPress);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (tapDetector == null) {
            tapDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return dispatchTap(ev, false);
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    dispatchTap(ev, true);
                }
            });
        }
        tappedList = rv;
        tapDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatchTap(MotionEvent e, boolean longPress) {
        RecyclerView rv = tappedList;
        View itemView = rv.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (!(holder instanceof BaseViewHolder) || position < 0 || position >= adapter.getData().size()) {
            return false;
        }
        View child = null;
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View candidate = itemView.findViewById(id);
            if (candidate != null && candidate.isShown() && contains(rv, candidate, e)) {
                child = candidate;
                break;
            }
        }
        onItemTap(adapter, itemView, child, position, longPress);
        return true;
    }

    private static boolean contains(RecyclerView rv, View view, MotionEvent e) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        rv.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}
