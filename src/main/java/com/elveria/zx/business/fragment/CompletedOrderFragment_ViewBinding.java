/*
 * Looks up the order list's RecyclerView and SwipeRefreshLayout by id, stores them on the target
 * fragment, and clears them in unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class CompletedOrderFragment_ViewBinding<T extends CompletedOrderFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    @UiThread
    public CompletedOrderFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerViewCompletedorder = Utils.findRequiredViewAsType(source, R.id.recycler_view_completedorder, "field 'recyclerViewCompletedorder'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Target is held in a local so its fields can be cleared after super.unbind() runs.
        T target = this.target;
        super.unbind();
        target.recyclerViewCompletedorder = null;
        target.mSwipeRefreshLayout = null;
    }
}
