/*
 * Binds the required recycler_view from the inflated layout into the fragment's recyclerView field
 * after the base binding runs, and on unbind clears that field after the base unbind, working on
 * the target read before that call.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class RechargeRecodeFragment_ViewBinding<T extends RechargeRecodeFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public RechargeRecodeFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.recyclerView = null;
    }
}
