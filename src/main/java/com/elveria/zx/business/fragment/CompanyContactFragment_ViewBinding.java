/*
 * Binds CompanyContactFragment's recycler and four text views from the layout. Each lookup fails
 * at bind time if its id is missing or has the wrong type, and unbind nulls all five fields after
 * the base binding has run.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyContactFragment_ViewBinding<T extends CompanyContactFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyContactFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_company_phone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tv_company_phone'", TextView.class);
    target.tv_company_email = Utils.findRequiredViewAsType(source, R.id.tv_company_email, "field 'tv_company_email'", TextView.class);
    target.tv_ems_code = Utils.findRequiredViewAsType(source, R.id.tv_ems_code, "field 'tv_ems_code'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the clearing below targets the same fragment, regardless
    // of what the base binding does with its reference.
    T target = this.target;
    super.unbind();

    target.recycler_view = null;
    target.tv_company_address = null;
    target.tv_company_phone = null;
    target.tv_company_email = null;
    target.tv_ems_code = null;
  }
}
