/*
 * Binds the required recycler_view from the inflated layout to the fragment's field after the base
 * class binds its own views, and on unbind clears that field once the base unbind has run.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class RecentCitiesFragment_ViewBinding<T extends RecentCitiesFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    @UiThread
    public RecentCitiesFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.recycler_view = null;
    }
}
