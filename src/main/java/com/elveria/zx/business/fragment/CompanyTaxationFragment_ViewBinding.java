/*
 * Binds CompanyTaxationFragment's recyclerShuiwu to the view with id recycler_shuiwu after the
 * base binding, and nulls it after the base unbind. findRequiredViewAsType fails at bind time if
 * that id is absent or is not a RecyclerView.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyTaxationFragment_ViewBinding<T extends CompanyTaxationFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyTaxationFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerShuiwu = Utils.findRequiredViewAsType(source, R.id.recycler_shuiwu, "field 'recyclerShuiwu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerShuiwu = null;
  }
}
