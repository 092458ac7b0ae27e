/*
 * Binds LocationFragment's recycler_view from the source view, failing at bind time if the id is
 * missing or is not a RecyclerView. It nulls the field on unbind after the base class unbinds.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class LocationFragment_ViewBinding<T extends LocationFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  @UiThread
  public LocationFragment_ViewBinding(T target, View source) {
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
