/*
 * Binds the order list and its swipe-refresh container into the fragment after
 * BaseNoPaddingFragment's views are bound, and nulls both after the parent unbind. Each lookup
 * throws if the layout lacks that id or type.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class UnpayOrderFragment_ViewBinding<T extends UnpayOrderFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  @UiThread
  public UnpayOrderFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewUnpayorder = Utils.findRequiredViewAsType(source, R.id.recycler_view_unpayorder, "field 'recyclerViewUnpayorder'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerViewUnpayorder = null;
    target.swipeLayout = null;
  }
}
