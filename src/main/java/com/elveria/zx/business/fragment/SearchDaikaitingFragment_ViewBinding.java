/*
 * ButterKnife view binding for SearchDaikaitingFragment that finds recycler_view after the base
 * binding runs, and clears it on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchDaikaitingFragment_ViewBinding<T extends SearchDaikaitingFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchDaikaitingFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the message.
    target.recycler_view = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recycler_view = null;
  }
}
