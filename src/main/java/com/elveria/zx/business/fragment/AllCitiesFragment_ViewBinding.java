/*
 * Binds AllCitiesFragment's RecyclerView on top of the base no-padding bindings and clears that
 * field again on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class AllCitiesFragment_ViewBinding<T extends AllCitiesFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  @UiThread
  public AllCitiesFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout lacks a RecyclerView with this id.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recycler_view = null;
  }
}
