/*
 * Extends the base binding to also bind the request list's RecyclerView; unbind copies target
 * before super.unbind, which clears it, then nulls the list field.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class BindMineFragment_ViewBinding<T extends BindMineFragment> extends BaseNoPaddingFragment_ViewBinding<T>
{
  @UiThread
  public BindMineFragment_ViewBinding(T target, View source)
  {
    super(target, source);

    // Required lookup, so fragment_bind_mine must contain this id; the base adds that layout to
    // the frame before binding runs.
    target.recyclerViewApplybind = Utils.findRequiredViewAsType(source, R.id.recycler_view_applybind, "field 'recyclerViewApplybind'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    super.unbind();
    target.recyclerViewApplybind = null;
  }
}
