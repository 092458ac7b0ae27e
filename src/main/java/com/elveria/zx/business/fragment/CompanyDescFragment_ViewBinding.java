package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

/**
 * Connects CompanyDescFragment's tv_company_desc to R.id.tv_company_desc and clears it on unbind.
 */
public class CompanyDescFragment_ViewBinding<T extends CompanyDescFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyDescFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails if the layout has no such id or if the view there is not a TextView.
    target.tv_company_desc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tv_company_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the field can still be cleared.
    T target = this.target;

    super.unbind();

    target.tv_company_desc = null;
  }
}
