/*
 * Connects ProvinceIncreasedCompanyFragment's list and two total labels to its layout, and routes
 * relation_all clicks to onViewClicked. The base binding runs first, and unbind clears the fields
 * and detaches the listener.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class ProvinceIncreasedCompanyFragment_ViewBinding<T extends ProvinceIncreasedCompanyFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listener.
     */
    private View viewRelationAll;

    @UiThread
    public ProvinceIncreasedCompanyFragment_ViewBinding(final T target, View source) {
        // The base class binds BaseFragment's own views before the fields below.
        super(target, source);

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
        // relation_all has no field; it is looked up only to attach the click handler.
        viewRelationAll = Utils.findRequiredView(source, R.id.relation_all, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap opens the city
        // fragment once.
        viewRelationAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind and used for the clearing below.
        T target = this.target;
        super.unbind();

        target.recycler_view = null;
        target.tv_total = null;
        target.tv_total1 = null;

        // Removing the listener leaves the view without a reference back to the fragment.
        viewRelationAll.setOnClickListener(null);
        viewRelationAll = null;
    }
}
