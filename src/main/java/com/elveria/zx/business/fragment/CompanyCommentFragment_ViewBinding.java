/*
 * Binds CompanyCommentFragment's recycler_view from the inflated layout after the base binding has
 * run, and clears that field again in unbind once the base binding has released its own views.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class CompanyCommentFragment_ViewBinding<T extends CompanyCommentFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  @UiThread
  public CompanyCommentFragment_ViewBinding(T target, View source) {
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
