/*
 * Binds MineLeaveMsgFragment's RecyclerView and SwipeRefreshLayout fields by resource id after the
 * base binding, and nulls both after the base unbind. Construction throws if either id is missing
 * from source or has another view type.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class MineLeaveMsgFragment_ViewBinding<T extends MineLeaveMsgFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  @UiThread
  public MineLeaveMsgFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewMineleavemsg = Utils.findRequiredViewAsType(source, R.id.recycler_view_mineleavemsg, "field 'recyclerViewMineleavemsg'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerViewMineleavemsg = null;
    target.swipeLayout = null;
  }
}
