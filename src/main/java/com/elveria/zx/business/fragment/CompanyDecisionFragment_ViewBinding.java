/*
 * Connects CompanyDecisionFragment's recycler_view to R.id.recycler_view when constructed and
 * clears it on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyDecisionFragment_ViewBinding<T extends CompanyDecisionFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyDecisionFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails at once if the layout has no view with this id or if that view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the field can still be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
  }
}
