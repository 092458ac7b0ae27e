/*
 * Binds MonitorDetailFragment's RecyclerView by resource id after the base fragment binding, and
 * nulls it after the base unbind. Construction throws if the id is missing from source.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MonitorDetailFragment_ViewBinding<T extends MonitorDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public MonitorDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerviewMonitor = Utils.findRequiredViewAsType(source, R.id.recyclerview_monitor, "field 'recyclerviewMonitor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerviewMonitor = null;
  }
}
