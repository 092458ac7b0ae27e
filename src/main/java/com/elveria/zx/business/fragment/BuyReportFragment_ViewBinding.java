/*
 * ButterKnife view binding for BuyReportFragment: the constructor finds the required RecyclerView
 * with id recycler_view in the source view and stores it in the fragment, and unbind clears it
 * after the base unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class BuyReportFragment_ViewBinding<T extends BuyReportFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public BuyReportFragment_ViewBinding(T target, View source) {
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
