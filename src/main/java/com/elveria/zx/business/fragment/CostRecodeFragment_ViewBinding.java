/*
 * Assigns the recycler_view view to CostRecodeFragment.recyclerView and clears it again on unbind;
 * the lookup fails if the layout lacks that id.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CostRecodeFragment_ViewBinding<T extends CostRecodeFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CostRecodeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the field can still be set to null.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
  }
}
