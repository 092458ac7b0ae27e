/*
 * Binds CompanyReportFragment's recycler_view and releases it again. The constructor looks the
 * view up in source after the base binding runs, and unbind clears it after the base unbind, so
 * the fragment keeps no reference to the old view.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyReportFragment_ViewBinding<T extends CompanyReportFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyReportFragment_ViewBinding(T target, View source) {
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
