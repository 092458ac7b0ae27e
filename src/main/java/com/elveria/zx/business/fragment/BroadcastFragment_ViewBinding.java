/*
 * Binds the fragment's recycler_broadcast view on top of the base binding and clears it again on
 * unbind; the lookup fails with an error naming the field if the id is missing or is not a
 * RecyclerView.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class BroadcastFragment_ViewBinding<T extends BroadcastFragment>
    extends BaseFragment_ViewBinding<T> {

  @UiThread public BroadcastFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerBroadcast=Utils
        .findRequiredViewAsType(source, R.id.recycler_broadcast, "field 'recyclerBroadcast'",
            RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerBroadcast = null;
  }
}
