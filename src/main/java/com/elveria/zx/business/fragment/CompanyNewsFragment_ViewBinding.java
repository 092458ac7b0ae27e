/*
 * Binds CompanyNewsFragment's RecyclerView field to its layout view after the base binding runs,
 * and clears it again on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyNewsFragment_ViewBinding<T extends CompanyNewsFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyNewsFragment_ViewBinding(T target, View source) {
        super(target, source);

        // A missing or wrongly typed view fails here with the given field description.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind so the field can still be cleared
        // afterwards.
        final CompanyNewsFragment target = (CompanyNewsFragment) this.target;
        super.unbind();

        target.recycler_view = null;
    }
}
