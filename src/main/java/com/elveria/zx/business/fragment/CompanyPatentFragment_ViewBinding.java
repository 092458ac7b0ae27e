/*
 * Butter Knife binding for CompanyPatentFragment. After the base binding, it finds the required
 * RecyclerView by id and assigns recycler_view, throwing at bind time if the layout lacks it.
 * unbind clears the field after the base unbinds.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyPatentFragment_ViewBinding<T extends CompanyPatentFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyPatentFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyPatentFragment target = (CompanyPatentFragment) this.target;

    super.unbind();

    target.recycler_view = null;
  }
}
