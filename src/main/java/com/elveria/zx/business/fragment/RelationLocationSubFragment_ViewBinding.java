/*
 * Connects a RelationLocationSubFragment to its inflated views by filling recycler_view, and
 * clears it again on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class RelationLocationSubFragment_ViewBinding<T extends RelationLocationSubFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    @UiThread
    public RelationLocationSubFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local before super.unbind, so the field is cleared on that same instance.
        T target = this.target;
        super.unbind();

        target.recycler_view = null;
    }
}
