/*
 * Binds the company RecyclerView into lvTopcompany after the base fragment's views are bound, and
 * clears that field after the base unbind; the lookup throws if the layout lacks that id or type.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class TopCompanyFragment_ViewBinding<T extends TopCompanyFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public TopCompanyFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.lvTopcompany = Utils.findRequiredViewAsType(source, R.id.lv_topcompany, "field 'lvTopcompany'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.lvTopcompany = null;
  }
}
