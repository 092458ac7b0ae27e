/*
 * Binds the search box and the two RecyclerViews of AttentionMyFragment (main list and search
 * results) on top of the base fragment bindings, and nulls them on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class AttentionMyFragment_ViewBinding<T extends AttentionMyFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public AttentionMyFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.edAttentionSearchattentionmy = Utils.findRequiredViewAsType(source, R.id.ed_attention_searchattentionmy, "field 'edAttentionSearchattentionmy'", EditText.class);
    // Both lists live in one layout, so recycler_view and recycler_search must both be present; a
    // missing one makes its lookup throw.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_search = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recycler_search'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.edAttentionSearchattentionmy = null;
    target.recycler_view = null;
    target.recycler_search = null;
  }
}
