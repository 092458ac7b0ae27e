/*
 * Looks up SearchRelationResultFragment's four views in the inflated layout after the base
 * binding, and nulls them on unbind. Each lookup throws if the id is missing or the view has a
 * different type.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class SearchRelationResultFragment_ViewBinding<T extends SearchRelationResultFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    @UiThread
    public SearchRelationResultFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.tv_Total_Result = Utils.findRequiredViewAsType(source, R.id.tv_total_result, "field 'tv_Total_Result'", TextView.class);
        target.tv_Page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_Page'", TextView.class);
        target.tv_Total_Page = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'tv_Total_Page'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local reference is kept so the fields can still be nulled after super.unbind() runs.
        SearchRelationResultFragment target = this.target;

        super.unbind();

        // Nulling these drops the fragment's references to views that belong to a destroyed
        // layout.
        target.tv_Total_Result = null;
        target.tv_Page = null;
        target.tv_Total_Page = null;
        target.recycler_view = null;


    }
}
