/*
 * Binds the tab strip and the pager of CompanySupplyDemandFragment from source after the base
 * binding, and nulls both after the base unbind. Each findRequiredViewAsType call fails at bind
 * time if its id is absent or the view has another type, so the layout must keep both ids with
 * these widget types.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.MySupplyDemandViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

public class CompanySupplyDemandFragment_ViewBinding<T extends CompanySupplyDemandFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanySupplyDemandFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'pager2'", MySupplyDemandViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tabs = null;
    target.pager2 = null;
  }
}
