/*
 * Binds SearchPanjieFragment's recycler_view field to the R.id.recycler_view view after the base
 * binding runs, and clears the field again on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchPanjieFragment_ViewBinding<T extends SearchPanjieFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchPanjieFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
  }
}
