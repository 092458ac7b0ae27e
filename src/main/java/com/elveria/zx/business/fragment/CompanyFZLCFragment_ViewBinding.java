/*
 * Connects CompanyFZLCFragment's recycler_view and recycler_chat to the views with those ids in
 * the source view, after the base binding, and nulls both fields on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyFZLCFragment_ViewBinding<T extends CompanyFZLCFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyFZLCFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails, naming its field, when the id is absent or the view is not a
    // RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_chat = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'recycler_chat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so both fields can still be cleared after the base unbind.
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
    target.recycler_chat = null;
  }
}
