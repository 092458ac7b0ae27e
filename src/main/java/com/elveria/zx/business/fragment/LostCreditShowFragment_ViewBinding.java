/*
 * Binds the ranking ListView of LostCreditShowFragment by id and releases it on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class LostCreditShowFragment_ViewBinding<T extends LostCreditShowFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public LostCreditShowFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.lv_show = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'lv_show'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.lv_show = null;
  }
}
