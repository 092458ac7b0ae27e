/*
 * Connects CompanyEnterpriseZizhiFragment's recycler_view and fl_condition_choose fields to the
 * views with those ids in the source view, after the base binding, and nulls both fields on
 * unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyEnterpriseZizhiFragment_ViewBinding<T extends CompanyEnterpriseZizhiFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyEnterpriseZizhiFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails if its id is missing or the view has a different type. The error message
    // names the field.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.fl_condition_choose = Utils.findRequiredViewAsType(source, R.id.fl_condition_choose, "field 'fl_condition_choose'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Held in a local so both fields can still be cleared after the base unbind finishes.
    T target = this.target;

    super.unbind();

    target.recycler_view = null;
    target.fl_condition_choose = null;
  }
}
