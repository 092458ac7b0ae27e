/*
 * Binds SearchShangshiFragment's recycler_view by id from the inflated view. The lookup fails,
 * naming the quoted field, if the id is absent or is not a RecyclerView, and unbind nulls the
 * field after the base class has unbound.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchShangshiFragment_ViewBinding<T extends SearchShangshiFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchShangshiFragment_ViewBinding(T target, View source) {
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
