/*
 * Binds the tab strip and ViewPager of CompanyGongxuFragment to their views by id, after the base
 * binding handles its own views. unbind clears the two fields again.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

public class CompanyGongxuFragment_ViewBinding<T extends CompanyGongxuFragment> extends
        BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyGongxuFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if the id is missing from the layout or the view is of
        // another type, so the layout must define both ids.
        target.pager_sliding_tabstrip = Utils.findRequiredViewAsType(source,
                R.id.pager_sliding_tabstrip, "field 'pager_sliding_tabstrip'", PagerSlidingTabStrip.class);
        target.view_pager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first because the fields are cleared only after
        // super.unbind() has run.
        T target = this.target;

        super.unbind();

        target.pager_sliding_tabstrip = null;
        target.view_pager = null;
    }
}
