/*
 * Binds the RecyclerView into OtherHeimingdanFragment after the base bindings and fails if the
 * recycler_view id is missing. unbind captures the target, runs the base unbind, then clears the
 * field.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class OtherHeimingdanFragment_ViewBinding<T extends OtherHeimingdanFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public OtherHeimingdanFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtherHeimingdanFragment target = this.target;

        super.unbind();

        target.recycler_view = null;
    }
}
