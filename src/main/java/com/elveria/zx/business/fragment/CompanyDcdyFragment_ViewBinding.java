/*
 * Connects CompanyDcdyFragment's recycler_view to the view with id R.id.recycler_view and clears
 * that field again on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyDcdyFragment_ViewBinding<T extends CompanyDcdyFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyDcdyFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails if the layout has no view with this id or if the view is not a
    // RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
  }
}
