/*
 * Binds CompanyCopyrightFragment's recycler_view from the layout, failing at bind time if the id
 * is missing or is not a RecyclerView. unbind clears it after the base binding has released its
 * own views.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyCopyrightFragment_ViewBinding<T extends CompanyCopyrightFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyCopyrightFragment_ViewBinding(T target, View source) {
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
