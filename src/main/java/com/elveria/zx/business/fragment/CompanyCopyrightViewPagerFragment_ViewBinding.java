/*
 * Binds the pager and its PagerSlidingTabStrip into CompanyCopyrightViewPagerFragment, each lookup
 * failing at bind time if the id is missing or has the wrong type. unbind captures the target
 * first and then nulls both fields after the base binding has run, so the clearing still reaches
 * the same fragment.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

public class CompanyCopyrightViewPagerFragment_ViewBinding<T extends CompanyCopyrightViewPagerFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyCopyrightViewPagerFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.pager_sliding_tabstrip = Utils.findRequiredViewAsType(source, R.id.pager_sliding_tabstrip, "field 'pager_sliding_tabstrip'", PagerSlidingTabStrip.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.pager_sliding_tabstrip = null;
    target.view_pager = null;
  }
}
