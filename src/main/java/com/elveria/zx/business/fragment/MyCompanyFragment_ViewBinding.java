/*
 * Binds the company fragment's tab strip and pager from the inflated layout into the target's
 * fields, and fails if either id is missing or has the wrong type. unbind() clears both fields
 * after the base binding is released.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

public class MyCompanyFragment_ViewBinding<T extends MyCompanyFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public MyCompanyFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'pager2'", MyOrderViewPager.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so both fields can still be cleared through this local.
    T target = this.target;
    super.unbind();

    target.tabs = null;
    target.pager2 = null;
  }
}
